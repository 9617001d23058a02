/*
 * Holds no members; the private constructor keeps other code from instantiating it.
 */
package org.valnoria.gliv.ux.auth.mrn;

public final class MrnAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private MrnAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }

}
