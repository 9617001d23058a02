/*
 * Shows Places autocomplete predictions in a RecyclerView, inflating one item_location row per
 * prediction and binding it to the given lifecycle owner and EventLocationViewModel. Lists passed
 * to the ListAdapter are diffed by DiffCallback, which keys each prediction on its placeId.
 */
package org.valnoria.gliv.ux.event.location

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.libraries.places.api.model.AutocompletePrediction
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class LocationAdapter(private val lifecycleOwner: LifecycleOwner, private val viewModel: EventLocationViewModel) : ListAdapter<AutocompletePrediction, LocationAdapter.LocationHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LocationHolder(R.layout.item_location, parent)

    override fun onBindViewHolder(holder: LocationHolder, position: Int) {
        // The prediction comes from Java as a platform type, so a null entry leaves the row
        // unbound instead of throwing.
        getItem(position)?.let { holder.bind(lifecycleOwner, viewModel, it) }
    }

    class DiffCallback : DiffUtil.ItemCallback<AutocompletePrediction>() {
        override fun areItemsTheSame(oldItem: AutocompletePrediction, newItem: AutocompletePrediction): Boolean = oldItem.placeId == newItem.placeId

        /**
         * Contents are judged by placeId alone, so a prediction whose other fields change but
         * whose placeId stays the same is not rebound.
         */
        override fun areContentsTheSame(oldItem: AutocompletePrediction, newItem: AutocompletePrediction): Boolean = oldItem.placeId == newItem.placeId
    }

    open class LocationHolder(layoutId: Int, parent: ViewGroup) : RecyclerBindingHolder<ViewDataBinding>(layoutId, parent)
}
