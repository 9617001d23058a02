/*
 * Supplies the serializer for the PIN screen type enum through the library's internal enum
 * factory, which the file-wide suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.auth.pin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

class PinScreenTypeSerializerFactory : () -> KSerializer<PinScreenRoute.PinScreenType> {
    /**
     * Creates a new serializer on every call.
     */
    override fun invoke(): KSerializer<PinScreenRoute.PinScreenType> =
        createSimpleEnumSerializer(
            "org.valnoria.gliv.ux.auth.pin.PinScreenRoute.PinScreenType",
            PinScreenRoute.PinScreenType.values()
        )
}
