/*
 * Builds the lookup from Kotlin types to navigation converters so routes can carry Uuid,
 * ItemReference and AccountId arguments. Each converter pairs put and get for Bundle storage with
 * serializeAsValue and parseValue for the route string, and each pair must stay inverse. Uuid is
 * stored as its raw string, ItemReference as JSON through kotlinx.serialization, and AccountId
 * URL-encoded as UTF-8. Nullable variants write nothing for null and serialize null as an empty
 * string, which parseValue turns back into null.
 */
package org.valnoria.gliv.ux.nav

import android.os.Bundle
import androidx.navigation.NavType
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.typeOf
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.value.AccountId

// NavTypes for the custom argument types used in type-safe navigation routes
val NavTypeMap = run {
    // Blank strings read as null, matching the empty string serializeAsValue emits for null; for
    // example "" parses to null and "abc" to Uuid("abc").
    val nullableUuidNavType = object : NavType<Uuid?>(isNullableAllowed = true) {
        override fun get(bundle: Bundle, key: String): Uuid? {
            return bundle.getString(key)
                ?.takeIf { it.isNotBlank() }
                ?.let { Uuid(it) }
        }

        override fun parseValue(value: String): Uuid? {
            return value.takeIf { it.isNotBlank() }
                ?.let { Uuid(it) }
        }

        override fun put(bundle: Bundle, key: String, value: Uuid?) {
            // A null value leaves the key unset, so a later get sees no string and returns null.
            value?.let { bundle.putString(key, it.uuid) }
        }

        override fun serializeAsValue(value: Uuid?): String {
            return value?.uuid ?: ""
        }
    }

    val uuidNavType = object : NavType<Uuid>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): Uuid? {
            // A missing key gives null, but any stored string, blank included, becomes a Uuid.
            return bundle.getString(key)?.let { Uuid(it) }
        }

        override fun parseValue(value: String): Uuid {
            return Uuid(value)
        }

        override fun put(bundle: Bundle, key: String, value: Uuid) {
            bundle.putString(key, value.uuid)
        }

        override fun serializeAsValue(value: Uuid): String {
            return value.uuid
        }
    }

    val nullableItemReferenceNavType = object : NavType<ItemReference?>(isNullableAllowed = true) {
        // Delegating to parseValue makes a blank stored string read as null too.
        override fun get(bundle: Bundle, key: String): ItemReference? =
            bundle.getString(key)?.let { parseValue(it) }

        override fun put(bundle: Bundle, key: String, value: ItemReference?) {
            value?.let { bundle.putString(key, Json.encodeToString(it)) }
        }

        override fun serializeAsValue(value: ItemReference?): String {
            return value?.let { Json.encodeToString(it) } ?: ""
        }

        override fun parseValue(value: String): ItemReference? {
            // Decoding uses the default Json instance, so a non-blank string that does not match
            // ItemReference's serialized form throws instead of returning null.
            return value.takeIf { it.isNotBlank() }?.let { Json.decodeFromString(it) }
        }
    }

    val itemReferenceNavType = object : NavType<ItemReference>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): ItemReference? =
            bundle.getString(key)?.let { Json.decodeFromString(it) }

        override fun parseValue(value: String): ItemReference {
            // There is no blank check, so an empty route value fails to decode rather than
            // yielding null.
            return Json.decodeFromString(value)
        }

        override fun put(bundle: Bundle, key: String, value: ItemReference) {
            bundle.putString(key, Json.encodeToString(value))
        }

        override fun serializeAsValue(value: ItemReference): String {
            return Json.encodeToString(value)
        }
    }

    // Account ids are URL-encoded so they survive being placed in a route
    val accountIdNavType = object : NavType<AccountId>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): AccountId? {
            // Decoding reverses put; for example "a b@c" is stored as "a+b%40c" and read back
            // unchanged.
            return bundle.getString(key)?.let { encoded ->
                AccountId(URLDecoder.decode(encoded, "utf-8"))
            }
        }

        override fun parseValue(value: String): AccountId {
            return AccountId(URLDecoder.decode(value, "utf-8"))
        }

        override fun put(bundle: Bundle, key: String, value: AccountId) {
            val encoded = URLEncoder.encode(value.value, "utf-8")
            bundle.putString(key, encoded)
        }

        override fun serializeAsValue(value: AccountId): String {
            return URLEncoder.encode(value.value, "utf-8")
        }
    }

    // Keys are KTypes, so Uuid and Uuid? are separate entries and each needs its own converter.
    mapOf(
        typeOf<AccountId>() to accountIdNavType,
        typeOf<ItemReference>() to itemReferenceNavType,
        typeOf<ItemReference?>() to nullableItemReferenceNavType,
        typeOf<Uuid>() to uuidNavType,
        typeOf<Uuid?>() to nullableUuidNavType,
    )
}
