/*
 * Reads and writes OktaAuthNStatusType as a JSON string equal to the constant's name, returning
 * UNKNOWN without logging when nothing matches.
 */
package org.valnoria.ldsaccount.okta.dto.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OktaAuthNStatusTypeSerializer : KSerializer<OktaAuthNStatusType> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNStatusTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OktaAuthNStatusType {
        // An empty or unrecognized string yields UNKNOWN rather than an exception.
        val type = decoder.decodeString()
            .let { s ->
                OktaAuthNStatusType.entries.firstOrNull { it.name == s }
            } ?: OktaAuthNStatusType.UNKNOWN
        return type
    }

    override fun serialize(encoder: Encoder, value: OktaAuthNStatusType) {
        // Writes the constant name, the same form deserialize expects.
        encoder.encodeString(value.name)
    }
}
