package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MemberCompose : Hilt_MemberCompose() {

    private val viewModel by viewModels<MemberViewModel>()

    private val args by navArgs<MemberComposeArgs>()

    @Composable
    override fun ComposePage() {
        MemberPage(viewModel)
    }

    /**
     * This name is reported as the screen identifier, so changing it splits screen history.
     */
    override fun getScreenName(): String {
        return "Member Profile in Circle"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Args are pushed after super so the view model receives the nav arguments once the view
        // exists; composition reads state from the view model.
        viewModel.setArgs(args)
    }
}
