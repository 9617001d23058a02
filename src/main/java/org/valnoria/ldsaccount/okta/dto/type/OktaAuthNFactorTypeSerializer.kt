/*
 * Maps OktaAuthNFactorType to and from JSON strings through each entry's serializedName rather
 * than its constant name. Unmatched strings decode to UNKNOWN and log a Kermit warning, so values
 * outside the enum do not abort parsing.
 */
package org.valnoria.ldsaccount.okta.dto.type

import co.touchlab.kermit.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OktaAuthNFactorTypeSerializer : KSerializer<OktaAuthNFactorType> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNFactorTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OktaAuthNFactorType {
        val serializedName = decoder.decodeString()
        // A linear, case-sensitive scan in which the first entry with an equal serializedName
        // wins.
        val type = OktaAuthNFactorType.entries.firstOrNull { it.serializedName == serializedName }
            ?: OktaAuthNFactorType.UNKNOWN
        if (type == OktaAuthNFactorType.UNKNOWN) {
            Logger.w { "Unknown FactorType [$serializedName]" }
        }
        return type
    }

    override fun serialize(encoder: Encoder, value: OktaAuthNFactorType) {
        // Writes serializedName, the key deserialize matches on.
        encoder.encodeString(value.serializedName)
    }
}
