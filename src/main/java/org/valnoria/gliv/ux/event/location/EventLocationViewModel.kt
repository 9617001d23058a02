/*
 * Backs a location-picker screen by merging three inputs into pageStateFlow: the search text,
 * Places autocomplete predictions for that text, and a current place reverse-geocoded from device
 * location updates. Location updates start only after setupLocationObservers is called, and losing
 * location availability shows a dialog offering the system location settings, at most once per
 * view model. Choosing a location through the action functions moves it to the front of a
 * five-entry recent list in device prefs and writes an EventEditViewModel.LocationResult under
 * "locationSave" into resultSavedState. If resultSavedState is still null at that point, the
 * result is not written.
 */
package org.valnoria.gliv.ux.event.location

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.setRecentLocations
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.buildDialogRequestLocationAccess
import org.valnoria.gliv.util.Debouncer
import org.valnoria.gliv.util.Settler
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.preferredAddress
import org.valnoria.gliv.ux.event.edit.EventEditViewModel
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.log.CrashLogException

@HiltViewModel
class EventLocationViewModel @Inject constructor(
    analytics: Analytics,
    private val application: Application,
    private val externalIntents: ExternalIntents,
    val placesClient: PlacesClient,
    private val devicePrefsApi: DevicePrefsRepo,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(analytics, "Add Edit Location") {

    /**
     * Public so onPlaceClick can pass each place fetch through it instead of running the fetch
     * directly.
     */
    val debouncer = Debouncer()
    /**
     * Delays the location-services check made for each availability change.
     */
    private val settler = Settler(viewModelScope)

    private val geocoder = Geocoder(application)
    private val locationProvider = LocationServices.getFusedLocationProviderClient(application)
    private val locationServicesEnabledFlow = MutableStateFlow(true)
    /**
     * Not kept in saved state, so a recreated view model can show the dialog again.
     */
    private var askedAboutLocationServices = false

    /**
     * Restored from savedStateHandle and written back on every change, so typed text survives
     * process recreation.
     */
    val searchTextFlow = MutableStateFlow(savedStateHandle["searchText"] ?: "")

    /**
     * addLocationToPrefs reads this value, so until prefs emit it works from an empty list.
     */
    val recentLocationsFlow = devicePrefsApi.recentLocationsFlow
        .stateInDefault(
            scope = viewModelScope,
            initialValue = emptyList(),
        )

    val locationsFlow = MutableStateFlow(emptyList<AutocompletePrediction>())

    val currentPlaceFlow = MutableStateFlow<Place?>(null)
    /**
     * Fed by LocationObserverCallback. It is also used as the origin of autocomplete requests.
     */
    private val currentLocationFlow = MutableStateFlow<Location?>(null)

    /**
     * Destination for the selected location, set from outside. While it is null, both
     * setLocationSaveState overloads write nothing.
     */
    var resultSavedState: SavedStateHandle? = null

    init {
        // Each non-null location is reverse-geocoded on Dispatchers.IO, taking the first address
        // line of the first result (at most 10 are requested).
        currentLocationFlow.onEach { location ->
                location ?: return@onEach

                try {
                    val latLng = LatLng(location.latitude, location.longitude)
                    val address = withContext(Dispatchers.IO) {
                        geocoder.getFromLocation(location.latitude, location.longitude, 10)
                    }?.firstOrNull()?.getAddressLine(0)
                    // The line is split at its first ", ". For example, "Main St 1, Town, Region"
                    // gives display name "Main St 1" and short address "Town, Region". With no
                    // comma, the whole line becomes the short address. With no geocoder result,
                    // the display name is "" and the short address is null.
                    currentPlaceFlow.value = Place.builder()
                        .setDisplayName((address ?: "").split(", ", limit = 2).let { parts ->
                            parts[0]
                        })
                        .setShortFormattedAddress((address ?: "").split(", ", limit = 2).let { parts ->
                            parts.getOrNull(1) ?: address
                        })
                        .setLocation(latLng)
                        .build()
                } catch (e: IOException) {
                    // Only IOException is caught, and currentPlaceFlow keeps its previous place.
                    Logger.e("geocoder.getFromLocation", e)
                }
            }.launchIn(viewModelScope)

        // The flow starts as true, so the dialog can appear only after the callback reports
        // location as unavailable. Each check uses the value captured when it was emitted.
        locationServicesEnabledFlow.onEach { enabled ->
            settler.runDelayed {
                if (!enabled && !askedAboutLocationServices) {
                    askedAboutLocationServices = true
                    onShowDialogRequestAccess()
                }
            }
        }.launchIn(viewModelScope)

        searchTextFlow.onEach {
            savedStateHandle["searchText"] = it
            val searchText = searchTextFlow.value
            // Queries under three characters send no request and leave the previous predictions in
            // locationsFlow.
            if (searchText.length >= 3) {
                val request = FindAutocompletePredictionsRequest.builder()
                    .setQuery(searchText)
                    .apply {
                        // The latest known location, if any, is passed as the request origin.
                        currentLocationFlow.value?.let { location ->
                            setOrigin(LatLng(location.latitude, location.longitude))
                        }
                    }
                    .build()
                // Results arrive asynchronously. Success replaces the predictions, and any failure
                // clears them, but only ApiException status codes are logged.
                placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        locationsFlow.value = response.autocompletePredictions
                    }
                    .addOnFailureListener { exception ->
                        if (exception is ApiException) {
                            Logger.e("No places found: ${exception.statusCode}", CrashLogException("EventLocationViewModel"))
                        }
                        locationsFlow.value = emptyList()
                    }
            }

        }.launchIn(viewModelScope)
    }

    // Asks the user to turn on location services, offering the system location settings
    private fun onShowDialogRequestAccess() {
        // Confirming starts the settings screen from the application context, which Android
        // requires to carry FLAG_ACTIVITY_NEW_TASK. Only dismissing clears the dialog state.
        setDialogUiState(
            buildDialogRequestLocationAccess(
                onDismiss = { setDialogUiState(null) },
                onConfirm = {
                    val context = application
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                },
            )
        )
    }

    /**
     * Any emission from the three sources rebuilds the state. The dialog callback is passed along
     * so the UI can reopen the request.
     */
    val pageStateFlow: StateFlow<EventLocationState> = combine(
        currentPlaceFlow,
        locationsFlow,
        searchTextFlow,
    ) { currentPlace, locations, search ->
        EventLocationState(currentPlace, locations, search, ::onShowDialogRequestAccess)
    }.stateInDefault(scope = viewModelScope, initialValue = EventLocationState())

    /**
     * Reads the current recents, removes a matching entry, puts the new one first, trims the list
     * and persists it.
     */
    fun addLocationToPrefs(location: RecentLocation) {
        val currentRecents = recentLocationsFlow.value.toMutableList()
        val recentAddresses = currentRecents.mapNotNull { it.address }
        val recentLocationNames = currentRecents.map { it.locationName }

        // A match is an equal entry, a shared non-null address (mapNotNull drops null addresses),
        // or, for an entry without an address, the same name.
        if (currentRecents.contains(location)
            || recentAddresses.contains(location.address)
            || (location.address == null && recentLocationNames.contains(location.locationName))
        ) {
            // remove deletes the first element that equals location.
            currentRecents.remove(location)
        }

        currentRecents.add(0, location)

        // Keep only the five most recent locations
        while (currentRecents.size > 5) {
            // For example, five stored entries plus the new one make six, and the oldest, now at
            // the end, is dropped.
            currentRecents.removeAt(currentRecents.size - 1)
        }

        // Persisted asynchronously. recentLocationsFlow changes only when prefs emit again.
        viewModelScope.launch { devicePrefsApi.setRecentLocations(currentRecents.toList()) }
    }

    /**
     * The name falls back to the preferred address when displayName is null. Coordinates stay null
     * when the place has no location.
     */
    fun setLocationSaveState(place: Place) {
        setLocationSaveState(
            locationName = (place.displayName ?: place.preferredAddress).preferEmpty(),
            address = place.preferredAddress.preferEmpty(),
            latitude = place.location?.latitude,
            longitude = place.location?.longitude,
        )
    }

    fun setLocationSaveState(
        locationName: String,
        address: String,
        latitude: Double?,
        longitude: Double?,
    ) {
        // Stored under the key "locationSave", which a reader of that handle must use.
        resultSavedState?.set(
            "locationSave",
            EventEditViewModel.LocationResult(
                locationName.preferEmpty(),
                address.preferEmpty(),
                latitude,
                longitude,
            ),
        )
    }

    /**
     * These defaults are also the initial value of pageStateFlow.
     */
    data class EventLocationState(
        val currentPlace: Place? = null,
        val locations: List<AutocompletePrediction> = emptyList(),
        val search: String = "",
        val onShowDialogRequestAccess: () -> Unit = { },
    )

    /**
     * Each call builds a fresh action and runs it at once.
     */
    fun useSearch() = SaveSearchTextAction(this).invoke()

    fun useCurrentPlace() = SaveCurrentPlaceAction(this).invoke()

    fun onPlaceClick(prediction: AutocompletePrediction, onSaved: () -> Unit, onError: () -> Unit) {
        // onSaved or onError runs later, from the Places task listeners.
        debouncer.debounce(FetchPlaceAction(prediction, this, onSaved, onError))
    }

    /**
     * Starts location updates once location permission has been granted; they stop with the view model.
     */
    @SuppressLint("MissingPermission")
    fun setupLocationObservers() {
        // Balanced-power accuracy with a 10,000 ms update interval.
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build()
        val callback = LocationObserverCallback()
        // Callbacks run on the main looper. Each call registers a new callback.
        locationProvider.requestLocationUpdates(request, callback, Looper.getMainLooper())
        // Removes this callback's updates when the view model is cleared.
        addCloseable { locationProvider.removeLocationUpdates(callback) }
    }

    /**
     * Inner class, so it writes directly into the view model's flows.
     */
    private inner class LocationObserverCallback : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            locationServicesEnabledFlow.value = locationAvailability.isLocationAvailable
            super.onLocationAvailability(locationAvailability)
        }

        override fun onLocationResult(result: LocationResult) {
            // A null lastLocation is stored but skipped by the geocoding collector.
            currentLocationFlow.value = result.lastLocation
            super.onLocationResult(result)
        }
    }

    companion object {
        /**
         * The fields requested when fetching place details. They cover the name, addresses and
         * location read after a fetch.
         */
        val placeFields = listOf(
            Place.Field.DISPLAY_NAME,
            Place.Field.FORMATTED_ADDRESS,
            Place.Field.SHORT_FORMATTED_ADDRESS,
            Place.Field.LOCATION,
        )
    }
}
