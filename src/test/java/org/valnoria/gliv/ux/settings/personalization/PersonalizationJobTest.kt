package org.valnoria.gliv.ux.settings.personalization

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.liv.R

/** Personalization in settings: the feed topics a signed-in user picks are saved to the server as the screen is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PersonalizationJobTest : StandInRun() {
    @Test
    fun personalizationSavesTheChosenTopicsToTheServer() {
        rest.seed("mad/allTags", """[{"rootId":"$FAITH","label":"Faith"},{"rootId":"$FAMILY","label":"Family"}]""")
        rest.seed("mad/suggestedTags", """[{"rootId":"$FAMILY","label":"Family"}]""")
        rest.seed("mad/personalTags", """["$FAITH"]""")
        val nav = AppRun.signedIn().nav.get()
        AppRun.tap(nav.getString(R.string.add_pin_dialog_action_decline)) // the PIN offer after sign-in comes first
        AppRun.tap(nav.getString(R.string.nav_settings_acc))
        AppRun.tap(nav.getString(R.string.settings_action_personalization))
        nav.waitOn(PersonalizationRoute::class.java)
        nav.settled() // the settings' own Back goes with them
        val personalization = nav.screenModel<PersonalizationViewModel>()
        // Tapping only after Faith alone is selected means the seeded list has been loaded, so the
        // tap adds Family to it rather than to an empty selection.
        waitFor { personalization.selectedTagsLocalFlow.value.singleOrNull()?.takeIf { it.name == "Faith" } }

        AppRun.tap("Family")
        AppRun.tap(nav.getString(R.string.action_back_acc))

        // The save runs as the screen is left, so the test polls the stored body until Family's id
        // shows up.
        waitFor { rest.read("mad/personalTags")?.takeIf { FAMILY in it } }
        // The saved list keeps Faith first, adds Family after it, and is written as a compact JSON
        // array.
        assertEquals("""["$FAITH","$FAMILY"]""", rest.read("mad/personalTags"))
    }

    /**
     * Fixed ids, so the seeded bodies and the expected body use the same strings.
     */
    private companion object {
        const val FAITH = "0b7d2f7e-1a2b-4c3d-8e9f-000000000001"
        const val FAMILY = "0b7d2f7e-1a2b-4c3d-8e9f-000000000002"
    }
}
