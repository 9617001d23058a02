/*
 * Declares a final class whose single member is the constant $r8$clinit, zero.
 */
package org.valnoria.gliv.ux.settings.update;

public final class UpdatePagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int $r8$clinit = 0;
}
