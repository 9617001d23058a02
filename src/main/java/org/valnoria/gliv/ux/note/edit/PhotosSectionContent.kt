/*
 * Captures a photo list, a PhotoState, a Modifier and a click callback, then renders PhotosSection
 * with them as a composable lambda that takes no arguments.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ui.photo.PhotoState

private class PhotosSectionContent(
    private val photos: List<PhotoState>,
    private val state: PhotoState,
    private val modifier: Modifier,
    private val onPhotoClick: (PhotoState) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PhotosSection(photos, state, modifier, onPhotoClick)
    }
}
