/*
 * Converts OffsetDateTime to and from one string for kotlinx.serialization, reading ISO offset
 * forms and writing UTC.
 */
package org.valnoria.ldsaccount.okta.dto

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    /**
     * Marked as a string primitive, so formats encode each value as one string rather than as a
     * structure.
     */
    override val descriptor = PrimitiveSerialDescriptor("OffsetDateTimeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OffsetDateTime {
        // Uses the ISO offset format; a malformed string throws DateTimeParseException.
        val time = OffsetDateTime.parse(decoder.decodeString())
        return time
    }

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        // ISO_INSTANT writes UTC with a Z suffix, so the offset is dropped: 10:00+02:00 becomes
        // 08:00:00Z.
        encoder.encodeString(DateTimeFormatter.ISO_INSTANT.format(value))
    }
}
