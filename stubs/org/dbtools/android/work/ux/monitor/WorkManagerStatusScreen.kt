// Stand-in for dbtools workmanager-tools' WorkManagerStatusScreen (not served): a small Compose screen listing
// every WorkManager work info (state, tags, id, run attempts), newest data as WorkManager reports it.
package org.dbtools.android.work.ux.monitor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery

@Composable
fun WorkManagerStatusScreen(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val workInfosFlow = remember(context) {
        WorkManager.getInstance(context).getWorkInfosFlow(WorkQuery.fromStates(WorkInfo.State.entries))
    }
    val workInfos by workInfosFlow.collectAsState(initial = emptyList())

    if (workInfos.isEmpty()) {
        Text(text = "No work", modifier = modifier.padding(16.dp))
        return
    }
    LazyColumn(modifier = modifier.fillMaxSize()) {
        items(workInfos, key = { it.id }) { workInfo ->
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(text = workInfo.tags.joinToString(), style = MaterialTheme.typography.titleSmall)
                Text(text = workInfo.state.name, style = MaterialTheme.typography.bodyMedium)
                Text(
                    text = "${workInfo.id}  attempts: ${workInfo.runAttemptCount}",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            HorizontalDivider()
        }
    }
}
