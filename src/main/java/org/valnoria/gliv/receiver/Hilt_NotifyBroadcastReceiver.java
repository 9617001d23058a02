package org.valnoria.gliv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Hilt base class for NotifyBroadcastReceiver. Its generated injector declares no members (the
 * receiver reads what it needs through an entry point), so injecting only resolves the component.
 */
public abstract class Hilt_NotifyBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          NotifyBroadcastReceiver_GeneratedInjector injector =
              (NotifyBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          injected = injector != null;
        }
      }
    }
  }
}
