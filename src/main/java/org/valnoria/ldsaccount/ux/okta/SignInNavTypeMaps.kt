/*
 * Supplies NavType adapters so the two Okta factor types can be passed as route arguments,
 * converting them to and from strings for Bundles and route values. The factor type is required
 * and uses JSON text throughout. The provider type may be null, and a null is written as an empty
 * string.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

object SignInNavTypeMaps {
    val OktaAuthNFactorTypeNavType = object : NavType<OktaAuthNFactorType>(false) {
        override fun get(bundle: Bundle, key: String): OktaAuthNFactorType? =
            bundle.getString(key)?.let {
                Json.decodeFromString<OktaAuthNFactorType>(it)
            }

        override fun parseValue(value: String): OktaAuthNFactorType =
            Json.decodeFromString<OktaAuthNFactorType>(value)

        override fun serializeAsValue(value: OktaAuthNFactorType): String =
            Json.encodeToString(value)

        override fun put(bundle: Bundle, key: String, value: OktaAuthNFactorType) {
            bundle.putString(key, Json.encodeToString(value))
        }
    }

    /**
     * The true constructor flag marks the argument as nullable, so a route may carry no provider.
     */
    val OktaAuthNFactorProviderTypeNullableNavType = object : NavType<OktaAuthNFactorProviderType?>(true) {
        override fun get(bundle: Bundle, key: String): OktaAuthNFactorProviderType? =
            bundle.getString(key)?.let {
                OktaAuthNFactorProviderType.valueOf(it)
            }

        // Both the literal text null and an empty string mean no provider, matching the empty
        // string that serializeAsValue writes for null.
        override fun parseValue(value: String): OktaAuthNFactorProviderType? =
            if (value == "null" || value.isEmpty()) null else Json.decodeFromString<OktaAuthNFactorProviderType>(value)

        override fun serializeAsValue(value: OktaAuthNFactorProviderType?): String =
            value?.let { Json.encodeToString(it) } ?: ""

        // A null provider writes nothing, leaving the key absent, and get then reads that missing
        // key back as null.
        override fun put(bundle: Bundle, key: String, value: OktaAuthNFactorProviderType?) {
            value?.let {
                bundle.putString(key, value.name)
            }
        }
    }
}
