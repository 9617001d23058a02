package org.valnoria.gliv.ux.event

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class EditEventNavGraphViewModelFactoryProvider(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    // Falls back to the back stack entry's default factory when no producer is given or it yields null
    override operator fun invoke() = factoryProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelProviderFactory
}
