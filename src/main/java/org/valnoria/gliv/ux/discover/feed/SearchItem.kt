/*
 * Pairs a row's kind with the text shown for it in the search list.
 */
package org.valnoria.gliv.ux.discover.feed

data class SearchItem(val type: SearchType, val text: String)
