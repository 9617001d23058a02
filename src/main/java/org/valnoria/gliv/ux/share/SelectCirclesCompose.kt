/*
 * Shows a screen for choosing circles to share with. The fragment seeds an activity-scoped view
 * model with the account user id, an empty filter and its arguments. It then hands that view model
 * to SelectCirclesPage. The page wraps a top bar and the selection panel in a Scaffold. The back
 * button pops the navigator's back stack.
 */
package org.valnoria.gliv.ux.share

import android.os.Bundle
import android.view.View
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.theme.LocalAppColors

@AndroidEntryPoint
class SelectCirclesCompose : Hilt_SelectCirclesCompose() {

    @Inject
    lateinit var userManager: UserManager

    /**
     * A fixed label for this screen, returned by the overridden screenName member.
     */
    override val screenName = "Share with Circles"

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments there and
     * outlives this fragment's view.
     */
    private val viewModel: SelectCirclesViewModel by activityViewModels()

    @Composable
    override fun ComposePage() {
        SelectCirclesPage(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there is no account user id, a new Uuid is used instead.
        viewModel.setEntityId(userManager.accountUserId ?: Uuid())
        // Clears any filter text the activity-scoped model may still hold from an earlier visit.
        viewModel.setFilterText("")
        viewModel.setArgs()

        // The safe call skips setting the title when lifecycleActivity is null.
        lifecycleActivity?.setTitle(R.string.invite_circles_page_title)
    }
}

@Composable
fun SelectCirclesPage(
    model: SelectCirclesViewModel,
) {
    // May be null; if so, the back action below does nothing.
    val navigator = LocalNavigator.current

    Scaffold(
        topBar = {
            AppBar(
                onBack = { navigator?.popBackStack() },
            )
        },
        content = {
            SelectCirclesPanel(model = model)
        }
    )
}

@Composable
private fun AppBar(
    onBack: () -> Unit,
) {
    // The bar's title uses select_circles, while onViewCreated sets the activity title from
    // invite_circles_page_title.
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.select_circles),
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBack,
                content = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.cd_back_button),
                    )
                }
            )
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground,
    )
}
