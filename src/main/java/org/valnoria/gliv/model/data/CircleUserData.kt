/*
 * A parcelable pair of circle and user ids, so the pair can be passed in Android bundles and
 * intents.
 */
package org.valnoria.gliv.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CircleUserData(
    val circleId: Uuid,
    val userId: Uuid
) : Parcelable
