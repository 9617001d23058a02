/*
 * Fills a TodayFragment's injected fields from three providers. create builds the injector, and
 * injectMembers pulls one value from each provider. It hands analytics and prefs to the base
 * fragment's static injectors, then sets the fragment's own dateFormatUtil.
 */
package org.valnoria.gliv.ux.today;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class TodayFragment_MembersInjector implements MembersInjector<TodayFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  public TodayFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<DateFormatUtil> dateFormatUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
  }

  public static MembersInjector<TodayFragment> create(
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider) {
    return new TodayFragment_MembersInjector(analyticsProvider, prefsProvider, dateFormatUtilProvider);
  }

  @Override
  public void injectMembers(TodayFragment instance) {
    // Base-class fields are set first and the subclass field last. Each provider is asked for a
    // value once per injectMembers call.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectDateFormatUtil(instance, dateFormatUtilProvider.get());
  }

  /**
   * Being public and static, this can be called without an injector instance. It writes the field
   * directly, so dateFormatUtil must stay visible within this package.
   */
  public static void injectDateFormatUtil(TodayFragment instance,
      DateFormatUtil dateFormatUtil) {
    instance.dateFormatUtil = dateFormatUtil;
  }
}
