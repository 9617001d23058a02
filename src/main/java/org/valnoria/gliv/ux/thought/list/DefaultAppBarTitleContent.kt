/*
 * Draws the app bar title slot: while searching it shows a SearchField bound to the search text
 * and change callback, otherwise a single title text. The hide-keyboard callback given to
 * SearchField is kept in the composer's remembered slot and rebuilt only when the keyboard
 * controller changes, so recompositions reuse the same instance.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import org.valnoria.gliv.ui.compose.scaffold.SearchField

class DefaultAppBarTitleContent(private val isSearching: Boolean, private val searchText: String, private val onSearchChange: (String) -> Unit, private val localKeyboardController: SoftwareKeyboardController?, private val textTitle: String) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, commonTokenUpdated: Int) {
        // The whole body is skipped only when the masked flags equal 2 and the composer reports it
        // may skip.
        if (commonTokenUpdated and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isSearching) {
                composer.startReplaceGroup(1693778430)
                composer.startReplaceGroup(5004770)
                val controllerChanged = composer.changed(localKeyboardController)
                var rememberedValue = composer.rememberedValue()
                // A new action is made on first composition, when the slot is still empty, or when
                // the controller differs from the one last seen; otherwise the stored one is
                // reused.
                if (controllerChanged || rememberedValue == Composer.Companion.Empty) {
                    rememberedValue = DefaultAppBarHideKeyboardAction(localKeyboardController)
                    composer.updateRememberedValue(rememberedValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onHideKeyboard = rememberedValue as () -> Unit
                composer.endReplaceGroup()
                // The third argument is left at its default (mask 4)
                SearchField(searchText, onSearchChange, 0, onHideKeyboard, composer, 0, 4)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1693901686)
                // Single-line title, ellipsized when too long; all other arguments use their defaults
                Text(textTitle, null, Color.Unspecified, TextUnit.Unspecified, null, TextUnit.Unspecified, null, TextUnit.Unspecified, TextOverflow.Ellipsis, false, 1, 0, null, null, composer, 0, 3120, 120830)
                composer.endReplaceGroup()
            }
        }
    }
}
