package org.valnoria.gliv.ux.goal.edit;

import org.valnoria.gliv.ux.note.edit.NoteEditCompose;

/**
 * Hilt base class for GoalEditCompose. Its superclass is itself a Hilt fragment that owns the component
 * manager, so this class only replaces inject() to inject GoalEditCompose's members.
 */
public abstract class Hilt_GoalEditCompose extends NoteEditCompose {
  private boolean injected = false;

  public Hilt_GoalEditCompose() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GoalEditCompose_GeneratedInjector) this.generatedComponent()).injectGoalEditCompose((GoalEditCompose) this);
    }
  }
}
