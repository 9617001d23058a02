/*
 * On each resume, gives the view model the current Context, then passes the current back stack
 * entry's SavedStateHandle to its onResume.
 */
package org.valnoria.gliv.ux.note.edit

import android.content.Context
import androidx.lifecycle.compose.LifecycleResumePauseEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import org.valnoria.gliv.ui.base.Navigator

private class NoteResultsLifecycleEffect(
    private val model: NoteEditViewModel,
    private val context: Context,
    private val navigator: Navigator?,
) : LifecycleResumePauseEffectScope.() -> LifecycleResumePauseEffectResult {
    override fun invoke(receiver: LifecycleResumePauseEffectScope): LifecycleResumePauseEffectResult {
        model.contextFlow.value = context
        // A null anywhere in this chain skips onResume.
        navigator?.navController?.currentBackStackEntry?.savedStateHandle?.also {
            model.onResume(it)
        }
        // The pause handler is empty, so nothing is undone on pause or disposal.
        return receiver.onPauseOrDispose { }
    }
}
