/*
 * Declares one void method that takes the MemberCompose to inject.
 */
package org.valnoria.gliv.ux.circle.member;

public interface MemberCompose_GeneratedInjector {
  void injectMemberCompose(MemberCompose memberCompose);
}
