/*
 * Maps Android layout resource ids to data binding classes, so the androidx data binding runtime
 * can create the right ViewDataBinding for an inflated view. A static SparseIntArray turns each
 * R.layout id into a local number from 1 to 92. getDataBinder switches on that number, checks that
 * the root view's tag equals the expected "layout/<name>_0" string, and constructs the matching
 * binding class, splitting the cases between itself and two private helpers by number range.
 * getLayoutId runs the reverse path from tag string to R.layout id through a nested HashMap built
 * on first use. convertBrIdToString names binding variable ids, and collectDependencies returns
 * two further mappers.
 */
package org.valnoria.gliv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.gliv.databinding.ActivityAboutBindingImpl;
import org.valnoria.gliv.databinding.ActivityCustomCircleJobsBindingImpl;
import org.valnoria.gliv.databinding.ActivityNavBindingImpl;
import org.valnoria.gliv.databinding.ActivityOnBoardingBindingImpl;
import org.valnoria.gliv.databinding.ActivitySignInBrokerActivityBindingImpl;
import org.valnoria.gliv.databinding.ActivityVideoBindingImpl;
import org.valnoria.gliv.databinding.ActivityWorkmanagerMonitorBindingImpl;
import org.valnoria.gliv.databinding.DialogCelebrationBindingImpl;
import org.valnoria.gliv.databinding.DialogStackedTwoButtonBindingImpl;
import org.valnoria.gliv.databinding.FragmentAddCallingBindingImpl;
import org.valnoria.gliv.databinding.FragmentAddPersonBindingImpl;
import org.valnoria.gliv.databinding.FragmentAdminEditBindingImpl;
import org.valnoria.gliv.databinding.FragmentAnnouncementBindingImpl;
import org.valnoria.gliv.databinding.FragmentCirclesOptInBindingImpl;
import org.valnoria.gliv.databinding.FragmentDiscoverBindingImpl;
import org.valnoria.gliv.databinding.FragmentDiscoverFiltersBindingImpl;
import org.valnoria.gliv.databinding.FragmentDiscoverSearchBindingImpl;
import org.valnoria.gliv.databinding.FragmentDiscoverTabsBindingImpl;
import org.valnoria.gliv.databinding.FragmentEditEventBindingImpl;
import org.valnoria.gliv.databinding.FragmentEventLinkBindingImpl;
import org.valnoria.gliv.databinding.FragmentFavoritesBindingImpl;
import org.valnoria.gliv.databinding.FragmentFeedPreferencesBindingImpl;
import org.valnoria.gliv.databinding.FragmentImageViewBindingImpl;
import org.valnoria.gliv.databinding.FragmentLocationBindingImpl;
import org.valnoria.gliv.databinding.FragmentMrnAddBindingImpl;
import org.valnoria.gliv.databinding.FragmentPhotoViewBindingImpl;
import org.valnoria.gliv.databinding.FragmentPlayerBindingImpl;
import org.valnoria.gliv.databinding.FragmentPlayerFullBindingImpl;
import org.valnoria.gliv.databinding.FragmentPlayerMiniBindingImpl;
import org.valnoria.gliv.databinding.FragmentPostDetailsBindingImpl;
import org.valnoria.gliv.databinding.FragmentProfileBindingImpl;
import org.valnoria.gliv.databinding.FragmentProfilePhotoBindingImpl;
import org.valnoria.gliv.databinding.FragmentRemoveMemberBindingImpl;
import org.valnoria.gliv.databinding.FragmentRemoveMemberTabsBindingImpl;
import org.valnoria.gliv.databinding.FragmentReportContentBindingImpl;
import org.valnoria.gliv.databinding.FragmentRsvpBindingImpl;
import org.valnoria.gliv.databinding.FragmentSharedCirclesBindingImpl;
import org.valnoria.gliv.databinding.FragmentSwimBindingImpl;
import org.valnoria.gliv.databinding.FragmentUnitCirclesBindingImpl;
import org.valnoria.gliv.databinding.FragmentUpdateBindingImpl;
import org.valnoria.gliv.databinding.FragmentUpdatePagerBindingImpl;
import org.valnoria.gliv.databinding.FragmentViewEventBindingImpl;
import org.valnoria.gliv.databinding.IndeterminateProgressBindingImpl;
import org.valnoria.gliv.databinding.ItemActionHeaderBindingImpl;
import org.valnoria.gliv.databinding.ItemActionMemberBindingImpl;
import org.valnoria.gliv.databinding.ItemCallingBindingImpl;
import org.valnoria.gliv.databinding.ItemCardBindingImpl;
import org.valnoria.gliv.databinding.ItemCardSummaryBindingImpl;
import org.valnoria.gliv.databinding.ItemCirclePostBindingImpl;
import org.valnoria.gliv.databinding.ItemDrawerItemBindingImpl;
import org.valnoria.gliv.databinding.ItemDrawerMediaItemBindingImpl;
import org.valnoria.gliv.databinding.ItemEventLinkBindingImpl;
import org.valnoria.gliv.databinding.ItemFeedTagBindingImpl;
import org.valnoria.gliv.databinding.ItemInjectedBindingImpl;
import org.valnoria.gliv.databinding.ItemInvitedChildBindingImpl;
import org.valnoria.gliv.databinding.ItemLinkAddBindingImpl;
import org.valnoria.gliv.databinding.ItemListHeaderBindingImpl;
import org.valnoria.gliv.databinding.ItemLocationBindingImpl;
import org.valnoria.gliv.databinding.ItemOrganizationBindingImpl;
import org.valnoria.gliv.databinding.ItemPersonBindingImpl;
import org.valnoria.gliv.databinding.ItemPersonHeaderBindingImpl;
import org.valnoria.gliv.databinding.ItemPersonalDevelopmentBindingImpl;
import org.valnoria.gliv.databinding.ItemRemoveMemberBindingImpl;
import org.valnoria.gliv.databinding.ItemReportedContentBindingImpl;
import org.valnoria.gliv.databinding.ItemRsvpHeaderBindingImpl;
import org.valnoria.gliv.databinding.ItemRsvpMemberBindingImpl;
import org.valnoria.gliv.databinding.ItemSearchBindingImpl;
import org.valnoria.gliv.databinding.ItemSearchHeaderBindingImpl;
import org.valnoria.gliv.databinding.ItemServiceStatusBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimActionBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimAlbumHeroBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimAlbumSubtitleBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimAlbumTitleBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimAudioBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimEmbedBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimHeroBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimImageBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimSectionBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimSubtitleBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimTextBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimTitleBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimTrackBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimVideoBindingImpl;
import org.valnoria.gliv.databinding.ItemSwimVideoHeroBindingImpl;
import org.valnoria.gliv.databinding.ItemUpdateSeenBindingImpl;
import org.valnoria.gliv.databinding.ItemUpdateUnseenBindingImpl;
import org.valnoria.gliv.databinding.ItemVersionBindingImpl;
import org.valnoria.gliv.databinding.TagSearchBindingImpl;
import org.valnoria.gliv.databinding.ViewCirclePostBindingImpl;
import org.valnoria.gliv.databinding.WidgetDrawerSectionBindingImpl;
import org.valnoria.gliv.databinding.WidgetEmptyStateBindingImpl;
import org.valnoria.gliv.databinding.WidgetRsvpResponseBindingImpl;

