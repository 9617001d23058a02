/*
 * Writes ZonedDateTime as ISO zoned text. When reading, it first tries that ISO form, then a
 * looser fallback pattern, so text from a producer that uses a plain offset and optional
 * milliseconds still parses.
 */
package org.valnoria.gliv.model.webservice.convert

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused")
object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {
    private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
    /**
     * Fallback pattern: the single 'd' accepts one- or two-digit days, the bracketed milliseconds
     * are optional, and X reads offsets such as Z or +01.
     */
    private val FORMATTER2: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-d'T'HH:mm:ss[.SSS]X")
    override val descriptor = PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ZonedDateTime) {
        // Output always uses the ISO form, so values decoded through the fallback are written back
        // in ISO shape.
        encoder.encodeString(FORMATTER.format(value))
    }

    override fun deserialize(decoder: Decoder): ZonedDateTime {
        val zdt = decoder.decodeString()
        return try {
            ZonedDateTime.parse(zdt, FORMATTER)
        } catch (e: DateTimeParseException) {
            ZonedDateTime.parse(zdt, FORMATTER2)
        }
    }
}
