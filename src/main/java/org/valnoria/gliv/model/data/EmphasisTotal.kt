/*
 * Pairs an emphasis id with a count held as a Long.
 */
package org.valnoria.gliv.model.data

class EmphasisTotal(
    val emphasisId: EmphasisId,
    val count: Long
)
