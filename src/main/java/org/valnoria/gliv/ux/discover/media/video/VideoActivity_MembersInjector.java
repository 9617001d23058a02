/*
 * Fills a VideoActivity's injected fields from six providers held since construction.
 * injectMembers pulls one value from each provider per call and writes them in a fixed order. The
 * two fields declared on the base activity go first, through BaseActivity_MembersInjector, and the
 * four fields of VideoActivity itself follow, through the static inject methods below. Those
 * static methods are public, so other code can set a single field without building this class.
 */
package org.valnoria.gliv.ux.discover.media.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.media.PlaylistManager;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.ui.base.BaseActivity_MembersInjector;
import org.valnoria.mobile.media.cast.CastManager;
import org.valnoria.mobile.ui.util.LdsUiUtil;
import org.valnoria.mobile.util.LdsDeviceUtil;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  private final Provider<LdsUiUtil> ldsUiUtilProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  public VideoActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<CastManager> castManagerProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider, Provider<LdsUiUtil> ldsUiUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.castManagerProvider = castManagerProvider;
    this.deviceUtilProvider = deviceUtilProvider;
    this.ldsUiUtilProvider = ldsUiUtilProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  /**
   * Static factory that only forwards to the constructor and returns the instance as a
   * MembersInjector, so callers depend on the interface alone.
   */
  public static MembersInjector<VideoActivity> create(Provider<Analytics> analyticsProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<CastManager> castManagerProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider, Provider<LdsUiUtil> ldsUiUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    return new VideoActivity_MembersInjector(analyticsProvider, prefsProvider, castManagerProvider, deviceUtilProvider, ldsUiUtilProvider, playlistManagerProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // Base-class fields are set before the activity's own ones. Each get() runs once per
    // injection, so whether activities share an instance depends on each provider's binding.
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectCastManager(instance, castManagerProvider.get());
    injectDeviceUtil(instance, deviceUtilProvider.get());
    injectLdsUiUtil(instance, ldsUiUtilProvider.get());
    injectPlaylistManager(instance, playlistManagerProvider.get());
  }

  /**
   * Assigns the field directly, so castManager must be visible from this package, which rules out
   * a private field on VideoActivity.
   */
  public static void injectCastManager(VideoActivity instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectDeviceUtil(VideoActivity instance, LdsDeviceUtil deviceUtil) {
    instance.deviceUtil = deviceUtil;
  }

  public static void injectLdsUiUtil(VideoActivity instance, LdsUiUtil ldsUiUtil) {
    instance.ldsUiUtil = ldsUiUtil;
  }

  /**
   * There is no null check: a null playlistManager is stored as given.
   */
  public static void injectPlaylistManager(VideoActivity instance,
      PlaylistManager playlistManager) {
    instance.playlistManager = playlistManager;
  }
}
