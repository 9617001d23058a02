/*
 * Builds ExternalIntents objects for dependency injection. Each get() call pulls an ImageService
 * and a PhotoUtil from the two stored providers and passes both to the ExternalIntents
 * constructor, so every call yields a new instance.
 */
package org.valnoria.gliv.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.ws.firebase.ImageService;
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
    // The image service is requested before the photo util, matching the constructor's parameter
    // order.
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
