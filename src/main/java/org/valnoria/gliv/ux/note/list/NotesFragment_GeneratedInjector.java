/*
 * Declares the hook through which a NotesFragment receives its injected members.
 */
package org.valnoria.gliv.ux.note.list;

public interface NotesFragment_GeneratedInjector {
  void injectNotesFragment(NotesFragment notesFragment);
}
