package android.support.v7.recyclerview;

/**
 * Holds generated resource constants grouped by kind. Every field is a compile-time constant, so
 * Java copies its value into each class that reads it. Changing a value here has no effect on
 * callers that are already compiled until they are rebuilt.
 */
public final class R {
    /**
     * View IDs. Each name has the same number as the matching field in AppResources.ViewIds; for
     * example, action_container is 2131296273 in both. The two lists must change together, or a
     * lookup through one class will miss views tagged through the other.
     */
    public static final class id {

        public static final int action_container = 2131296273;
        public static final int action_divider = 2131296275;
        public static final int action_image = 2131296276;
        public static final int action_text = 2131296282;
        public static final int actions = 2131296283;
        public static final int async = 2131296298;
        public static final int blocking = 2131296305;
        public static final int bottom = 2131296308;
        public static final int chronometer = 2131296344;
        public static final int end = 2131296382;
        public static final int forever = 2131296396;
        public static final int icon = 2131296408;
        public static final int icon_group = 2131296409;
        public static final int info = 2131296416;
        public static final int italic = 2131296423;
        public static final int item_touch_helper_previous_elevation = 2131296424;
        public static final int left = 2131296428;
        public static final int line1 = 2131296430;
        public static final int line3 = 2131296431;
        public static final int none = 2131296475;
        public static final int normal = 2131296476;
        public static final int notification_background = 2131296477;
        public static final int notification_main_column = 2131296478;
        public static final int notification_main_column_container = 2131296479;
        public static final int right = 2131296510;
        public static final int right_icon = 2131296511;
        public static final int right_side = 2131296512;
        public static final int start = 2131296554;
        public static final int tag_transition_group = 2131296565;
        public static final int text = 2131296568;
        public static final int text2 = 2131296570;
        public static final int time = 2131296580;
        public static final int title = 2131296581;
        public static final int top = 2131296586;
        public id() {
        }
    }

    /**
     * Styleable data. Each int array lists attribute IDs, and each NAME_attr constant is a
     * position in the array NAME. That position selects the matching slot of the TypedArray that
     * Android fills from the array.
     */
    public static final class styleable {

        /**
         * Indices 0 to 6 match the seven entries of CoordinatorLayout_Layout. Index 0 selects
         * 16842931, the only android-prefixed attribute, because it has the lowest ID.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int FontFamilyFont_android_font = 0;
        /**
         * fontStyle is 2 and fontWeight is 1 because the array is ordered by ID, not by name:
         * 16844083 comes before 16844095.
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * The same ordering rule applies here: descendantFocusability is index 1 because its ID
         * 16842993 is larger than orientation's 16842948.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        /**
         * Attribute arrays must stay sorted ascending, as obtainStyledAttributes expects.
         * Inserting an ID out of order, or without shifting the index constants, makes reads
         * return another attribute's value.
         */
        public static final int CoordinatorLayout[] = {
                2130968843, 2130968979
        };
        public static final int CoordinatorLayout_Layout[] = {
                16842931, 2130968850, 2130968851, 2130968852, 2130968855, 2130968856, 2130968857
        };
        public static final int FontFamily[] = {
                2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809
        };
        public static final int FontFamilyFont[] = {
                16844082, 16844083, 16844095, 2130968802, 2130968810, 2130968811
        };
        /**
         * Eleven entries, so the highest valid index is 10 (RecyclerView_stackFromEnd). A larger
         * index goes past the TypedArray's length.
         */
        public static final int RecyclerView[] = {
                16842948, 16842993, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968849, 2130968941, 2130968969, 2130968975
        };
        public styleable() {
        }
    }

    /**
     * Dimension IDs. Each is resolved against the current configuration when read, so one ID can
     * yield different pixel sizes on different screens.
     */
    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165289;
        public static final int compat_button_inset_vertical_material = 2131165290;
        public static final int compat_button_padding_horizontal_material = 2131165291;
        public static final int compat_button_padding_vertical_material = 2131165292;
        public static final int compat_control_corner_material = 2131165293;
        public static final int fastscroll_default_thickness = 2131165335;
        public static final int fastscroll_margin = 2131165336;
        public static final int fastscroll_minimum_range = 2131165337;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165345;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165346;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165347;
        public static final int notification_action_icon_size = 2131165354;
        public static final int notification_action_text_size = 2131165355;
        public static final int notification_big_circle_margin = 2131165356;
        public static final int notification_content_margin_start = 2131165357;
        public static final int notification_large_icon_height = 2131165358;
        public static final int notification_large_icon_width = 2131165359;
        public static final int notification_main_column_padding_top = 2131165360;
        public static final int notification_media_narrow_margin = 2131165361;
        public static final int notification_right_icon_size = 2131165362;
        public static final int notification_right_side_padding_top = 2131165363;
        public static final int notification_small_icon_background_padding = 2131165364;
        public static final int notification_small_icon_size_as_large = 2131165365;
        public static final int notification_subtext_size = 2131165366;
        public static final int notification_top_pad = 2131165367;
        public static final int notification_top_pad_large_text = 2131165368;
        public dimen() {
        }
    }
}
