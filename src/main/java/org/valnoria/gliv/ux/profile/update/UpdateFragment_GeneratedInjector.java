/*
 * Declares the one method through which an UpdateFragment receives its injected members.
 */
package org.valnoria.gliv.ux.profile.update;

public interface UpdateFragment_GeneratedInjector {
  void injectUpdateFragment(UpdateFragment updateFragment);
}
