/*
 * Captures a LatLng, a title and a LatLng callback, then hands all three to EventGoogleMap when
 * invoked from composition.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable

import com.google.android.gms.maps.model.LatLng

/**
 * EventGoogleMap content wrapper.
 */
// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class EventGoogleMapContent(
    private val latLng: LatLng,
    private val title: String,
    private val onChange: (LatLng) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // All three values are fixed for this instance.
        EventGoogleMap(latLng, title, onChange)
    }
}
