/*
 * Supplies ServicesStatusViewModel_AssistedFactory to the Dagger graph. Both get and create lead
 * to newInstance, which wraps the three service providers in a new assisted factory without
 * resolving any of them.
 */
package org.valnoria.gliv.ux.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.webservice.content.ContentService;
import org.valnoria.gliv.model.webservice.gliv.GlivService;
import org.valnoria.gliv.model.webservice.personalization.PersonalizationService;

public final class ServicesStatusViewModel_AssistedFactory_Factory implements Factory<ServicesStatusViewModel_AssistedFactory> {
  private final Provider<ContentService> contentServiceProvider;

  private final Provider<GlivService> glivServiceProvider;

  private final Provider<PersonalizationService> personalizationServiceProvider;

  public ServicesStatusViewModel_AssistedFactory_Factory(
      Provider<ContentService> contentServiceProvider,
      Provider<GlivService> glivServiceProvider,
      Provider<PersonalizationService> personalizationServiceProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.glivServiceProvider = glivServiceProvider;
    this.personalizationServiceProvider = personalizationServiceProvider;
  }

  /**
   * Returns a new assisted factory on every call, because nothing here caches one.
   */
  @Override
  public ServicesStatusViewModel_AssistedFactory get() {
    return newInstance(contentServiceProvider, glivServiceProvider, personalizationServiceProvider);
  }

  /**
   * Static entry point for component code that already holds the providers; it only stores them
   * for later get calls.
   */
  public static ServicesStatusViewModel_AssistedFactory_Factory create(
      Provider<ContentService> contentServiceProvider,
      Provider<GlivService> glivServiceProvider,
      Provider<PersonalizationService> personalizationServiceProvider) {
    return new ServicesStatusViewModel_AssistedFactory_Factory(contentServiceProvider, glivServiceProvider, personalizationServiceProvider);
  }

  /**
   * Shared construction path, also usable directly. The providers are passed on unchanged and
   * never unwrapped with get.
   */
  public static ServicesStatusViewModel_AssistedFactory newInstance(
      Provider<ContentService> contentServiceProvider,
      Provider<GlivService> glivServiceProvider,
      Provider<PersonalizationService> personalizationServiceProvider) {
    return new ServicesStatusViewModel_AssistedFactory(contentServiceProvider, glivServiceProvider, personalizationServiceProvider);
  }
}
