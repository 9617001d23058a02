/*
 * Declares the one method that injects members into a ReminderDetailCompose instance.
 */
package org.valnoria.gliv.ux.reminder.detail;

public interface ReminderDetailCompose_GeneratedInjector {
  void injectReminderDetailCompose(ReminderDetailCompose reminderDetailCompose);
}
