/*
 * Shows a filter screen with one option: whether child activities are shown. The screen collects
 * EventFilterViewModel's showChildActivitiesFlow as state and writes changes back through
 * showChildActivities. The switch and its row only show a new value after the flow emits it. The
 * top bar's Done action just pops the back stack, and no save call runs here.
 */
package org.valnoria.gliv.ux.event.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.SectionHeader
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@Composable
fun EventFilterScreen(viewModel: EventFilterViewModel = hiltViewModel()) {
    val navigator = LocalNavigator.current

    // Collection pauses while the lifecycle is below STARTED, and each emission recomposes the
    // screen with the new value.
    val showChildActivities by viewModel.showChildActivitiesFlow.collectAsStateWithLifecycle()

    MainAppScaffold(
        topBar = {
            AppBar {
                // The navigator from the composition local may be null, and then Done does
                // nothing.
                navigator?.popBackStack()
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SectionHeader(
                text = stringResource(R.string.activity_filter_section_options),
                modifier = Modifier.padding(top = 18.dp, bottom = 22.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Tapping anywhere on the row sends the inverse of the collected value
                        // (for example, false sends true), so the label acts like the switch.
                        viewModel.showChildActivities(!showChildActivities)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the label the leftover width, which pushes the switch to the
                // row's end.
                Text(
                    text = stringResource(R.string.activity_filter_show_childrens),
                    modifier = Modifier.weight(1f)
                )

                Switch(
                    checked = showChildActivities,
                    onCheckedChange = {
                        viewModel.showChildActivities(it)
                    }
                )
            }
        }
    }
}

/**
 * Shows the filter title on one ellipsized line and a Done action that calls onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    onBack: () -> Unit
) {
    OurAppBar(
        title = {
            Text(
                text = stringResource(R.string.activity_filter_title),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        actions = {
            MenuIconButton(
                imageVector = Icons.Filled.Done,
                contentDescriptionId = R.string.action_save,
                onClick = onBack
            )
        }
    )
}
