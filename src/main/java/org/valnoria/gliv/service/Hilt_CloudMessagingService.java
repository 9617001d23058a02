/*
 * Base class of CloudMessagingService that creates its dependency component on first request and
 * passes the service to the generated injector once, in onCreate, before the superclass's onCreate
 * runs.
 */
package org.valnoria.gliv.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CloudMessagingService extends FirebaseMessagingService implements
        GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the volatile field is set, later calls skip the lock, and
        // the inner check keeps two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            // Set before injecting, so a second onCreate call skips injection.
            injected = true;
            ((CloudMessagingService_GeneratedInjector) generatedComponent()).injectCloudMessagingService((CloudMessagingService) this);
        }
        super.onCreate();
    }
}
