/*
 * Acts as a one-shot router: on its first start it reads its navigation arguments and forwards to
 * exactly one screen, picked in a fixed order of precedence. The choice runs in onStart and is
 * guarded by navigateOnce. That flag is written to the saved state and read back in onCreate, so a
 * recreated fragment does not forward a second time. The reference branch also reads the injected
 * prefs to pick between two screens.
 */
package org.valnoria.gliv.ux.discover

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.ux.discover.swim.SwimRender

@AndroidEntryPoint
class DiscoverNavFragment : Hilt_DiscoverNavFragment() {

    @Inject
    lateinit var prefs: Prefs

    private val args: DiscoverNavFragmentArgs by navArgs()

    private val navController by lazy { findNavController() }

    /**
     * Starts true; the first onStart consumes it, and it is persisted so restoration keeps it
     * false.
     */
    private val navigateOnce = AtomicBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            navigateOnce.set(savedInstanceState.getBoolean("navigateOnce", true))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("navigateOnce", navigateOnce.get())
    }

    override fun onStart() {
        super.onStart()

        // getAndSet flips the flag in one step, so only the first qualifying onStart dispatches.
        // Precedence is destination, announcement, renditions, reference, then the discover
        // fallback. For example, args with both announcementId and reference open the announcement
        // and pass the reference along.
        if (navigateOnce.getAndSet(false)) {
            if (args.destination != 0) {
                navController.navigate(args.destination, args.bundle)
                return
            }
            val announcementId = args.announcementId
            if (announcementId != null) {
                navController.navigate(DiscoverNavFragmentDirections.actionAnnouncement(announcementId, args.reference))
                return
            }
            val renditions = args.renditions
            if (renditions != null) {
                navController.navigate(DiscoverNavFragmentDirections.actionImage(renditions = renditions))
                return
            }
            val reference = args.reference
            if (reference != null) {
                // Compares the stored preference against the enum name; any other value opens the
                // web variant.
                if (prefs.swimRender == SwimRender.NATIVE.name) {
                    navController.navigate(DiscoverNavFragmentDirections.actionSwimNative(reference, true))
                } else {
                    navController.navigate(DiscoverNavFragmentDirections.actionSwimWeb(reference))
                }
                return
            }
            // Reached only when none of the earlier arguments are set.
            navController.navigate(DiscoverNavFragmentDirections.actionDiscover(args.eventIdeas))
        }
    }
}
