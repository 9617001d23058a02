/*
 * Declares the single hook through which a MembersFragment receives its injected fields.
 */
package org.valnoria.gliv.ux.circle.member;

public interface MembersFragment_GeneratedInjector {
    void injectMembersFragment(MembersFragment membersFragment);
}
