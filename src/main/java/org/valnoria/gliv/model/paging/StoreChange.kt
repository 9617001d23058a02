/*
 * Holds a post alongside its older and newer neighbours, each possibly null.
 */
package org.valnoria.gliv.model.paging

import org.valnoria.gliv.model.data.PostPlus

class StoreChange(
    val older: PostPlus?,
    val item: PostPlus?,
    val newer: PostPlus?,
)
