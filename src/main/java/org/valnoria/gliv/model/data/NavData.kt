/*
 * Bundles what a navigation step may carry: a reference, an action, renditions or note items;
 * every field defaults to null.
 */
package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.webservice.mad.DtoAction
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute

data class NavData(
    val reference: ItemReference? = null,
    val action: DtoAction? = null,
    val renditions: String? = null,
    val noteItems: MediaImageViewRoute.NoteItems? = null,
)
