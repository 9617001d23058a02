/*
 * Final class with no members, and a private constructor prevents outside instances.
 */
package org.valnoria.gliv.ux.auth.account;

public final class ManageAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private ManageAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }

}
