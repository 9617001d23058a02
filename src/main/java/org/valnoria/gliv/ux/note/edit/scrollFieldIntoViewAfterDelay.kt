/*
 * Suspends for 400 ms, then asks the BringIntoViewRequester to scroll its target into view; if the
 * coroutine is cancelled during the pause, the scroll never happens.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package org.valnoria.gliv.ux.note.edit

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

private suspend fun scrollFieldIntoViewAfterDelay(bringIntoViewRequester: BringIntoViewRequester) {
    // Short pause before scrolling the field into view
    delay(400)
    bringIntoViewRequester.bringIntoView()
}
