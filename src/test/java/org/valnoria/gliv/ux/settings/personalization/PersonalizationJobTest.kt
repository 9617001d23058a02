package org.valnoria.gliv.ux.settings.personalization

import android.content.ClipboardManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.ux.settings.about.AboutRoute
import org.valnoria.gliv.ux.settings.about.AboutViewModel
import org.valnoria.gliv.ux.settings.status.ServicesStatusActivity
import org.valnoria.gliv.ux.settings.status.ServicesStatusRoute

/** Personalization in settings: the feed topics a signed-in user picks are saved to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PersonalizationJobTest : StandInRun() {
    @Test
    fun personalizationSavesTheChosenTopicsToTheServer() {
        rest.seed("mad/allTags", """[{"rootId":"$FAITH","label":"Faith"},{"rootId":"$FAMILY","label":"Family"}]""")
        rest.seed("mad/suggestedTags", """[{"rootId":"$FAMILY","label":"Family"}]""")
        rest.seed("mad/personalTags", """["$FAITH"]""")
        val nav = AppRun.signedIn().nav.get()
        nav.navController.navigate(PersonalizationRoute())
        val personalization = nav.screenModel<PersonalizationViewModel>()
        waitFor { personalization.selectedTagsLocalFlow.value.singleOrNull()?.takeIf { it.name == "Faith" } }

        AppRun.tap("Family")
        personalization.saveFeedPrefs(personalization.allTagsFlow.value.filter { it.selected })

        waitFor { rest.read("mad/personalTags")?.takeIf { FAMILY in it } }
        assertEquals("""["$FAITH","$FAMILY"]""", rest.read("mad/personalTags"))
    }

    private companion object {
        const val FAITH = "0b7d2f7e-1a2b-4c3d-8e9f-000000000001"
        const val FAMILY = "0b7d2f7e-1a2b-4c3d-8e9f-000000000002"
    }
}
