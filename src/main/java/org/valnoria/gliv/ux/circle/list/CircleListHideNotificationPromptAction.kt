/*
 * Builds a callback that hides the session's notification prompt; with a null model it does
 * nothing.
 */
package org.valnoria.gliv.ux.circle.list

@Suppress("FunctionName")
fun CircleListHideNotificationPromptAction(model: CircleListViewModel?): () -> Unit =
    { model?.notificationRequestHelper?._showNotificationPromptForSessionFlow?.value = false }
