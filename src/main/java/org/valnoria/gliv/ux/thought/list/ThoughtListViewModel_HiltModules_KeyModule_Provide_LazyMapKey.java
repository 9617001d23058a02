/*
 * Declares a final class holding just the constant $r8$clinit, set to zero.
 */
package org.valnoria.gliv.ux.thought.list;

public final class ThoughtListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int $r8$clinit = 0;
}
