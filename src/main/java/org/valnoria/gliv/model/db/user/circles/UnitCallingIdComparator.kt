/*
 * Orders UnitCalling values by ascending callingId using compareValues.
 */
package org.valnoria.gliv.model.db.user.circles

class UnitCallingIdComparator<T> : Comparator<UnitCalling> {
    override fun compare(o1: UnitCalling, o2: UnitCalling) = compareValues(o1.callingId, o2.callingId)
}
