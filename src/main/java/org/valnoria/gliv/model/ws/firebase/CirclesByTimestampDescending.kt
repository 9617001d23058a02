/*
 * Orders circle entries newest first by swapping the arguments to compareValues.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlin.comparisons.compareValues
import org.valnoria.gliv.model.ws.firebase.CircleService.CircleIdTimestamp

class CirclesByTimestampDescending : Comparator<CircleIdTimestamp> {
    override fun compare(first: CircleIdTimestamp, second: CircleIdTimestamp): Int {
        // Timestamps 10 and 30 give a positive result, so the 10 entry sorts after.
        return compareValues(second.timestamp, first.timestamp)
    }
}
