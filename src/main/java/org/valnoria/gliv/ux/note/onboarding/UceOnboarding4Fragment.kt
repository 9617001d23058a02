/*
 * Inflates the last onboarding page through data binding and gives it the onboarding view model
 * scoped to note_nav_graph. That is the same instance the host onboarding fragment listens to, so
 * view-model calls bound in this layout reach it.
 */
package org.valnoria.gliv.ux.note.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navGraphViewModels
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentUceOnboarding4Binding

class UceOnboarding4Fragment : Fragment() {

    private val viewModel: UceOnboardingViewModel by navGraphViewModels(R.id.note_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentUceOnboarding4Binding>(
            inflater,
            R.layout.fragment_uce_onboarding4,
            container,
            false
        )
        // Without this assignment the layout's binding expressions would see a null view model.
        binding.viewModel = viewModel
        return binding.root
    }
}
