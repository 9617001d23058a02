/*
 * Feeds each emitted link list into the fragment's links adapter.
 */
package org.valnoria.gliv.ux.event

import kotlinx.coroutines.flow.Flow

suspend fun Flow<List<DocumentLink>>.collectLinks(fragment: EditEventFragment): Unit =
    LinksCollector(fragment).let { collector -> collect(collector) }
