/*
 * Reads and writes OktaAuthNFactorResultType as a JSON string equal to the constant's name, with
 * any unmatched string decoding silently to UNKNOWN.
 */
package org.valnoria.ldsaccount.okta.dto.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OktaAuthNFactorResultTypeSerializer : KSerializer<OktaAuthNFactorResultType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OktaAuthNFactorResultTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OktaAuthNFactorResultType {
        // Matching is exact and case-sensitive against name, so an empty string also yields
        // UNKNOWN.
        val type = decoder.decodeString()
            .let { s ->
                OktaAuthNFactorResultType.entries.firstOrNull { it.name == s }
            } ?: OktaAuthNFactorResultType.UNKNOWN
        return type
    }

    override fun serialize(encoder: Encoder, value: OktaAuthNFactorResultType) {
        // Encoding UNKNOWN writes its name, which decodes back to UNKNOWN.
        encoder.encodeString(value.name)
    }
}
