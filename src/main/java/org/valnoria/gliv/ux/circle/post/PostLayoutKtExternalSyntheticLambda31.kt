package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// The flags passed to the constructor are not kept; the dialog always recomposes with fixed flags
class PostLayoutKtExternalSyntheticLambda31(
    changed: Int,
    val function0: () -> Unit
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming Int is ignored too; only function0 varies between these dialog restarts.
     */
    override fun invoke(composer: Composer, force: Int) {
        ReportedDialog(function0, composer, updateChangedFlags(7))
    }
}
