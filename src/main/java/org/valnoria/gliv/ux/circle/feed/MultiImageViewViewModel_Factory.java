/*
 * Creates MultiImageViewViewModel from its single CircleApi dependency. get() asks the stored
 * provider for a CircleApi on every call and passes it to newInstance, which calls the
 * constructor.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;

public final class MultiImageViewViewModel_Factory implements Factory<MultiImageViewViewModel> {
  private final Provider<CircleApi> circleApiProvider;

  public MultiImageViewViewModel_Factory(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  @Override
  public MultiImageViewViewModel get() {
    return newInstance(circleApiProvider.get());
  }

  public static MultiImageViewViewModel_Factory create(Provider<CircleApi> circleApiProvider) {
    return new MultiImageViewViewModel_Factory(circleApiProvider);
  }

  /**
   * Can be called directly with a CircleApi the caller already holds, skipping the provider.
   */
  public static MultiImageViewViewModel newInstance(CircleApi circleApi) {
    return new MultiImageViewViewModel(circleApi);
  }
}
