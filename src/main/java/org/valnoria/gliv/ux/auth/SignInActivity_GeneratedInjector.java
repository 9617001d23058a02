/*
 * Declares a single method that injects dependencies into a SignInActivity.
 */
package org.valnoria.gliv.ux.auth;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
