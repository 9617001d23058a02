/*
 * Declares one method that takes a TagFragment, for an implementing component to inject its
 * dependencies.
 */
package org.valnoria.gliv.ux.note.tag;

public interface TagFragment_GeneratedInjector {
  void injectTagFragment(TagFragment tagFragment);
}
