/*
 * Adapts the state's share handler into a one-argument callback. The callback passes each shared
 * flag on with the captured context.
 */
package org.valnoria.gliv.ux.discover.content

import android.content.Context

internal class DiscoverContentShareLambda(
    private val state: DiscoverContentState,
    private val context: Context
) : Function1<Boolean, Unit> by { shared: Boolean -> state.onShare(context, shared) }

internal fun DiscoverContentState.discoverShareHandler(context: Context): (Boolean) -> Unit = DiscoverContentShareLambda(this, context)
