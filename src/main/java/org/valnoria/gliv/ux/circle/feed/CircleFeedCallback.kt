/*
 * Routes one argument by a kind fixed at construction. It either becomes a text update for the
 * feed's post input, or a descriptor builder whose annotations get set.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer

// Shared callback: kind 0 forwards the typed message, any other kind copies the serializer's annotations
class CircleFeedCallback(
    private val receiver: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (receiver as CircleFeedState).postInputState.onMessageUpdate(value as String)
            }
            else -> {
                // A value or receiver of the wrong type makes these casts throw
                // ClassCastException.
                val builder = value as ClassSerialDescriptorBuilder
                builder.annotations = (receiver as ObjectSerializer<*>)._annotations
            }
        }
    }
}
