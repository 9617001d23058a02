/*
 * Declares the single hook through which a MemberProfileFragment receives its injected fields.
 */
package org.valnoria.gliv.ux.circle.member;

public interface MemberProfileFragment_GeneratedInjector {
    void injectMemberProfileFragment(MemberProfileFragment memberProfileFragment);
}
