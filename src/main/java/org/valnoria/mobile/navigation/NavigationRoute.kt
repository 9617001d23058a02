package org.valnoria.mobile.navigation

/**
 * A destination of the app's Compose navigation graph; each route is a @Serializable class or object whose
 * properties are the destination's arguments.
 */
interface NavigationRoute
