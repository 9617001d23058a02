/*
 * Creates OnBoardingViewModel from an injected Prefs, resolving the provider on each create call.
 */
package org.valnoria.gliv.ux.nav;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.pref.Prefs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingViewModel_AssistedFactory implements ViewModelAssistedFactory<OnBoardingViewModel> {
  private final Provider<Prefs> prefs;

  @Inject
  OnBoardingViewModel_AssistedFactory(Provider<Prefs> prefs) {
    this.prefs = prefs;
  }

  @Override
  public OnBoardingViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle goes unused; only the resolved Prefs reaches the view model.
    return new OnBoardingViewModel(prefs.get());
  }
}
