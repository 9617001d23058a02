/*
 * Presents a nullable-string flow as AccountUserEmail values, with AccountUserEmailCollector
 * converting each item.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccountUserEmail

class AccountUserEmailFlow(private val source: Flow<String?>) : Flow<AccountUserEmail?> {

    override suspend fun collect(collector: FlowCollector<AccountUserEmail?>) {
        // Each collect call collects source afresh.
        source.collect(AccountUserEmailCollector(collector))
    }
}
