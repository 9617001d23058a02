/*
 * Holds four on/off growth-area flags, all enabled by default.
 */
package org.valnoria.gliv.ux.discover.filter

data class AreaOfGrowthFilter(
    val spiritual: Boolean = true,
    val social: Boolean = true,
    val physical: Boolean = true,
    val intellectual: Boolean = true,
)
