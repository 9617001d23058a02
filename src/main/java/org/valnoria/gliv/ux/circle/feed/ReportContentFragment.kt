/*
 * Dialog-style screen for choosing why a post is being reported. Callers use show(), which packs
 * the post's circle id, id, timestamp and preferred name plus the circle name and reporter into a
 * navigation-args bundle. The view is inflated with data binding, and one chip is added per
 * ReportReason. Each tapped chip goes to the view model, which replies through a channel; a
 * Reported event shows a snackbar and closes the screen.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.databinding.FragmentReportContentBinding
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.ux.nav.NavActivity

@AndroidEntryPoint
class ReportContentFragment : Hilt_ReportContentFragment() {

    private var _binding: FragmentReportContentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding inline get() = _binding!!
    private val viewModel: ReportContentViewModel by viewModels()
    @Inject
    lateinit var analytics: Analytics

    companion object {
        private fun newInstance(
            post: Post,
            circleName: String,
            reporter: String
        ): ReportContentFragment {
            // Arguments are positional, so their order must match the ReportContentFragmentArgs
            // constructor.
            val args = ReportContentFragmentArgs(
                post.circleId,
                circleName,
                post.id,
                post.timestamp,
                reporter,
                post.preferredName
            )

            return ReportContentFragment()
                .apply { arguments = args.toBundle() }
        }

        fun show(
            fragmentManager: FragmentManager,
            post: Post,
            circleName: String,
            reporter: String
        ) {
            // The class's simple name is the fragment tag.
            newInstance(post, circleName, reporter).show(
                fragmentManager,
                ReportContentFragment::class.java.simpleName
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_content, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setupEventChannel()

        ReportReason.values().forEach { reason ->
            requireContext().apply {
                // Inflated without attaching so layout params come from binding.reasons; addView
                // below attaches it.
                val chip = layoutInflater.inflate(R.layout.chip_reported_content_reason, binding.reasons, false) as Chip
                chip.text = getString(reason.id)
                // The tag carries the ReportReason so the view model can tell which reason the
                // tapped chip stands for.
                chip.tag = reason
                chip.setOnClickListener {
                    viewModel.onChipTapped(it as Chip)
                }
                binding.reasons.addView(chip)
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        // Tied to the view lifecycle: it runs only while STARTED and is cancelled with the view,
        // ending the for loop.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (action in viewModelChannel) {
                when (action) {
                    is ReportContentViewModel.ReportAction.Reported -> {
                        // Needs an attached activity; the snackbar appears only for a NavActivity,
                        // but dismiss runs either way.
                        activity?.supportFragmentManager?.let {
                            (activity as? NavActivity)?.showSnackbar(R.string.post_reported_text)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start, including returns from the background.
        analytics.postScreen("Circle Post Report Reasons")
    }

}
