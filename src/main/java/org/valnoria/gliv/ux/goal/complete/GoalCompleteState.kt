/*
 * Bundles an observable title with back, reflect and share callbacks for the UI to read and
 * invoke.
 */
package org.valnoria.gliv.ux.goal.complete

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

class GoalCompleteState(
    val titleFlow: StateFlow<String>,
    val onBack: () -> Unit,
    val onReflect: () -> Unit,
    val onShare: (context: Context, newShare: Boolean) -> Unit,
)
