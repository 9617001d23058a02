/*
 * Maps a Context to the discover_note_saved string resource, looked up on each call.
 */
package org.valnoria.gliv.ux.note.edit

import android.content.Context

import org.valnoria.liv.R

class DiscoverNoteSavedMessage : (Context) -> String {
    override fun invoke(context: Context): String {
        return context.getString(R.string.discover_note_saved)
    }
}
