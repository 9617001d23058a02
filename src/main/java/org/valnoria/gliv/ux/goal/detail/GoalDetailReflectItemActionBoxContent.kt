/*
 * Composable holder that passes a NotePlus, a text, a (Uuid, Uuid) callback and a modifier
 * unchanged to ReflectItemActionBox when invoked from composition.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid

class GoalDetailReflectItemActionBoxContent(
    private val plus: NotePlus,
    private val text: String,
    private val lambda: (Uuid, Uuid) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ReflectItemActionBox(plus, text, lambda, modifier)
    }
}
