/*
 * Lists six relative positions, from BEFORE through AFTER.
 */
package org.valnoria.gliv.model.data

enum class Position {
    BEFORE, START, MATCH, WITHIN, END, AFTER
}
