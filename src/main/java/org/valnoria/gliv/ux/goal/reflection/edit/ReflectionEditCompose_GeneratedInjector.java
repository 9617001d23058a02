/*
 * Declares the one method through which a component injects dependencies into
 * ReflectionEditCompose.
 */
package org.valnoria.gliv.ux.goal.reflection.edit;

public interface ReflectionEditCompose_GeneratedInjector {
  void injectReflectionEditCompose(ReflectionEditCompose reflectionEditCompose);
}
