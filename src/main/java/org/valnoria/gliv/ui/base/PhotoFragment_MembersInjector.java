/*
 * Injects the fields of PhotoFragment, a generic fragment type. injectMembers first passes
 * analytics and prefs to the static helpers of BaseFragment_MembersInjector, then sets the coil
 * manager and photo util through this class's own helpers. The type parameter T is only carried
 * through so that the injector matches PhotoFragment<T>; it places no constraint on the injected
 * values.
 */
package org.valnoria.gliv.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.CoilManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class PhotoFragment_MembersInjector<T> implements MembersInjector<PhotoFragment<T>> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CoilManager> coilManagerProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  public PhotoFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<CoilManager> coilManagerProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.coilManagerProvider = coilManagerProvider;
    this.photoUtilProvider = photoUtilProvider;
  }

  public static <T> MembersInjector<PhotoFragment<T>> create(
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<CoilManager> coilManagerProvider, Provider<PhotoUtil> photoUtilProvider) {
    return new PhotoFragment_MembersInjector<T>(analyticsProvider, prefsProvider, coilManagerProvider, photoUtilProvider);
  }

  @Override
  public void injectMembers(PhotoFragment<T> instance) {
    // The base helpers run first, so the two shared values are in place before the photo-specific
    // fields are assigned.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectCoilManager(instance, coilManagerProvider.get());
    injectPhotoUtil(instance, photoUtilProvider.get());
  }

  /**
   * Plain field assignment with no null check; it can be used alone to set one field.
   */
  public static <T> void injectCoilManager(PhotoFragment<T> instance, CoilManager coilManager) {
    instance.coilManager = coilManager;
  }

  public static <T> void injectPhotoUtil(PhotoFragment<T> instance, PhotoUtil photoUtil) {
    instance.photoUtil = photoUtil;
  }
}
