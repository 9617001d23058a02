package org.valnoria.gliv.ux.thought.edit;

import org.valnoria.gliv.ux.note.edit.NoteEditCompose;

/**
 * Hilt base class for ThoughtEditCompose. Its superclass is itself a Hilt fragment that owns the component
 * manager, so this class only replaces inject() to inject ThoughtEditCompose's members.
 */
public abstract class Hilt_ThoughtEditCompose extends NoteEditCompose {
  private boolean injected = false;

  public Hilt_ThoughtEditCompose() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThoughtEditCompose_GeneratedInjector) this.generatedComponent()).injectThoughtEditCompose((ThoughtEditCompose) this);
    }
  }
}
