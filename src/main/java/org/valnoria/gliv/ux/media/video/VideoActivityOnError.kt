/*
 * After a one-second pause, shows a missing-content toast and closes the activity.
 */
package org.valnoria.gliv.ux.media.video

import kotlinx.coroutines.delay
import org.valnoria.liv.R
import org.valnoria.mobile.ui.ext.toast

suspend fun VideoActivity.onError() {
    delay(1_000)
    application.toast(R.string.content_missing_title)
    finish()
}
