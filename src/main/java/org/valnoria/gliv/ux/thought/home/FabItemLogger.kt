/*
 * Stateless callback that logs a multi-FAB item's string model at debug level through Timber.
 */
package org.valnoria.gliv.ux.thought.home

import org.valnoria.gliv.ui.compose.multifab.MultiFabItem
import timber.log.Timber

private object FabItemLogger : (MultiFabItem<String>) -> Unit {
    override fun invoke(item: MultiFabItem<String>) {
        Timber.d(item.model)
    }
}
