/*
 * Runs the favorite toggle and turns its result into feedback: a toast for Previous, Next or
 * Failed, or the sign-in dialog for NotSignedIn.
 */
package org.valnoria.gliv.ux.discover.content

import org.valnoria.gliv.ui.base.Navigator

suspend inline fun DiscoverContentState.handleFavoriteStateToggle(navigator: Navigator?) {
    when (onFavoriteStateToggle()) {
        DiscoverContentViewModel.FavoriteResult.Previous -> navigator?.showToast(FavoriteResultToast.Previous, false)
        DiscoverContentViewModel.FavoriteResult.Next -> navigator?.showToast(FavoriteResultToast.Next, false)
        // Failed is reported with the limit-reached toast.
        DiscoverContentViewModel.FavoriteResult.Failed -> navigator?.showToast(FavoriteResultToast.LimitReached, false)
        DiscoverContentViewModel.FavoriteResult.NotSignedIn -> onShowDialogSignIn()
    }
}
