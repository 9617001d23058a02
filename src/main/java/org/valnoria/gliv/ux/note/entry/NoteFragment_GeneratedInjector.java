/*
 * Declares the single method that injects a NoteFragment's members.
 */
package org.valnoria.gliv.ux.note.entry;

public interface NoteFragment_GeneratedInjector {
  void injectNoteFragment(NoteFragment noteFragment);
}
