package org.valnoria.gliv.ux.profile.update

import androidx.navigation.NavDirections
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid

/**
 * Only the companion functions are usable, since the constructor is private.
 */
class UpdateFragmentDirections private constructor() {
    companion object {
        fun actionCircleShare(
            reference: ItemReference,
            selectedCircleIds: String = ""
        ): NavDirections = MainNavGraphDirections.actionCircleShare(reference, selectedCircleIds)

        /**
         * The defaults of page 1 and popUpMode false are the same as those in UpdateFragmentArgs,
         * and building the action is left to the main graph's directions.
         */
        fun productUpdate(
            updateId: Uuid,
            page: Int = 1,
            popUpMode: Boolean = false
        ): NavDirections = MainNavGraphDirections.productUpdate(updateId, page, popUpMode)
    }
}
