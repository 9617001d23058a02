/*
 * Injects VideoActivity's members from its activity component once the activity's context becomes
 * available, and routes default view model creation through that component, with the superclass
 * factory as fallback. The component manager is built lazily on first use and shared by injection
 * and the view model factory. onCreate fetches the saved-state holder only when the application is
 * itself a component manager, and onDestroy clears whatever holder was set.
 */
package org.valnoria.gliv.ux.discover.media.video;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import org.valnoria.gliv.ui.base.BaseActivity;

/** Hilt base class for VideoActivity: injects on context availability and tracks saved-state extras. */
public abstract class Hilt_VideoActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_VideoActivity() {
    super();

    // Registered in the constructor so it is in place before the context becomes available; it
    // relies on the injected flag to inject only once.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  /** Returns the generated ActivityComponentManager */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Application application = getApplication();
    // Otherwise savedStateHandleHolder stays null, and onDestroy skips clearing it.
    if (application instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given this activity's default creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void inject() {
    if (!injected) {
      // Set before injecting, so a repeat call does nothing.
      injected = true;
      ((VideoActivity_GeneratedInjector) this.generatedComponent()).injectVideoActivity((VideoActivity) this);
    }
  }
}
