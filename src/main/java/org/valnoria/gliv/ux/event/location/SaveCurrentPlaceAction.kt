/*
 * Returns an action that saves the geocoded current place as a recent location and as the screen
 * result. Before any place exists, invoking it does nothing.
 */
package org.valnoria.gliv.ux.event.location

import org.valnoria.gliv.util.ext.preferredAddress

fun SaveCurrentPlaceAction(
    model: EventLocationViewModel,
): () -> Unit {
    return {
        model.currentPlaceFlow.value?.let { place ->
            model.addLocationToPrefs(
                RecentLocation(
                    locationName = place.displayName ?: place.preferredAddress ?: "",
                    address = place.preferredAddress,
                    latitude = place.location?.latitude,
                    longitude = place.location?.longitude,
                )
            )
            model.setLocationSaveState(place)
        }
    }
}
