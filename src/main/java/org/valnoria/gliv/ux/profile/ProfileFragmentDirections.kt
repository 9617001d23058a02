/*
 * Turns each navigation action available from the profile screen into a NavDirections value that
 * pairs an action id with its arguments. Each companion factory either wraps a private data class
 * or returns an ActionOnlyNavDirections. A data class holds exactly one string and places it in a
 * Bundle under a fixed key. Callers only ever see the NavDirections interface. Since the holders
 * are data classes, two directions built with the same argument compare equal.
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instances, so the companion factories are the only entry point.
 */
class ProfileFragmentDirections private constructor() {
    /**
     * A null source is still written under "source". The key is therefore present, and
     * ProfilePhotoFragmentArgs.fromBundle reads it back as null through its containsKey branch.
     */
    private data class ActionViewPhoto(val source: String? = null) : NavDirections {
        override val actionId = org.valnoria.gliv.R.id.action_view_photo

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so a caller that changes the
                // returned Bundle does not alter this object's source.
                val result = Bundle()
                result.putString("source", this.source)
                return result
            }
    }

    /**
     * This differs from ActionChoosePhoto only in its action id and its default value. Both write
     * to the same "source" key.
     */
    private data class ActionTakePhoto(val source: String = "CAMERA") : NavDirections {
        override val actionId = org.valnoria.gliv.R.id.action_take_photo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("source", this.source)
                return result
            }
    }

    private data class ActionChoosePhoto(val source: String = "GALLERY") : NavDirections {
        override val actionId = org.valnoria.gliv.R.id.action_choose_photo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("source", this.source)
                return result
            }
    }

    /**
     * The origin value has no default and is non-null, so every caller has to supply it.
     */
    private data class EditFeedPreferences(val origin: String) : NavDirections {
        override val actionId = org.valnoria.gliv.R.id.editFeedPreferences

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("origin", this.origin)
                return result
            }
    }

    private data class PersonalizationSettings(val origin: String) : NavDirections {
        override val actionId = org.valnoria.gliv.R.id.personalizationSettings

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("origin", this.origin)
                return result
            }
    }

    /**
     * About and Feedback share the key "viewType" and differ only in their action id and default
     * value.
     */
    private data class About(val viewType: String = "ABOUT") : NavDirections {
        override val actionId = org.valnoria.gliv.R.id.about

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("viewType", this.viewType)
                return result
            }
    }

    private data class Feedback(val viewType: String = "FEEDBACK") : NavDirections {
        override val actionId = org.valnoria.gliv.R.id.feedback

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("viewType", this.viewType)
                return result
            }
    }

    companion object {
        fun actionViewPhoto(source: String? = null): NavDirections =
        ActionViewPhoto(source)

        fun actionTakePhoto(source: String = "CAMERA"): NavDirections =
                ActionTakePhoto(source)

        fun actionChoosePhoto(source: String = "GALLERY"): NavDirections =
                ActionChoosePhoto(source)

        fun editFeedPreferences(origin: String): NavDirections =
                EditFeedPreferences(origin)

        fun personalizationSettings(origin: String): NavDirections =
                PersonalizationSettings(origin)

        fun about(viewType: String = "ABOUT"): NavDirections = About(viewType)

        /**
         * Argument-free actions rely on ActionOnlyNavDirections, which supplies an empty Bundle.
         */
        fun actionWhatsNew(): NavDirections =
                ActionOnlyNavDirections(org.valnoria.gliv.R.id.actionWhatsNew)

        fun feedback(viewType: String = "FEEDBACK"): NavDirections =
                Feedback(viewType)

        fun customCircleJobs(): NavDirections =
                ActionOnlyNavDirections(org.valnoria.gliv.R.id.customCircleJobs)

        fun servicesStatus(): NavDirections =
                ActionOnlyNavDirections(org.valnoria.gliv.R.id.servicesStatus)

        fun workManagerMonitor(): NavDirections =
                ActionOnlyNavDirections(org.valnoria.gliv.R.id.workManagerMonitor)

        fun fontStyles(): NavDirections =
                ActionOnlyNavDirections(org.valnoria.gliv.R.id.fontStyles)
    }
}
