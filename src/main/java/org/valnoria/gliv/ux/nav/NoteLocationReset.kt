/*
 * Runs only after an entity was created and while the note-location preference is on; it then
 * turns that preference off and shows the entry notice toast.
 */
package org.valnoria.gliv.ux.nav

import kotlinx.coroutines.flow.first
import org.valnoria.gliv.model.datastore.UserPreferenceDataSource

internal class NoteLocationReset(
    private val entityCreated: Boolean,
    private val model: NavViewModel,
) {
    suspend operator fun invoke() {
        if (!entityCreated) return
        if (!model.userPrefs.showNoteLocationFlow.first()) return

        model.userPrefs.userPreferenceDataSource.setValue(
            UserPreferenceDataSource.Keys.SHOW_NOTE_LOCATION, false, false
        )
        model.showToast(EntryNoticeLambda(model), true)
    }
}
