package org.valnoria.gliv.ux.event.detail

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function1<Lcom/google/maps/android/compose/CameraPositionState;Lkotlin/Unit;>;
internal class CameraToLocationAction(private val latLng: LatLng) : ((CameraPositionState) -> Unit) {
    /**
     * Sets the camera directly, without animation, centred on latLng at zoom level 15.
     */
    override fun invoke(state: CameraPositionState) {
        // Moves the attached map, or keeps the position until a map is attached
        val newPosition = CameraPosition.fromLatLngZoom(latLng, 15f)
        state.position = newPosition
    }
}
