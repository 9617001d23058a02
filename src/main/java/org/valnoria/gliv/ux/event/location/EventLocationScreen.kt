/*
 * Shows a location picker for an event, with a search bar, a "use this text" row, the device's
 * current place, recently used locations and autocomplete predictions. The view model's page state
 * and recent-locations flows feed EventLocationContents, and each row's click calls back into the
 * model and usually pops the back stack. Each time the screen starts, the model receives the
 * previous back stack entry's saved state handle, and the search text and predictions are cleared.
 * Location permissions are requested when the screen is composed, and location observers are set
 * up only if every requested permission is granted.
 */
package org.valnoria.gliv.ux.event.location

import android.Manifest
import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.scaffold.SearchAppBar
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.preferredAddress
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@Composable
fun EventLocationScreen(
    model: EventLocationViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // state stops updating while the screen is in the background.
    val pageState by model.pageStateFlow.collectAsStateWithLifecycle()

    val navigator = LocalNavigator.current
    val recentPlaces by model.recentLocationsFlow.collectAsStateWithLifecycle()

    MainAppScaffold(
        topBar = {
            SearchAppBar(
                searchText = pageState.search,
                onChange = { model.searchTextFlow.value = it },
                placeholderId = R.string.activity_enter_location,
                onSearch = { model.debouncer.debounce(model::useSearch) },
                onBack = { navigator?.popBackStack() }
            )
        },
    ) { padding ->
        fun onUseSearchClick() {
            // The back stack is popped right after useSearch is handed to the debouncer, without
            // waiting for any result from it.
            model.debouncer.debounce(model::useSearch)
            navigator?.popBackStack()
        }

        fun onCurrentPlaceClick() {
            model.debouncer.debounce(model::useCurrentPlace)
            navigator?.popBackStack()
        }

        fun onRecentPlacesClick(recentLocation: RecentLocation) {
            val name = recentLocation.locationName
            val address = recentLocation.address
            val lat = recentLocation.latitude
            val long = recentLocation.longitude
            // Only a recent entry with an address and both coordinates can be saved and returned
            // directly. For example, a name-only entry puts its name into the search box instead,
            // and the user picks a prediction from that search.
            if (address != null && lat != null && long != null) {
                model.addLocationToPrefs(recentLocation)
                model.setLocationSaveState(name, address, lat, long)
                navigator?.popBackStack()
            } else {
                model.searchTextFlow.value = name
            }
        }

        fun onLocationClick(prediction: AutocompletePrediction) {
            // Navigation happens inside these callbacks, so the screen stays open when the model
            // reports that saving the place failed.
            val onSaved: () -> Unit = { navigator?.popBackStack() }
            val onError: () -> Unit = { navigator?.showToast({ it.getString(R.string.error_location) }, true) }
            model.onPlaceClick(prediction, onSaved, onError)
        }

        EventLocationContents(
            search = pageState.search,
            place = pageState.currentPlace,
            locations = pageState.locations,
            recentPlaces = recentPlaces,
            modifier = Modifier.padding(padding),
            onUseSearchClick = ::onUseSearchClick,
            onCurrentPlaceClick = ::onCurrentPlaceClick,
            onLocationClick = ::onLocationClick,
            onRecentPlacesClick = ::onRecentPlacesClick
        )
    }

    LifecycleStartEffect(model) {
        // This is the handle of the screen that opened this one. It is null if there is no
        // navigator or no previous entry.
        model.resultSavedState = navigator?.navController?.previousBackStackEntry?.savedStateHandle
        // This block runs on every start, including a return from the background, so any typed
        // search and predictions are discarded each time.
        model.searchTextFlow.value = ""
        model.locationsFlow.value = emptyList()

        // There is nothing to undo when the screen stops.
        onStopOrDispose { }
    }

    NavigationHandler(model)
    PermissionsHandler(model)
}

