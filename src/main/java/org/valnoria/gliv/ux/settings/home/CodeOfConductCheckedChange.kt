/*
 * A checkbox handler that calls function with the new value first and the current state.optInAll
 * second.
 */
package org.valnoria.gliv.ux.settings.home

internal class CodeOfConductCheckedChange(
    private val function: (Boolean, Boolean) -> Unit,
    private val state: SettingsInternalState,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        function(it, state.optInAll)
    }
}
