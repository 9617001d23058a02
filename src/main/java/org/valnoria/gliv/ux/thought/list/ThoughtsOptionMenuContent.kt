/*
 * Renders ThoughtsOptionMenu with the three click callbacks it was built with; the incoming flags
 * are ignored and updateChangedFlags(1) is passed instead.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ThoughtsOptionMenuContent(private val onClickAll: () -> Unit, private val onClickThoughts: () -> Unit, private val onClickMyThoughts: () -> Unit) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, commonTokenUpdated: Int) {
        ThoughtsOptionMenu(onClickAll, onClickThoughts, onClickMyThoughts, composer, updateChangedFlags(1))
    }
}
