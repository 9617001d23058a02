/*
 * Callback that passes the section view when its view-all action is clicked.
 */
package org.valnoria.gliv.ui.widget

import android.view.View

interface DrawerSectionClickListener {
    fun onViewAllClick(section: View)
}
