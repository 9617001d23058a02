/*
 * Reads and writes OktaAuthNFactorProviderType as a JSON string equal to the enum constant's name.
 * Decoding compares case-sensitively against every entry and returns UNKNOWN for unmatched text,
 * without logging.
 */
package org.valnoria.ldsaccount.okta.dto.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OktaAuthNFactorProviderTypeSerializer : KSerializer<OktaAuthNFactorProviderType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OktaAuthNFactorProviderTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OktaAuthNFactorProviderType {
        // For example, text that differs from a constant name only in letter case matches nothing
        // and becomes UNKNOWN.
        val type = decoder.decodeString()
            .let { s ->
                OktaAuthNFactorProviderType.entries.firstOrNull { it.name == s }
            } ?: OktaAuthNFactorProviderType.UNKNOWN
        return type
    }

    override fun serialize(encoder: Encoder, value: OktaAuthNFactorProviderType) {
        encoder.encodeString(value.name)
    }
}
