package org.valnoria.gliv.ux.discover.content

import org.valnoria.gliv.ui.compose.ShowToast

/** The toast shown after a favorite toggle. */
object FavoriteResultToast {
    val Previous: ShowToast = FavoriteRemovedText()
    val Next: ShowToast = FavoriteAddedText()
    val LimitReached: ShowToast = GeneralErrorText()
}
