/*
 * Creates LoadingVM through ViewModelProvider, supplying the premium helper and config repository
 * it was given. It supports no other ViewModel type.
 */
package com.zenvafen.translateeasy.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sellevex.premium.PremiumHelper
import com.zenvafen.translateeasy.repositories.ConfigRepositoryFirebase

class LoadingVMFactory(
    private val premiumHelper: PremiumHelper,
    private val configRepository: ConfigRepositoryFirebase
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // when compares classes by equality, so a subclass or any other ViewModel class reaches
        // the else branch and throws.
        return when (modelClass) {
            // The cast to T matches the requested type because modelClass equals LoadingVM's class
            // here.
            LoadingVM::class.java -> LoadingVM(
                premiumHelper,
                configRepository
            ) as T
            else -> throw UnsupportedOperationException("El ViewModel '" + modelClass + "' no está soportado por esta fábrica")
        }
    }
}
