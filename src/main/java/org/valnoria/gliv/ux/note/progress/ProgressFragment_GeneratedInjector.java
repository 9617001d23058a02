/*
 * Declares one method that takes a ProgressFragment, for an implementing component to inject its
 * dependencies.
 */
package org.valnoria.gliv.ux.note.progress;

public interface ProgressFragment_GeneratedInjector {
  void injectProgressFragment(ProgressFragment progressFragment);
}
