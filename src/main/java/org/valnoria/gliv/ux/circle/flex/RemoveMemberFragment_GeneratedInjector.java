/*
 * Declares the method that injects dependencies into a RemoveMemberFragment.
 */
package org.valnoria.gliv.ux.circle.flex;

public interface RemoveMemberFragment_GeneratedInjector {
  void injectRemoveMemberFragment(RemoveMemberFragment removeMemberFragment);
}
