/*
 * Base activity that injects analytics and prefs and sends back and Up presses through a list of
 * handlers. When destroyed, it dismisses every dialog fragment, including nested ones. Several
 * lifecycle overrides are final and only call super, so subclasses cannot replace them.
 */
package org.valnoria.gliv.ui.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import co.touchlab.kermit.Logger
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.DevicePrefsApi
import org.valnoria.gliv.ui.util.OnBackPressed

open class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var prefs: DevicePrefsApi

    /**
     * Handlers are tried newest first, under a lock on the list itself.
     */
    private val backPressedHandlers = mutableListOf<OnBackPressed>()

    init {
        // Registered in the constructor with this activity as lifecycle owner, so the callback is
        // only active while the activity is at least started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                synchronized(backPressedHandlers) {
                    for (backPressed in backPressedHandlers.reversed()) {
                        if (backPressed.onBackPressed()) return
                    }
                }
                // Reached when the list is empty or every handler returns false.
                finish()
            }
        })
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    final override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // Sends Up through the same dispatcher as the system back button, so the handlers and
            // finish() apply to both.
            onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @CallSuper
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    @CallSuper
    override fun onDestroy() {
        dismissAllDialogs(supportFragmentManager)
        super.onDestroy()
    }

    companion object {
        fun dismissAllDialogs(manager: FragmentManager) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once state has
            // been saved, which can already be true during destruction.
            manager.fragments.forEach {
                (it as? DialogFragment)?.dismissAllowingStateLoss()
                // Recurses into each fragment's child manager. A fragment with no host throws
                // here; the error is logged and the remaining fragments are still visited.
                try {
                    dismissAllDialogs(it.childFragmentManager)
                } catch (e: Exception) {
                    Logger.e("dismissAllDialogs", e)
                }
            }
        }
    }
}
