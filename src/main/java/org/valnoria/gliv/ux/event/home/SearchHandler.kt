/*
 * Passes each search query unchanged to EventsViewModel.onSearch, including empty queries.
 */
package org.valnoria.gliv.ux.event.home

import org.valnoria.gliv.ux.event.upcoming.EventsViewModel

class SearchHandler(private val receiver: EventsViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        receiver.onSearch(query)
    }
}