/**
 * Implements the androidx DataBinderMapper contract with no instance fields. Every instance reads
 * the same static tables, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. That lets 0
   * mean "not a layout of this table" in getDataBinder's > 0 check.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Numbers 1 to 50 are handled directly by the first switch in getDataBinder. The helpers are
   * chosen by comparing against LAYOUT_ITEMSWIMSECTION, so changing a value here can move its case
   * out of reach of the switch that holds it.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMCIRCLEJOBS = 2;

  private static final int LAYOUT_ACTIVITYNAV = 3;

  private static final int LAYOUT_ACTIVITYONBOARDING = 4;

  private static final int LAYOUT_ACTIVITYSIGNINBROKERACTIVITY = 5;

  private static final int LAYOUT_ACTIVITYVIDEO = 6;

  private static final int LAYOUT_ACTIVITYWORKMANAGERMONITOR = 7;

  /**
   * Dialog layouts take 8 and 9, between the activity group (1 to 7) and the fragment group that
   * starts at 10.
   */
  private static final int LAYOUT_DIALOGCELEBRATION = 8;

  private static final int LAYOUT_DIALOGSTACKEDTWOBUTTON = 9;

  /**
   * Fragment layouts take 10 through 42, following resource-name order. At runtime only two things
   * matter: each value is unique, and the range it falls in decides which switch handles it.
   */
  private static final int LAYOUT_FRAGMENTADDCALLING = 10;

  private static final int LAYOUT_FRAGMENTADDPERSON = 11;

  private static final int LAYOUT_FRAGMENTADMINEDIT = 12;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENT = 13;

  private static final int LAYOUT_FRAGMENTCIRCLESOPTIN = 14;

  private static final int LAYOUT_FRAGMENTDISCOVER = 15;

  private static final int LAYOUT_FRAGMENTDISCOVERFILTERS = 16;

  private static final int LAYOUT_FRAGMENTDISCOVERSEARCH = 17;

  private static final int LAYOUT_FRAGMENTDISCOVERTABS = 18;

  private static final int LAYOUT_FRAGMENTEDITEVENT = 19;

  private static final int LAYOUT_FRAGMENTEVENTLINK = 20;

  private static final int LAYOUT_FRAGMENTFAVORITES = 21;

  private static final int LAYOUT_FRAGMENTFEEDPREFERENCES = 22;

  private static final int LAYOUT_FRAGMENTIMAGEVIEW = 23;

  private static final int LAYOUT_FRAGMENTLOCATION = 24;

  private static final int LAYOUT_FRAGMENTMRNADD = 25;

  private static final int LAYOUT_FRAGMENTPHOTOVIEW = 26;

  /**
   * 27, 28 and 29 are three separate player layouts. Each value must stay unique, because a
   * duplicate would give two switch cases the same label and stop compilation.
   */
  private static final int LAYOUT_FRAGMENTPLAYER = 27;

  private static final int LAYOUT_FRAGMENTPLAYERFULL = 28;

  private static final int LAYOUT_FRAGMENTPLAYERMINI = 29;

  private static final int LAYOUT_FRAGMENTPOSTDETAILS = 30;

  private static final int LAYOUT_FRAGMENTPROFILE = 31;

  private static final int LAYOUT_FRAGMENTPROFILEPHOTO = 32;

  private static final int LAYOUT_FRAGMENTREMOVEMEMBER = 33;

  private static final int LAYOUT_FRAGMENTREMOVEMEMBERTABS = 34;

  private static final int LAYOUT_FRAGMENTREPORTCONTENT = 35;

  private static final int LAYOUT_FRAGMENTRSVP = 36;

  private static final int LAYOUT_FRAGMENTSHAREDCIRCLES = 37;

  /**
   * 38 belongs to fragment_swim, while the item_swim layouts occupy 70 to 84 further down and are
   * dispatched by the helpers.
   */
  private static final int LAYOUT_FRAGMENTSWIM = 38;

  private static final int LAYOUT_FRAGMENTUNITCIRCLES = 39;

  private static final int LAYOUT_FRAGMENTUPDATE = 40;

  private static final int LAYOUT_FRAGMENTUPDATEPAGER = 41;

  private static final int LAYOUT_FRAGMENTVIEWEVENT = 42;

  /**
   * 43, indeterminate_progress, sits between the fragment and item groups and is still dispatched
   * in getDataBinder's first switch because it is below 51.
   */
  private static final int LAYOUT_INDETERMINATEPROGRESS = 43;

  /**
   * Item layouts begin at 44; of these, only 44 to 50 stay in getDataBinder's own switch.
   */
  private static final int LAYOUT_ITEMACTIONHEADER = 44;

  private static final int LAYOUT_ITEMACTIONMEMBER = 45;

  private static final int LAYOUT_ITEMCALLING = 46;

  private static final int LAYOUT_ITEMCARD = 47;

  private static final int LAYOUT_ITEMCARDSUMMARY = 48;

  private static final int LAYOUT_ITEMCIRCLEPOST = 49;

  /**
   * 50 is the highest value the first switch in getDataBinder covers; anything above it falls
   * through to one of the helpers.
   */
  private static final int LAYOUT_ITEMDRAWERITEM = 50;

  /**
   * 51 is the lowest value internalGetViewDataBinding0 handles; that helper covers 51 to 78.
   */
  private static final int LAYOUT_ITEMDRAWERMEDIAITEM = 51;

  private static final int LAYOUT_ITEMEVENTLINK = 52;

  private static final int LAYOUT_ITEMFEEDTAG = 53;

  private static final int LAYOUT_ITEMINJECTED = 54;

  private static final int LAYOUT_ITEMINVITEDCHILD = 55;

  private static final int LAYOUT_ITEMLINKADD = 56;

  private static final int LAYOUT_ITEMLISTHEADER = 57;

  private static final int LAYOUT_ITEMLOCATION = 58;

  private static final int LAYOUT_ITEMORGANIZATION = 59;

  private static final int LAYOUT_ITEMPERSON = 60;

  /**
   * This constant is declared before LAYOUT_ITEMPERSONHEADER but has the value 62, one above it.
   * Only the numbers matter, and both 61 and 62 land in internalGetViewDataBinding0 because they
   * lie within 51 to 78.
   */
  private static final int LAYOUT_ITEMPERSONALDEVELOPMENT = 62;

  /**
   * 61 sits between item_person (60) and item_personal_development (62). That matches sorted
   * resource-name order, where the underscore in item_person_header sorts before the letter a.
   */
  private static final int LAYOUT_ITEMPERSONHEADER = 61;

  private static final int LAYOUT_ITEMREMOVEMEMBER = 63;

  private static final int LAYOUT_ITEMREPORTEDCONTENT = 64;

  private static final int LAYOUT_ITEMRSVPHEADER = 65;

  private static final int LAYOUT_ITEMRSVPMEMBER = 66;

  private static final int LAYOUT_ITEMSEARCH = 67;

  private static final int LAYOUT_ITEMSEARCHHEADER = 68;

  private static final int LAYOUT_ITEMSERVICESTATUS = 69;

  private static final int LAYOUT_ITEMSWIMACTION = 70;

  private static final int LAYOUT_ITEMSWIMALBUMHERO = 71;

  private static final int LAYOUT_ITEMSWIMALBUMSUBTITLE = 72;

  private static final int LAYOUT_ITEMSWIMALBUMTITLE = 73;

  private static final int LAYOUT_ITEMSWIMAUDIO = 74;

  private static final int LAYOUT_ITEMSWIMEMBED = 75;

  private static final int LAYOUT_ITEMSWIMHERO = 76;

  private static final int LAYOUT_ITEMSWIMIMAGE = 77;

  /**
   * 78 is the split point: getDataBinder sends values up to and including it to
   * internalGetViewDataBinding0. Renumbering this constant shifts the boundary for every layout
   * between the two helpers.
   */
  private static final int LAYOUT_ITEMSWIMSECTION = 78;

  /**
   * 79 is the first value routed to internalGetViewDataBinding1, which covers 79 to 92.
   */
  private static final int LAYOUT_ITEMSWIMSUBTITLE = 79;

  private static final int LAYOUT_ITEMSWIMTEXT = 80;

  private static final int LAYOUT_ITEMSWIMTITLE = 81;

  private static final int LAYOUT_ITEMSWIMTRACK = 82;

  private static final int LAYOUT_ITEMSWIMVIDEO = 83;

  private static final int LAYOUT_ITEMSWIMVIDEOHERO = 84;

  /**
   * 85 and 86 fall in internalGetViewDataBinding1's range, as does every value from 79 up.
   */
  private static final int LAYOUT_ITEMUPDATESEEN = 85;

  private static final int LAYOUT_ITEMUPDATEUNSEEN = 86;

  private static final int LAYOUT_ITEMVERSION = 87;

  private static final int LAYOUT_TAGSEARCH = 88;

  /**
   * The last four values, 89 to 92, cover the view_ and widget_ layouts, all handled by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIEWCIRCLEPOST = 89;

  private static final int LAYOUT_WIDGETDRAWERSECTION = 90;

  private static final int LAYOUT_WIDGETEMPTYSTATE = 91;

  /**
   * 92 is the largest local number and equals the count of layouts, matching the capacity passed
   * to both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_WIDGETRSVPRESPONSE = 92;

  /**
   * Keyed by R.layout id and valued by the local numbers above. It is filled once in the static
   * block and only read afterwards, and JVM class initialization completes it before any method of
   * this class can run. SparseIntArray keeps keys sorted and binary-searches them, so the put
   * order below does not affect lookups. The capacity of 92 matches the 92 entries, so filling it
   * needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Each put pairs a resource id with its local number. A layout missing here is invisible to
    // both getDataBinder overloads, which return null for it even if a switch holds a case for its
    // number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_circle_jobs, LAYOUT_ACTIVITYCUSTOMCIRCLEJOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav, LAYOUT_ACTIVITYNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_broker_activity, LAYOUT_ACTIVITYSIGNINBROKERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workmanager_monitor, LAYOUT_ACTIVITYWORKMANAGERMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_celebration, LAYOUT_DIALOGCELEBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stacked_two_button, LAYOUT_DIALOGSTACKEDTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_calling, LAYOUT_FRAGMENTADDCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_person, LAYOUT_FRAGMENTADDPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_edit, LAYOUT_FRAGMENTADMINEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circles_opt_in, LAYOUT_FRAGMENTCIRCLESOPTIN);
    // The four discover layouts take consecutive numbers 15 to 18, and all stay in the first
    // switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_filters, LAYOUT_FRAGMENTDISCOVERFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_search, LAYOUT_FRAGMENTDISCOVERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_tabs, LAYOUT_FRAGMENTDISCOVERTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_event, LAYOUT_FRAGMENTEDITEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_link, LAYOUT_FRAGMENTEVENTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_preferences, LAYOUT_FRAGMENTFEEDPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_view, LAYOUT_FRAGMENTIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mrn_add, LAYOUT_FRAGMENTMRNADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_view, LAYOUT_FRAGMENTPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_full, LAYOUT_FRAGMENTPLAYERFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_mini, LAYOUT_FRAGMENTPLAYERMINI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_details, LAYOUT_FRAGMENTPOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_photo, LAYOUT_FRAGMENTPROFILEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_member, LAYOUT_FRAGMENTREMOVEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_member_tabs, LAYOUT_FRAGMENTREMOVEMEMBERTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_content, LAYOUT_FRAGMENTREPORTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rsvp, LAYOUT_FRAGMENTRSVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared_circles, LAYOUT_FRAGMENTSHAREDCIRCLES);
    // fragment_swim maps to 38 while the item_swim rows map to 70 to 84. The screen layout and its
    // rows are therefore dispatched from different switches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swim, LAYOUT_FRAGMENTSWIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unit_circles, LAYOUT_FRAGMENTUNITCIRCLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update, LAYOUT_FRAGMENTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_pager, LAYOUT_FRAGMENTUPDATEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_event, LAYOUT_FRAGMENTVIEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.indeterminate_progress, LAYOUT_INDETERMINATEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_header, LAYOUT_ITEMACTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_member, LAYOUT_ITEMACTIONMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calling, LAYOUT_ITEMCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_summary, LAYOUT_ITEMCARDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_post, LAYOUT_ITEMCIRCLEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_item, LAYOUT_ITEMDRAWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_media_item, LAYOUT_ITEMDRAWERMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_link, LAYOUT_ITEMEVENTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_tag, LAYOUT_ITEMFEEDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_injected, LAYOUT_ITEMINJECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invited_child, LAYOUT_ITEMINVITEDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_add, LAYOUT_ITEMLINKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_header, LAYOUT_ITEMLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization, LAYOUT_ITEMORGANIZATION);
    // item_person, item_person_header and item_personal_development map to 60, 61 and 62. The put
    // order here differs from the constant declaration order without effect, since each put stands
    // alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_person, LAYOUT_ITEMPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_person_header, LAYOUT_ITEMPERSONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_development, LAYOUT_ITEMPERSONALDEVELOPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remove_member, LAYOUT_ITEMREMOVEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reported_content, LAYOUT_ITEMREPORTEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rsvp_header, LAYOUT_ITEMRSVPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rsvp_member, LAYOUT_ITEMRSVPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_header, LAYOUT_ITEMSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_status, LAYOUT_ITEMSERVICESTATUS);
    // item_swim_action is 70. It and the eight entries after it, up to item_swim_section at 78,
    // resolve in internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_action, LAYOUT_ITEMSWIMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_album_hero, LAYOUT_ITEMSWIMALBUMHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_album_subtitle, LAYOUT_ITEMSWIMALBUMSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_album_title, LAYOUT_ITEMSWIMALBUMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_audio, LAYOUT_ITEMSWIMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_embed, LAYOUT_ITEMSWIMEMBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_hero, LAYOUT_ITEMSWIMHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_image, LAYOUT_ITEMSWIMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_section, LAYOUT_ITEMSWIMSECTION);
    // item_swim_subtitle, 79, is the first entry resolved by internalGetViewDataBinding1 rather
    // than the helper that handles the puts just above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_subtitle, LAYOUT_ITEMSWIMSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_text, LAYOUT_ITEMSWIMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_title, LAYOUT_ITEMSWIMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_track, LAYOUT_ITEMSWIMTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_video, LAYOUT_ITEMSWIMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_video_hero, LAYOUT_ITEMSWIMVIDEOHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_seen, LAYOUT_ITEMUPDATESEEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_unseen, LAYOUT_ITEMUPDATEUNSEEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_version, LAYOUT_ITEMVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_search, LAYOUT_TAGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_circle_post, LAYOUT_VIEWCIRCLEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_drawer_section, LAYOUT_WIDGETDRAWERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_empty_state, LAYOUT_WIDGETEMPTYSTATE);
    // This is the last of 92 entries. Adding a layout takes four steps: a new constant, a put
    // here, a case in the switch whose range covers its number, and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_rsvp_response, LAYOUT_WIDGETRSVPRESPONSE);
  }

  /**
   * Turns a layout id and its inflated root view into a binding. An unknown layout id gives null.
   * For a known one, the root view's tag must equal exactly the string that layout expects, or an
   * exception is thrown. Trace for item_card: the lookup yields 47, the first switch matches, the
   * tag layout/item_card_0 passes, and an ItemCardBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the static block reads as 0 here, the SparseIntArray
    // default for an absent key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero skips all tag handling and goes straight to the final return null, so an untagged view
    // from a foreign layout is not an error.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on to the helpers, so all three switches compare the same
      // object.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this fails at once with a
      // RuntimeException. Without this check, each case would instead throw an
      // IllegalArgumentException reporting a received null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local numbers 1 to 50. Numbers 51 to 92 match no case here, leave the switch
      // without returning, and reach the range check after it.
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the tag to a fixed string, construct that
        // layout's binding on a match, and throw otherwise. Calling equals on the literal means a
        // non-String tag simply fails the match and reaches the throw.
        case  LAYOUT_ACTIVITYABOUT: {
          // Only an exact match passes. A tag with a different suffix, such as
          // layout/activity_about_1, fails, and the method throws rather than trying another
          // binding.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which calls toString on whatever object the view held.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // The resource name activity_custom_circle_jobs becomes the tag
        // layout/activity_custom_circle_jobs_0. The same name-to-tag rule holds for every case in
        // all three switches.
        case  LAYOUT_ACTIVITYCUSTOMCIRCLEJOBS: {
          if ("layout/activity_custom_circle_jobs_0".equals(tag)) {
            return new ActivityCustomCircleJobsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_circle_jobs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAV: {
          if ("layout/activity_nav_0".equals(tag)) {
            return new ActivityNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINBROKERACTIVITY: {
          if ("layout/activity_sign_in_broker_activity_0".equals(tag)) {
            return new ActivitySignInBrokerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_broker_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKMANAGERMONITOR: {
          if ("layout/activity_workmanager_monitor_0".equals(tag)) {
            return new ActivityWorkmanagerMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_workmanager_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCELEBRATION: {
          if ("layout/dialog_celebration_0".equals(tag)) {
            return new DialogCelebrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_celebration is invalid. Received: " + tag);
        }
        // Both dialog layouts bind through this method as well. The check looks only at the view's
        // tag, not at what kind of screen hosts the view.
        case  LAYOUT_DIALOGSTACKEDTWOBUTTON: {
          if ("layout/dialog_stacked_two_button_0".equals(tag)) {
            return new DialogStackedTwoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stacked_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCALLING: {
          if ("layout/fragment_add_calling_0".equals(tag)) {
            return new FragmentAddCallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_calling is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPERSON: {
          if ("layout/fragment_add_person_0".equals(tag)) {
            return new FragmentAddPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINEDIT: {
          if ("layout/fragment_admin_edit_0".equals(tag)) {
            return new FragmentAdminEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENT: {
          if ("layout/fragment_announcement_0".equals(tag)) {
            return new FragmentAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLESOPTIN: {
          if ("layout/fragment_circles_opt_in_0".equals(tag)) {
            return new FragmentCirclesOptInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circles_opt_in is invalid. Received: " + tag);
        }
        // fragment_discover and its _filters, _search and _tabs variants are four separate cases.
        // A view's tag decides which one it passes, so a view carrying a sibling's tag throws
        // here.
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERFILTERS: {
          if ("layout/fragment_discover_filters_0".equals(tag)) {
            return new FragmentDiscoverFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERSEARCH: {
          if ("layout/fragment_discover_search_0".equals(tag)) {
            return new FragmentDiscoverSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERTABS: {
          if ("layout/fragment_discover_tabs_0".equals(tag)) {
            return new FragmentDiscoverTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITEVENT: {
          if ("layout/fragment_edit_event_0".equals(tag)) {
            return new FragmentEditEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTLINK: {
          if ("layout/fragment_event_link_0".equals(tag)) {
            return new FragmentEventLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDPREFERENCES: {
          if ("layout/fragment_feed_preferences_0".equals(tag)) {
            return new FragmentFeedPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEVIEW: {
          if ("layout/fragment_image_view_0".equals(tag)) {
            return new FragmentImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATION: {
          if ("layout/fragment_location_0".equals(tag)) {
            return new FragmentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
        }
        // The same pattern applies at 25: the tag must be exactly layout/fragment_mrn_add_0, or
        // the IllegalArgumentException below is thrown.
        case  LAYOUT_FRAGMENTMRNADD: {
          if ("layout/fragment_mrn_add_0".equals(tag)) {
            return new FragmentMrnAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mrn_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOVIEW: {
          if ("layout/fragment_photo_view_0".equals(tag)) {
            return new FragmentPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_view is invalid. Received: " + tag);
        }
        // fragment_player, fragment_player_full and fragment_player_mini have their own numbers
        // (27, 28, 29) and their own tag strings. A view inflated from one cannot be bound as
        // another.
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERFULL: {
          if ("layout/fragment_player_full_0".equals(tag)) {
            return new FragmentPlayerFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_full is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERMINI: {
          if ("layout/fragment_player_mini_0".equals(tag)) {
            return new FragmentPlayerMiniBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_mini is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTDETAILS: {
          if ("layout/fragment_post_details_0".equals(tag)) {
            return new FragmentPostDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEPHOTO: {
          if ("layout/fragment_profile_photo_0".equals(tag)) {
            return new FragmentProfilePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEMEMBER: {
          if ("layout/fragment_remove_member_0".equals(tag)) {
            return new FragmentRemoveMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_member is invalid. Received: " + tag);
        }
        // The tag for 34 differs from 33's only by the _tabs part. Since equals compares whole
        // strings, neither case accepts the other's tag.
        case  LAYOUT_FRAGMENTREMOVEMEMBERTABS: {
          if ("layout/fragment_remove_member_tabs_0".equals(tag)) {
            return new FragmentRemoveMemberTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_member_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTCONTENT: {
          if ("layout/fragment_report_content_0".equals(tag)) {
            return new FragmentReportContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_content is invalid. Received: " + tag);
        }
        // fragment_rsvp (36) is distinct from the item_rsvp rows (65, 66) and widget_rsvp_response
        // (92). Each has its own case, tag and switch.
        case  LAYOUT_FRAGMENTRSVP: {
          if ("layout/fragment_rsvp_0".equals(tag)) {
            return new FragmentRsvpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rsvp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREDCIRCLES: {
          if ("layout/fragment_shared_circles_0".equals(tag)) {
            return new FragmentSharedCirclesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shared_circles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWIM: {
          if ("layout/fragment_swim_0".equals(tag)) {
            return new FragmentSwimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITCIRCLES: {
          if ("layout/fragment_unit_circles_0".equals(tag)) {
            return new FragmentUnitCirclesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unit_circles is invalid. Received: " + tag);
        }
        // fragment_update (40) and fragment_update_pager (41) are checked in separate cases. The
        // longer tag is not accepted here because equals compares the whole string, not a prefix.
        case  LAYOUT_FRAGMENTUPDATE: {
          if ("layout/fragment_update_0".equals(tag)) {
            return new FragmentUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPAGER: {
          if ("layout/fragment_update_pager_0".equals(tag)) {
            return new FragmentUpdatePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWEVENT: {
          if ("layout/fragment_view_event_0".equals(tag)) {
            return new FragmentViewEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_event is invalid. Received: " + tag);
        }
        // 43 is handled here like any fragment entry; it belongs to this switch only because its
        // value is at most 50.
        case  LAYOUT_INDETERMINATEPROGRESS: {
          if ("layout/indeterminate_progress_0".equals(tag)) {
            return new IndeterminateProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for indeterminate_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONHEADER: {
          if ("layout/item_action_header_0".equals(tag)) {
            return new ItemActionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONMEMBER: {
          if ("layout/item_action_member_0".equals(tag)) {
            return new ItemActionMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLING: {
          if ("layout/item_calling_0".equals(tag)) {
            return new ItemCallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calling is invalid. Received: " + tag);
        }
        // item_card (47) and item_card_summary (48) each need their own exact tag; a tag that
        // merely starts with layout/item_card does not pass.
        case  LAYOUT_ITEMCARD: {
          if ("layout/item_card_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDSUMMARY: {
          if ("layout/item_card_summary_0".equals(tag)) {
            return new ItemCardSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEPOST: {
          if ("layout/item_circle_post_0".equals(tag)) {
            return new ItemCirclePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_post is invalid. Received: " + tag);
        }
        // 50 is the last case of this switch. A number of 51 or more never matches here, and with
        // no default branch control leaves the switch without returning.
        case  LAYOUT_ITEMDRAWERITEM: {
          if ("layout/item_drawer_item_0".equals(tag)) {
            return new ItemDrawerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_item is invalid. Received: " + tag);
        }
      }
      // Layouts past the first fifty are resolved by the helper methods below
      if (localizedLayoutId <= LAYOUT_ITEMSWIMSECTION) {
        // After the first switch, localizedLayoutId is between 51 and 92. Trace for
        // item_swim_audio: its value is 74, and 74 <= 78, so internalGetViewDataBinding0 builds
        // its binding.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Values 79 to 92 reach this call. For example, widget_empty_state is 91, fails the <= 78
      // test, and is built by internalGetViewDataBinding1.
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the layout id is not one of the 92 in INTERNAL_LAYOUT_ID_LOOKUP; no tag is
    // read on this path.
    return null;
  }

  /**
   * Handles the numbers 51 to 78, after the caller has already checked the tag for null. Its cases
   * follow the pattern of the first switch: an exact tag match constructs the binding, and a
   * mismatch throws IllegalArgumentException naming the layout.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each value from 51 to 78 has a case below, so a call from getDataBinder always finds one and
    // either returns a binding or throws.
    switch(localizedLayoutId) {
      // 51, item_drawer_media_item, is handled here while its neighbour item_drawer_item (50) is
      // in getDataBinder's switch. Related layouts can therefore sit in different methods.
      case  LAYOUT_ITEMDRAWERMEDIAITEM: {
        if ("layout/item_drawer_media_item_0".equals(tag)) {
          return new ItemDrawerMediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_media_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTLINK: {
        if ("layout/item_event_link_0".equals(tag)) {
          return new ItemEventLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDTAG: {
        if ("layout/item_feed_tag_0".equals(tag)) {
          return new ItemFeedTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_tag is invalid. Received: " + tag);
      }
      // 54, item_injected: the constructor receives the same component and view as in every other
      // case; this method adds nothing specific to the layout.
      case  LAYOUT_ITEMINJECTED: {
        if ("layout/item_injected_0".equals(tag)) {
          return new ItemInjectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_injected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITEDCHILD: {
        if ("layout/item_invited_child_0".equals(tag)) {
          return new ItemInvitedChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invited_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINKADD: {
        if ("layout/item_link_add_0".equals(tag)) {
          return new ItemLinkAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_link_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTHEADER: {
        if ("layout/item_list_header_0".equals(tag)) {
          return new ItemListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATION: {
        if ("layout/item_location_0".equals(tag)) {
          return new ItemLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORGANIZATION: {
        if ("layout/item_organization_0".equals(tag)) {
          return new ItemOrganizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_organization is invalid. Received: " + tag);
      }
      // item_person (60) and item_person_header (61) are distinct layouts. A header view carries
      // the header tag, so it passes only the next case.
      case  LAYOUT_ITEMPERSON: {
        if ("layout/item_person_0".equals(tag)) {
          return new ItemPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONHEADER: {
        if ("layout/item_person_header_0".equals(tag)) {
          return new ItemPersonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_person_header is invalid. Received: " + tag);
      }
      // 62 follows 61 here even though its constant is declared first. Switch cases match by
      // value, so their order in the source has no effect.
      case  LAYOUT_ITEMPERSONALDEVELOPMENT: {
        if ("layout/item_personal_development_0".equals(tag)) {
          return new ItemPersonalDevelopmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_development is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMOVEMEMBER: {
        if ("layout/item_remove_member_0".equals(tag)) {
          return new ItemRemoveMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_remove_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTEDCONTENT: {
        if ("layout/item_reported_content_0".equals(tag)) {
          return new ItemReportedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reported_content is invalid. Received: " + tag);
      }
      // 65 and 66, the RSVP header and member rows, are distinct cases with distinct tags and
      // cannot be bound as each other.
      case  LAYOUT_ITEMRSVPHEADER: {
        if ("layout/item_rsvp_header_0".equals(tag)) {
          return new ItemRsvpHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rsvp_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRSVPMEMBER: {
        if ("layout/item_rsvp_member_0".equals(tag)) {
          return new ItemRsvpMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rsvp_member is invalid. Received: " + tag);
      }
      // item_search (67) and item_search_header (68) each need their own exact tag. tag_search
      // (88) is a different layout, handled in the other helper.
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHEADER: {
        if ("layout/item_search_header_0".equals(tag)) {
          return new ItemSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICESTATUS: {
        if ("layout/item_service_status_0".equals(tag)) {
          return new ItemServiceStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_status is invalid. Received: " + tag);
      }
      // 70 starts the item_swim layouts. 70 to 78 are handled in this helper and 79 to 84 in
      // internalGetViewDataBinding1, so that family is split across both.
      case  LAYOUT_ITEMSWIMACTION: {
        if ("layout/item_swim_action_0".equals(tag)) {
          return new ItemSwimActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIMALBUMHERO: {
        if ("layout/item_swim_album_hero_0".equals(tag)) {
          return new ItemSwimAlbumHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_album_hero is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIMALBUMSUBTITLE: {
        if ("layout/item_swim_album_subtitle_0".equals(tag)) {
          return new ItemSwimAlbumSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_album_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIMALBUMTITLE: {
        if ("layout/item_swim_album_title_0".equals(tag)) {
          return new ItemSwimAlbumTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_album_title is invalid. Received: " + tag);
      }
      // 74, item_swim_audio, is where the worked example traced in getDataBinder ends.
      case  LAYOUT_ITEMSWIMAUDIO: {
        if ("layout/item_swim_audio_0".equals(tag)) {
          return new ItemSwimAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIMEMBED: {
        if ("layout/item_swim_embed_0".equals(tag)) {
          return new ItemSwimEmbedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_embed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIMHERO: {
        if ("layout/item_swim_hero_0".equals(tag)) {
          return new ItemSwimHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_hero is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIMIMAGE: {
        if ("layout/item_swim_image_0".equals(tag)) {
          return new ItemSwimImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_image is invalid. Received: " + tag);
      }
      // 78 is the boundary value LAYOUT_ITEMSWIMSECTION, which getDataBinder's <= test includes
      // here. If this case were moved to the other helper, item_swim_section would return null,
      // because 78 would still be routed to this method.
      case  LAYOUT_ITEMSWIMSECTION: {
        if ("layout/item_swim_section_0".equals(tag)) {
          return new ItemSwimSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_section is invalid. Received: " + tag);
      }
    }
    // Only a number outside 51 to 78 gets here. getDataBinder never passes one, so its callers
    // never receive this null.
    return null;
  }

  /**
   * Handles 79 to 92, the values above LAYOUT_ITEMSWIMSECTION. getDataBinder reaches it for any
   * local number over 78, and each of those fourteen numbers has a case below.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 79, item_swim_subtitle, is distinct from item_swim_album_subtitle (72), which the other
      // helper handles. Their tags differ, so each case accepts only views of its own layout.
      case  LAYOUT_ITEMSWIMSUBTITLE: {
        if ("layout/item_swim_subtitle_0".equals(tag)) {
          return new ItemSwimSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIMTEXT: {
        if ("layout/item_swim_text_0".equals(tag)) {
          return new ItemSwimTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIMTITLE: {
        if ("layout/item_swim_title_0".equals(tag)) {
          return new ItemSwimTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIMTRACK: {
        if ("layout/item_swim_track_0".equals(tag)) {
          return new ItemSwimTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIMVIDEO: {
        if ("layout/item_swim_video_0".equals(tag)) {
          return new ItemSwimVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_video is invalid. Received: " + tag);
      }
      // 84 completes the item_swim group. item_swim_video (83) and item_swim_video_hero (84) need
      // different tags despite the shared prefix.
      case  LAYOUT_ITEMSWIMVIDEOHERO: {
        if ("layout/item_swim_video_hero_0".equals(tag)) {
          return new ItemSwimVideoHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_video_hero is invalid. Received: " + tag);
      }
      // item_update_seen (85) and item_update_unseen (86) are separate layouts with separate tag
      // strings, so a view inflated from one cannot be bound as the other.
      case  LAYOUT_ITEMUPDATESEEN: {
        if ("layout/item_update_seen_0".equals(tag)) {
          return new ItemUpdateSeenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_seen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPDATEUNSEEN: {
        if ("layout/item_update_unseen_0".equals(tag)) {
          return new ItemUpdateUnseenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_unseen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVERSION: {
        if ("layout/item_version_0".equals(tag)) {
          return new ItemVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_version is invalid. Received: " + tag);
      }
      // 88: the tag for tag_search is layout/tag_search_0. The rule uses the resource name exactly
      // as it is, whatever its prefix.
      case  LAYOUT_TAGSEARCH: {
        if ("layout/tag_search_0".equals(tag)) {
          return new TagSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_search is invalid. Received: " + tag);
      }
      // view_circle_post (89) and item_circle_post (49) are different layouts, bound in different
      // switches with different tags.
      case  LAYOUT_VIEWCIRCLEPOST: {
        if ("layout/view_circle_post_0".equals(tag)) {
          return new ViewCirclePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_circle_post is invalid. Received: " + tag);
      }
      // widget_drawer_section (90) is separate from item_drawer_item (50) and
      // item_drawer_media_item (51), and each of the three is dispatched from a different method.
      case  LAYOUT_WIDGETDRAWERSECTION: {
        if ("layout/widget_drawer_section_0".equals(tag)) {
          return new WidgetDrawerSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_drawer_section is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETEMPTYSTATE: {
        if ("layout/widget_empty_state_0".equals(tag)) {
          return new WidgetEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_empty_state is invalid. Received: " + tag);
      }
      // 92 is the highest number. A layout added after it needs a case in this helper, since
      // getDataBinder routes every value above 78 here.
      case  LAYOUT_WIDGETRSVPRESPONSE: {
        if ("layout/widget_rsvp_response_0".equals(tag)) {
          return new WidgetRsvpResponseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_rsvp_response is invalid. Received: " + tag);
      }
    }
    // As in the other helper, this is reachable only with a number outside this method's range,
    // which getDataBinder never passes.
    return null;
  }

  /**
   * Variant for an inflation that yields several root views. A null or empty array returns null
   * before any lookup. For a known layout only the first view's tag is checked. The switch below
   * has no cases, so every path past the tag check ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking here keeps views[0] below from throwing on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-for-absent rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other entries in the array are never touched.
      final Object tag = views[0].getTag();
      // This is thrown only for a known layout; an unknown layout with untagged views still
      // returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this table has a case here, so nothing matches and control continues to the
      // return below.
      switch(localizedLayoutId) {
      }
    }
    // The result both for unknown layouts and for every known one whose first view passed the tag
    // check.
    return null;
  }

  /**
   * The reverse of the tag checks: maps a tag such as layout/item_card_0 back to
   * R.layout.item_card. It returns 0 both for null and for any string not in the table, so callers
   * cannot tell those two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching InnerLayoutIdLookup, so a null tag never triggers initialization of
    // that class.
    if (tag == null) {
      return 0;
    }
    // The first call here initializes InnerLayoutIdLookup and runs its 92 puts; later calls only
    // hash the string and probe the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id. Ids 0 to 5 return names, and any other id returns
   * null, the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use initializes InnerBrLookup. For example, id 5 yields viewModel, and id 6 yields
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A null result passes through unchanged, unlike getLayoutId, which turns a miss into 0.
    return tmpVal;
  }

  /**
   * Names the other mappers to be consulted alongside this one. A new list holding two new mapper
   * instances is built on every call; nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx baseAdapters mapper and the org.valnoria.mobile.ui mapper share the simple name
    // DataBinderMapperImpl with this class. That is why both are written with fully qualified
    // names instead of imports.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.valnoria.mobile.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names indexed by their numeric ids. The table is filled once, when
   * convertBrIdToString first touches this class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 covers the six ids 0 to 5 with no growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to _all. Ids 1 to 5 follow the variable names in sorted order, so a new name
      // placed among them would renumber those after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "drawerSectionClickListener");
      sKeys.put(2, "item");
      sKeys.put(3, "page");
      sKeys.put(4, "showMediaIcon");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the inverse of the tag checks in the getDataBinder
   * switches. Its keys must match those strings character for character, or getLayoutId returns 0
   * for a tag the switches accept.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 92 up to a table of 128 slots, with a resize threshold of 96 at
     * the default load factor, so the 92 puts below never rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Each key is the same literal that the matching case compares against. The value is the
      // resource id, not the local number from 1 to 92.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_custom_circle_jobs_0", R.layout.activity_custom_circle_jobs);
      sKeys.put("layout/activity_nav_0", R.layout.activity_nav);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_sign_in_broker_activity_0", R.layout.activity_sign_in_broker_activity);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_workmanager_monitor_0", R.layout.activity_workmanager_monitor);
      sKeys.put("layout/dialog_celebration_0", R.layout.dialog_celebration);
      sKeys.put("layout/dialog_stacked_two_button_0", R.layout.dialog_stacked_two_button);
      sKeys.put("layout/fragment_add_calling_0", R.layout.fragment_add_calling);
      sKeys.put("layout/fragment_add_person_0", R.layout.fragment_add_person);
      sKeys.put("layout/fragment_admin_edit_0", R.layout.fragment_admin_edit);
      sKeys.put("layout/fragment_announcement_0", R.layout.fragment_announcement);
      sKeys.put("layout/fragment_circles_opt_in_0", R.layout.fragment_circles_opt_in);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_discover_filters_0", R.layout.fragment_discover_filters);
      sKeys.put("layout/fragment_discover_search_0", R.layout.fragment_discover_search);
      sKeys.put("layout/fragment_discover_tabs_0", R.layout.fragment_discover_tabs);
      sKeys.put("layout/fragment_edit_event_0", R.layout.fragment_edit_event);
      sKeys.put("layout/fragment_event_link_0", R.layout.fragment_event_link);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_feed_preferences_0", R.layout.fragment_feed_preferences);
      sKeys.put("layout/fragment_image_view_0", R.layout.fragment_image_view);
      sKeys.put("layout/fragment_location_0", R.layout.fragment_location);
      sKeys.put("layout/fragment_mrn_add_0", R.layout.fragment_mrn_add);
      sKeys.put("layout/fragment_photo_view_0", R.layout.fragment_photo_view);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_player_full_0", R.layout.fragment_player_full);
      sKeys.put("layout/fragment_player_mini_0", R.layout.fragment_player_mini);
      sKeys.put("layout/fragment_post_details_0", R.layout.fragment_post_details);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_photo_0", R.layout.fragment_profile_photo);
      sKeys.put("layout/fragment_remove_member_0", R.layout.fragment_remove_member);
      sKeys.put("layout/fragment_remove_member_tabs_0", R.layout.fragment_remove_member_tabs);
      sKeys.put("layout/fragment_report_content_0", R.layout.fragment_report_content);
      sKeys.put("layout/fragment_rsvp_0", R.layout.fragment_rsvp);
      sKeys.put("layout/fragment_shared_circles_0", R.layout.fragment_shared_circles);
      sKeys.put("layout/fragment_swim_0", R.layout.fragment_swim);
      sKeys.put("layout/fragment_unit_circles_0", R.layout.fragment_unit_circles);
      sKeys.put("layout/fragment_update_0", R.layout.fragment_update);
      sKeys.put("layout/fragment_update_pager_0", R.layout.fragment_update_pager);
      sKeys.put("layout/fragment_view_event_0", R.layout.fragment_view_event);
      sKeys.put("layout/indeterminate_progress_0", R.layout.indeterminate_progress);
      sKeys.put("layout/item_action_header_0", R.layout.item_action_header);
      sKeys.put("layout/item_action_member_0", R.layout.item_action_member);
      sKeys.put("layout/item_calling_0", R.layout.item_calling);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      sKeys.put("layout/item_card_summary_0", R.layout.item_card_summary);
      sKeys.put("layout/item_circle_post_0", R.layout.item_circle_post);
      sKeys.put("layout/item_drawer_item_0", R.layout.item_drawer_item);
      sKeys.put("layout/item_drawer_media_item_0", R.layout.item_drawer_media_item);
      sKeys.put("layout/item_event_link_0", R.layout.item_event_link);
      sKeys.put("layout/item_feed_tag_0", R.layout.item_feed_tag);
      sKeys.put("layout/item_injected_0", R.layout.item_injected);
      sKeys.put("layout/item_invited_child_0", R.layout.item_invited_child);
      sKeys.put("layout/item_link_add_0", R.layout.item_link_add);
      sKeys.put("layout/item_list_header_0", R.layout.item_list_header);
      sKeys.put("layout/item_location_0", R.layout.item_location);
      sKeys.put("layout/item_organization_0", R.layout.item_organization);
      sKeys.put("layout/item_person_0", R.layout.item_person);
      sKeys.put("layout/item_person_header_0", R.layout.item_person_header);
      sKeys.put("layout/item_personal_development_0", R.layout.item_personal_development);
      sKeys.put("layout/item_remove_member_0", R.layout.item_remove_member);
      sKeys.put("layout/item_reported_content_0", R.layout.item_reported_content);
      sKeys.put("layout/item_rsvp_header_0", R.layout.item_rsvp_header);
      sKeys.put("layout/item_rsvp_member_0", R.layout.item_rsvp_member);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_search_header_0", R.layout.item_search_header);
      sKeys.put("layout/item_service_status_0", R.layout.item_service_status);
      sKeys.put("layout/item_swim_action_0", R.layout.item_swim_action);
      sKeys.put("layout/item_swim_album_hero_0", R.layout.item_swim_album_hero);
      sKeys.put("layout/item_swim_album_subtitle_0", R.layout.item_swim_album_subtitle);
      sKeys.put("layout/item_swim_album_title_0", R.layout.item_swim_album_title);
      sKeys.put("layout/item_swim_audio_0", R.layout.item_swim_audio);
      sKeys.put("layout/item_swim_embed_0", R.layout.item_swim_embed);
      sKeys.put("layout/item_swim_hero_0", R.layout.item_swim_hero);
      sKeys.put("layout/item_swim_image_0", R.layout.item_swim_image);
      sKeys.put("layout/item_swim_section_0", R.layout.item_swim_section);
      sKeys.put("layout/item_swim_subtitle_0", R.layout.item_swim_subtitle);
      sKeys.put("layout/item_swim_text_0", R.layout.item_swim_text);
      sKeys.put("layout/item_swim_title_0", R.layout.item_swim_title);
      sKeys.put("layout/item_swim_track_0", R.layout.item_swim_track);
      sKeys.put("layout/item_swim_video_0", R.layout.item_swim_video);
      sKeys.put("layout/item_swim_video_hero_0", R.layout.item_swim_video_hero);
      sKeys.put("layout/item_update_seen_0", R.layout.item_update_seen);
      sKeys.put("layout/item_update_unseen_0", R.layout.item_update_unseen);
      sKeys.put("layout/item_version_0", R.layout.item_version);
      sKeys.put("layout/tag_search_0", R.layout.tag_search);
      sKeys.put("layout/view_circle_post_0", R.layout.view_circle_post);
      sKeys.put("layout/widget_drawer_section_0", R.layout.widget_drawer_section);
      sKeys.put("layout/widget_empty_state_0", R.layout.widget_empty_state);
      // This is the last of 92 entries, matching the 92 puts in INTERNAL_LAYOUT_ID_LOOKUP. The two
      // tables must be kept in step when layouts are added or removed.
      sKeys.put("layout/widget_rsvp_response_0", R.layout.widget_rsvp_response);
    }
  }
}
