@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.auth.pin

import kotlinx.serialization.internal.ObjectSerializer

import org.valnoria.gliv.ux.settings.status.ServicesStatusRoute

// Kind 0 is a no-op callback; any other kind creates the serializer for ServicesStatusRoute
class PinStateUnitOrSerializer(val kind: Int) : () -> Any {
    /**
     * Kind 0 returns Unit; every other value, including negatives, yields the route's object
     * serializer.
     */
    override fun invoke(): Any = when (kind) {
        0 -> Unit
        else -> ObjectSerializer(
            "org.valnoria.gliv.ux.settings.status.ServicesStatusRoute",
            ServicesStatusRoute,
            emptyArray<Annotation>()
        )
    }
}
