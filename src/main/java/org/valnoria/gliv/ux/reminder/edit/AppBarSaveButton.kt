/*
 * Renders a text button in a row that is enabled only when canSave is true; a click calls onSave
 * with the activity and the launcher. The click lambda is stored in the composer, so recomposition
 * reuses the same instance until one of its inputs changes.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentActivity

@Suppress("ktlint:standard:function-naming", "FunctionName")
private class AppBarSaveButton(
    private val onSave: ReminderEditViewModelUiState7,
    private val activity: FragmentActivity,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val canSave: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changedFlags: Int) {
        // Mask 0x11 keeps bits 4 and 0; the body is skipped only when they read exactly 16 and
        // skipping is allowed.
        if (changedFlags and 0x11 != 16 || !composer.skipping) {
            composer.startReplaceGroup(-1746271574)
            val changed = composer.changed(onSave) or
                composer.changedInstance(activity) or composer.changedInstance(launcher)
            var remembered = composer.rememberedValue()
            // Empty marks a slot never written, so the first composition always stores the lambda.
            if (changed || remembered == Composer.Companion.Empty) {
                remembered = { onSave(activity, launcher) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.endReplaceGroup()
            val content = LambdaSame
            TextButton(onClick = onClick, enabled = canSave, content = content)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
