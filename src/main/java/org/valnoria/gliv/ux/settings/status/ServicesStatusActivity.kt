package org.valnoria.gliv.ux.settings.status

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ux.nav.MainAppScaffold

@AndroidEntryPoint(ComponentActivity::class)
class ServicesStatusActivity : Hilt_ServicesStatusActivity() {

    private val viewModel: ServicesStatusViewModel by viewModels()


    /**
     * checkStatus runs again whenever the activity is recreated, such as after rotation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the status check before composition, so the list can fill as soon as the flow
        // emits.
        viewModel.checkStatus()

        setContent {
            val switchState by viewModel.servicesStatusItemsFlow.collectAsStateWithLifecycle()

            MainAppScaffold(
                onBack = { AppBar { finish() } }
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Indexes by size rather than passing the list, so each row reads the current
                    // snapshot; a divider follows every row, including the last.
                    items(switchState.size) { index ->
                        val item = switchState[index]
                        ServiceItem(item)
                        HorizontalLine()
                    }
                }
            }
        }
    }

}
