/*
 * Builds a ServicesStatusViewModel from three injected service providers. The SavedStateHandle
 * passed to create is not used, because the view model takes only the services.
 */
package org.valnoria.gliv.ux.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.webservice.content.ContentService;
import org.valnoria.gliv.model.webservice.gliv.GlivService;
import org.valnoria.gliv.model.webservice.personalization.PersonalizationService;

public final class ServicesStatusViewModel_AssistedFactory implements ViewModelAssistedFactory<ServicesStatusViewModel> {
  private final Provider<ContentService> contentService;

  private final Provider<GlivService> glivService;

  private final Provider<PersonalizationService> personalizationService;

  /**
   * Keeps providers rather than instances, so no service is resolved until create runs, not when
   * this factory is injected.
   */
  @Inject
  ServicesStatusViewModel_AssistedFactory(Provider<ContentService> contentService,
      Provider<GlivService> glivService, Provider<PersonalizationService> personalizationService) {
    this.contentService = contentService;
    this.glivService = glivService;
    this.personalizationService = personalizationService;
  }

  @Override
  public ServicesStatusViewModel create(SavedStateHandle handle) {
    // Every call asks each provider again, so each view model gets whatever instance each binding
    // supplies.
    return new ServicesStatusViewModel(contentService.get(), glivService.get(), personalizationService.get());
  }
}
