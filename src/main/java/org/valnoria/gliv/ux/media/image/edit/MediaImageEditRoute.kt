/*
 * Serializable navigation route whose optional dataId keys the note item handed over through
 * NavHelper.
 */
package org.valnoria.gliv.ux.media.image.edit

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class MediaImageEditRoute(
    val dataId: String? = null,
) : NavigationRoute
