/*
 * Builds the navigation actions that leave the goal list. Each private data class pairs one action
 * id with its arguments. The companion factories are the only way to create them and return them
 * as plain NavDirections. The create action carries optional note, reference and data ids plus
 * four area flags that default to false. The detail action needs a note id and optionally takes an
 * owner name and a summary flag. Arguments are put into a new Bundle each time they are read.
 */
package org.valnoria.gliv.ux.goal.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference

class GoalsComposeDirections private constructor() {
    private data class ActionGoalCreate(
        public val noteId: String? = null,
        public val reference: ItemReference? = null,
        public val dataId: String? = null,
        public val spiritual: Boolean = false,
        public val social: Boolean = false,
        public val physical: Boolean = false,
        public val intellectual: Boolean = false
    ) : NavDirections {
        override public val actionId: Int = R.id.action_goal_create

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("noteId", this.noteId)
                // The reference is stored as Parcelable or Serializable depending on which
                // interface ItemReference implements, checked at run time. If it implements
                // neither, no reference key is written at all, and a null reference is stored as
                // null under the chosen key.
                if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
                    result.putParcelable("reference", this.reference as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                    result.putSerializable("reference", this.reference as Serializable?)
                }
                result.putString("dataId", this.dataId)
                result.putBoolean("spiritual", this.spiritual)
                result.putBoolean("social", this.social)
                result.putBoolean("physical", this.physical)
                result.putBoolean("intellectual", this.intellectual)
                return result
            }
    }

    private data class ActionGoalListComposeToGoalDetailCompose(
        public val noteId: String,
        public val ownerName: String? = null,
        public val summary: Boolean = false
    ) : NavDirections {
        override public val actionId: Int = R.id.action_goalListCompose_to_goalDetailCompose

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // noteId is non-null here, so the detail screen always receives an id, while
                // ownerName may be null.
                result.putString("noteId", this.noteId)
                result.putString("ownerName", this.ownerName)
                result.putBoolean("summary", this.summary)
                return result
            }
    }

    public companion object {
        public fun actionGoalCreate(
            noteId: String? = null,
            reference: ItemReference? = null,
            dataId: String? = null,
            spiritual: Boolean = false,
            social: Boolean = false,
            physical: Boolean = false,
            intellectual: Boolean = false
        ): NavDirections = ActionGoalCreate(noteId, reference, dataId, spiritual, social, physical,
                intellectual)

        public fun actionGoalListComposeToGoalDetailCompose(
            noteId: String,
            ownerName: String? = null,
            summary: Boolean = false
        ): NavDirections = ActionGoalListComposeToGoalDetailCompose(noteId, ownerName, summary)
    }
}
