package org.valnoria.gliv.ux.discover.announce;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.UpdateApi;
import org.valnoria.gliv.ui.util.TextUtil;

/**
 * Dagger factory building the assisted factory from two providers, leaving both unresolved.
 */
public final class AnnouncementViewModel_AssistedFactory_Factory implements Factory<AnnouncementViewModel_AssistedFactory> {
  private final Provider<TextUtil> textUtilProvider;

  private final Provider<UpdateApi> updateApiProvider;

  public AnnouncementViewModel_AssistedFactory_Factory(Provider<TextUtil> textUtilProvider,
      Provider<UpdateApi> updateApiProvider) {
    this.textUtilProvider = textUtilProvider;
    this.updateApiProvider = updateApiProvider;
  }

  @Override
  public AnnouncementViewModel_AssistedFactory get() {
    // Providers pass through as is so resolution stays deferred.
    return newInstance(textUtilProvider, updateApiProvider);
  }

  public static AnnouncementViewModel_AssistedFactory_Factory create(
      Provider<TextUtil> textUtilProvider, Provider<UpdateApi> updateApiProvider) {
    return new AnnouncementViewModel_AssistedFactory_Factory(textUtilProvider, updateApiProvider);
  }

  /**
   * Static constructor used by the component; order is text utility then update API.
   */
  public static AnnouncementViewModel_AssistedFactory newInstance(Provider<TextUtil> textUtil,
      Provider<UpdateApi> updateApi) {
    return new AnnouncementViewModel_AssistedFactory(textUtil, updateApi);
  }
}
