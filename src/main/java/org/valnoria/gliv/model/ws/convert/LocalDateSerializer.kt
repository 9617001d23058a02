/*
 * Converts LocalDate values to and from ISO calendar-date strings of the form yyyy-MM-dd for
 * kotlinx.serialization, so a date travels as a plain string field.
 */
package org.valnoria.gliv.model.ws.convert

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<LocalDate> {

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(DateTimeFormatter.ISO_LOCAL_DATE.format(value))
    }

    override val descriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate {
        // LocalDate.parse defaults to ISO_LOCAL_DATE, matching serialize, and throws
        // DateTimeParseException on malformed text.
        return LocalDate.parse(decoder.decodeString())
    }
}
