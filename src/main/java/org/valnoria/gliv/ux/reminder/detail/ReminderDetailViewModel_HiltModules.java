package org.valnoria.gliv.ux.reminder.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReminderDetailViewModel_HiltModules {
  private ReminderDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key must equal the string KeyModule provides so the view model can be found.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.reminder.detail.ReminderDetailViewModel")
    public abstract ViewModel binds(ReminderDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the view model name to the key set; keep it identical to the BindsModule key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.reminder.detail.ReminderDetailViewModel";
    }
  }
}
