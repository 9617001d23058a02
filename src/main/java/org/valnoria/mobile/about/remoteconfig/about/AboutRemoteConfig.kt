/*
 * Extends AbstractRemoteConfigSync and publicly exposes an AboutRemoteConfigPrefs built from the
 * same Application for reading and writing the feedback values.
 */
package org.valnoria.mobile.about.remoteconfig.about

import android.app.Application
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs

class AboutRemoteConfig(context: Application) : AbstractRemoteConfigSync(context) {
    val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)
}
