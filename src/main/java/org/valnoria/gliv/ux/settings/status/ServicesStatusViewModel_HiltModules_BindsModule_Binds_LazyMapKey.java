/*
 * Declares a final class with one constant, $r8$clinit, equal to zero.
 */
package org.valnoria.gliv.ux.settings.status;

public final class ServicesStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int $r8$clinit = 0;
}
