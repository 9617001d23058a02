/*
 * Provides an ImageApi to the dependency graph by asking its provider for an ImageService, passing
 * it to RepoModule.provideImageApi, and returning the result after a null check.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.ImageApi;
import org.valnoria.gliv.model.ws.firebase.ImageService;

@SuppressWarnings("unchecked")
public final class RepoModule_ProvideImageApiFactory implements Factory<ImageApi> {
  private final RepoModule module;

  private final Provider<ImageService> imageServiceProvider;

  public RepoModule_ProvideImageApiFactory(RepoModule module,
      Provider<ImageService> imageServiceProvider) {
    this.module = module;
    this.imageServiceProvider = imageServiceProvider;
  }

  @Override
  public ImageApi get() {
    // The provider is consulted on every get() and nothing is cached here, so each call runs the
    // module method again.
    return provideImageApi(module, imageServiceProvider.get());
  }

  public static RepoModule_ProvideImageApiFactory create(RepoModule module,
      Provider<ImageService> imageServiceProvider) {
    return new RepoModule_ProvideImageApiFactory(module, imageServiceProvider);
  }

  public static ImageApi provideImageApi(RepoModule instance, ImageService imageService) {
    // A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageApi(imageService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
