/*
 * A composable no-argument function that stores seven values and forwards them to
 * UpcomingReminders_xlrMTuk in declaration order: first the reminder list, time-zone label,
 * loading flag and modifier, then the three callbacks. The list and two of the callbacks use Any?,
 * so nothing here limits what the list holds or what those callbacks receive.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ThoughtMainPanelKtExternalSyntheticLambda15(
  public val `$upcomingReminders`: List<Any?>,
  public val `$timeZoneLabel`: String,
  public val `$isLoading`: Boolean,
  public val `$modifier`: Modifier,
  public val `$navigateToUpcomingRemindersList`: () -> Unit,
  public val `$navigateToReminderItem`: (Any?) -> Unit,
  public val `$toggleComplete`: (Any?) -> Unit,
) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    UpcomingReminders_xlrMTuk(`$upcomingReminders`, `$timeZoneLabel`, `$isLoading`, `$modifier`,
        `$navigateToUpcomingRemindersList`, `$navigateToReminderItem`, `$toggleComplete`)
  }
}
