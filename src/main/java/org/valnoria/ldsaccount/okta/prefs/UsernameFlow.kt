/*
 * Adapts an untyped Flow<Any?> into a Flow<Username?>. Collecting it collects the source with the
 * downstream collector wrapped in UsernameCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.Username

class UsernameFlow(private val flow: Flow<Any?>) : Flow<Username?> {
    override suspend fun collect(collector: FlowCollector<Username?>) {
        // Each collect call starts a fresh collection of the source flow.
        flow.collect(UsernameCollector(collector))
    }
}
