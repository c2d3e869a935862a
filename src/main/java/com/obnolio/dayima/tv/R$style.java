/*
 * Holds one public static final int per named style, so other code can refer to a style by a Java
 * identifier instead of a raw number. The class has no methods and no state beyond these
 * constants. Each member is a compile-time constant, so the Java compiler copies its value into
 * every class that reads it, and a changed value here reaches those classes only when they are
 * recompiled too. The 190 values cover 2131230720 through 2131230909, and each number in that
 * range is used exactly once. The fields are listed by name rather than by value, so neighbouring
 * lines need not hold neighbouring numbers.
 */
package com.obnolio.dayima.tv;

/**
 * Declared final and holding only static fields, it is read through its class name and needs no
 * instance; because no two fields share a value, an int compared against these constants matches
 * at most one name.
 */
public final class R$style {
    /**
     * The listing follows character-code order, where upper-case letters come before lower-case
     * ones, so these two sort first yet carry the two highest values, 2131230908 and 2131230909.
     */
    public static final int My_Translucent = 2131230908;
    public static final int My_Translucent2 = 2131230909;
    public static final int account_text = 2131230751;
    public static final int account_text_2 = 2131230752;
    public static final int addcard_body_item = 2131230753;
    /**
     * The core addevent entries run from 2131230756 to 2131230769 in an order unlike the listing:
     * addevent_bbt is 2131230765, its pickers are 2131230766 and 2131230767, and addevent_bbt_dot
     * is 2131230768 although it is listed before them. addevent_dropdown_btn,
     * addevent_dropdown_vline and addevent_mood sit outside that run, at 2131230781, 2131230782
     * and 2131230785.
     */
    public static final int addevent = 2131230756;
    public static final int addevent_bbt = 2131230765;
    public static final int addevent_bbt_dot = 2131230768;
    public static final int addevent_bbt_picker1 = 2131230766;
    public static final int addevent_bbt_picker2 = 2131230767;
    public static final int addevent_bbt_supper = 2131230769;
    public static final int addevent_bottomBtn = 2131230762;
    public static final int addevent_bottomBtn_cancel = 2131230764;
    public static final int addevent_bottomBtn_ok = 2131230763;
    public static final int addevent_checkbox = 2131230760;
    public static final int addevent_dropdown_btn = 2131230781;
    public static final int addevent_dropdown_vline = 2131230782;
    public static final int addevent_extraTx = 2131230761;
    public static final int addevent_icon = 2131230758;
    public static final int addevent_item = 2131230757;
    public static final int addevent_mood = 2131230785;
    public static final int addevent_tx = 2131230759;
    /**
     * The three addeventinfo values, 2131230778 to 2131230780, fall between dialog_layout at
     * 2131230777 and addevent_dropdown_btn at 2131230781, not next to the addevent entries they
     * sort beside.
     */
    public static final int addeventinfo = 2131230778;
    public static final int addeventinfo_Wrap = 2131230779;
    public static final int addeventinfo_input = 2131230780;
    /**
     * All seven calendar values are consecutive, from calendar at 2131230786 to
     * calendar_colorChangerMenu_btn at 2131230792, with calendar_navToday one below
     * calendar_navAdd despite the listing order.
     */
    public static final int calendar = 2131230786;
    public static final int calendar_colorChangerMenu_btn = 2131230792;
    public static final int calendar_head = 2131230789;
    public static final int calendar_headField = 2131230790;
    public static final int calendar_info = 2131230791;
    public static final int calendar_navAdd = 2131230788;
    public static final int calendar_navToday = 2131230787;
    public static final int checkbox = 2131230743;
    /**
     * configure_text and configure_widget_title take 2131230900 and 2131230901, directly below the
     * default entries that run from defaultTheme at 2131230902 to defaultDialog at 2131230907.
     */
    public static final int configure_text = 2131230900;
    public static final int configure_widget_title = 2131230901;
    public static final int defaultDialog = 2131230907;
    public static final int defaultStyle = 2131230905;
    public static final int defaultTheme = 2131230902;
    public static final int defaultTheme_slideOut = 2131230906;
    public static final int default_launchTheme = 2131230904;
    public static final int default_tipSearch = 2131230903;
    /**
     * The core dialog values span 2131230770 to 2131230777, and dialog_btn_rbtn at 2131230772 is
     * one below dialog_btn_lbtn at 2131230773. dialog_checkbox at 2131230783, dialog_line_v at
     * 2131230784 and dialog_checkbox_3 at 2131230881 lie outside that span.
     */
    public static final int dialog = 2131230770;
    public static final int dialog_btn = 2131230771;
    public static final int dialog_btn_layout = 2131230775;
    public static final int dialog_btn_lbtn = 2131230773;
    public static final int dialog_btn_rbtn = 2131230772;
    public static final int dialog_btn_singlebtn = 2131230774;
    public static final int dialog_checkbox = 2131230783;
    public static final int dialog_checkbox_3 = 2131230881;
    public static final int dialog_content_layout = 2131230776;
    public static final int dialog_layout = 2131230777;
    public static final int dialog_line_v = 2131230784;
    /**
     * The forum values fill 2131230793 to 2131230808. The lowest is forum_thread_replyListWrap and
     * the highest is forum_threadReply_replyBtn, and the six threadReply entries take the top six
     * numbers.
     */
    public static final int forum_thread = 2131230795;
    public static final int forum_threadReply = 2131230803;
    public static final int forum_threadReply_bottom = 2131230806;
    public static final int forum_threadReply_content = 2131230805;
    public static final int forum_threadReply_date = 2131230807;
    public static final int forum_threadReply_replyBtn = 2131230808;
    public static final int forum_threadReply_wrap = 2131230804;
    public static final int forum_thread_author = 2131230796;
    public static final int forum_thread_bottom = 2131230799;
    public static final int forum_thread_content = 2131230798;
    public static final int forum_thread_date = 2131230800;
    public static final int forum_thread_replyButton = 2131230802;
    public static final int forum_thread_replyList = 2131230794;
    public static final int forum_thread_replyListWrap = 2131230793;
    public static final int forum_thread_replyNum = 2131230801;
    public static final int forum_thread_title = 2131230797;
    /**
     * Every index value lies in 2131230810 to 2131230829. The six index_topRainbow_date0 to date5
     * entries are consecutive, so dateN equals 2131230819 plus N; for example, date3 is 2131230819
     * + 3 = 2131230822.
     */
    public static final int index_btmTips_space = 2131230828;
    public static final int index_linera = 2131230811;
    public static final int index_midRect_wrap = 2131230827;
    public static final int index_rect = 2131230812;
    public static final int index_text_normal1 = 2131230813;
    public static final int index_text_normal2 = 2131230814;
    public static final int index_text_title = 2131230815;
    public static final int index_text_title2 = 2131230816;
    public static final int index_tip_content = 2131230829;
    public static final int index_topRainbow_bgImg = 2131230826;
    public static final int index_topRainbow_date = 2131230818;
    public static final int index_topRainbow_date0 = 2131230819;
    public static final int index_topRainbow_date1 = 2131230820;
    public static final int index_topRainbow_date2 = 2131230821;
    public static final int index_topRainbow_date3 = 2131230822;
    public static final int index_topRainbow_date4 = 2131230823;
    public static final int index_topRainbow_date5 = 2131230824;
    public static final int index_topRainbow_girl = 2131230825;
    public static final int index_topRainbow_wrap = 2131230817;
    public static final int index_wrap = 2131230810;
    /**
     * Java names are case-sensitive, so layout_XY, layout_Xy, layout_xY and layout_xy are four
     * separate constants holding 2131230724, 2131230723, 2131230722 and 2131230721. Changing the
     * case of one letter in a reference silently selects a different one of them.
     */
    public static final int layout = 2131230720;
    public static final int layout_XY = 2131230724;
    public static final int layout_Xy = 2131230723;
    public static final int layout_xY = 2131230722;
    public static final int layout_xy = 2131230721;
    public static final int mafen = 2131230832;
    public static final int mafen_txt = 2131230833;
    public static final int mafen_txt_tip = 2131230835;
    public static final int mafen_txt_title = 2131230834;
    /**
     * The main entries fill 2131230732 to 2131230742, and main_button_button1 to
     * main_button_button6 are consecutive from 2131230737, so buttonN is 2131230736 plus N.
     */
    public static final int main = 2131230732;
    public static final int main_button = 2131230734;
    public static final int main_button_button1 = 2131230737;
    public static final int main_button_button2 = 2131230738;
    public static final int main_button_button3 = 2131230739;
    public static final int main_button_button4 = 2131230740;
    public static final int main_button_button5 = 2131230741;
    public static final int main_button_button6 = 2131230742;
    public static final int main_contentWrap = 2131230733;
    public static final int main_forum_more = 2131230736;
    public static final int main_text = 2131230735;
    public static final int menu_item = 2131230744;
    public static final int menu_item_image = 2131230746;
    public static final int menu_item_text = 2131230745;
    public static final int mypopwindow_anim_style = 2131230750;
    public static final int pop_menu_btn = 2131230747;
    public static final int pop_menu_btn_del = 2131230749;
    public static final int pop_menu_btn_normal = 2131230748;
    public static final int pregnant_top_text_shadow = 2131230754;
    /**
     * The quiz group is the largest run, with 30 values from 2131230836 to 2131230865. Its highest
     * value belongs to quiz_question_flip, even though that name is listed in the middle of the
     * group.
     */
    public static final int quiz = 2131230836;
    public static final int quiz_nav = 2131230848;
    public static final int quiz_nav_button = 2131230850;
    public static final int quiz_nav_button_text = 2131230854;
    public static final int quiz_nav_left = 2131230851;
    public static final int quiz_nav_middle = 2131230852;
    public static final int quiz_nav_right = 2131230853;
    public static final int quiz_nav_wrap = 2131230849;
    public static final int quiz_oItem = 2131230843;
    public static final int quiz_oItem_left = 2131230845;
    public static final int quiz_oItem_right = 2131230846;
    public static final int quiz_oItem_rightIcon = 2131230847;
    public static final int quiz_oItem_wrap = 2131230844;
    public static final int quiz_qItem = 2131230838;
    public static final int quiz_qItem_tip = 2131230841;
    public static final int quiz_qItem_title = 2131230840;
    public static final int quiz_qItem_wrap = 2131230839;
    public static final int quiz_question_flip = 2131230865;
    public static final int quiz_result_button1 = 2131230863;
    public static final int quiz_result_button2 = 2131230864;
    public static final int quiz_result_buttonsWrap = 2131230862;
    public static final int quiz_result_container = 2131230857;
    public static final int quiz_result_container_content = 2131230860;
    public static final int quiz_result_container_line = 2131230859;
    public static final int quiz_result_container_title = 2131230858;
    public static final int quiz_result_scroll = 2131230855;
    public static final int quiz_result_share = 2131230861;
    public static final int quiz_result_title = 2131230856;
    public static final int quiz_tip_moreIcon = 2131230842;
    public static final int quiz_wrap = 2131230837;
    /**
     * The setabout, setalarm and setinfo values are adjacent blocks, 2131230866 to 2131230868,
     * 2131230869 to 2131230874 and 2131230875 to 2131230880, so together they fill one unbroken
     * stretch.
     */
    public static final int setabout_leftText = 2131230866;
    public static final int setabout_leftText2 = 2131230867;
    public static final int setabout_rightText = 2131230868;
    public static final int setalarm_item = 2131230869;
    public static final int setalarm_item_ib = 2131230871;
    public static final int setalarm_item_icon = 2131230870;
    public static final int setalarm_txt = 2131230872;
    public static final int setalarm_txt_time = 2131230874;
    public static final int setalarm_txt_title = 2131230873;
    public static final int setinfo_editText = 2131230876;
    public static final int setinfo_line = 2131230880;
    public static final int setinfo_listitem = 2131230875;
    public static final int setinfo_txt_data = 2131230878;
    public static final int setinfo_txt_data_gray = 2131230879;
    public static final int setinfo_txt_tip = 2131230877;
    public static final int setting_edit_input = 2131230755;
    /**
     * The stat values are not one block: stat_graph_btn is 2131230809, between the forum and index
     * runs, while stat_period fills 2131230882 to 2131230887 and stat_detail fills 2131230888 to
     * 2131230889.
     */
    public static final int stat_detail_title_1 = 2131230888;
    public static final int stat_detail_title_2 = 2131230889;
    public static final int stat_graph_btn = 2131230809;
    public static final int stat_period_list = 2131230882;
    public static final int stat_period_list_item = 2131230883;
    public static final int stat_period_list_item_left = 2131230884;
    public static final int stat_period_list_item_middle = 2131230885;
    public static final int stat_period_list_item_right = 2131230886;
    public static final int stat_period_list_line = 2131230887;
    /**
     * tipsCategory sorts before tips because a capital C precedes the underscore in character-code
     * order. Its values, 2131230890 to 2131230892, are also just below the tips values, 2131230893
     * to 2131230895.
     */
    public static final int tipsCategory_item = 2131230891;
    public static final int tipsCategory_item_bg = 2131230892;
    public static final int tipsCategory_listView = 2131230890;
    public static final int tips_item = 2131230894;
    public static final int tips_itemBg = 2131230895;
    public static final int tips_listView = 2131230893;
    public static final int topbanner_text = 2131230731;
    /**
     * The widget entries are split: widget_localdatepicker takes 2131230830 and 2131230831, while
     * widget_text_big, gray, red and small take 2131230896 to 2131230899.
     */
    public static final int widget_localdatepicker_numberPicker = 2131230831;
    public static final int widget_localdatepicker_text = 2131230830;
    public static final int widget_text_big = 2131230896;
    public static final int widget_text_gray = 2131230897;
    public static final int widget_text_red = 2131230898;
    public static final int widget_text_small = 2131230899;
    /**
     * The windowTitle values, 2131230725 to 2131230730, come directly after the five layout values
     * and directly before topbanner_text at 2131230731.
     */
    public static final int windowTitle = 2131230725;
    public static final int windowTitle_Tx = 2131230727;
    public static final int windowTitle_Wrap = 2131230726;
    public static final int windowTitle_btn = 2131230728;
    public static final int windowTitle_btn_left = 2131230729;
    public static final int windowTitle_btn_right = 2131230730;
}
