/*
 * Declares one method that takes a ReminderStepEditFragment, for an implementing component to
 * inject its dependencies.
 */
package org.valnoria.gliv.ux.note.reminderstep;

public interface ReminderStepEditFragment_GeneratedInjector {
  void injectReminderStepEditFragment(ReminderStepEditFragment reminderStepEditFragment);
}
