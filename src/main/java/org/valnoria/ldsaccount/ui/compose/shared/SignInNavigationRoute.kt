/*
 * Memberless type for the route objects that Navigate hands to NavController.navigate.
 */
package org.valnoria.ldsaccount.ui.compose.shared

interface SignInNavigationRoute
