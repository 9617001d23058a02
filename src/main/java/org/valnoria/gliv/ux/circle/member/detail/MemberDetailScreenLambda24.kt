/*
 * Re-renders DeclineAccessDialog with the requester's name and the allow and decline callbacks. It
 * sets the lowest bit of the captured changed flags before updateChangedFlags.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MemberDetailScreenLambda24(val accessRequestName: String, val onAllow: () -> Unit, val onDecline: () -> Unit, val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = DeclineAccessDialog(accessRequestName, onAllow, onDecline, composer, updateChangedFlags(changed or 1))
}
