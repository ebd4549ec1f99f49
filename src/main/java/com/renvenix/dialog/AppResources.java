/*
 * Holds Android resource numbers as compile-time int constants in two nested groups, LayoutIds and
 * ViewIds, and runs no code; callers read the fields by class name. Because every field is a
 * static final int set from a literal, javac copies the value into each class that uses it, so
 * editing a number here takes effect only after those users are recompiled. Within each group
 * every value is distinct and the values rise in listing order, so constants from one group can
 * share a single switch as case labels without clashing.
 */
package com.renvenix.dialog;

/**
 * The outer class is final and has no members of its own beyond the two nested classes; it only
 * gives them a common prefix, so a use reads AppResources.ViewIds.title.
 */
public final class AppResources {
    /**
     * Both groups hold plain int values, so nothing stops a LayoutIds number from being passed
     * where a view number is expected; keeping them apart rests on the caller.
     */
    public static final class LayoutIds {

        /**
         * Numbering starts at 2131492864 and steps by one per entry, so each new name here
         * normally takes the next free value above the last one in the run it joins.
         */
        public static final int abc_action_bar_title_item = 2131492864;
        public static final int abc_action_bar_up_container = 2131492865;
        public static final int abc_action_menu_item_layout = 2131492866;
        public static final int abc_action_menu_layout = 2131492867;
        public static final int abc_action_mode_bar = 2131492868;
        public static final int abc_action_mode_close_item_material = 2131492869;
        public static final int abc_activity_chooser_view = 2131492870;
        public static final int abc_activity_chooser_view_list_item = 2131492871;
        public static final int abc_alert_dialog_button_bar_material = 2131492872;
        public static final int abc_alert_dialog_material = 2131492873;
        /**
         * The run skips one number: abc_alert_dialog_material is 2131492873 and this entry is
         * 2131492875, so no name in this class holds 2131492874.
         */
        public static final int abc_dialog_title_material = 2131492875;
        public static final int abc_expanded_menu_layout = 2131492876;
        public static final int abc_list_menu_item_checkbox = 2131492877;
        public static final int abc_list_menu_item_icon = 2131492878;
        public static final int abc_list_menu_item_layout = 2131492879;
        public static final int abc_list_menu_item_radio = 2131492880;
        public static final int abc_popup_menu_header_item_layout = 2131492881;
        public static final int abc_popup_menu_item_layout = 2131492882;
        public static final int abc_screen_content_include = 2131492883;
        public static final int abc_screen_simple = 2131492884;
        public static final int abc_screen_simple_overlay_action_mode = 2131492885;
        public static final int abc_screen_toolbar = 2131492886;
        public static final int abc_search_dropdown_item_icons_2line = 2131492887;
        public static final int abc_search_view = 2131492888;
        public static final int abc_select_dialog_material = 2131492889;
        /**
         * The sequence jumps here from 2131492889 to 2131492914, then the notification_ entries
         * step by one up to 2131492935, and select_dialog_item_material jumps again to 2131492941;
         * a gap in the list does not mean the skipped numbers are free to reuse.
         */
        public static final int dialog_view = 2131492914;
        public static final int notification_action = 2131492921;
        public static final int notification_action_tombstone = 2131492922;
        public static final int notification_media_action = 2131492923;
        public static final int notification_media_cancel_action = 2131492924;
        public static final int notification_template_big_media = 2131492925;
        public static final int notification_template_big_media_custom = 2131492926;
        public static final int notification_template_big_media_narrow = 2131492927;
        public static final int notification_template_big_media_narrow_custom = 2131492928;
        public static final int notification_template_custom_big = 2131492929;
        public static final int notification_template_icon_group = 2131492930;
        public static final int notification_template_lines_media = 2131492931;
        public static final int notification_template_media = 2131492932;
        public static final int notification_template_media_custom = 2131492933;
        public static final int notification_template_part_chronometer = 2131492934;
        public static final int notification_template_part_time = 2131492935;
        public static final int select_dialog_item_material = 2131492941;
        public static final int select_dialog_multichoice_material = 2131492942;
        public static final int select_dialog_singlechoice_material = 2131492943;
        public static final int support_simple_spinner_dropdown_item = 2131492944;
        /**
         * The public no-argument constructor allows instances, but an instance carries no state,
         * since every field is static and is read through the class name.
         */
        public LayoutIds() {
        }
    }

    /**
     * View IDs for findViewById and similar lookups. Names shared with
     * android.support.v7.recyclerview.R.id carry identical numbers (icon is 2131296408 in both), so
     * either class finds the same view. Keep the pairs equal when editing.
     */
    public static final class ViewIds {

