/*
 * Gives the update pager screen its navigation actions. Each action forwards its parameters and
 * defaults unchanged to the matching MainNavGraphDirections action and returns the NavDirections
 * used to navigate.
 */
package org.valnoria.gliv.ux.profile.update

import androidx.navigation.NavDirections
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid

public class UpdatePagerFragmentDirections private constructor() {
  public companion object {
    public fun actionCircleShare(reference: ItemReference, selectedCircleIds: String = ""):
        NavDirections = MainNavGraphDirections.actionCircleShare(reference, selectedCircleIds)

    public fun productUpdate(
      updateId: Uuid,
      page: Int = 1,
      popUpMode: Boolean = false,
    ): NavDirections = MainNavGraphDirections.productUpdate(updateId, page, popUpMode)
  }
}
