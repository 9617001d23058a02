/*
 * Contract for a stream of extra today items and dismissing one.
 */
package org.valnoria.gliv.model.api

import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.ux.today.TodayItem

interface ExtraItemApi {

    val extraItemsFlow: Flow<List<TodayItem>>

    fun dismissItem(item: TodayItem)
}
