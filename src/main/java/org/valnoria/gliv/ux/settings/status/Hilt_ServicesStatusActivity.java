/*
 * Base activity that injects its subclass ServicesStatusActivity through a lazily built
 * ActivityComponentManager. The constructor registers a context-available listener that casts
 * generatedComponent() to ServicesStatusActivity_GeneratedInjector and injects at most once,
 * guarded by the injected flag. componentManager() creates the manager with double-checked locking
 * on componentManagerLock, and generatedComponent, the default view-model factory and onCreate all
 * reach the manager through it. onCreate fetches the SavedStateHandleHolder only when the
 * application also implements GeneratedComponentManager, and gives it the default creation extras
 * if it is invalid; onDestroy clears those extras again.
 */
package org.valnoria.gliv.ux.settings.status;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import org.valnoria.gliv.ui.base.BaseActivity;

public abstract class Hilt_ServicesStatusActivity extends BaseActivity implements
        GeneratedComponentManager<Object> {
    /**
     * Marked volatile so the unlocked null check in componentManager() sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Stays null unless onCreate ran with an application that implements
     * GeneratedComponentManager, which is why onDestroy checks it before use.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ServicesStatusActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Inject the activity only once, when its context first becomes available
                if (!injected) {
                    // The flag is set before the inject call, so if injection throws, a later
                    // callback does not try again.
                    injected = true;
                    ((ServicesStatusActivity_GeneratedInjector) generatedComponent()).injectServicesStatusActivity((ServicesStatusActivity) Hilt_ServicesStatusActivity.this);
                }
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops two threads that both saw null from each
                // building a manager.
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
        // Passes the superclass factory in as the delegate, so view models are created through the
        // activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this check savedStateHandleHolder stays null and no extras are set.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already valid keeps its current extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clear the extras set in onCreate
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.setExtras(null);
        }
    }
}
