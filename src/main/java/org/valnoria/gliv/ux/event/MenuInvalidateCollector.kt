/*
 * Ignores the emitted Boolean and only asks the activity to rebuild its menu when
 * lifecycleActivity is non-null.
 */
package org.valnoria.gliv.ux.event

import kotlinx.coroutines.flow.FlowCollector

internal class MenuInvalidateCollector(private val fragment: EditEventFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.lifecycleActivity?.invalidateOptionsMenu()
    }
}
