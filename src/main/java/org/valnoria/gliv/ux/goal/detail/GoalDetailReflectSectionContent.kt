/*
 * Composable holder for ReflectSection that keeps the NotePlus list, a text, a PhotoUtil and three
 * Uuid callbacks and forwards them in constructor order on each invoke. The two single-Uuid
 * callbacks and the pair callback occupy fixed positions, so the constructor order must match
 * ReflectSection's parameters.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.PhotoUtil

class GoalDetailReflectSectionContent(
    private val list: List<NotePlus>,
    private val function: (Uuid) -> Unit,
    private val text: String,
    private val photoUtil: PhotoUtil,
    private val lambda: (Uuid, Uuid) -> Unit,
    private val lambda1: (Uuid) -> Unit
) {
    @Composable
    operator fun invoke() {
        ReflectSection(list, function, text, photoUtil, lambda, lambda1)
    }
}
