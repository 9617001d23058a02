package org.valnoria.gliv.ux.goal.step.edit;

import org.valnoria.gliv.ux.note.edit.NoteEditCompose;

/**
 * Hilt base class for StepEditCompose. Its superclass is itself a Hilt fragment that owns the component
 * manager, so this class only replaces inject() to inject StepEditCompose's members.
 */
public abstract class Hilt_StepEditCompose extends NoteEditCompose {
  private boolean injected = false;

  public Hilt_StepEditCompose() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StepEditCompose_GeneratedInjector) this.generatedComponent()).injectStepEditCompose((StepEditCompose) this);
    }
  }
}
