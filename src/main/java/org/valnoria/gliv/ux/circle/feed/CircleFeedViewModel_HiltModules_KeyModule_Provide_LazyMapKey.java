/*
 * Final, member-less class with construction closed to outside code.
 */
package org.valnoria.gliv.ux.circle.feed;

public final class CircleFeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private CircleFeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }

}
