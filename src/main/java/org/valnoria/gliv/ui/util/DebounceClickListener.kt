/*
 * Forwards a click to block only when the Debouncer, built from the given window (250 ms by
 * default) and clock, returns true.
 */
package org.valnoria.gliv.ui.util

import android.view.View
import java.time.Clock
import org.valnoria.gliv.model.data.Debouncer

class DebounceClickListener(
    debounceMsec: Int = 250,
    clock: Clock = Clock.systemDefaultZone(),
    private val block: (View) -> Unit = {},
) : View.OnClickListener {

    private val debouncer = Debouncer(debounceMsec, clock)

    override fun onClick(view: View) {
        if (debouncer.debounce()) {
            block(view)
        }
    }
}
