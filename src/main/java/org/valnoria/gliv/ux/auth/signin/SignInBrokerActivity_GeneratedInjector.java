/*
 * Single-method contract invoked by Hilt_SignInBrokerActivity's inject() on its cast component.
 */
package org.valnoria.gliv.ux.auth.signin;

public interface SignInBrokerActivity_GeneratedInjector {
  void injectSignInBrokerActivity(SignInBrokerActivity signInBrokerActivity);
}
