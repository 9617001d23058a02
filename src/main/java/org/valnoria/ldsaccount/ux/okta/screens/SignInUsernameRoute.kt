/*
 * Declares a property-less kotlinx-serializable singleton, so it always serializes with no data.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import kotlinx.serialization.Serializable

@Serializable
object SignInUsernameRoute
