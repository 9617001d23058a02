/*
 * Declares a final class with two constants, $r8$clinit and $r8$clinit$1, both zero.
 */
package org.valnoria.gliv.ux.thought.main;

public final class ThoughtMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int $r8$clinit = 0;
  public static final int $r8$clinit$1 = 0;
}
