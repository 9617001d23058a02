/*
 * Fetches legal text with a blocking OkHttp call and decodes the JSON body into LegalDataDto,
 * returning a default DTO when the response fails or has no body.
 */
@file:JvmName("LegalUtil")

package org.valnoria.ldsaccount.util

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

@Throws(IOException::class)
fun requestLegalData(client: OkHttpClient, request: Request): LegalDataDto {
    // use closes the response even if decoding throws.
    client.newCall(request).execute().use { response ->
        val body: ResponseBody? = response.body
        return if (response.isSuccessful && body != null) {
            AccountJson.json.decodeFromString<LegalDataDto>(body.string())
        } else {
            LegalDataDto()
        }
    }
}
