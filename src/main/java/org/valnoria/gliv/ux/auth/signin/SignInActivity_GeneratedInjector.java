/*
 * One-method contract that Hilt_SignInActivity's inject() calls after casting its component.
 */
package org.valnoria.gliv.ux.auth.signin;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
