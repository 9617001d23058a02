package org.valnoria.gliv.model.data

/**
 * Used by [ItemStore] to make checking for an item during sorted updated.
 */
interface Storable<T> : Comparable<T> {
    /**
     * Returns true if the passed in item has the same identification values as this instance.
     * Depending on implementation it may or may not compare the same values that the equals
     * method does.
     */
    fun sameIdAs(other: T): Boolean
}