        /**
         * Values rise from 2131296265 to 2131296604 in listing order but not by one each time, for
         * example actions is 2131296283 and the next entry, add, is 2131296288, so neighbours in
         * the list need not be neighbours in number.
         */
        public static final int action0 = 2131296265;
        public static final int action_bar = 2131296266;
        public static final int action_bar_activity_content = 2131296267;
        public static final int action_bar_container = 2131296268;
        public static final int action_bar_root = 2131296269;
        public static final int action_bar_spinner = 2131296270;
        public static final int action_bar_subtitle = 2131296271;
        public static final int action_bar_title = 2131296272;
        public static final int action_container = 2131296273;
        public static final int action_context_bar = 2131296274;
        public static final int action_divider = 2131296275;
        public static final int action_image = 2131296276;
        public static final int action_menu_divider = 2131296277;
        public static final int action_menu_presenter = 2131296278;
        public static final int action_mode_bar = 2131296279;
        public static final int action_mode_bar_stub = 2131296280;
        public static final int action_mode_close_button = 2131296281;
        public static final int action_text = 2131296282;
        public static final int actions = 2131296283;
        public static final int activity_chooser_view_content = 2131296284;
        public static final int add = 2131296288;
        public static final int alertTitle = 2131296291;
        public static final int always = 2131296293;
        public static final int beginning = 2131296304;
        public static final int bottom = 2131296308;
        /**
         * These three step by one, 2131296309, 2131296310 and 2131296311, and none of them is
         * declared in android.support.v7.recyclerview.R.id, so they can be referenced only through
         * this class.
         */
        public static final int btn_done = 2131296309;
        public static final int btn_later = 2131296310;
        public static final int btn_yes = 2131296311;
        public static final int buttonPanel = 2131296313;
        public static final int cancel_action = 2131296323;
        public static final int checkbox = 2131296343;
        public static final int chronometer = 2131296344;
        public static final int collapseActionView = 2131296348;
        public static final int contentPanel = 2131296353;
        public static final int custom = 2131296364;
        public static final int customPanel = 2131296365;
        public static final int decor_content_parent = 2131296367;
        public static final int default_activity_button = 2131296368;
        public static final int disableHome = 2131296377;
        public static final int edit_query = 2131296380;
        /**
         * end carries the same number, 2131296382, as the end field in
         * android.support.v7.recyclerview.R.id, while end_padder just below has no counterpart
         * there.
         */
        public static final int end = 2131296382;
        public static final int end_padder = 2131296383;
        public static final int expand_activities_button = 2131296388;
        public static final int expanded_menu = 2131296390;
        public static final int home = 2131296404;
        public static final int homeAsUp = 2131296405;
        public static final int icon = 2131296408;
        public static final int icon_group = 2131296409;
        public static final int ifRoom = 2131296413;
        public static final int image = 2131296414;
        public static final int info = 2131296416;
        /**
         * lay_full, at 2131296427, has no entry of the same name in
         * android.support.v7.recyclerview.R.id; the nearest value there is left at 2131296428,
         * which this class does not declare.
         */
        public static final int lay_full = 2131296427;
        public static final int line1 = 2131296430;
        public static final int line3 = 2131296431;
        public static final int listMode = 2131296432;
        public static final int list_item = 2131296433;
        public static final int media_actions = 2131296441;
        public static final int middle = 2131296443;
        public static final int multiply = 2131296470;
        public static final int never = 2131296474;
        public static final int none = 2131296475;
        public static final int normal = 2131296476;
        public static final int notification_background = 2131296477;
        public static final int notification_main_column = 2131296478;
        public static final int notification_main_column_container = 2131296479;
        public static final int parentPanel = 2131296487;
        public static final int progress_circular = 2131296505;
        public static final int progress_horizontal = 2131296506;
        public static final int radio = 2131296507;
        /**
         * The sharing with android.support.v7.recyclerview.R.id runs one way only: that class also
         * declares left, right, start, async, blocking, forever, italic, tag_transition_group and
         * item_touch_helper_previous_elevation, none of which appear here, so code that needs
         * those names must read them from R.id.
         */
        public static final int right_icon = 2131296511;
        public static final int right_side = 2131296512;
        public static final int screen = 2131296518;
        public static final int scrollIndicatorDown = 2131296520;
        public static final int scrollIndicatorUp = 2131296521;
        public static final int scrollView = 2131296522;
        public static final int search_badge = 2131296524;
        public static final int search_bar = 2131296525;
        public static final int search_button = 2131296526;
        public static final int search_close_btn = 2131296527;
        public static final int search_edit_frame = 2131296528;
        public static final int search_go_btn = 2131296529;
        public static final int search_mag_icon = 2131296530;
        public static final int search_plate = 2131296531;
        public static final int search_src_text = 2131296532;
        public static final int search_voice_btn = 2131296533;
        public static final int select_dialog_listview = 2131296536;
        public static final int shortcut = 2131296539;
        public static final int showCustom = 2131296540;
        public static final int showHome = 2131296541;
        public static final int showTitle = 2131296542;
        public static final int spacer = 2131296548;
        public static final int split_action_bar = 2131296549;
        public static final int src_atop = 2131296550;
        public static final int src_in = 2131296551;
        public static final int src_over = 2131296552;
        public static final int status_bar_latest_event_content = 2131296556;
        public static final int submenuarrow = 2131296559;
        public static final int submit_area = 2131296560;
        public static final int tabMode = 2131296563;
        /**
         * text is 2131296568 and text2 is 2131296570, matching
         * android.support.v7.recyclerview.R.id in both, and no name in either class holds the
         * value between them.
         */
        public static final int text = 2131296568;
        public static final int text2 = 2131296570;
        public static final int textSpacerNoButtons = 2131296571;
        public static final int time = 2131296580;
        public static final int title = 2131296581;
        public static final int title_template = 2131296583;
        public static final int top = 2131296586;
        public static final int topPanel = 2131296587;
        /**
         * tv_title, at 2131296594, is a separate number from title at 2131296581, so the two are
         * not interchangeable and a lookup with one does not return the view registered under the
         * other.
         */
        public static final int tv_title = 2131296594;
        public static final int up = 2131296596;
        public static final int useLogo = 2131296598;
        public static final int withText = 2131296603;
        public static final int wrap_content = 2131296604;
        /**
         * As with LayoutIds, the constructor exists but creating an instance gains nothing,
         * because every field is static.
         */
        public ViewIds() {
        }
    }
}