@Composable
private fun EventLocationContents(
    search: String,
    place: Place?,
    locations: List<AutocompletePrediction>,
    recentPlaces: List<RecentLocation>,
    modifier: Modifier,
    onUseSearchClick: () -> Unit,
    onCurrentPlaceClick: () -> Unit,
    onLocationClick: (AutocompletePrediction) -> Unit,
    onRecentPlacesClick: (RecentLocation) -> Unit,
) {
    // getPrimaryText and getSecondaryText need a style argument. toString then turns the styled
    // text into plain strings.
    val style = StyleSpan(Typeface.NORMAL)
    LazyColumn(
        modifier = modifier,
    ) {
        // Rows appear in a fixed order: the use-search row, the current place, the recent places,
        // then the predictions.
        if (search.isNotBlank()) {
            item {
                Text(
                    text = stringResource(R.string.location_use, search),
                    modifier = Modifier
                        .clickable(onClick = onUseSearchClick)
                        .fillMaxWidth()
                        .padding(
                            start = 29.dp,
                            top = 18.dp,
                            end = 8.dp,
                            bottom = 18.dp
                        ),
                )
            }
        }

        // The current place is hidden as soon as there are any predictions, and it is also hidden
        // while the place is still null.
        if (locations.isEmpty()) {
            place?.let {
                item {
                    LocationCard(
                        primary = place.displayName,
                        secondary = place.preferredAddress,
                        onClick = onCurrentPlaceClick
                    )
                }
            }
        }

        // Typing any non-blank text hides the recent places, leaving the search row and the
        // predictions.
        if (recentPlaces.isNotEmpty() && search.isBlank()) {
            items(recentPlaces) { recentPlace ->
                RecentCard(
                    recentPlace = recentPlace,
                    onClick = { onRecentPlacesClick(recentPlace) }
                )
            }
        }

        items(locations) { autocompletePrediction ->
            LocationCard(
                primary = autocompletePrediction.getPrimaryText(style).toString(),
                secondary = autocompletePrediction.getSecondaryText(style).toString(),
                onClick = { onLocationClick(autocompletePrediction) }
            )
        }
    }
}

@Composable
fun LocationCard(primary: String?, secondary: String?, onClick: () -> Unit) {
    // When primary is null, the secondary text becomes the headline. For example, primary null and
    // secondary "Park" gives headline "Park" with an empty supporting line.
    val headline = primary ?: secondary
    // The supporting line stays empty when it would repeat the headline
    val supporting = if (headline != secondary) secondary else ""
    ListItem(
        headlineContent = { Text(headline.preferEmpty()) },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = { Text(supporting.preferEmpty()) },
        leadingContent = { Icon(Icons.Outlined.LocationOn, contentDescription = null) },
    )
}

@Composable
fun RecentCard(recentPlace: RecentLocation, onClick: () -> Unit) {
    val secondary = recentPlace.address
    // A null address gives a null supporting slot, so ListItem shows no second line for that
    // entry.
    val supporting: (@Composable () -> Unit)? = if (secondary != null) {
        val hasLatLong =
            recentPlace.latitude != null && recentPlace.longitude != null
        // The primary colour marks entries with both coordinates, which are the entries
        // onRecentPlacesClick saves directly. Entries without them only fill the search box.
        val color = if (hasLatLong) MaterialTheme.colorScheme.primary
        else MaterialTheme.colorScheme.onBackground
        val content: @Composable () -> Unit = {
            Text(
                text = secondary,
                color = color
            )
        }
        content
    } else {
        null
    }
    ListItem(
        headlineContent = { Text(recentPlace.locationName) },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = supporting,
        leadingContent = { Icon(Icons.Outlined.Place, contentDescription = null) },
    )
}

@Composable
private fun PermissionsHandler(model: EventLocationViewModel) {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        val canGetLocation = grants.values.all { it }
        if (canGetLocation) {
            model.setupLocationObservers()
        }
    }

    // The effect is keyed on the model, so the request is launched once each time this handler
    // enters composition with that model. It runs after composition, when the launcher is already
    // registered.
    LaunchedEffect(model) {
        launcher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }
}
