package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import org.valnoria.gliv.R

/**
 * The four areas of growth a goal can stress, with their label and the color of their pill (the
 * colors of EmphasisId).
 */
enum class Emphasis(@StringRes val labelId: Int, val color: Color) {
    SPIRITUAL(R.string.goal_emphasis_spiritual, Color(0xFF7DE3F4)),
    SOCIAL(R.string.goal_emphasis_social, Color(0xFFFC4E6D)),
    PHYSICAL(R.string.goal_emphasis_physical, Color(0xFFFFB81C)),
    INTELLECTUAL(R.string.goal_emphasis_intellectual, Color(0xFFBED21E)),
}
