/*
 * Declares the single hook through which an AdministratorEditFragment receives its injected
 * fields.
 */
package org.valnoria.gliv.ux.circle.member;

public interface AdministratorEditFragment_GeneratedInjector {
    void injectAdministratorEditFragment(AdministratorEditFragment administratorEditFragment);
}
