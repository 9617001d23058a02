/*
 * Injects Prefs into a DiscoverNavFragment by assigning its prefs field directly, taking the value
 * from the provider on every injectMembers call.
 */
package org.valnoria.gliv.ux.discover;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.model.pref.Prefs;

public final class DiscoverNavFragment_MembersInjector implements MembersInjector<DiscoverNavFragment> {
  private final Provider<Prefs> prefsProvider;

  public DiscoverNavFragment_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DiscoverNavFragment> create(Provider<Prefs> prefsProvider) {
    return new DiscoverNavFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(DiscoverNavFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Assigns the field from outside the fragment, so prefs must not be private there; callers
   * holding a resolved Prefs can use this without a provider.
   */
  public static void injectPrefs(DiscoverNavFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
