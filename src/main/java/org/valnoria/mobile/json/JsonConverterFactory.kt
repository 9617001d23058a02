/*
 * Lets Retrofit read and write bodies with a kotlinx.serialization Json. For each declared Java
 * type, the factory looks up a serializer in the Json's serializers module. Response bodies are
 * decoded from their full text, and request values are encoded to text bodies tagged with the
 * given media type.
 */
package org.valnoria.mobile.json

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A Retrofit converter factory that reads and writes bodies of [contentType] with this Json.
 */
fun Json.asConverterFactory(contentType: MediaType): Converter.Factory = JsonConverterFactory(this, contentType)

private class JsonConverterFactory(private val json: Json, private val contentType: MediaType) : Converter.Factory() {

    // The module returns a serializer for the exact type, and the cast widens it to Any? so one
    // converter shape fits every type.
    @Suppress("UNCHECKED_CAST")
    private fun serializerFor(type: Type): KSerializer<Any?> = json.serializersModule.serializer(type) as KSerializer<Any?>

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val serializer = serializerFor(type)
        // use closes the body even when decoding throws.
        return Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        val serializer = serializerFor(type)
        return Converter<Any?, RequestBody> { value -> json.encodeToString(serializer, value).toRequestBody(contentType) }
    }
}
