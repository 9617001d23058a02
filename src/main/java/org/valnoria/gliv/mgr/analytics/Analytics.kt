/*
 * Defines the analytics contract the app reports through, along with the fixed strings it reports
 * with: event names, screen names, attribute keys, dimension values and yes/no values. Callers
 * pick an Event name and build an attribute map from Attribute keys and Value strings, then hand
 * both to postEvent. Before that, callers report screens with postScreen. In DefaultAnalytics, the
 * last screen reported is remembered and attached as from-screen to events posted with addScreen
 * set. That implementation also refreshes dimensions before each event, and upload pushes pending
 * data out through the registered strategy.
 */
package org.valnoria.gliv.mgr.analytics

import org.valnoria.gliv.model.data.EmphasisId
import org.valnoria.gliv.model.data.QuestionId

interface Analytics {

    companion object {
        /**
         * Turns a flag into the shared yes/no attribute strings, so every boolean attribute is
         * reported the same way. For example, booleanValue(true) gives "yes" and
         * booleanValue(false) gives "no". The result suits keys such as HAS_PHOTO or IS_NEW.
         */
        fun booleanValue(boolean: Boolean) = if (boolean) Value.YES else Value.NO
    }

    /**
     * Event names passed as eventId to postEvent. DefaultAnalytics sends each name unchanged to
     * LDSAnalytics and to the Crashlytics last_event key. Firebase gets the name with hyphens
     * turned into underscores, so "activity-save" arrives as "activity_save". Several constant
     * names differ from their strings, so search by the string when matching reports.
     */
    object Event {
        const val ADOPT_GOAL = "adopt-goal"
        const val ADOPT_ACTIVITY = "adopt-activity"
        const val ADOPT_IMPRESSION = "adopt-impression"
        const val ACTIVITY_NEW = "activity-new"
        const val ACTIVITY_SAVE = "activity-save"
        const val ACTIVITY_CANCEL = "activity-cancel"
        const val ACTIVITY_DELETE = "activity-delete"
        const val ACTIVITY_IMAGE_SAVE = "activity-image-save"
        const val ACTIVITY_IMAGE_DELETE = "activity-image-delete"
        const val ACTIVITY_LINK_SAVE = "activity-link-save"
        const val ACTIVITY_LINK_DELETE = "activity-link-delete"
        const val ACTIVITY_LINK_CANCEL = "activity-link-cancel"
        const val ACTIVITY_SELECT_REMINDER = "activity-select-reminder"
        const val ACTIVITY_INVITE_CIRCLES = "activity-invite-circles"
        const val ADD_MRN_FAILED = "add-mrn-failed"
        const val ADD_MRN_SUCCESS = "add-mrn-success"
        const val ADD_MRN_CANCEL = "add-mrn-cancel"
        const val ADD_CALLING_FROM_FAB = "add-calling-from-fab"
        const val ADD_PERSON_FROM_FAB = "add-person-from-fab"
        const val ANNOUNCEMENT_DISMISSED = "announcement-dismissed"
        const val AUDIO_TRACK_SELECTED = "audio-track-selected"
        const val AUDIO_PLAYING_TRACK = "audio-playing-track"
        const val AUDIO_PLAYER_COLLAPSE = "audio-player-collapse"
        const val AUDIO_PLAYER_EXPAND = "audio-player-expand"
        const val AUDIO_PLAYER_OPEN = "audio-player-open"
        const val AUDIO_PLAYER_CLOSE = "audio-player-close"
        const val CONTENT_VIEWED = "content-viewed"
        /**
         * The string here carries an extra "feed" segment that the constant name lacks.
         * DISCOVER_SEARCH_TERM and DISCOVER_SEARCH_MISS follow the same pattern, so reports must
         * be searched by these strings, not by the constant names.
         */
        const val DISCOVER_FILTER_SAVE = "discover-feed-filter-save"
        const val DISCOVER_SEARCH_TERM = "discover-feed-search"
        const val DISCOVER_SEARCH_MISS = "discover-feed-search-unsuccessful"
        const val DISCOVER_SHARE_OUTSIDE = "discover-share-outside"
        const val DISCOVER_SHARE_CIRCLES = "discover-share-circles"
        const val DISCOVER_CONTENT_LINK_TAPPED = "discover-content-link-tapped"
        const val DISCOVER_CONTENT_SCROLL_TO_BOTTOM = "discover-content-scroll-to-bottom"
        const val ENTRY_SAVE = "entry-edit-save"
        const val ENTRY_CANCEL = "entry-edit-cancel"
        const val ENTRY_DELETE = "entry-edit-delete"
        const val ENTRY_IMAGE_SAVE = "entry-image-save"
        const val ENTRY_IMAGE_DELETE = "entry-image-delete"
        const val GOAL_SAVE = "goal-edit-save"
        const val GOAL_CANCEL = "goal-edit-cancel"
        const val GOAL_DELETE = "goal-edit-delete"
        const val GOAL_COMPLETE = "goal-complete"
        const val IMPRESSION_NEW_FROM_DISCOVER = "impression-new-from-discover"
        const val IMPRESSION_NEW_FROM_FAB = "impression-new-from-fab"
        const val GOAL_NEW_FROM_FAB = "goal-new-from-fab"
        const val GOAL_NEW_FROM_DISCOVER = "goal-new-from-discover"
        const val MY_LIFE_FILTER_SAVE = "my-life-filter-save"
        const val NEEDS_AND_INTERESTS_START = "needs-and-interests-start"
        const val NEEDS_AND_INTERESTS_SAVE = "needs-and-interests-save"
        const val NEEDS_AND_INTERESTS_CANCEL = "needs-and-interests-cancel"
        const val OCCURRENCE_DISMISS = "occurrence-dismiss"
        const val OPEN_LINK = "open-link"
        const val PROFILE_PHOTO_EDIT_SAVE = "profile-photo-edit-save"
        const val PROFILE_PHOTO_EDIT_CANCEL = "profile-photo-edit-cancel"
        const val PROFILE_PHOTO_REMOVE = "profile-photo-remove"
        const val REMINDER_SAVE = "reminder-edit-save"
        const val REMINDER_CANCEL = "reminder-edit-cancel"
        const val REMINDER_DELETE = "reminder-edit-delete"
        const val REMOVE_FROM_FAB = "remove-from-fab"
        const val STEP_SAVE = "step-edit-save"
        const val STEP_CANCEL = "step-edit-cancel"
        const val STEP_DELETE = "step-edit-delete"
        const val CIRCLE_JOIN = "circle-join"
        const val CIRCLE_LEAVE = "circle-leave"
        const val CIRCLES_JOIN_ALL = "circles-join-all"
        const val CIRCLES_LEAVE_ALL = "circles-leave-all"
        const val CIRCLE_POST = "circle-post"
        const val CIRCLE_POST_REPORT = "circle-post-report"
        const val CIRCLE_POST_IMAGE_SAVED_TO_PHOTOS = "circle-post-image-saved-to-photos"
        const val CIRCLE_ADD_CALLING_SAVE = "circle-add-calling-save"
        const val CIRCLE_ADD_PERSON_SAVE = "circle-add-person-save"
        const val CIRCLE_ADD_PERSON_CANCEL = "circle-add-person-cancel"
        const val CIRCLE_REMOVE_PERSON_SAVE = "circle-remove-person-save"
        const val CIRCLE_REMOVE_PERSON_CANCEL = "circle-remove-person-cancel"
        const val TAGS_SAVE = "tag-save"
        const val TAGS_DELETE = "tag-delete"
        const val TODAY_FILTER_SAVE = "today-filter-save"
        const val VIDEO_PLAY = "video-play"
        const val VIDEO_END = "video-end"
        const val USER_SIGNED_IN = "user-signed-in"
        const val USER_SIGNED_OUT = "user-signed-out"
        const val FEEDBACK_SUBMIT = "feedback-submit"
        const val FEEDBACK_CANCEL = "feedback-cancel"
        const val FEED_PREFERENCES_PROFILE = "feed-preferences-profile"
        const val FEED_PREFERENCES_FEED_FILTER = "feed-preferences-feed-filter"
        const val PRODUCT_WHATS_NEW_NOTIFICATION_VIEWED = "whats-new-product-notifications-viewed\t"
        const val PRODUCT_POP_UP_NOTIFICATION_VIEWED = "pop-up-product-notifications-viewed"
        const val PRODUCT_NOTIFICATION_VIEWED = "product-notification-viewed"
        const val PRODUCT_NOTIFICATION_TAP_NEXT = "product-notification-tap-next"
        const val PRODUCT_NOTIFICATION_SWIPE_TO_PREVIOUS = "product-notification-swipe-to-previous"
        const val PRODUCT_NOTIFICATION_SWIPE_TO_NEXT = "product-notification-swipe-to-next"
        const val IMAGE_VIEW_IMAGE_SAVED_TO_PHOTOS = "image-view-image-saved-to-photos"
        const val IMAGE_VIEW_IMAGE_COPIED_TO_CLIPBOARD = "image-view-image-copied-to-pasteboard"
        const val IMAGE_VIEW_IMAGE_MORE_OPTIONS = "image-view-image-more-options"
    }

