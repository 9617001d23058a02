package org.valnoria.gliv.ux.note.edit;

/**
 * Hilt injects the members of a NoteEditCompose through this interface.
 */
public interface NoteEditCompose_GeneratedInjector {
  void injectNoteEditCompose(NoteEditCompose noteEditCompose);
}
