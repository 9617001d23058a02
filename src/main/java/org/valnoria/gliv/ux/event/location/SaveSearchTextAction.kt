/*
 * Returns an action that saves the trimmed search text as the location. The recent entry has no
 * address or coordinates, and the result uses the text as both name and address.
 */
package org.valnoria.gliv.ux.event.location

fun SaveSearchTextAction(
    model: EventLocationViewModel,
): () -> Unit {
    return {
        val searchText = model.searchTextFlow.value.trim()
        model.addLocationToPrefs(
            RecentLocation(
                locationName = searchText,
                address = null,
                latitude = null,
                longitude = null,
            )
        )
        model.setLocationSaveState(
            locationName = searchText,
            address = searchText,
            longitude = null,
            latitude = null,
        )
    }
}
