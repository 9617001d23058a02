/*
 * Dispatches on classId: 0 navigates to the event ideas route, 1 builds an array for a serial
 * descriptor, and any other value sets a state to false.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.MutableState
import kotlinx.serialization.internal.Platform_commonKt
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.event.ideas.EventIdeasRoute
import org.valnoria.gliv.ux.thought.list.ThoughtListScreenKt

/**
 * Shared no-argument callback; [classId] selects which behaviour runs against [target].
 */
class EventsPanelKtExternalSyntheticLambda5(val target: Any?, val classId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // A null navigator makes this a no-op.
                val navigator = target as Navigator?
                navigator?.navigateSafely(EventIdeasRoute)
                return Unit
            }
            // An empty list is passed when the descriptor has a generated serializer, otherwise
            // null, and the result of compactArray is returned.
            1 -> return Platform_commonKt.compactArray(
                if ((target as PluginGeneratedSerialDescriptor).generatedSerializer != null) ArrayList<Any?>(0) else null
            )
            else -> {
                ThoughtListScreenKt.`ThoughtsOptionMenu$lambda$91`(target as MutableState<*>, false)
                return Unit
            }
        }
    }
}
