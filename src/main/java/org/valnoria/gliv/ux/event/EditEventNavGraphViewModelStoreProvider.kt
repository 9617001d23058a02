/*
 * Gives the ViewModelStore of a lazily resolved back stack entry, scoping ViewModels to that
 * navigation graph instead of the fragment.
 */
package org.valnoria.gliv.ux.event

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class EditEventNavGraphViewModelStoreProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override operator fun invoke() = backStackEntryDelegate.value.viewModelStore
}
