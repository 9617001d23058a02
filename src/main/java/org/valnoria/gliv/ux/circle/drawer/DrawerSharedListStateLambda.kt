/*
 * Turns a shared list type into a SharedListState whose callbacks are member references bound to
 * the given view model, with no right-button action.
 */
package org.valnoria.gliv.ux.circle.drawer

import org.valnoria.gliv.ux.circle.sharedList.SharedListState
import org.valnoria.gliv.ux.circle.sharedList.SharedListType

class DrawerSharedListStateLambda(
    private val model: CircleFeedDrawerViewModel
) : (SharedListType) -> SharedListState {
    /**
     * Each call builds a new state, and all of them share the same model.
     */
    override fun invoke(type: SharedListType): SharedListState =
        SharedListState(
            sharedListType = type,
            rightButtonClick = null,
            itemImageFn = model::getDrawerItemImage,
            itemTitleFn = model::getDrawerItemTitle,
            itemPostTaglineFn = model::getDrawerItemPostTagline,
            itemPreTaglineFn = model::getDrawerItemPreTagline,
            itemRenditionsFn = model::getDrawerItemRenditions,
            itemClick = model::onReferenceClick,
            onMediaClick = model::onSharedMediaClick
        )
}
