package org.valnoria.gliv.ux.circle.member;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Pairs a key set entry with a map binding so Hilt can look MemberViewModel up by class name.
 */
public final class MemberViewModel_HiltModules {
  private MemberViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey below exactly, or the view model is not found.
      return "org.valnoria.gliv.ux.circle.member.MemberViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the fully qualified class name returned by KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.member.MemberViewModel")
    public abstract ViewModel binds(MemberViewModel vm);
  }
}