    /**
     * Screen names passed to postScreen. DefaultAnalytics logs each one, stores it as the current
     * screen and writes it to the Crashlytics last_screen key. Later events posted with addScreen
     * report it under the from-screen attribute.
     */
    object Screen {
        const val ACTIVITY_DETAIL = "activity-detail"
        const val ACTIVITY_EDIT = "activity-edit"
        const val ADMIN_LIST = "administrators-list"
        const val ANNOUNCEMENT_VIEW = "announcement-view"
        const val CIRCLES_LIST = "circles-list"
        const val CIRCLES_SHARE = "circles-share"
        const val CIRCLES_OPT_IN = "circles-opt-in"
        const val CIRCLE_DETAIL = "circle-detail"
        const val CIRCLE_ADD_PERSON = "circle-add-person"
        const val CIRCLES_CHILDRENS_CIRCLES = "circles-childrens-circles"
        const val CIRCLES_ADMINISTERED = "circles-administered-list"
        const val CIRCLE_JOBS = "circle-jobs"
        const val CIRCLE_FEED = "circle-feed"
        const val CIRCLE_ADD_CALLING = "circle-add-calling"
        const val CIRCLE_POST_DETAIL = "circle-post-detail"
        const val SHARED_CIRCLES = "shared-circles"
        const val MEMBERS_LIST = "circle-members-list"
        const val MEMBER_PROFILE = "circle-member-profile"
        const val CIRCLE_CODE_OF_CONDUCT = "code-of-conduct"
        const val CIRCLE_REPORTED_CONTENT = "circle-reported-content"
        const val DISCOVER = "discover-feed"
        const val DISCOVER_SEARCH = "discover-search"
        const val ENTRY_LIST = "entry-list"
        const val ENTRY_ONBOARDING = "entry-onboarding"
        const val ENTRY_EDIT = "entry-edit"
        const val ACTIVITY_LOCATION = "add-edit-location"
        const val ACTIVITY_LINK = "add-edit-link"
        const val ACTIVITY_RSVPS = "circle-rsvp-list"
        const val SERVICES_STATUS = "services-status"
        const val APP_ONBOARDING = "onboarding"
        const val CREATE_ACCOUNT = "create-account"
        const val FEEDBACK = "feedback"
        const val MRN_PLACES = "mrn-places"
        const val MRN_ADD = "add-mrn"
        const val MY_LIFE_FILTER = "my-life-filter"
        const val ABOUT = "about"
        const val FEATURED_APPS = "featured-apps"
        const val IMAGE_VIEW = "image-view"
        const val VIDEO_VIEW = "video-view"
        const val TAGS_EDIT = "tags-list"
        const val TODAY_LIST = "today"
        const val TODAY_FILTER = "today-filter"
        const val DISCOVER_FILTERS = "discover-feed-filter"
        const val NEEDS_AND_INTERESTS_INTRO = "needs-and-interests-intro"
        const val NEEDS_AND_INTERESTS_QUESTIONS = "needs-and-interests-questions"
        const val PROFILE = "profile"
        const val PROFILE_PHOTO = "profile-photo"
        const val REMINDER_EDIT = "reminder-edit"
        const val SIGN_IN = "sign-in"
        const val STEP_EDIT = "step-edit"
        const val FEED_PREFERENCES = "feed-preferences"
        const val SWIM_VIEW = "swim-content"
        /**
         * This is the starting value of DefaultAnalytics' current screen. Any event posted with
         * addScreen before the first postScreen call carries this value as its from-screen.
         */
        const val NO_NAME = ""
        const val WHATS_NEW_ITEM = "whats-new-item"
    }

