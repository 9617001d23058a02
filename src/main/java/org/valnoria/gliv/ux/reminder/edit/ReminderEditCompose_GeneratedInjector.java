/*
 * Declares the one method that injects members into a ReminderEditCompose instance.
 */
package org.valnoria.gliv.ux.reminder.edit;

public interface ReminderEditCompose_GeneratedInjector {
  void injectReminderEditCompose(ReminderEditCompose reminderEditCompose);
}
