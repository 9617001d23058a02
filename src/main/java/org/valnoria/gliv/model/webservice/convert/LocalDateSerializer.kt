/*
 * Converts LocalDate to and from a kotlinx.serialization string primitive in ISO-8601 local-date
 * form (yyyy-MM-dd), so a value encodes as plain text and decodes back to the same date.
 */
package org.valnoria.gliv.model.webservice.convert

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused")
object LocalDateSerializer : KSerializer<LocalDate> {
    override val descriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(DateTimeFormatter.ISO_LOCAL_DATE.format(value))
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        // LocalDate.parse without a formatter expects the same ISO_LOCAL_DATE form that serialize
        // writes; any other text throws DateTimeParseException.
        return LocalDate.parse(decoder.decodeString())
    }
}
