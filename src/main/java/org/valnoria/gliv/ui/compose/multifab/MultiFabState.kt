/*
 * The two states the multi-action button switches between.
 */
package org.valnoria.gliv.ui.compose.multifab

enum class MultiFabState {
    COLLAPSED,
    EXPANDED,
}
