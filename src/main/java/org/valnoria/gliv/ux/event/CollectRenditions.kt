/*
 * Hands each rendition value, null included, to a RenditionCollector for the model.
 */
package org.valnoria.gliv.ux.event

import kotlinx.coroutines.flow.Flow

suspend fun Flow<String?>.collectRenditions(model: EditEventViewModel): Unit =
    RenditionCollector(model).let { collector -> collect(collector) }
