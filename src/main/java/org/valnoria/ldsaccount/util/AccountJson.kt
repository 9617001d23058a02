package org.valnoria.ldsaccount.util

import kotlinx.serialization.json.Json

/**
 * The one Json setup for the sign-in service's responses; keys the DTOs don't map are skipped.
 */
object AccountJson {
    val json: Json = Json {
        ignoreUnknownKeys = true
    }
}
