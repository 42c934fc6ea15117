/*
 * Holds int ids as static final fields. userInput is the value MyInputTextDialog passes to
 * findViewById to reach its text field, and the other fields follow the same naming and numbering.
 * No two fields share a value, and apart from userInput and edit_query, the values rise from the
 * first line to the last.
 */
package app.inputdialog;

public final class ViewIds {
    /**
     * Declared without a value. Java requires this blank final to be assigned exactly once, and
     * the static block at the end of the class does that.
     */
    public static final int userInput;
    /**
     * Listed out of order. Its value, 2131361941, falls between dialog_button (2131361928) and end
     * (2131361942).
     */
    public static final int edit_query = 2131361941;
    public static final int accessibility_action_clickable_span = 2131361803;
    /**
     * The custom-action ids are sorted by name as text, so _10 through _19 come before _2. The
     * values still rise by one per line, so a suffix is not an offset. For example, _2 is
     * 2131361816, which is 12 above _0 at 2131361804, because eleven names sort between them.
     */
    public static final int accessibility_custom_action_0 = 2131361804;
    public static final int accessibility_custom_action_1 = 2131361805;
    public static final int accessibility_custom_action_10 = 2131361806;
    public static final int accessibility_custom_action_11 = 2131361807;
    public static final int accessibility_custom_action_12 = 2131361808;
    public static final int accessibility_custom_action_13 = 2131361809;
    public static final int accessibility_custom_action_14 = 2131361810;
    public static final int accessibility_custom_action_15 = 2131361811;
    public static final int accessibility_custom_action_16 = 2131361812;
    public static final int accessibility_custom_action_17 = 2131361813;
    public static final int accessibility_custom_action_18 = 2131361814;
    public static final int accessibility_custom_action_19 = 2131361815;
    public static final int accessibility_custom_action_2 = 2131361816;
    public static final int accessibility_custom_action_20 = 2131361817;
    public static final int accessibility_custom_action_21 = 2131361818;
    public static final int accessibility_custom_action_22 = 2131361819;
    public static final int accessibility_custom_action_23 = 2131361820;
    public static final int accessibility_custom_action_24 = 2131361821;
    public static final int accessibility_custom_action_25 = 2131361822;
    public static final int accessibility_custom_action_26 = 2131361823;
    public static final int accessibility_custom_action_27 = 2131361824;
    public static final int accessibility_custom_action_28 = 2131361825;
    public static final int accessibility_custom_action_29 = 2131361826;
    public static final int accessibility_custom_action_3 = 2131361827;
    public static final int accessibility_custom_action_30 = 2131361828;
    public static final int accessibility_custom_action_31 = 2131361829;
    public static final int accessibility_custom_action_4 = 2131361830;
    public static final int accessibility_custom_action_5 = 2131361831;
    public static final int accessibility_custom_action_6 = 2131361832;
    public static final int accessibility_custom_action_7 = 2131361833;
    public static final int accessibility_custom_action_8 = 2131361834;
    public static final int accessibility_custom_action_9 = 2131361835;
    /**
     * The values skip 2131361836 here, after accessibility_custom_action_9 at 2131361835, so the
     * ids are not contiguous.
     */
    public static final int action_bar = 2131361837;
    public static final int action_bar_activity_content = 2131361838;
    public static final int action_bar_container = 2131361839;
    public static final int action_bar_root = 2131361840;
    public static final int action_bar_spinner = 2131361841;
    public static final int action_bar_subtitle = 2131361842;
    public static final int action_bar_title = 2131361843;
    public static final int action_container = 2131361844;
    public static final int action_context_bar = 2131361845;
    public static final int action_divider = 2131361846;
    public static final int action_image = 2131361847;
    public static final int action_menu_divider = 2131361848;
    public static final int action_menu_presenter = 2131361849;
    public static final int action_mode_bar = 2131361850;
    public static final int action_mode_bar_stub = 2131361851;
    public static final int action_mode_close_button = 2131361852;
    public static final int action_text = 2131361853;
    public static final int actions = 2131361854;
    public static final int activity_chooser_view_content = 2131361855;
    /**
     * Another gap: add is 2131361857, two above activity_chooser_view_content at 2131361855.
     */
    public static final int add = 2131361857;
    public static final int alertTitle = 2131361860;
    public static final int async = 2131361868;
    public static final int blocking = 2131361876;
    public static final int bottom = 2131361877;
    public static final int buttonPanel = 2131361891;
    public static final int checkbox = 2131361901;
    public static final int chronometer = 2131361902;
    public static final int content = 2131361907;
    public static final int contentPanel = 2131361908;
    public static final int custom = 2131361912;
    public static final int customPanel = 2131361913;
    public static final int decor_content_parent = 2131361920;
    public static final int default_activity_button = 2131361921;
    public static final int dialog_button = 2131361928;
    public static final int end = 2131361942;
    public static final int expand_activities_button = 2131361947;
    public static final int expanded_menu = 2131361948;
    public static final int forever = 2131361957;
    public static final int group_divider = 2131361966;
    public static final int home = 2131361969;
    public static final int icon = 2131361971;
    public static final int icon_group = 2131361972;
    public static final int image = 2131361976;
    public static final int info = 2131361979;
    public static final int italic = 2131361981;
    public static final int left = 2131361988;
    public static final int line1 = 2131361990;
    public static final int line3 = 2131361991;
    public static final int listMode = 2131361993;
    public static final int list_item = 2131361994;
    /**
     * The largest jump in the list is here, from list_item at 2131361994 to message at 2131362005.
     */
    public static final int message = 2131362005;
    public static final int multiply = 2131362010;
    public static final int none = 2131362018;
    public static final int normal = 2131362019;
    public static final int notification_background = 2131362020;
    public static final int notification_main_column = 2131362021;
    public static final int notification_main_column_container = 2131362022;
    public static final int parentPanel = 2131362031;
    public static final int progress_circular = 2131362045;
    public static final int progress_horizontal = 2131362046;
    public static final int radio = 2131362047;
    public static final int right = 2131362052;
    public static final int right_icon = 2131362053;
    public static final int right_side = 2131362054;
    public static final int screen = 2131362059;
    public static final int scrollIndicatorDown = 2131362061;
    public static final int scrollIndicatorUp = 2131362062;
    public static final int scrollView = 2131362063;
    public static final int search_badge = 2131362066;
    public static final int search_bar = 2131362067;
    public static final int search_button = 2131362068;
    public static final int search_close_btn = 2131362069;
    public static final int search_edit_frame = 2131362070;
    public static final int search_go_btn = 2131362071;
    public static final int search_mag_icon = 2131362072;
    public static final int search_plate = 2131362073;
    public static final int search_src_text = 2131362074;
    public static final int search_voice_btn = 2131362076;
    public static final int select_dialog_listview = 2131362077;
    public static final int shortcut = 2131362079;
    public static final int spacer = 2131362090;
    public static final int split_action_bar = 2131362092;
    public static final int src_atop = 2131362096;
    public static final int src_in = 2131362097;
    public static final int src_over = 2131362098;
    public static final int start = 2131362100;
    public static final int submenuarrow = 2131362108;
    public static final int submit_area = 2131362109;
    public static final int tabMode = 2131362110;
    public static final int tag_accessibility_actions = 2131362111;
    public static final int tag_accessibility_clickable_spans = 2131362112;
    public static final int tag_accessibility_heading = 2131362113;
    public static final int tag_accessibility_pane_title = 2131362114;
    public static final int tag_screen_reader_focusable = 2131362115;
    public static final int tag_transition_group = 2131362116;
    public static final int tag_unhandled_key_event_manager = 2131362117;
    public static final int tag_unhandled_key_listeners = 2131362118;
    /**
     * text, text2 and the two spacer ids take four consecutive values, 2131362119 to 2131362122.
     */
    public static final int text = 2131362119;
    public static final int text2 = 2131362120;
    public static final int textSpacerNoButtons = 2131362121;
    public static final int textSpacerNoTitle = 2131362122;
    public static final int time = 2131362129;
    public static final int title = 2131362130;
    public static final int titleDividerNoCustom = 2131362131;
    public static final int title_template = 2131362132;
    public static final int top = 2131362134;
    public static final int topPanel = 2131362135;
    public static final int uniform = 2131362150;
    public static final int up = 2131362152;
    /**
     * This is the highest value given in a declaration. userInput's 2131362154 lies between up
     * (2131362152) and this one.
     */
    public static final int wrap_content = 2131362162;

    static {
        // Because the value is assigned here and not in the declaration, userInput is not a
        // compile-time constant. Code in other classes reads the field at run time, which first
        // initializes ViewIds. By contrast, Java copies the value of every field declared with a
        // constant straight into the code that uses it, so a changed value there reaches other
        // classes only when they are rebuilt.
        userInput = 2131362154;
    }
}
