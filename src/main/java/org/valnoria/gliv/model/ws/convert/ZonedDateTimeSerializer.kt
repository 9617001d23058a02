/*
 * Converts ZonedDateTime to ISO zoned strings and, on decode, tries the strict ISO format first
 * and then a looser pattern.
 */
package org.valnoria.gliv.model.ws.convert

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {

    override fun serialize(encoder: Encoder, value: ZonedDateTime) {
        encoder.encodeString(FORMATTER.format(value))
    }

    override val descriptor = PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ZonedDateTime {
        val dateStr = decoder.decodeString()
        // Any exception from the first parse triggers the second attempt; if that also fails, its
        // exception propagates and the first is discarded.
        return try {
            ZonedDateTime.parse(dateStr, FORMATTER)
        } catch (e: Exception) {
            ZonedDateTime.parse(dateStr, FORMATTER2)
        }
    }

    private val FORMATTER = DateTimeFormatter.ISO_ZONED_DATE_TIME
    // Fallback for timestamps that ISO_ZONED_DATE_TIME rejects
    private val FORMATTER2 = DateTimeFormatter.ofPattern("yyyy-MM-d'T'HH:mm:ss[.SSS]X")
}
