/*
 * Converts OktaAuthNErrorType to and from a plain JSON string using each entry's errorCode.
 * Decoding scans the entries for a matching code and falls back to UNSUPPORTED with a Kermit
 * warning, so an unrecognized code does not abort parsing.
 */
package org.valnoria.ldsaccount.okta.dto.type

import co.touchlab.kermit.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OktaAuthNErrorTypeSerializer : KSerializer<OktaAuthNErrorType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OktaAuthNErrorTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OktaAuthNErrorType {
        val errCode = decoder.decodeString()
        val errorType = OktaAuthNErrorType.entries.firstOrNull { it.errorCode == errCode }
            ?: OktaAuthNErrorType.UNSUPPORTED
        // The check looks at the result, not at whether a match was found, so input equal to
        // UNSUPPORTED's own errorCode also logs.
        if (errorType == OktaAuthNErrorType.UNSUPPORTED) {
            Logger.w { "Unsupported Error Code [$errCode]" }
        }
        return errorType
    }

    override fun serialize(encoder: Encoder, value: OktaAuthNErrorType) {
        // Writes errorCode, the same key decoding matches on, so matched entries round trip.
        encoder.encodeString(value.errorCode)
    }
}
