/*
 * Declares one void method that takes the MembersCompose to inject.
 */
package org.valnoria.gliv.ux.circle.member;

public interface MembersCompose_GeneratedInjector {
  void injectMembersCompose(MembersCompose membersCompose);
}
