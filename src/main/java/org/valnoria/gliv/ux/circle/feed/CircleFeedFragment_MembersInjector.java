/*
 * Fills the injectable fields of a CircleFeedFragment from nine held providers. injectMembers
 * reads each provider once and writes the result into the fragment. It sets the fields inherited
 * from the base and photo superclasses first, through those classes' own injectors, and then the
 * five fields declared on this fragment through the static inject methods below. The static create
 * is the entry point for building the injector, and each per-field static method can also be
 * called alone to set a single field.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.app.ExternalIntents;
import org.valnoria.gliv.mgr.CoilManager;
import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.api.CardApi;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;
import org.valnoria.gliv.ui.base.PhotoFragment_MembersInjector;
import org.valnoria.gliv.ui.util.PhotoUtil;
import org.valnoria.gliv.ux.nav.NavUtil;

public final class CircleFeedFragment_MembersInjector implements MembersInjector<CircleFeedFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CoilManager> coilManagerProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<CardApi> cardApiProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<NavUtil> navUtilProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Keeps the providers only; nothing is resolved until injectMembers runs.
   */
  public CircleFeedFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<CoilManager> coilManagerProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<CardApi> cardApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<NavUtil> navUtilProvider, Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.coilManagerProvider = coilManagerProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.cardApiProvider = cardApiProvider;
    this.circleApiProvider = circleApiProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.navUtilProvider = navUtilProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface. Providers must arrive in constructor
   * order: analytics, prefs, coilManager, photoUtil, cardApi, circleApi, externalIntents, navUtil,
   * userManager.
   */
  public static MembersInjector<CircleFeedFragment> create(
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<CoilManager> coilManagerProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<CardApi> cardApiProvider, Provider<CircleApi> circleApiProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<NavUtil> navUtilProvider,
      Provider<UserManager> userManagerProvider) {
    return new CircleFeedFragment_MembersInjector(analyticsProvider, prefsProvider, coilManagerProvider, photoUtilProvider, cardApiProvider, circleApiProvider, externalIntentsProvider, navUtilProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(CircleFeedFragment instance) {
    // Fields are set from the outermost superclass down. Each get is called once per injection, so
    // a fragment injected again receives whatever the providers return at that time.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    PhotoFragment_MembersInjector.injectCoilManager(instance, coilManagerProvider.get());
    PhotoFragment_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // The fragment's own fields are assigned directly, so they must be non-private and reachable
    // from this package.
    injectCardApi(instance, cardApiProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectNavUtil(instance, navUtilProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Overwrites any earlier value without a null check; passing null leaves the field null.
   */
  public static void injectCardApi(CircleFeedFragment instance, CardApi cardApi) {
    instance.cardApi = cardApi;
  }

  public static void injectCircleApi(CircleFeedFragment instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  public static void injectExternalIntents(CircleFeedFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectNavUtil(CircleFeedFragment instance, NavUtil navUtil) {
    instance.navUtil = navUtil;
  }

  public static void injectUserManager(CircleFeedFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
