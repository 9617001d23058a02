/*
 * Re-renders RestoreAccessDialog with the requester's name and the restore and decline callbacks.
 * It sets the lowest bit of the captured changed flags before updateChangedFlags.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MemberDetailScreenLambda25(val accessRequestName: String, val onRestore: () -> Unit, val onDecline: () -> Unit, val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = RestoreAccessDialog(accessRequestName, onRestore, onDecline, composer, updateChangedFlags(changed or 1))
}
