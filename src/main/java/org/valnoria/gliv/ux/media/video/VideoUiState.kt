package org.valnoria.gliv.ux.media.video

import kotlinx.coroutines.flow.StateFlow

/**
 * Each field is a StateFlow, so collectors always get a current value: the URLs may be null and
 * the renditions list may be empty.
 */
internal data class VideoUiState(
    val downloadUrlFlow: StateFlow<String?>,
    val renditionsFlow: StateFlow<List<String>>,
    val streamUrlFlow: StateFlow<String?>,
    val titleFlow: StateFlow<String>
)
