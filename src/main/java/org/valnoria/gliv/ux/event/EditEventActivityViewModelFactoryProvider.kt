/*
 * Gives the host activity's default ViewModel factory each time it is invoked; requireActivity
 * throws if the fragment is not attached.
 */
package org.valnoria.gliv.ux.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EditEventActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
