/*
 * Hosts an activity filter screen whose single option toggles whether child activities are shown.
 * The Hilt fragment gets an EventFilterViewModel and passes it to EventFilterPage, which collects
 * showChildActivitiesFlow as Compose state. Every user change goes back through
 * model.showChildActivities, and the switch redraws only when the flow emits again, so the view
 * model stays the single source of the value. The app bar's back button pops the back stack of the
 * navigator found in LocalNavigator.
 */
package org.valnoria.gliv.ux.event.filter

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.SectionHeader
import org.valnoria.gliv.ui.compose.theme.LocalAppColors

@AndroidEntryPoint
class EventFilterCompose : Hilt_EventFilterCompose() {

    override val screenName: String = "Activity Filter"

    /**
     * The viewModels() delegate is lazy and scopes the view model to this fragment, so it survives
     * recomposition and configuration changes.
     */
    private val viewModel: EventFilterViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        EventFilterPage(viewModel)
    }
}

@Composable
fun EventFilterPage(
    model: EventFilterViewModel,
) {
    // Until the flow emits for the first time, the switch is drawn as on because of initial =
    // true.
    val showChildActivities by model.showChildActivitiesFlow.collectAsState(initial = true)

    val navigator = LocalNavigator.current
    Scaffold(
        topBar = {
            EventFilterAppBar(
                onBack = { navigator?.popBackStack() }
            )
        },
        content = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SectionHeader(
                    text = stringResource(R.string.activity_filter_section_options),
                    modifier = Modifier.padding(top = 18.dp, bottom = 22.dp),
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { model.showChildActivities(!showChildActivities) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(R.string.activity_filter_show_childrens),
                        modifier = Modifier.weight(1f)
                    )
                    Switch(
                        checked = showChildActivities,
                        onCheckedChange = { model.showChildActivities(it) }
                    )
                }
            }
        }
    )
}

@Composable
private fun EventFilterAppBar(
    onBack: () -> Unit,
) {
    val appColors = LocalAppColors.current
    TopAppBar(
        title = { Text(stringResource(R.string.event_filter_title)) },
        navigationIcon = {
            IconButton(onBack) {
                Icon(
                    painterResource(R.drawable.ic_baseline_arrow_back_24),
                    contentDescription = stringResource(R.string.cd_nav_back)
                )
            }
        },
        backgroundColor = appColors.glivNavigationBarBackground
    )
}
