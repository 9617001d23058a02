/*
 * Serializes LocalDateTime as a UTC instant string by reading the value in the JVM's default time
 * zone, then reverses that on decode. Both directions use the default zone, so a value comes back
 * unchanged only when both sides run with the same zone setting.
 */
package org.valnoria.gliv.model.webservice.convert

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused")
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // atZone gives the wall-clock time the default zone's offset, and toInstant shifts it to
        // UTC; for example, 10:00 in a UTC+2 zone is written as 08:00:00Z.
        encoder.encodeString(DateTimeFormatter.ISO_INSTANT.format(value.atZone(ZoneId.systemDefault())?.toInstant()))
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        // Instant.parse needs a trailing offset such as Z, and the instant is turned back into
        // default-zone wall-clock time.
        return Instant.parse(decoder.decodeString()).atZone(ZoneId.systemDefault()).toLocalDateTime()
    }
}
