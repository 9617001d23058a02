/*
 * Marker interface: PhotoHelper loads renditions uncached for fragments implementing it.
 */
package org.valnoria.gliv.ui.photo

interface ReplaceablePhoto
