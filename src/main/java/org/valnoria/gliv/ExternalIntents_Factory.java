/*
 * Builds ExternalIntents objects from two providers: create wraps the providers in a factory, and
 * each get call pulls an ImageService and a PhotoUtil from them and passes both to newInstance.
 */
package org.valnoria.gliv;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.webservice.firebase.ImageService;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class ExternalIntents_Factory implements Factory<ExternalIntents> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  public ExternalIntents_Factory(Provider<ImageService> imageServiceProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.photoUtilProvider = photoUtilProvider;
  }

  @Override
  public ExternalIntents get() {
    // Nothing is cached here, so every get call constructs a new ExternalIntents and asks both
    // providers again.
    return newInstance(imageServiceProvider.get(), photoUtilProvider.get());
  }

  public static ExternalIntents_Factory create(Provider<ImageService> imageServiceProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    return new ExternalIntents_Factory(imageServiceProvider, photoUtilProvider);
  }

  public static ExternalIntents newInstance(ImageService imageService, PhotoUtil photoUtil) {
    return new ExternalIntents(imageService, photoUtil);
  }
}
