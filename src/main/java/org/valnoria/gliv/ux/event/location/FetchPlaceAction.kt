/*
 * Builds a deferred action that fetches details for an autocomplete prediction, limited to
 * EventLocationViewModel.placeFields, when the returned lambda is invoked. On success it records
 * the place as a recent location and writes the screen result, then calls onSelected. On failure
 * only onFailed runs, and nothing is saved.
 */
package org.valnoria.gliv.ux.event.location

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import org.valnoria.gliv.util.ext.preferredAddress

fun FetchPlaceAction(
    prediction: AutocompletePrediction,
    model: EventLocationViewModel,
    onSelected: () -> Unit,
    onFailed: () -> Unit,
): () -> Unit {
    return {
        val request = FetchPlaceRequest.builder(prediction.placeId, EventLocationViewModel.placeFields)
            .build()
        model.placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                val place = response.place
                model.addLocationToPrefs(
                    RecentLocation(
                        locationName = place.displayName ?: place.preferredAddress ?: model.searchTextFlow.value.trim(),
                        address = place.preferredAddress,
                        latitude = place.location?.latitude,
                        longitude = place.location?.longitude,
                    )
                )
                model.setLocationSaveState(response.place)
                onSelected()
            }.addOnFailureListener {
                onFailed()
            }
    }
}
