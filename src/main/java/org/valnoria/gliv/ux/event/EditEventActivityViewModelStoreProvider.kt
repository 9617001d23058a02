/*
 * Returns the host activity's ViewModelStore, so ViewModels kept through it are scoped to the
 * activity rather than the fragment.
 */
package org.valnoria.gliv.ux.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EditEventActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke() = fragment.requireActivity().viewModelStore
}
