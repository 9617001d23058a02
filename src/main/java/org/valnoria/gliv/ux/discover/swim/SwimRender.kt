/*
 * Names the two ways a swim item can be rendered.
 */
package org.valnoria.gliv.ux.discover.swim

enum class SwimRender { NATIVE, WEBVIEW }
