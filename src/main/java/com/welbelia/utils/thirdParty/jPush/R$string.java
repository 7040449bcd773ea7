/*
 * Holds integer constants, one per string resource, that Android resource lookups take to fetch
 * the matching text. The class has no state or behaviour beyond these read-only values.
 */
package com.welbelia.utils.thirdParty.jPush;

public final class R$string
{
    /**
     * Private and empty so the class cannot be instantiated; callers only read its static fields.
     */
    private R$string() {
    }
    
    /**
     * Each field is a compile-time constant, so Java copies its value into any class that reads
     * it; if these IDs change, those classes must be recompiled or they keep the old numbers. From
     * here the values rise by one per name, in alphabetical order, from 2131558426 to 2131558464.
     */
    public static final int abc_action_bar_home_description = 2131558426;
    public static final int abc_action_bar_up_description = 2131558427;
    public static final int abc_action_menu_overflow_description = 2131558428;
    public static final int abc_action_mode_done = 2131558429;
    public static final int abc_activity_chooser_view_see_all = 2131558430;
    public static final int abc_activitychooserview_choose_application = 2131558431;
    public static final int abc_capital_off = 2131558432;
    public static final int abc_capital_on = 2131558433;
    public static final int abc_font_family_body_1_material = 2131558434;
    public static final int abc_font_family_body_2_material = 2131558435;
    public static final int abc_font_family_button_material = 2131558436;
    public static final int abc_font_family_caption_material = 2131558437;
    public static final int abc_font_family_display_1_material = 2131558438;
    public static final int abc_font_family_display_2_material = 2131558439;
    public static final int abc_font_family_display_3_material = 2131558440;
    public static final int abc_font_family_display_4_material = 2131558441;
    public static final int abc_font_family_headline_material = 2131558442;
    public static final int abc_font_family_menu_material = 2131558443;
    public static final int abc_font_family_subhead_material = 2131558444;
    public static final int abc_font_family_title_material = 2131558445;
    /**
     * The shortcut label entries continue the same run without gaps, 2131558446 through
     * 2131558455, so reordering or inserting names here would shift every later ID in the run.
     */
    public static final int abc_menu_alt_shortcut_label = 2131558446;
    public static final int abc_menu_ctrl_shortcut_label = 2131558447;
    public static final int abc_menu_delete_shortcut_label = 2131558448;
    public static final int abc_menu_enter_shortcut_label = 2131558449;
    public static final int abc_menu_function_shortcut_label = 2131558450;
    public static final int abc_menu_meta_shortcut_label = 2131558451;
    public static final int abc_menu_shift_shortcut_label = 2131558452;
    public static final int abc_menu_space_shortcut_label = 2131558453;
    public static final int abc_menu_sym_shortcut_label = 2131558454;
    public static final int abc_prepend_shortcut_label = 2131558455;
    public static final int abc_search_hint = 2131558456;
    public static final int abc_searchview_description_clear = 2131558457;
    public static final int abc_searchview_description_query = 2131558458;
    public static final int abc_searchview_description_search = 2131558459;
    public static final int abc_searchview_description_submit = 2131558460;
    public static final int abc_searchview_description_voice = 2131558461;
    public static final int abc_shareactionprovider_share_with = 2131558462;
    public static final int abc_shareactionprovider_share_with_application = 2131558463;
    public static final int abc_toolbar_collapse_description = 2131558464;
    /**
     * These two values, 2131558969 and 2131558988, lie well past the run above and apart from each
     * other, so IDs are not contiguous across the class and no ID can be derived from another by
     * adding an offset.
     */
    public static final int search_menu_title = 2131558969;
    public static final int status_bar_notification_info_overflow = 2131558988;
}
