/*
 * Declares the hook through which a NoteFilterFragment receives its injected members.
 */
package org.valnoria.gliv.ux.note.filter;

public interface NoteFilterFragment_GeneratedInjector {
  void injectNoteFilterFragment(NoteFilterFragment noteFilterFragment);
}
