package org.valnoria.gliv.ux.discover.announce;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.UpdateApi;
import org.valnoria.gliv.ui.util.TextUtil;

public final class AnnouncementViewModel_AssistedFactory implements ViewModelAssistedFactory<AnnouncementViewModel> {
  /**
   * Providers defer resolution of the text utility and update API until create is called.
   */
  private final Provider<TextUtil> textUtil;

  private final Provider<UpdateApi> updateApi;

  @Inject
  AnnouncementViewModel_AssistedFactory(Provider<TextUtil> textUtil,
      Provider<UpdateApi> updateApi) {
    this.textUtil = textUtil;
    this.updateApi = updateApi;
  }

  @Override
  public AnnouncementViewModel create(SavedStateHandle handle) {
    // Unlike the other view models here, this one receives the saved-state handle, so it can
    // restore state across process recreation.
    return new AnnouncementViewModel(handle, textUtil.get(), updateApi.get());
  }
}
