package com.syterix.pastexampapers.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Basic ViewModel Factory class. Takes in providers mapped to their corresponding ViewModel classes.
 *
 * @see ViewModelProvider.Factory
 */
internal class ViewModelFactory(private val viewModelProviders: MutableMap<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {
    /**
     * Override of the [ViewModelProvider.Factory.create] method. Takes in a class of the ViewModel, and returns the requested ViewModel.
     *
     * @param modelClass The output class (Must be a class in the providers map or else a TypeCastException will be thrown)
     * @param <T> The return type of the ViewModel
     * @return The ViewModel supplied by the provider.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup uses the exact class key, so a subclass or an unregistered ViewModel finds no
        // provider.
        val creator = viewModelProviders[modelClass]
        // Each call asks the provider again, so whether a new instance is returned depends on how
        // that provider is scoped.
        return creator?.get() as T
    }
}
