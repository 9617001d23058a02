/*
 * Invalidates the activity's options menu on each Boolean, whatever its value.
 */
package org.valnoria.gliv.ux.event

import kotlinx.coroutines.flow.Flow

suspend fun Flow<Boolean>.collectMenuFlow(fragment: EditEventFragment): Unit =
    MenuInvalidateCollector(fragment).let { collector -> collect(collector) }
