/*
 * Turns one route argument into four separate UI state streams for a video screen. setArgs copies
 * the fields of an old-style route into a new MediaVideoRoute and publishes it on argsFlow. Each
 * private Flow wrapper collects argsFlow and re-emits a single field through its paired collector.
 * stateInDefault then ties each stream to viewModelScope with a starting value, and VideoUiState
 * bundles the four.
 */
package org.valnoria.gliv.ux.media.video

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class VideoViewModel @Inject constructor(
    analytics: Analytics,
) : BaseViewModel(analytics, "Video View") {

    /**
     * Until setArgs runs, every derived stream reads its field from this route built from an empty
     * id.
     */
    val argsFlow = MutableStateFlow(MediaVideoRoute(""))

    private val downloadUrlFlow = DownloadUrlFlow(argsFlow)
    private val renditionsFlow = RenditionsFlow(argsFlow)
    private val streamUrlFlow = StreamUrlFlow(argsFlow)
    private val titleFlow = TitleFlow(argsFlow)

    /**
     * Renditions starts at null because its stream carries nullable values; the other three start
     * at an empty string.
     */
    internal val uiState = VideoUiState(
        downloadUrlFlow.stateInDefault(viewModelScope, ""),
        renditionsFlow.stateInDefault(viewModelScope, null),
        streamUrlFlow.stateInDefault(viewModelScope, ""),
        titleFlow.stateInDefault(viewModelScope, ""),
    )

    /**
     * Fills the mutable fields inside apply before the assignment, so a collector of argsFlow
     * never receives a route whose fields are only partly copied.
     */
    fun setArgs(route: MediaVideoRouteOld) {
        argsFlow.value = MediaVideoRoute(route.dataId).apply {
            downloadUrl = route.downloadUrl
            renditions = route.renditions
            streamUrl = route.streamUrl
            title = route.title
        }
    }

    /**
     * Maps by hand: collecting this flow collects source, and the wrapped collector forwards only
     * downloadUrl. Nothing is cached, so each new collector starts its own collection of source.
     */
    private class DownloadUrlFlow(private val source: Flow<MediaVideoRoute>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(DownloadUrlCollector(collector))
        }
    }

    private class DownloadUrlCollector(private val collector: FlowCollector<String>) : FlowCollector<MediaVideoRoute> {
        override suspend fun emit(value: MediaVideoRoute) {
            collector.emit(value.downloadUrl)
        }
    }

    /**
     * Same pattern as the other wrappers, but typed String? because renditions may be null.
     */
    private class RenditionsFlow(private val source: Flow<MediaVideoRoute>) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect(RenditionsCollector(collector))
        }
    }

    private class RenditionsCollector(private val collector: FlowCollector<String?>) : FlowCollector<MediaVideoRoute> {
        override suspend fun emit(value: MediaVideoRoute) {
            collector.emit(value.renditions)
        }
    }

    private class StreamUrlFlow(private val source: Flow<MediaVideoRoute>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(StreamUrlCollector(collector))
        }
    }

    private class StreamUrlCollector(private val collector: FlowCollector<String>) : FlowCollector<MediaVideoRoute> {
        override suspend fun emit(value: MediaVideoRoute) {
            collector.emit(value.streamUrl)
        }
    }

    private class TitleFlow(private val source: Flow<MediaVideoRoute>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(TitleCollector(collector))
        }
    }

    private class TitleCollector(private val collector: FlowCollector<String>) : FlowCollector<MediaVideoRoute> {
        override suspend fun emit(value: MediaVideoRoute) {
            collector.emit(value.title)
        }
    }
}
