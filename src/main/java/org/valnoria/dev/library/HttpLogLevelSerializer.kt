/*
 * Writes HttpLogLevel as its enum name string and reads it back, turning unreadable input into
 * NONE.
 */
package org.valnoria.dev.library

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HttpLogLevelSerializer : KSerializer<HttpLogLevel> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("HttpLogLevelSerializer", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: HttpLogLevel) {
        encoder.encodeString(value.name)
    }

    /**
     * Any failure while reading yields NONE instead of failing the surrounding decode. This covers
     * a string that matches no entry name exactly, since valueOf is case-sensitive, and an error
     * from decodeString itself.
     */
    override fun deserialize(decoder: Decoder): HttpLogLevel {
        return try {
            HttpLogLevel.valueOf(decoder.decodeString())
        } catch (e: Exception) {
            HttpLogLevel.NONE
        }
    }
}
