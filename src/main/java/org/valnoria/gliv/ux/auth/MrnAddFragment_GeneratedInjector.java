/*
 * Declares a single method that injects dependencies into an MrnAddFragment.
 */
package org.valnoria.gliv.ux.auth;

public interface MrnAddFragment_GeneratedInjector {
  void injectMrnAddFragment(MrnAddFragment mrnAddFragment);
}
