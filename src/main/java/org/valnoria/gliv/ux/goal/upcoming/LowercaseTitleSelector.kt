/*
 * Maps an item to its title lowercased with the default locale, or null when the title is null.
 */
package org.valnoria.gliv.ux.goal.upcoming

import java.util.Locale

class LowercaseTitleSelector : (UpcomingItem) -> String? {
    override fun invoke(item: UpcomingItem): String? {
        return item.title?.lowercase(Locale.getDefault())
    }
}
