/*
 * Shows one announcement bound to its view model, posts a single analytics event when the reader
 * reaches the bottom, and offers sharing from the menu. The bottom check has two triggers: scroll
 * changes, and each emission of the view model's availability flow. Sharing opens a two-button
 * dialog. One branch navigates to circle sharing and the other hands the item to an external share
 * intent, and each posts its own event first.
 */
package org.valnoria.gliv.ux.discover.announce

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentAnnouncementBinding
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.ui.dialogs.StackedTwoButtonDialog
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class AnnouncementFragment : AnalyticsBindingFragment<FragmentAnnouncementBinding>() {
    override val screenName = "announcement-view"

    private val viewModel by viewModels<AnnouncementViewModel>()

    @Inject
    lateinit var externalIntents: ExternalIntents

    override val menuId = R.menu.menu_announcement
    override val navigationId = R.drawable.ic_close_24

    /**
     * Set to true only after the event is posted and never cleared here. The bottom event
     * therefore posts at most once per fragment instance.
     */
    private var hasLoggedScrollToBottomEvent = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_announcement, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // View scroll-change listeners exist only from API 23. On older devices the availability
        // flow below is the only trigger.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                logWhenScrolledToBottom()
            })
        }

        // Without this movement method, links in the description text would not respond to taps.
        binding.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        val announcementAvailable = viewModel.announcementAvailable
        group.lifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so an emission while stopped triggers no check.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                announcementAvailable
                    .collect {
                        logWhenScrolledToBottom()
                    }
            }
        }
    }

    fun logWhenScrolledToBottom() {
        // canScrollVertically(1) is false both at the bottom and when the content fits without
        // scrolling. Checking again after data arrives is what lets a short announcement log
        // without any scroll.
        if (!binding.scrollView.canScrollVertically(1) && !hasLoggedScrollToBottomEvent) {
            // Returns without setting the flag while no announcement is loaded, so a later trigger
            // can still log.
            val item = viewModel.announcementField.get() ?: return
            val title = item.title.preferEmpty()
            val type = ItemReference.Type.ANNOUNCEMENT.toString()
            analytics.postEvent("Discover Content Scroll to Bottom", mapOf("title" to title, "type" to type))
            hasLoggedScrollToBottomEvent = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_post -> {
                return share()
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun share(): Boolean {
        // Returning false reports the menu item as unhandled when nothing is loaded.
        val reference = viewModel.announcementField.get()?.asReference ?: return false
        val title = reference.title
        val type = reference.type.toString()

        // The context is taken before the dialog opens, and the negative callback uses this value.
        val context: Context = requireContext()
        StackedTwoButtonDialog.showShare(
            requireActivity().supportFragmentManager,
            positive = {
                analytics.postEvent("Discover Content Shared with Circles", mapOf("title" to title, "type" to type))
                navigateSafely(MainNavGraphDirections.actionCircleShare(reference))
            },
            negative = {
                analytics.postEvent("Discover Content Shared Outside", mapOf("title" to title, "type" to type))
                externalIntents.shareDiscoverContent(context, reference, this@AnnouncementFragment)
            }
        )

        return true
    }
}
