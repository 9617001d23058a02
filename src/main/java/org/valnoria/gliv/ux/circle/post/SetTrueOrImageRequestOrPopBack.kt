package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import org.valnoria.gliv.ui.base.Navigator

// kind selects the action: 0 sets a MutableState<Boolean> to true,
// 1 reads the painter's current request, anything else pops the navigator's back stack
class SetTrueOrImageRequestOrPopBack(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {

    /**
     * target is Any?, so each branch casts it and relies on kind matching its real type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as MutableState<Boolean>).value = true
                Unit
            }
            // Unlike the other branches, this returns a value: the painter's current request.
            1 -> (target as AsyncImagePainter).request
            else -> {
                (target as Navigator?)?.popBackStack()
                Unit
            }
        }
    }
}
