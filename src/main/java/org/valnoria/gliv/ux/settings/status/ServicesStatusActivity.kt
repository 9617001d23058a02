/*
 * Shows a scrollable list of service names and their statuses. onCreate first asks the view model
 * to check status, then sets Compose content that collects the view model's items flow and renders
 * one ServiceItem per entry, each followed by a divider line. The back icon in the app bar
 * finishes the activity. onCreate runs again whenever the activity is recreated, so the check is
 * requested again each time, while the view model obtained through viewModels() is kept.
 */
package org.valnoria.gliv.ux.settings.status

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@AndroidEntryPoint(ComponentActivity::class)
class ServicesStatusActivity : Hilt_ServicesStatusActivity() {

    private val viewModel: ServicesStatusViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.checkStatus()

        setContent {
            // Collection pauses while the lifecycle is below STARTED, and each new list recomposes
            // the column; an empty list renders no rows.
            val switchState by viewModel.servicesStatusItemsFlow.collectAsStateWithLifecycle()

            MainAppScaffold(
                topBar = { AppBar { finish() } }
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Rows are keyed by position only, so index 0 is the first item of the current
                    // list; the divider also follows the last item.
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(onBack: () -> Unit) {
    // The title slot is left empty, so only the back icon appears.
    OurAppBar(
        title = {},
        navigationIcon = {
            MenuIconBack {
                onBack()
            }
        }
    )
}

@Composable
fun ServiceItem(item: ServiceStatusItem) {
    // Stacks two label/value rows, name then status, inside 16 dp padding on every side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ServiceItemLabel(R.string.services_status_name)
            Text(text = item.serviceName)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ServiceItemLabel(R.string.services_status)
            Text(text = item.status)
        }
    }
}

@Composable
fun ServiceItemLabel(@StringRes labelRes: Int) {
    // Labels use the theme's outline colour in bold, with a 16 dp end gap separating them from the
    // value text.
    Text(
        text = stringResource(labelRes),
        modifier = Modifier.padding(end = 16.dp),
        color = MaterialTheme.colorScheme.outline,
        fontWeight = FontWeight.Bold,
    )
}
