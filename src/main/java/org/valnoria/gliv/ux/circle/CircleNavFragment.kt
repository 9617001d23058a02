/*
 * Routing-only fragment that forwards its `action` argument to the matching circle screen the
 * first time it starts. The action string is parsed into a CircleAction and turned into
 * NavDirections, with the ids that destination needs taken from the arguments. If a required id is
 * null, no navigation happens. The `navigateOnce` flag is consumed on that first start and saved
 * in instance state. Returning to this fragment, or recreating it, therefore never navigates a
 * second time.
 */
package org.valnoria.gliv.ux.circle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.valnoria.gliv.ux.circle.CircleAction.*
import java.util.concurrent.atomic.AtomicBoolean

class CircleNavFragment : Fragment() {
    private val args: CircleNavFragmentArgs by navArgs()
    private val navController: NavController by lazy {
        findNavController()
    }
    /**
     * True until the first navigation attempt, then false for the rest of this fragment's life,
     * including across recreation.
     */
    private val navigateOnce = AtomicBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the consumed flag after recreation. Without it, a rotation would navigate
            // again.
            navigateOnce.set(savedInstanceState.getBoolean("navigateOnce", true))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("navigateOnce", navigateOnce.get())
    }

    override fun onStart() {
        super.onStart()
        // getAndSet clears the flag even when no direction is produced below, so a failed routing
        // is not retried.
        if (navigateOnce.getAndSet(false)) {
            // An unknown action string logs an error and falls back to CIRCLES.
            val action = CircleAction.fromString(args.action)

            val action2: NavDirections? = when (action) {
                CIRCLES -> CircleNavFragmentDirections.actionCircles()
                CIRCLE_FEED -> {
                    val circleId = args.circleId
                    val userId = args.userId
                    // The raw action string is passed on to the feed screen, as it is for the
                    // member profile.
                    if (circleId != null && userId != null) CircleNavFragmentDirections.actionCircleFeed(circleId, userId, args.action) else null
                }
                CIRCLE_DETAILS -> {
                    val circleId = args.circleId
                    if (circleId != null) CircleNavFragmentDirections.actionCircleDetail(circleId) else null
                }
                MEMBER_PROFILE -> {
                    val userId = args.userId
                    if (userId != null) CircleNavFragmentDirections.actionMemberProfile(userId = userId, action = args.action) else null
                }
                POST_DETAIL -> {
                    val circleId = args.circleId
                    val postId = args.postId
                    if (circleId != null && postId != null) CircleNavFragmentDirections.actionPostDetails(circleId, postId) else null
                }
                ADD_MRN -> {
                    CircleNavFragmentDirections.actionAddMrn()
                }
            }
            // A null direction means a required id was missing, so this fragment stays on screen
            // without navigating.
            if (action2 != null) {
                navController.navigate(action2)
            }
        }
    }
}
