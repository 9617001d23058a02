/*
 * Supplies OnBoardingViewModel_AssistedFactory to Dagger. create stores the Prefs provider, and
 * each get builds a new assisted factory through newInstance.
 */
package org.valnoria.gliv.ux.nav;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.pref.Prefs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingViewModel_AssistedFactory_Factory implements Factory<OnBoardingViewModel_AssistedFactory> {
  private final Provider<Prefs> prefsProvider;

  public OnBoardingViewModel_AssistedFactory_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OnBoardingViewModel_AssistedFactory get() {
    // Passes the provider itself, so Prefs is not resolved until the assisted factory creates a
    // view model.
    return newInstance(prefsProvider);
  }

  public static OnBoardingViewModel_AssistedFactory_Factory create(
      Provider<Prefs> prefsProvider) {
    return new OnBoardingViewModel_AssistedFactory_Factory(prefsProvider);
  }

  public static OnBoardingViewModel_AssistedFactory newInstance(Provider<Prefs> prefs) {
    return new OnBoardingViewModel_AssistedFactory(prefs);
  }
}
