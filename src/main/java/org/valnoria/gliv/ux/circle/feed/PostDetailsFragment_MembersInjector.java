/*
 * Fills a PostDetailsFragment's injected fields from six providers kept since construction. Each
 * injectMembers call first sets the five base-class fields through BaseFragment_MembersInjector,
 * then sets the fragment's own externalIntents field, calling get() on every provider once. Two
 * providers yield ExternalIntents, one for each of these fields. Whether both fields end up
 * holding one object depends on how those two providers are scoped.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.InternalDeepLinks;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class PostDetailsFragment_MembersInjector implements MembersInjector<PostDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  /**
   * Feeds only the fragment's own field. It is separate from intentsProvider, which fills the
   * base-class field.
   */
  private final Provider<ExternalIntents> externalIntentsProvider;

  public PostDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  public static MembersInjector<PostDetailsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    // Arguments must keep the constructor's order, since swapping the two ExternalIntents
    // providers would swap which field each one fills.
    return new PostDetailsFragment_MembersInjector(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider, externalIntentsProvider);
  }

  @Override
  public void injectMembers(PostDetailsFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectDeepLinks(instance, deepLinksProvider.get());
    BaseFragment_MembersInjector.injectIntents(instance, intentsProvider.get());
    BaseFragment_MembersInjector.injectNavApi(instance, navApiProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Runs after the base-class injections, so this field is set last.
    injectExternalIntents(instance, externalIntentsProvider.get());
  }

  /**
   * Assigns the field directly, so externalIntents in PostDetailsFragment must not be private.
   */
  public static void injectExternalIntents(PostDetailsFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }
}
