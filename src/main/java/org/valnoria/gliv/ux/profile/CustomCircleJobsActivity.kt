/*
 * Displays circle jobs and a log text for them. onCreate inflates the data-bound layout, sets up
 * the toolbar, asks the view model to list jobs, and then starts two collectors. One collector
 * copies each log emission into a text view. The other calls startJobs once, on the first
 * non-empty jobs list. Selecting the toolbar's home item acts as a back press.
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ActivityCustomCircleJobsBinding
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class CustomCircleJobsActivity : Hilt_CustomCircleJobsActivity() {

    override val screenName = "circle-jobs"

    private val viewModel by viewModels<CustomCircleJobsViewModel>()

    internal lateinit var binding: ActivityCustomCircleJobsBinding

    /**
     * Not saved in savedInstanceState, so a recreated activity starts at false and may call
     * startJobs again.
     */
    private var jobsStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned before setupViewModelObservers, because the log collector writes to
        // binding.textView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_circle_jobs)

        setupToolbar(subTitleId = R.drawable.ic_arrow_back_24, titleId = R.string.custom_circle_jobs)

        viewModel.listJobs()

        setupViewModelObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Consuming the event by returning true keeps the superclass from handling the home
            // item as well.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        viewModel.apply {
            // Collect each flow only while the activity is at least STARTED
            group.lifecycleOwner.lifecycleScope.launch {
                group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission replaces the whole text rather than appending to it.
                    logFlow.collect { binding.textView.text = it }
                }
            }
            group.lifecycleOwner.lifecycleScope.launch {
                group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The first listed jobs start one run; the initial empty list and later
                    // emissions (or a return to STARTED) start none.
                    jobsFlow.collect {
                        if (it.isNotEmpty() && !jobsStarted) {
                            jobsStarted = true
                            startJobs()
                        }
                    }
                }
            }
        }
    }
}
