/*
 * Lets a component fill the injected fields of a SwimNativeFragment.
 */
package org.valnoria.gliv.ux.discover.swim;

public interface SwimNativeFragment_GeneratedInjector {
  void injectSwimNativeFragment(SwimNativeFragment swimNativeFragment);
}
