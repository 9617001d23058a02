/*
 * Pairs a filter label's string resource id with a mutable checked flag.
 */
package org.valnoria.gliv.ux.discover.filter

class TypeFilter(val textId: Int, var checked: Boolean)