    /**
     * Keys for the attribute map given to postEvent. Firebase receives each key with hyphens
     * replaced by underscores, so "has-photo" becomes "has_photo". LDSAnalytics receives the key
     * exactly as written here.
     */
    object Attribute {
        const val FROM_SCREEN = "from-screen"
        const val ITEM_ID = "item-id"
        const val TYPE = "type"
        const val TITLE = "title"
        const val URL = "url"
        const val ACTION = "action"
        const val DELAY_HOURS = "delay-hours"
        const val REASON = "reason"
        const val ENGAGEMENT = "engagement"
        const val LINK = "link"
        const val STEP_FREQUENCY = "step-frequency"
        const val STEP_DURATION = "step-duration"
        const val STEPS_TOTAL = "steps-total"
        const val HAS_CHECK_IN_DATE = "has-check-in-date"
        const val HAS_PHOTO = "has-photo"
        const val HAS_REMINDER = "has-reminder"
        const val CHARACTER_COUNT = "character-count"
        const val SEARCH_TEXT = "search-text"
        const val TIME_ELAPSED = "time-elapsed"
        /**
         * This key and QUESTION2_ANSWERED are fixed strings. Keys that include an emphasis are
         * built by questionAnswered instead.
         */
        const val QUESTION1_ANSWERED = "question-1-answered"
        const val QUESTION2_ANSWERED = "question-2-answered"
        const val IS_NEW = "is-new"
        const val IMAGE_URL = "image-url"
        const val EMPHASIS_TAG = "emphasis-tag"
        const val PERCENTAGE_VIEWED = "percentage-viewed"
        const val REMINDER_TYPE = "reminder-type"
        const val MINUTES_BEFORE_EVENT = "minutes-before-event"
        /**
         * These private fragments are used only by questionAnswered to assemble its keys. They
         * cannot be referenced from outside this object.
         */
        private const val QUESTION1 = "question-1"
        private const val QUESTION2 = "question-2"
        private const val QUESTION3 = "question-3"
        private const val QUESTION4 = "question-4"
        private const val QUESTION5 = "question-5"
        private const val UNKNOWN = "unknown"
        private const val SPIRITUAL = "spiritual"
        private const val SOCIAL = "social"
        private const val PHYSICAL = "physical"
        private const val INTELLECTUAL = "intellectual"
        /**
         * Builds an attribute key by joining a question fragment and an emphasis fragment with a
         * hyphen. For example, NAI_QUESTION3 with PHYSICAL gives "question-3-physical". Any
         * QuestionId other than the five listed falls to "unknown", so a new question yields keys
         * like "unknown-social" until a branch is added for it.
         */
        fun questionAnswered(questionId: QuestionId, emphasisId: EmphasisId): String {
            val question = when (questionId) {
                QuestionId.NAI_QUESTION1 -> QUESTION1
                QuestionId.NAI_QUESTION2 -> QUESTION2
                QuestionId.NAI_QUESTION3 -> QUESTION3
                QuestionId.NAI_QUESTION4 -> QUESTION4
                QuestionId.NAI_QUESTION5 -> QUESTION5
                else -> UNKNOWN
            }
            // This when has no else branch, so it compiles only while it covers every EmphasisId
            // case. Adding an emphasis therefore forces a new branch here, whereas a new question
            // id silently maps to "unknown".
            val emphasis = when (emphasisId) {
                EmphasisId.SPIRITUAL -> SPIRITUAL
                EmphasisId.SOCIAL -> SOCIAL
                EmphasisId.PHYSICAL -> PHYSICAL
                EmphasisId.INTELLECTUAL -> INTELLECTUAL
            }
            return "$question-$emphasis"
        }
    }

