/*
 * Declares the one method through which a component injects dependencies into
 * ReflectionDetailCompose.
 */
package org.valnoria.gliv.ux.goal.reflection.detail;

public interface ReflectionDetailCompose_GeneratedInjector {
  void injectReflectionDetailCompose(ReflectionDetailCompose reflectionDetailCompose);
}
