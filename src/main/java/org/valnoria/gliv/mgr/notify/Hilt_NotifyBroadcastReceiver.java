/*
 * Fills the injected fields of NotifyBroadcastReceiver when a broadcast arrives, before the
 * subclass's own handling, which is why its onReceive must call this one first.
 */
package org.valnoria.gliv.mgr.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/** Hilt base class for NotifyBroadcastReceiver: injects from the application's component on the first broadcast. */
public abstract class Hilt_NotifyBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // Double-checked: the volatile flag skips the lock once injection is done, and the second
    // check under the lock keeps two concurrent broadcasts from injecting twice.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NotifyBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectNotifyBroadcastReceiver((NotifyBroadcastReceiver) this);
          injected = true;
        }
      }
    }
  }
}
