/*
 * Declares the single method that injects dependencies into a NotifyBroadcastReceiver.
 */
package org.valnoria.gliv.mgr.notify;

public interface NotifyBroadcastReceiver_GeneratedInjector {
  void injectNotifyBroadcastReceiver(NotifyBroadcastReceiver notifyBroadcastReceiver);
}
