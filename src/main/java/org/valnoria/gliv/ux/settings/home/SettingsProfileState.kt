/*
 * Groups the settings profile section's sign-in status, account details, image renditions and
 * callbacks into one data class.
 */
package org.valnoria.gliv.ux.settings.home

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.UIMode
import org.valnoria.gliv.ui.compose.ProxyIdsState
import org.valnoria.mobile.image.ImageRenditions

/**
 * No parameter has a default, so each must be given, and the picture-change flow can hold null as
 * well as true or false.
 */
data class SettingsProfileState(
  val hasProfilePictureChangedFlow: StateFlow<Boolean?>,
  val proxyIdsState: ProxyIdsState?,
  val isSignedIn: Boolean,
  val onSignIn: (() -> Unit)?,
  val onSignOut: (() -> Unit)?,
  val renditions: ImageRenditions?,
  val hasSavedAccount: Boolean,
  val accountId: String?,
  val lastSync: String?,
  val uiMode: UIMode,
)
