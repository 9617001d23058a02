/*
 * No members, and the private constructor rules out instances from elsewhere.
 */
package org.valnoria.gliv.ux.circle.detail;

public final class CircleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private CircleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }

}
