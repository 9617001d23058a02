/*
 * Re-renders RemoveAccessDialog with its remove callback, which receives the chosen UpcomingRange,
 * and its cancel callback. It passes the fixed flag value 49 through updateChangedFlags.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.UpcomingRange

class MemberDetailScreenLambda23(val onRemoveClick: (UpcomingRange) -> Unit, val onCancel: () -> Unit, changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = RemoveAccessDialog(onRemoveClick, onCancel, composer, updateChangedFlags(49))
}
