/*
 * Gives a Place's short formatted address, or the full one when that is null.
 */
package org.valnoria.gliv.util.ext

import com.google.android.libraries.places.api.model.Place

val Place.preferredAddress
    get() = shortFormattedAddress ?: formattedAddress
