/*
 * Declares the single method that injects a NoteNavFragment's members.
 */
package org.valnoria.gliv.ux.note;

public interface NoteNavFragment_GeneratedInjector {
  void injectNoteNavFragment(NoteNavFragment noteNavFragment);
}
