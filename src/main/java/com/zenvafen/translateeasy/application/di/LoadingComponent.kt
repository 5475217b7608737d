/*
 * Activity-scoped Dagger subcomponent that injects LoadingActivity's members, using bindings from
 * LoadingModule that are cached per subcomponent instance.
 */
package com.zenvafen.translateeasy.application.di

import com.zenvafen.translateeasy.application.di.DaggerScope.ActivityScope
import com.zenvafen.translateeasy.loading.LoadingActivity
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [LoadingModule::class])
interface LoadingComponent {

    fun inject(activity: LoadingActivity)
}
