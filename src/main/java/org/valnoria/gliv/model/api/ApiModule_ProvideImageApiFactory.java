package org.valnoria.gliv.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.webservice.firebase.ImageService;

/**
 * Dagger factory that exposes ImageService as ImageApi through ApiModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideImageApiFactory implements Factory<ImageApi> {
  private final Provider<ImageService> imageServiceProvider;

  public ApiModule_ProvideImageApiFactory(Provider<ImageService> imageServiceProvider) {
    this.imageServiceProvider = imageServiceProvider;
  }

  @Override
  public ImageApi get() {
    return provideImageApi(imageServiceProvider.get());
  }

  public static ApiModule_ProvideImageApiFactory create(Provider<ImageService> imageServiceProvider) {
    return new ApiModule_ProvideImageApiFactory(imageServiceProvider);
  }

  public static ImageApi provideImageApi(ImageService imageService) {
    // A null from the module fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideImageApi(imageService));
  }
}
