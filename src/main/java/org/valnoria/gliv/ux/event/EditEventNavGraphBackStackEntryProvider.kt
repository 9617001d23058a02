/*
 * Fetches the back stack entry for navGraphId on every call; NavController throws when that graph
 * is not on the back stack.
 */
package org.valnoria.gliv.ux.event

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class EditEventNavGraphBackStackEntryProvider(private val fragment: Fragment, private val navGraphId: Int) : () -> NavBackStackEntry {
    override operator fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)
}
