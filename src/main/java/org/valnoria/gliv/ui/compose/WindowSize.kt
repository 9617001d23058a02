package org.valnoria.gliv.ui.compose

/**
 * Width classes that calculateWindowSize sorts the screen into: under 600 dp, under 840 dp, wider.
 */
enum class WindowSize {
    Small,
    Medium,
    Large,
}
