/*
 * Declares a final class whose sole member is $r8$clinit, fixed at zero.
 */
package org.valnoria.gliv.ux.thought.home;

public final class ThoughtHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int $r8$clinit = 0;
}
