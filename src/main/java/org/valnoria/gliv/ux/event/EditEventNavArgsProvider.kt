/*
 * Supplies the fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import androidx.fragment.app.Fragment

class EditEventNavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
