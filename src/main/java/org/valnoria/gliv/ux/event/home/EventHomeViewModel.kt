/*
 * Event home screen model that passes analytics and screenName unchanged to BaseViewModel.
 */
package org.valnoria.gliv.ux.event.home

import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.ui.base.BaseViewModel

class EventHomeViewModel(analytics: Analytics, screenName: String) : BaseViewModel(analytics, screenName)
