/*
 * Emits every labelled tag once, sorted case-insensitively using default-locale lowercase; a null
 * tag result gives an empty list.
 */
package org.valnoria.gliv.ux.discover.search

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<String>>.emitAllTags(model: DiscoverSearchViewModel) {
    val tags = model.feedPrefApi.tagsGetAll()?.mapNotNull { it.label }.orEmpty()
        .sortedBy { it.lowercase(Locale.getDefault()) }
    emit(tags)
}
