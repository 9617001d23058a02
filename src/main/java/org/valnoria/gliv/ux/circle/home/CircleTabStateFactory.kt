/*
 * Creates new Compose state for the selected circle tab, which starts on conversations.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object CircleTabStateFactory : () -> MutableState<CircleTab>  {

    override fun invoke(): MutableState<CircleTab> = mutableStateOf(CircleTab.CONVERSATIONS)

}
