/*
 * Converts LocalDateTime to and from ISO instant strings in UTC ending in Z, reading the
 * wall-clock value in the JVM's default zone on both encode and decode.
 */
package org.valnoria.gliv.model.ws.convert

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // Decoding on a machine in another zone yields a different wall-clock time. A local time
        // inside a daylight-saving gap is moved forward by atZone before formatting.
        encoder.encodeString(DateTimeFormatter.ISO_INSTANT.format(value.atZone(ZoneId.systemDefault())?.toInstant()))
    }

    override val descriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    /**
     * Instant.parse needs an offset such as Z, so a string without one throws.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime =
        Instant.parse(decoder.decodeString())
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
}
