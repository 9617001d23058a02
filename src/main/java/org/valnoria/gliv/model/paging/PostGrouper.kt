/*
 * Holds a ten-minute grouping duration in its companion, readable within the module.
 */
package org.valnoria.gliv.model.paging

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PostGrouper {

    companion object {
        internal val GROUPING_DURATION = 10.toDuration(DurationUnit.MINUTES)
    }

}
