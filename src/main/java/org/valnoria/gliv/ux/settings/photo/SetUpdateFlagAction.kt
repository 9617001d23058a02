/*
 * Writes true under the "update" key of a saved state handle.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.lifecycle.SavedStateHandle

internal class SetUpdateFlagAction(
    private val handle: SavedStateHandle?,
) : () -> Unit {
    override fun invoke() {
        // A null handle, for example when there is no previous entry, skips the write.
        handle?.set("update", true)
    }
}
