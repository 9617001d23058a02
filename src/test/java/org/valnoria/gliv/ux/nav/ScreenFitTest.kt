/*
 * Each screen is reached by touch and then checked by assertControlsFit. It walks the window's
 * View tree from the decor view, tracking each view's offset in the window. Compose hosts hand
 * over to a walk of their semantics tree. Faults are gathered into one list and compared with an
 * empty list, so a failure names every misplaced control of that screen at once.
 */
package org.valnoria.gliv.ux.nav

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.touch
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.R
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.gliv.ux.settings.home.SettingsHomeRoute

/**
 * The screens within a few touches of the start on a phone of 360 by 740 dp: onboarding, the five tabs and the
 * settings. Each is reached by a real touch at the centre of what it shows, and every control on it (what takes a
 * click or text) has a size and lies inside the window, unless a list or row that scrolls holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenFitTest : StandInRun(emptyList()) {
    private fun assertControlsFit(screen: String, root: View) {
        AppRun.waitFor { true }
        val faults = mutableListOf<String>()
        // Allows one pixel of slack on each side: with a root 1080 wide, a control at left -0.5
        // and width 1080 ends at 1079.5, which is within 1081, so it fits.
        fun fits(left: Float, top: Float, width: Float, height: Float) =
            left >= -1 && top >= -1 && left + width <= root.width + 1 && top + height <= root.height + 1
        fun check(node: SemanticsNode, scrolled: Boolean) {
            // Once a node scrolls, every descendant is passed true. The node's own check still
            // uses its parent's flag, so a scrolling list itself must fit the window while its
            // items need not.
            val inScroller = scrolled || SemanticsProperties.HorizontalScrollAxisRange in node.config ||
                SemanticsProperties.VerticalScrollAxisRange in node.config
            if (SemanticsActions.OnClick in node.config || SemanticsActions.SetText in node.config) {
                val at = node.positionInWindow
                // The label joins the node's text, its content description and its children's
                // text, and serves only to name the control in a fault.
                val label = (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                    node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }).joinToString()
                // A zero width or height is reported even inside a scroller; only the bounds check
                // is waived there.
                if (node.size.width == 0 || node.size.height == 0) faults += "[$label] is ${node.size}"
                else if (!scrolled && !fits(at.x, at.y, node.size.width.toFloat(), node.size.height.toFloat())) faults += "[$label] at $at, ${node.size}"
            }
            node.children.forEach { check(it, inScroller) }
        }
        // The x and y values are the view's top-left corner in root coordinates. For a parent at
        // 0,100 scrolled down by 50, a child with top 300 is walked at y 350.
        fun walk(view: View, x: Int, y: Int) {
            if (view.visibility != View.VISIBLE) return
            // Compose content is checked through the unmerged semantics tree, so each clickable
            // child is seen apart from its parent. Plain views are checked only if clickable.
            if (view is RootForTest) check(view.semanticsOwner.unmergedRootSemanticsNode, false)
            else if (view.isClickable && (view.width == 0 || view.height == 0 || !fits(x + 0f, y + 0f, view.width + 0f, view.height + 0f))) {
                faults += "${view.javaClass.simpleName} at $x,$y, ${view.width}x${view.height}"
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) view.getChildAt(i).let { walk(it, x + it.left - view.scrollX, y + it.top - view.scrollY) }
        }
        walk(root, 0, 0)
        assertEquals("controls of $screen that are 0 px or off the screen", emptyList<String>(), faults)
    }

    @Test
    fun screensNearTheStartFitAPhone() {
        val onBoarding = AppRun.start()
        assertControlsFit("onboarding", onBoarding.window.decorView)
        touch("Start Exploring")
        val nav = AppRun.follow(onBoarding, NavActivity::class.java).get()
        nav.waitOn(DiscoverHomeRoute::class.java)
        assertControlsFit("Discover", nav.window.decorView)
        // Drops NavItem's first entry and appends Discover, so the loop ends by touching
        // Discover's tab from another tab.
        for (item in NavItem.values().drop(1) + NavItem.DISCOVER) {
            touch(nav.getString(item.nameId))
            nav.waitOn(item.route::class.java)
            nav.settled()
            assertControlsFit(item.name, nav.window.decorView)
        }
        // Settings is opened from the last screen the loop reached, Discover's home.
        touch(nav.getString(R.string.nav_settings_acc))
        nav.waitOn(SettingsHomeRoute::class.java)
        nav.settled()
        assertControlsFit("Settings", nav.window.decorView)
    }
}
