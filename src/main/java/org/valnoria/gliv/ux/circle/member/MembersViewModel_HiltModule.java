/*
 * Registers MembersViewModel_AssistedFactory in Dagger's string-keyed map of view model factories,
 * so Hilt can look it up by the view model's class name.
 */
package org.valnoria.gliv.ux.circle.member;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MembersViewModel_HiltModule {
  /**
   * The key is the view model's fully qualified class name, so moving or renaming MembersViewModel
   * requires this string to change with it.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.circle.member.MembersViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MembersViewModel_AssistedFactory factory);
}
