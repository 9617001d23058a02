/*
 * Supplies ServicesStatusViewModel instances for dependency injection by holding providers for the
 * content, gliv and personalization services. create wraps the three providers. get resolves each
 * one and hands the values to newInstance, which calls the view model constructor.
 */
package org.valnoria.gliv.ux.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.webservice.content.ContentService;
import org.valnoria.gliv.model.webservice.gliv.GlivService;
import org.valnoria.gliv.model.webservice.personalization.PersonalizationService;

public final class ServicesStatusViewModel_Factory implements Factory<ServicesStatusViewModel> {
  private final Provider<ContentService> contentServiceProvider;

  private final Provider<GlivService> glivServiceProvider;

  private final Provider<PersonalizationService> personalizationServiceProvider;

  public ServicesStatusViewModel_Factory(Provider<ContentService> contentServiceProvider,
      Provider<GlivService> glivServiceProvider,
      Provider<PersonalizationService> personalizationServiceProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.glivServiceProvider = glivServiceProvider;
    this.personalizationServiceProvider = personalizationServiceProvider;
  }

  @Override
  public ServicesStatusViewModel get() {
    // Each call asks every provider once and builds a new view model. If any provider throws, no
    // view model is created.
    return newInstance(contentServiceProvider.get(), glivServiceProvider.get(), personalizationServiceProvider.get());
  }

  public static ServicesStatusViewModel_Factory create(
      Provider<ContentService> contentServiceProvider, Provider<GlivService> glivServiceProvider,
      Provider<PersonalizationService> personalizationServiceProvider) {
    return new ServicesStatusViewModel_Factory(contentServiceProvider, glivServiceProvider, personalizationServiceProvider);
  }

  public static ServicesStatusViewModel newInstance(ContentService contentService,
      GlivService glivService, PersonalizationService personalizationService) {
    // Static, so callers that already hold the three services can build the view model without
    // going through providers.
    return new ServicesStatusViewModel(contentService, glivService, personalizationService);
  }
}
