/*
 * Whether the user is signed in, signed out or expired.
 */
package org.valnoria.ldsaccount.okta

enum class SignInState {
    SIGNED_IN,
    SIGNED_OUT,
    EXPIRED
}
