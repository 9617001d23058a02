/*
 * Builds the navigation directions for leaving the thought detail screen. The companion's factory
 * functions are the only way to create the two private action classes. Each class pairs an action
 * id with a Bundle of its arguments, which the navigation controller reads when navigating.
 */
package org.valnoria.gliv.ux.thought.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference

@Suppress("UNCHECKED_CAST")
class ThoughtDetailComposeDirections private constructor() {

    companion object {
        /**
         * All three arguments default to null, so callers pass only the ones they need; null
         * strings are still written to the bundle under their keys.
         */
        fun actionEditThought(
            noteId: String? = null,
            reference: ItemReference? = null,
            dataId: String? = null
        ): NavDirections = ActionEditThought(noteId, reference, dataId)

        fun actionViewReminder(
            noteItemId: String
        ): NavDirections = ActionViewReminder(noteItemId)
    }

    private data class ActionViewReminder(
        val noteItemId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_view_reminder

        override fun getArguments(): Bundle = Bundle().apply {
            putString("noteItemId", noteItemId)
        }
    }

    private data class ActionEditThought(
        val noteId: String? = null,
        val reference: ItemReference? = null,
        val dataId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_edit_thought

        override fun getArguments(): Bundle = Bundle().apply {
            putString("noteId", noteId)
            // Checks at runtime which interface ItemReference implements and tries Parcelable
            // first, then Serializable. If it implements neither, no "reference" key is written.
            if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
                putParcelable("reference", reference as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                putSerializable("reference", reference as Serializable?)
            }
            putString("dataId", dataId)
        }
    }
}
