/*
 * Forwards the start screen's navigation actions to the shared main graph actions, so each route
 * is defined once.
 */
package org.valnoria.gliv.ux.nav

import androidx.navigation.NavDirections
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid

public class StartFragmentDirections private constructor() {
    public companion object {
        public fun actionCircleShare(reference: ItemReference, selectedCircleIds: String = ""):
                NavDirections = MainNavGraphDirections.actionCircleShare(reference,
                selectedCircleIds)

        /**
         * Defaults open the update at page 1 with popUpMode off; every argument passes unchanged
         * to MainNavGraphDirections.
         */
        public fun productUpdate(updateId: Uuid, page: Int = 1, popUpMode: Boolean = false):
                NavDirections = MainNavGraphDirections.productUpdate(updateId, page, popUpMode)
    }
}
