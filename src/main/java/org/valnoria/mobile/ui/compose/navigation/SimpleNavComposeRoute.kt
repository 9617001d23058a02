package org.valnoria.mobile.ui.compose.navigation

/**
 * A destination without arguments, named by its class.
 */
abstract class SimpleNavComposeRoute {
    val routeDefinition: String
        get() = requireNotNull(this::class.simpleName)
}
