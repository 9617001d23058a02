/*
 * Draws the family circles avatar with the initials string and the standard circle size. The badge
 * appears only for a count above zero. For example, 0 hides it and 2 shows it.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import org.valnoria.gliv.ux.circle.home.CirclesDefaults
import org.valnoria.liv.R

internal data class FamilyCirclesInitials(private val badge: Int) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    CircleCircle(stringResource(R.string.circles_section_my_children_initials), modifier = Modifier.size(CirclesDefaults.circleSize), showBadge = badge > 0)
  }
}
