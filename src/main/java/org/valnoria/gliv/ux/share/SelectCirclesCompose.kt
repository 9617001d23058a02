package org.valnoria.gliv.ux.share

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.UserManager

@AndroidEntryPoint
class SelectCirclesCompose : Hilt_SelectCirclesCompose() {

    @Inject
    lateinit var userManager: UserManager

    override val screenName = "Share with Circles"

    /**
     * Scoped to the activity, so the state survives this screen being recreated and is shared with
     * other screens of that activity.
     */
    private val viewModel: SelectCirclesViewModel by activityViewModels()

    @Composable
    override fun ComposePage() {
        SelectCirclesPage(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to a fresh Uuid when no account user is signed in, so the entity id is never
        // null.
        viewModel.setEntityId(userManager.accountUserId ?: Uuid())
        // Clears any filter left over from an earlier visit, since the activity-scoped view model
        // keeps it.
        viewModel.setFilterText("")
        viewModel.setArgs()

        lifecycleActivity?.setTitle(R.string.invite_circles_page_title)
    }
}
