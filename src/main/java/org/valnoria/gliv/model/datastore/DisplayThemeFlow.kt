/*
 * Maps a stream of stored theme names to DisplayThemeType values, one emission per source value.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.datastore.type.DisplayThemeType

class DisplayThemeFlow(private val source: Flow<String?>) : Flow<DisplayThemeType> {
    override suspend fun collect(collector: FlowCollector<DisplayThemeType>) {
        // A null name and a name that matches no enum constant both yield SYSTEM_DEFAULT, because
        // valueOf's IllegalArgumentException is caught, so bad stored text never stops the flow.
        source.collect { value ->
            val themeType = value
                ?.let { try { DisplayThemeType.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                ?: DisplayThemeType.SYSTEM_DEFAULT
            collector.emit(themeType)
        }
    }
}
