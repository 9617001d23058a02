/*
 * Declares a final class with one zero-valued constant named $r8$clinit.
 */
package org.valnoria.gliv.ux.settings.photo;

public final class ProfilePhotoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int $r8$clinit = 0;
}
