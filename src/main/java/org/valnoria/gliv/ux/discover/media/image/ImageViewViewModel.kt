/*
 * Works out which image the image view screen shows and publishes it on imageFlow. setArgs starts
 * an IO coroutine in the view model's scope. That coroutine collects candidates from the fragment
 * arguments, from a navigation data lookup and from a circle post fetch, then writes one value.
 * Observers see null until this finishes, and also when no source gives anything.
 */
package org.valnoria.gliv.ux.discover.media.image

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.NavApi
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.DeepLinkData
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.mobile.image.ImageRenditions

class ImageViewViewModel @Inject constructor(
    private val circleApi: CircleApi,
    private val navApi: NavApi,
    private val userManager: UserManager,
) : BaseViewModel<Unit>() {

    /**
     * The type is Any? because it holds either the url string or an ImageRenditions wrapper.
     */
    val imageFlow = MutableStateFlow<Any?>(null)

    /**
     * For example, with url and renditions both null and a fetched post that has renditions,
     * imageFlow gets ImageRenditions built from that post's renditions.
     */
    fun setArgs(args: ImageViewFragmentArgs) =
        viewModelScope.launchOnIO {
            val url = args.url
            val renditions = args.renditions
            val dataId = args.dataId
            // The lookup runs only when a dataId was passed, so data stays null otherwise.
            val data: DeepLinkData? = dataId?.let { navApi.getData<DeepLinkData>(it) }
            val circleId = args.circleId
            val postId = args.postId
            val userId = userManager.getAccountUserId()
            // All three ids are required. If any is missing, or the fetch or its post returns
            // null, this candidate is null. The fetch runs before the choice below, whether or not
            // an earlier source is set.
            val circleRenditions =
                if (circleId != null && postId != null && userId != null) circleApi.postPlusGet(
                    Circle(circleId.uuid),
                    postId.uuid,
                    userId
                )?.post?.renditions else null
            // A plain url wins; otherwise the first renditions found are wrapped
            imageFlow.value = url
                ?: (renditions ?: data?.renditions ?: circleRenditions)?.let { ImageRenditions(it) }
        }

}
