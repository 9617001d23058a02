/*
 * Sets remoteConfig, the one injectable field of an EditDescriptionDialog, from a stored provider
 * each time injectMembers is called. injectRemoteConfig also lets a caller assign a RemoteConfig
 * it already holds, without a provider.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.model.config.RemoteConfig;

public final class EditDescriptionDialog_MembersInjector implements MembersInjector<EditDescriptionDialog> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public EditDescriptionDialog_MembersInjector(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<EditDescriptionDialog> create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new EditDescriptionDialog_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(EditDescriptionDialog instance) {
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * This is a direct field write, so remoteConfig must stay non-private. A second call overwrites
   * the earlier value.
   */
  public static void injectRemoteConfig(EditDescriptionDialog instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
