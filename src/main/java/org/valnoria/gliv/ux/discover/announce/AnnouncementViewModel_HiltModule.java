/*
 * Registers AnnouncementViewModel_AssistedFactory in Dagger's string-keyed map of view model
 * factories, so Hilt can look it up by class name.
 */
package org.valnoria.gliv.ux.discover.announce;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AnnouncementViewModel_HiltModule {
  /**
   * The key is AnnouncementViewModel's fully qualified class name, so moving or renaming that
   * class requires this string to change as well.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.discover.announce.AnnouncementViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AnnouncementViewModel_AssistedFactory factory);
}
