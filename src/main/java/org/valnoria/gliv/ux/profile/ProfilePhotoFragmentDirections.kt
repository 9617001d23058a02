/*
 * Offers a single argument-free action, action_adjust, wrapped in an ActionOnlyNavDirections.
 */
package org.valnoria.gliv.ux.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ProfilePhotoFragmentDirections private constructor() {
    companion object {
        fun actionAdjust(): NavDirections =
                ActionOnlyNavDirections(org.valnoria.gliv.R.id.action_adjust)
    }
}
