/*
 * Member-less final class; its private constructor blocks instantiation from outside.
 */
package org.valnoria.gliv.ux.auth.account;

public final class ManageAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private ManageAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }

}
