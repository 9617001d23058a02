/*
 * Builds navigation actions for the share screen by forwarding each call to MainNavGraphDirections
 * with the same argument names.
 */
package org.valnoria.gliv.ux.share

import androidx.navigation.NavDirections
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid

class ShareComposeDirections private constructor() {
    companion object {
        fun actionCircleShare(reference: ItemReference, selectedCircleIds: String = ""): NavDirections = MainNavGraphDirections.actionCircleShare(reference =
            reference, selectedCircleIds = selectedCircleIds)

        /**
         * When omitted, page defaults to 1 and popUpMode to false.
         */
        fun productUpdate(updateId: Uuid, page: Int = 1, popUpMode: Boolean = false): NavDirections
                =
            MainNavGraphDirections.productUpdate(updateId = updateId, page = page, popUpMode = popUpMode)
    }
}
