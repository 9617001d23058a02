/*
 * Opens a map url for a stored LatLng when invoked.
 */
package org.valnoria.gliv.ux.event.detail

import com.google.android.gms.maps.model.LatLng

import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.ui.base.Navigator

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function0<Lkotlin/Unit;>;
internal class OpenMapAction(
    private val latLng: LatLng?,
    private val navigator: Navigator?,
) : (() -> Unit) {
    override fun invoke() {
        // A null latLng, navigator or intents makes this a no-op; the url comes from getMapUrl on
        // the same intents object that opens it.
        if (latLng != null) navigator?.intents?.let { it.openUrl(it.getMapUrl(latLng)) }
    }
}
