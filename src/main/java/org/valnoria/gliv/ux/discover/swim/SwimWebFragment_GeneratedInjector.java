/*
 * Lets a component fill the injected fields of a SwimWebFragment.
 */
package org.valnoria.gliv.ux.discover.swim;

public interface SwimWebFragment_GeneratedInjector {
  void injectSwimWebFragment(SwimWebFragment swimWebFragment);
}
