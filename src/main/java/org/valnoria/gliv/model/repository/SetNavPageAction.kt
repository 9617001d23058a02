/*
 * Stores the navigation page given at construction in device preferences.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource
import org.valnoria.gliv.ux.nav.NavItem

public class SetNavPageAction(
    private val repo: DevicePrefsRepo,
    private val navItem: NavItem,
) {

    public suspend operator fun invoke() {
        // Saved as the NavItem's toString text; changing that text changes the stored value.
        repo.devicePreferenceDataSource.setValue(DevicePreferenceDataSource.Keys.NAV_PAGE, navItem.toString())
    }
}
