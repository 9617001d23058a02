/*
 * Holds the internal settings section's current values with their change callbacks in one
 * immutable data class, so a change is shown by building a new instance, for example with copy.
 */
package org.valnoria.gliv.ux.settings.home

import org.valnoria.gliv.model.data.BackendLane
import org.valnoria.gliv.model.data.UIMode
import org.valnoria.gliv.model.datastore.type.DisplayThemeType
import org.valnoria.gliv.ux.nav.NavActivity

/**
 * Every parameter has a default, so SettingsInternalState() gives a hidden section with no
 * handlers, and a null callback means no handler was supplied. Equality includes the lambdas,
 * which compare by reference.
 */
data class SettingsInternalState(
  val showInternalSection: Boolean = false,
  val backendLane: BackendLane = BackendLane.DEFAULT,
  val onBackendChange: ((NavActivity, BackendLane) -> Unit)? = null,
  val theme: DisplayThemeType = DisplayThemeType.SYSTEM_DEFAULT,
  val onThemeChange: ((DisplayThemeType) -> Unit)? = null,
  val uiMode: UIMode = UIMode.CURRENT,
  val onUIModeChange: ((UIMode) -> Unit)? = null,
  val codeOfConduct: Boolean = false,
  val optInAll: Boolean = false,
  val onUserPrefChange: ((Boolean, Boolean) -> Unit)? = null,
  val hasOnboarded: Boolean = false,
  val onOnboardChange: ((Boolean) -> Unit)? = null,
  val firstGoal: Boolean = false,
  val onFirstGoalChange: ((Boolean) -> Unit)? = null,
  val onBadgesReset: (() -> Unit)? = null,
  val onClearCaches: (() -> Unit)? = null,
)
