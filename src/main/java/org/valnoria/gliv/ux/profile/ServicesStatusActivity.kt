/*
 * Shows the status of services as a list. onCreate inflates the binding, attaches the adapter,
 * sets up the toolbar, starts observing the view model and then calls checkStatus. Each list the
 * view model's item flow emits replaces the adapter's contents through submitList.
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ActivityServicesStatusBinding
import org.valnoria.gliv.ui.base.BaseActivity

@AndroidEntryPoint
class ServicesStatusActivity : BaseActivity() {

    private lateinit var binding: ActivityServicesStatusBinding
    /**
     * Created lazily on first access, which is the assignment to the RecyclerView in onCreate.
     */
    internal val adapter by lazy { ServicesStatusAdapter() }

    private val viewModel: ServicesStatusViewModel by viewModels()

    override val screenName = "services-status"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityServicesStatusBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.recyclerView.adapter = adapter

        setupToolbar(navigationIconId = R.drawable.ic_arrow_back_24, titleId = R.string.profile_services_status)

        setupViewModelObservers()

        // The observer is launched first, but it only starts collecting once the activity reaches
        // STARTED.
        viewModel.checkStatus()
    }

    private fun setupViewModelObservers() {
        // Collect the status items only while the activity is at least started
        lifecycleScope.launch {
            // On stop the collection is cancelled, and it starts again with a new collect each
            // time the activity returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.servicesStatusItemsFlow.collect { items ->
                    adapter.submitList(items)
                }
            }
        }
    }
}
