/*
 * Runs the loading screen's startup work. It waits for the Firebase config repository to finish
 * initializing, passes any extra subscription plans to the premium helper, and then posts a step
 * that observers of loadStatus react to.
 */
package com.zenvafen.translateeasy.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sellevex.premium.PremiumHelper
import com.zenvafen.translateeasy.repositories.ConfigRepositoryFirebase

import kotlinx.coroutines.launch

class LoadingVM(
    private val premiumHelper: PremiumHelper,
    private val configRepository: ConfigRepositoryFirebase
) : ViewModel() {

    enum class Step {
        EXTRA_SUBSCRIPTIONS
    }

    private val _loadStatus: MutableLiveData<Step> = MutableLiveData()
    val loadStatus: LiveData<Step> = _loadStatus

    /**
     * Each call launches a new coroutine, so calling it twice repeats the work and posts the step
     * twice.
     */
    fun initialize() {
        viewModelScope.launch {
            // Wait until the config repository is ready before reading its values
            configRepository.awaitInit()
            // A null result skips the premium call, but the step below is still posted.
            configRepository.getExtraSubscriptionPlanes()?.let {
                premiumHelper.addExtraSubscriptions(it.toMutableList())
            }
            // postValue hands the value to the main thread whatever dispatcher the coroutine runs
            // on.
            _loadStatus.postValue(Step.EXTRA_SUBSCRIPTIONS)

        }
    }
}
