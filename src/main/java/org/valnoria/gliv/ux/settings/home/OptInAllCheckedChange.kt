/*
 * A checkbox handler that calls function with the current state.codeOfConduct first and the new
 * value second.
 */
package org.valnoria.gliv.ux.settings.home

internal class OptInAllCheckedChange(
    private val function: (Boolean, Boolean) -> Unit,
    private val state: SettingsInternalState,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        function(state.codeOfConduct, it)
    }
}
