/*
 * Builds a callback that closes the request-access dialog, doing nothing when the model is null.
 */
package org.valnoria.gliv.ux.circle.list

@Suppress("FunctionName")
fun CircleListHideRequestAccessAction(model: CircleListViewModel?): () -> Unit =
    { model?._showRequestAccessDialogFlow?.value = false }