    /**
     * Day-of-week dimension values. DefaultAnalytics puts one of these first in its dimension
     * list: the Sunday value on Sundays and the other value on every other day.
     */
    object Dimension {
        const val WEEK_DAY_SUNDAY = "Sunday"
        const val WEEK_DAY_MON_SAT = "Monday through Saturday"
    }

    /**
     * Attribute values for yes/no answers. These are the only two strings booleanValue returns.
     */
    object Value {
        const val YES = "yes"
        const val NO = "no"
    }

    object ArticleEngagement {
        const val NEW_JOURNAL = "new-journal"
        const val LINK = "link"
        const val NONE = "none"
    }

    /**
     * Posts a named event with attributes. When addScreen is true, DefaultAnalytics adds
     * from-screen with the last screen passed to postScreen. That addition goes only to
     * LDSAnalytics; the Firebase copy is built from the caller's map alone. If the map already
     * contains from-screen, the added value replaces it.
     */
    fun postEvent(eventId: String, attributes: Map<String, String>, addScreen: Boolean = false)

    /**
     * Posts an event with no attributes. In DefaultAnalytics this overload logs to LDSAnalytics
     * and sets the Crashlytics last_event key, but sends nothing to Firebase.
     */
    fun postEvent(eventId: String)

    /**
     * Records a screen view and makes that screen the from-screen for later events posted with
     * addScreen.
     */
    fun postScreen(screen: String)

    /**
     * Hands the dimension list to every registered LocalyticsStrategy. DefaultAnalytics also calls
     * this itself from its hourly refresh, passing the day, then the SDK level, then the install
     * source.
     */
    fun setDimensions(dimensions: List<String>)

    /**
     * Asks every registered LocalyticsStrategy to upload its data.
     */
    fun upload()
}
