package org.valnoria.gliv.ux.media.video

import kotlinx.coroutines.flow.StateFlow

/**
 * Each field is a StateFlow, so collectors always get a current value: the URLs and the renditions may be
 * null.
 */
internal data class VideoUiState(
    val downloadUrlFlow: StateFlow<String?>,
    val renditionsFlow: StateFlow<String?>,
    val streamUrlFlow: StateFlow<String?>,
    val titleFlow: StateFlow<String>
)
