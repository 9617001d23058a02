/*
 * Declares one method that takes a ReminderStepTabsFragment, for an implementing component to
 * inject its dependencies.
 */
package org.valnoria.gliv.ux.note.reminderstep;

public interface ReminderStepTabsFragment_GeneratedInjector {
  void injectReminderStepTabsFragment(ReminderStepTabsFragment reminderStepTabsFragment);
}
