/*
 * Provides an onError handler for presentables that accepts any presentation error and takes no
 * action.
 */
package org.valnoria.gliv.ux.nav

import com.adobe.marketing.mobile.services.ui.Presentable
import com.adobe.marketing.mobile.services.ui.PresentationError

class OnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    fun onError(presentable: Presentable<*>, error: PresentationError) {
        // Presentation errors are ignored.
    }
}
