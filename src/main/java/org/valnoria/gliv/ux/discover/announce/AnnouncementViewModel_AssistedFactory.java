/*
 * Creates an AnnouncementViewModel from four injected dependencies plus the SavedStateHandle
 * supplied at creation time. Unlike factories that ignore the handle, this one passes it to the
 * view model as the fourth of five constructor arguments.
 */
package org.valnoria.gliv.ux.discover.announce;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.repository.update.UpdateRepo;
import org.valnoria.gliv.ui.util.NavHelper;

public final class AnnouncementViewModel_AssistedFactory implements ViewModelAssistedFactory<AnnouncementViewModel> {
  /**
   * Providers defer resolution of the analytics, intents, nav helper and update repository until
   * create is called.
   */
  private final Provider<Analytics> analytics;

  private final Provider<ExternalIntents> externalIntents;

  private final Provider<NavHelper> navHelper;

  private final Provider<UpdateRepo> updateRepo;

  @Inject
  AnnouncementViewModel_AssistedFactory(Provider<Analytics> analytics,
      Provider<ExternalIntents> externalIntents, Provider<NavHelper> navHelper,
      Provider<UpdateRepo> updateRepo) {
    this.analytics = analytics;
    this.externalIntents = externalIntents;
    this.navHelper = navHelper;
    this.updateRepo = updateRepo;
  }

  @Override
  public AnnouncementViewModel create(SavedStateHandle handle) {
    // Arguments follow the view model's constructor order: analytics, external intents, nav
    // helper, the handle, then the update repository. Each provider's get runs on every create
    // call, so whether view models share these objects depends on how Dagger scopes them.
    return new AnnouncementViewModel(analytics.get(), externalIntents.get(), navHelper.get(), handle, updateRepo.get());
  }
}
