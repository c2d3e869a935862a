/*
 * Holds the integer IDs that Android code passes to string lookups such as
 * Resources.getString(int) to fetch text from the app's compiled string table. The class has no
 * methods and no mutable state, only named constants. A lookup uses the package and type bytes of
 * the number to find the string table and the low 16 bits to pick the entry, so these numbers and
 * the packaged table must come from the same resource build. If they differ, a lookup returns some
 * other string or throws Resources.NotFoundException. Fields fall into prefixed families, and most
 * families fill one run of consecutive entry indices, with a few members placed in a much later
 * run.
 */
package com.obnolio.dayima.tv;

/**
 * Every field is a public static final int with a constant initializer, so javac copies the number
 * into each class that reads it. Changing a value here without recompiling those readers leaves
 * them holding the old number. Each value follows the Android resource ID layout 0xPPTTEEEE:
 * package 0x7f, type 0x06 (shared by every field in this class) and a 16-bit entry index. For
 * example, about_obnolio = 0x7f060028 is entry 0x28, which is 40. Fields are sorted by name, and
 * numeric suffixes compare as text, so addevent_other_10 sits between addevent_other_1 and
 * addevent_other_2. Position in this list therefore says nothing about ID order. Because the
 * values are compile-time constants they can serve as switch case labels, and two fields sharing
 * one number would clash as duplicate labels.
 */
public final class R$string {
    /**
     * The about_ fields hold entries 0x28 through 0x2d, but name order and ID order disagree
     * inside the group. about_obnolio_web is 0x2b while about_obnolio_webname, listed after it, is
     * 0x2a, and the next pair is swapped the same way at 0x2d and 0x2c. Stepping by +1 from
     * about_obnolio_msg (0x29) therefore reaches webname (0x2a) before web (0x2b).
     */
    public static final int about_obnolio = 0x7f060028;
    public static final int about_obnolio_msg = 0x7f060029;
    public static final int about_obnolio_web = 0x7f06002b;
    public static final int about_obnolio_webname = 0x7f06002a;
    public static final int about_obnolio_weibo = 0x7f06002d;
    public static final int about_obnolio_weiboname = 0x7f06002c;
    /**
     * Most activity_title_ fields share entries 0x18e to 0x1c6, which is 398 to 454 in decimal,
     * but their order there follows neither the alphabet nor one rule. This field is 0x19b (411),
     * one above activity_title_recommend at 0x19a and one below the field at 0x19c.
     */
    public static final int activity_title_about = 0x7f06019b;
    /**
     * At 0x18e (398) this is the lowest activity_title_ ID. The previous entry, 0x18d, is
     * aplacation_alert91, so the alert run and the title run touch with no free index between
     * them. Adding 1 here gives 0x18f, which is activity_title_forumactivity.
     */
    public static final int activity_title_addevent = 0x7f06018e;
    /**
     * From 0x1bf (447) to 0x1c6 (454) the entries run invalidmark, allcategory_test,
     * search_item_detail, period_knowledge_detail, question_detail, symptom_solve, filemanager1
     * and filemanager2. Those are eight consecutive IDs whose fields lie far apart in this
     * listing.
     */
    public static final int activity_title_allcategory_test = 0x7f0601c0;
    public static final int activity_title_bmi = 0x7f0601ad;
    /**
     * The two filemanager titles, 0x1c5 and 0x1c6, are the top of the activity title run. The next
     * entry, 0x1c7, is dialog_title_1, so a number one past activity_title_filemanager2 is already
     * a dialog title.
     */
    public static final int activity_title_filemanager1 = 0x7f0601c5;
    public static final int activity_title_filemanager2 = 0x7f0601c6;
    /**
     * forumactivity at 0x18f and forumactivity_1 at 0x190 are adjacent, and forumcategory (0x191)
     * and forumfactor (0x192) follow in name order.
     */
    public static final int activity_title_forumactivity = 0x7f06018f;
    public static final int activity_title_forumactivity_1 = 0x7f060190;
    public static final int activity_title_forumcategory = 0x7f060191;
    public static final int activity_title_forumfactor = 0x7f060192;
    /**
     * forumreply_1 (0x193) and forumreply_2 (0x195) are not adjacent, because
     * activity_title_forumthread takes 0x194 between them. forumreply_1 + 1 therefore yields the
     * forumthread title, not the second reply title.
     */
    public static final int activity_title_forumreply_1 = 0x7f060193;
    public static final int activity_title_forumreply_2 = 0x7f060195;
    public static final int activity_title_forumthread = 0x7f060194;
    public static final int activity_title_invalidmark = 0x7f0601bf;
    /**
     * Entries 0x1b6 to 0x1be run knows, passwordinput, myfav, mypost, myreply, quiz_1, tips,
     * tips_1 and onlinesync. For example, activity_title_myreply is 0x1b6 + 4 = 0x1ba.
     */
    public static final int activity_title_knows = 0x7f0601b6;
    public static final int activity_title_myfav = 0x7f0601b8;
    public static final int activity_title_mypost = 0x7f0601b9;
    public static final int activity_title_myreply = 0x7f0601ba;
    public static final int activity_title_onlinesync = 0x7f0601be;
    public static final int activity_title_passwordinput = 0x7f0601b7;
    public static final int activity_title_period_knowledge_detail = 0x7f0601c2;
    public static final int activity_title_question_detail = 0x7f0601c3;
    /**
     * The quiz and test titles take five consecutive entries: quizcategory 0x196, questionlist
     * 0x197, quizresult 0x198, testlist 0x199 and recommend 0x19a. questionlist sorts first by
     * name but is second by ID.
     */
    public static final int activity_title_questionlist = 0x7f060197;
    public static final int activity_title_quiz_1 = 0x7f0601bb;
    public static final int activity_title_quizcategory = 0x7f060196;
    public static final int activity_title_quizresult = 0x7f060198;
    public static final int activity_title_recommend = 0x7f06019a;
    public static final int activity_title_search_item_detail = 0x7f0601c1;
    public static final int activity_title_sendweibo = 0x7f06019c;
    /**
     * The activity_title_set* fields other than setdayima and setstatchart fill 0x19d to 0x1ac
     * (413 to 428) in name order, from setabout to setuserpro. That makes setpassword 0x19d + 9 =
     * 0x1a6.
     */
    public static final int activity_title_setabout = 0x7f06019d;
    public static final int activity_title_setalarm = 0x7f06019e;
    /**
     * At 0x5f0 (1520) this title sits about 1100 entries above its alphabetical neighbours
     * setalarm (0x19e, 414) and setemail (0x19f, 415), which are adjacent to each other. A range
     * test over 0x18e..0x1c6 would not include it.
     */
    public static final int activity_title_setdayima = 0x7f0605f0;
    public static final int activity_title_setemail = 0x7f06019f;
    public static final int activity_title_setfreealrm = 0x7f0601a0;
    public static final int activity_title_sethistory = 0x7f0601a1;
    public static final int activity_title_setindexttop = 0x7f0601a2;
    public static final int activity_title_setmedicine = 0x7f0601a3;
    public static final int activity_title_setonline = 0x7f0601a4;
    public static final int activity_title_setpasswd = 0x7f0601a5;
    public static final int activity_title_setpassword = 0x7f0601a6;
    public static final int activity_title_setprediction = 0x7f0601a7;
    public static final int activity_title_setselectimg = 0x7f0601a8;
    public static final int activity_title_setshortcut = 0x7f0601a9;
    /**
     * setstatchart is 0x1ae, between activity_title_bmi (0x1ad) and activity_title_statcycle
     * (0x1af), not next to setshortcut (0x1a9). From 0x1ad to 0x1b5 the run is bmi, setstatchart,
     * statcycle, stattem, tip, tipscate, votecate, votelist, voteview.
     */
    public static final int activity_title_setstatchart = 0x7f0601ae;
    public static final int activity_title_setsystemmsgview = 0x7f0601aa;
    public static final int activity_title_setusername = 0x7f0601ab;
    public static final int activity_title_setuserpro = 0x7f0601ac;
    public static final int activity_title_statcycle = 0x7f0601af;
    public static final int activity_title_stattem = 0x7f0601b0;
    public static final int activity_title_symptom_solve = 0x7f0601c4;
    public static final int activity_title_testlist = 0x7f060199;
    public static final int activity_title_tip = 0x7f0601b1;
    /**
     * activity_title_tips (0x1bc) and tips_1 (0x1bd) are 11 and 12 entries above
     * activity_title_tip (0x1b1), while tipscate (0x1b2) is the entry right after tip. Similar
     * names here do not imply nearby IDs.
     */
    public static final int activity_title_tips = 0x7f0601bc;
    public static final int activity_title_tips_1 = 0x7f0601bd;
    public static final int activity_title_tipscate = 0x7f0601b2;
    public static final int activity_title_votecate = 0x7f0601b3;
    public static final int activity_title_votelist = 0x7f0601b4;
    public static final int activity_title_voteview = 0x7f0601b5;
    /**
     * addevent_bbt_1 and _2 are entries 0x49 and 0x4a (73 and 74). addevent_weight follows at 0x4b
     * and addevent_con_1 at 0x4c.
     */
    public static final int addevent_bbt_1 = 0x7f060049;
    public static final int addevent_bbt_2 = 0x7f06004a;
    /**
     * The bloodstate entries run nothing 0x31, badsmell 0x32, zhazhuang 0x33, block 0x34. This is
     * not the name order shown here, so a list built by ascending ID shows nothing first and block
     * last.
     */
    public static final int addevent_bloodstate_badsmell = 0x7f060032;
    public static final int addevent_bloodstate_block = 0x7f060034;
    public static final int addevent_bloodstate_nothing = 0x7f060031;
    public static final int addevent_bloodstate_zhazhuang = 0x7f060033;
    /**
     * For N from 1 to 3, addevent_con_N = 0x7f06004b + N; for example con_2 = 0x4b + 2 = 0x4d.
     */
    public static final int addevent_con_1 = 0x7f06004c;
    public static final int addevent_con_2 = 0x7f06004d;
    public static final int addevent_con_3 = 0x7f06004e;
    /**
     * For N from 1 to 5, addevent_downlist2_N = 0x7f060038 + N, so downlist2_4 = 0x38 + 4 = 0x3c.
     * The run starts right after addevent_downlist_nothing at 0x38.
     */
    public static final int addevent_downlist2_1 = 0x7f060039;
    public static final int addevent_downlist2_2 = 0x7f06003a;
    public static final int addevent_downlist2_3 = 0x7f06003b;
    public static final int addevent_downlist2_4 = 0x7f06003c;
    public static final int addevent_downlist2_5 = 0x7f06003d;
    /**
     * By ID the downlist entries run light 0x35, normal 0x36, heavy 0x37, nothing 0x38, while by
     * name heavy comes first. Index arithmetic from addevent_downlist_light gives light + 2 =
     * heavy.
     */
    public static final int addevent_downlist_heavy = 0x7f060037;
    public static final int addevent_downlist_light = 0x7f060035;
    public static final int addevent_downlist_normal = 0x7f060036;
    public static final int addevent_downlist_nothing = 0x7f060038;
    /**
     * The eleven leu entries fill 0x3e to 0x48 in the order badsmell, color, yellow, blood, large,
     * foam, white, state, block, zha, nian. For example addevent_leu_white is 0x3e + 6 = 0x44.
     */
    public static final int addevent_leu_badsmell = 0x7f06003e;
    public static final int addevent_leu_block = 0x7f060046;
    public static final int addevent_leu_blood = 0x7f060041;
    public static final int addevent_leu_color = 0x7f06003f;
    public static final int addevent_leu_foam = 0x7f060043;
    public static final int addevent_leu_large = 0x7f060042;
    public static final int addevent_leu_nian = 0x7f060048;
    public static final int addevent_leu_state = 0x7f060045;
    public static final int addevent_leu_white = 0x7f060044;
    public static final int addevent_leu_yellow = 0x7f060040;
    public static final int addevent_leu_zha = 0x7f060047;
    /**
     * At 0x30, nomal_list comes right after addevent_pregnancy_list (0x2f) and right before
     * addevent_bloodstate_nothing (0x31).
     */
    public static final int addevent_nomal_list = 0x7f060030;
    /**
     * For N from 1 to 38, addevent_other_N = 0x7f060285 + N. Example: addevent_other_20 = 0x285 +
     * 20 = 0x299, matching the listed value. The run ends at 0x2ab, and the suffixes above 38
     * continue elsewhere.
     */
    public static final int addevent_other_1 = 0x7f060286;
    public static final int addevent_other_10 = 0x7f06028f;
    public static final int addevent_other_11 = 0x7f060290;
    public static final int addevent_other_12 = 0x7f060291;
    public static final int addevent_other_13 = 0x7f060292;
    public static final int addevent_other_14 = 0x7f060293;
    public static final int addevent_other_15 = 0x7f060294;
    public static final int addevent_other_16 = 0x7f060295;
    public static final int addevent_other_17 = 0x7f060296;
    public static final int addevent_other_18 = 0x7f060297;
    public static final int addevent_other_19 = 0x7f060298;
    /**
     * addevent_other_2 is 0x287, the entry right after addevent_other_1 at 0x286, even though ten
     * other fields are listed between them.
     */
    public static final int addevent_other_2 = 0x7f060287;
    public static final int addevent_other_20 = 0x7f060299;
    public static final int addevent_other_21 = 0x7f06029a;
    public static final int addevent_other_22 = 0x7f06029b;
    public static final int addevent_other_23 = 0x7f06029c;
    public static final int addevent_other_24 = 0x7f06029d;
    public static final int addevent_other_25 = 0x7f06029e;
    public static final int addevent_other_26 = 0x7f06029f;
    public static final int addevent_other_27 = 0x7f0602a0;
    public static final int addevent_other_28 = 0x7f0602a1;
    public static final int addevent_other_29 = 0x7f0602a2;
    public static final int addevent_other_3 = 0x7f060288;
    public static final int addevent_other_30 = 0x7f0602a3;
    public static final int addevent_other_31 = 0x7f0602a4;
    public static final int addevent_other_32 = 0x7f0602a5;
    public static final int addevent_other_33 = 0x7f0602a6;
    public static final int addevent_other_34 = 0x7f0602a7;
    public static final int addevent_other_35 = 0x7f0602a8;
    public static final int addevent_other_36 = 0x7f0602a9;
    public static final int addevent_other_37 = 0x7f0602aa;
    public static final int addevent_other_38 = 0x7f0602ab;
    /**
     * Suffixes 39 to 51 form a second run: addevent_other_N = 0x7f0604d8 + (N - 39). Example:
     * addevent_other_45 = 0x4d8 + 6 = 0x4de. The run starts 557 entries after addevent_other_38
     * (0x2ab = 683, 0x4d8 = 1240), right after text_concat_91 at 0x4d7.
     */
    public static final int addevent_other_39 = 0x7f0604d8;
    public static final int addevent_other_4 = 0x7f060289;
    public static final int addevent_other_40 = 0x7f0604d9;
    public static final int addevent_other_41 = 0x7f0604da;
    public static final int addevent_other_42 = 0x7f0604db;
    public static final int addevent_other_43 = 0x7f0604dc;
    public static final int addevent_other_44 = 0x7f0604dd;
    public static final int addevent_other_45 = 0x7f0604de;
    public static final int addevent_other_46 = 0x7f0604df;
    public static final int addevent_other_47 = 0x7f0604e0;
    public static final int addevent_other_48 = 0x7f0604e1;
    public static final int addevent_other_49 = 0x7f0604e2;
    public static final int addevent_other_5 = 0x7f06028a;
    public static final int addevent_other_50 = 0x7f0604e3;
    public static final int addevent_other_51 = 0x7f0604e4;
    public static final int addevent_other_6 = 0x7f06028b;
    public static final int addevent_other_7 = 0x7f06028c;
    public static final int addevent_other_8 = 0x7f06028d;
    public static final int addevent_other_9 = 0x7f06028e;
    /**
     * At 0x2e this is the lowest addevent_ ID, followed by addevent_pregnancy_list at 0x2f. From
     * here to addevent_syms_21 at 0x63 the addevent_ fields fill every entry without a gap, and
     * addeventinfo_mood and _info continue the run at 0x64 and 0x65.
     */
    public static final int addevent_period_list = 0x7f06002e;
    public static final int addevent_pregnancy_list = 0x7f06002f;
    /**
     * For N from 1 to 21, addevent_syms_N = 0x7f06004e + N, so syms_10 = 0x4e + 10 = 0x58 and
     * syms_21 = 0x63. Suffixes 22 to 24 do not follow this formula.
     */
    public static final int addevent_syms_1 = 0x7f06004f;
    public static final int addevent_syms_10 = 0x7f060058;
    public static final int addevent_syms_11 = 0x7f060059;
    public static final int addevent_syms_12 = 0x7f06005a;
    public static final int addevent_syms_13 = 0x7f06005b;
    public static final int addevent_syms_14 = 0x7f06005c;
    public static final int addevent_syms_15 = 0x7f06005d;
    public static final int addevent_syms_16 = 0x7f06005e;
    public static final int addevent_syms_17 = 0x7f06005f;
    public static final int addevent_syms_18 = 0x7f060060;
    public static final int addevent_syms_19 = 0x7f060061;
    public static final int addevent_syms_2 = 0x7f060050;
    public static final int addevent_syms_20 = 0x7f060062;
    public static final int addevent_syms_21 = 0x7f060063;
    /**
     * addevent_syms_22 is 0x5e1 (1505), placed between alert_erasedata_3 (0x5e0) and
     * sethistory_3_0_title (0x5e2). It is 1406 entries above syms_21.
     */
    public static final int addevent_syms_22 = 0x7f0605e1;
    /**
     * syms_23 and syms_24 are 0x611 and 0x612 (1553 and 1554), after pregnant_69 at 0x610 and
     * before set_free_alram_9 at 0x613. They are far from both syms_21 and syms_22.
     */
    public static final int addevent_syms_23 = 0x7f060611;
    public static final int addevent_syms_24 = 0x7f060612;
    public static final int addevent_syms_3 = 0x7f060051;
    public static final int addevent_syms_4 = 0x7f060052;
    public static final int addevent_syms_5 = 0x7f060053;
    public static final int addevent_syms_6 = 0x7f060054;
    public static final int addevent_syms_7 = 0x7f060055;
    public static final int addevent_syms_8 = 0x7f060056;
    public static final int addevent_syms_9 = 0x7f060057;
    /**
     * addevent_weight at 0x4b sits between addevent_bbt_2 (0x4a) and addevent_con_1 (0x4c), so it
     * shares the low addevent_ run.
     */
    public static final int addevent_weight = 0x7f06004b;
    /**
     * addeventinfo_add is 0x133 (307), far from addeventinfo_mood (0x64) and addeventinfo_info
     * (0x65). forumadd_title follows at 0x134 and aplacation_alert1 at 0x135. mood has the lower
     * ID of the pair although it sorts after info.
     */
    public static final int addeventinfo_add = 0x7f060133;
    public static final int addeventinfo_info = 0x7f060065;
    public static final int addeventinfo_mood = 0x7f060064;
    /**
     * The three alert_erasedata entries are consecutive at 0x5de to 0x5e0 (1502 to 1504), so
     * alert_erasedata_N = 0x7f0605dd + N.
     */
    public static final int alert_erasedata_1 = 0x7f0605de;
    public static final int alert_erasedata_2 = 0x7f0605df;
    public static final int alert_erasedata_3 = 0x7f0605e0;
    /**
     * alert_logout_tip is 0x88 (136), between demo_6 (0x87) and change_account_1 (0x89), not near
     * the other alert_ fields.
     */
    public static final int alert_logout_tip = 0x7f060088;
    /**
     * For N from 1 to 37, aplacation_alertN = 0x7f060134 + N. Example: aplacation_alert20 = 0x134
     * + 20 = 0x148. IDs then stay consecutive across jumps in the suffix, so the offset drops by
     * one at each jump.
     */
    public static final int aplacation_alert1 = 0x7f060135;
    public static final int aplacation_alert10 = 0x7f06013e;
    public static final int aplacation_alert11 = 0x7f06013f;
    public static final int aplacation_alert12 = 0x7f060140;
    public static final int aplacation_alert13 = 0x7f060141;
    public static final int aplacation_alert14 = 0x7f060142;
    public static final int aplacation_alert15 = 0x7f060143;
    public static final int aplacation_alert16 = 0x7f060144;
    public static final int aplacation_alert17 = 0x7f060145;
    public static final int aplacation_alert18 = 0x7f060146;
    public static final int aplacation_alert19 = 0x7f060147;
    public static final int aplacation_alert2 = 0x7f060136;
    public static final int aplacation_alert20 = 0x7f060148;
    public static final int aplacation_alert21 = 0x7f060149;
    public static final int aplacation_alert22 = 0x7f06014a;
    public static final int aplacation_alert23 = 0x7f06014b;
    public static final int aplacation_alert24 = 0x7f06014c;
    public static final int aplacation_alert25 = 0x7f06014d;
    public static final int aplacation_alert26 = 0x7f06014e;
    public static final int aplacation_alert27 = 0x7f06014f;
    public static final int aplacation_alert28 = 0x7f060150;
    public static final int aplacation_alert29 = 0x7f060151;
    public static final int aplacation_alert3 = 0x7f060137;
    public static final int aplacation_alert30 = 0x7f060152;
    public static final int aplacation_alert31 = 0x7f060153;
    public static final int aplacation_alert32 = 0x7f060154;
    public static final int aplacation_alert33 = 0x7f060155;
    public static final int aplacation_alert34 = 0x7f060156;
    public static final int aplacation_alert35 = 0x7f060157;
    public static final int aplacation_alert36 = 0x7f060158;
    public static final int aplacation_alert37 = 0x7f060159;
    /**
     * The suffix steps from 37 to 39 while the ID steps from 0x159 to 0x15a. For N from 39 to 61
     * the offset is therefore 0x133: aplacation_alert50 = 0x133 + 50 = 0x165.
     */
    public static final int aplacation_alert39 = 0x7f06015a;
    public static final int aplacation_alert4 = 0x7f060138;
    public static final int aplacation_alert40 = 0x7f06015b;
    public static final int aplacation_alert41 = 0x7f06015c;
    public static final int aplacation_alert42 = 0x7f06015d;
    public static final int aplacation_alert43 = 0x7f06015e;
    public static final int aplacation_alert44 = 0x7f06015f;
    public static final int aplacation_alert45 = 0x7f060160;
    public static final int aplacation_alert46 = 0x7f060161;
    public static final int aplacation_alert47 = 0x7f060162;
    public static final int aplacation_alert48 = 0x7f060163;
    public static final int aplacation_alert49 = 0x7f060164;
    public static final int aplacation_alert5 = 0x7f060139;
    public static final int aplacation_alert50 = 0x7f060165;
    public static final int aplacation_alert51 = 0x7f060166;
    public static final int aplacation_alert52 = 0x7f060167;
    public static final int aplacation_alert53 = 0x7f060168;
    public static final int aplacation_alert54 = 0x7f060169;
    public static final int aplacation_alert55 = 0x7f06016a;
    public static final int aplacation_alert56 = 0x7f06016b;
    public static final int aplacation_alert57 = 0x7f06016c;
    public static final int aplacation_alert58 = 0x7f06016d;
    public static final int aplacation_alert59 = 0x7f06016e;
    public static final int aplacation_alert6 = 0x7f06013a;
    public static final int aplacation_alert60 = 0x7f06016f;
    public static final int aplacation_alert61 = 0x7f060170;
    /**
     * The suffix steps from 61 to 63 while the ID steps from 0x170 to 0x171. For N from 63 to 91
     * the offset is 0x132: aplacation_alert70 = 0x132 + 70 = 0x178, and alert91 ends the run at
     * 0x18d.
     */
    public static final int aplacation_alert63 = 0x7f060171;
    public static final int aplacation_alert64 = 0x7f060172;
    public static final int aplacation_alert65 = 0x7f060173;
    public static final int aplacation_alert66 = 0x7f060174;
    public static final int aplacation_alert67 = 0x7f060175;
    public static final int aplacation_alert68 = 0x7f060176;
    public static final int aplacation_alert69 = 0x7f060177;
    public static final int aplacation_alert7 = 0x7f06013b;
    public static final int aplacation_alert70 = 0x7f060178;
    public static final int aplacation_alert71 = 0x7f060179;
    public static final int aplacation_alert72 = 0x7f06017a;
    public static final int aplacation_alert73 = 0x7f06017b;
    public static final int aplacation_alert74 = 0x7f06017c;
    public static final int aplacation_alert75 = 0x7f06017d;
    public static final int aplacation_alert76 = 0x7f06017e;
    public static final int aplacation_alert77 = 0x7f06017f;
    public static final int aplacation_alert78 = 0x7f060180;
    public static final int aplacation_alert79 = 0x7f060181;
    public static final int aplacation_alert8 = 0x7f06013c;
    public static final int aplacation_alert80 = 0x7f060182;
    public static final int aplacation_alert81 = 0x7f060183;
    public static final int aplacation_alert82 = 0x7f060184;
    public static final int aplacation_alert83 = 0x7f060185;
    public static final int aplacation_alert84 = 0x7f060186;
    public static final int aplacation_alert85 = 0x7f060187;
    public static final int aplacation_alert86 = 0x7f060188;
    public static final int aplacation_alert87 = 0x7f060189;
    public static final int aplacation_alert88 = 0x7f06018a;
    public static final int aplacation_alert89 = 0x7f06018b;
    public static final int aplacation_alert9 = 0x7f06013d;
    public static final int aplacation_alert90 = 0x7f06018c;
    public static final int aplacation_alert91 = 0x7f06018d;
    /**
     * aplacation_alert92 (0x5ee, 1518) and aplacation_alert93 (0x5fb, 1531) lie outside the
     * 0x135..0x18d run, so no formula over the suffix covers them.
     */
    public static final int aplacation_alert92 = 0x7f0605ee;
    public static final int aplacation_alert93 = 0x7f0605fb;
    /**
     * app_name, channel, versionFullName and versionTime are four consecutive entries from 0x82f
     * to 0x832, the last four IDs of the type. app_name is 0x82f = 2095.
     */
    public static final int app_name = 0x7f06082f;
    /**
     * The appreciate_ entries run describe 0x605, success 0x606, fail 0x607. In name order fail
     * comes before success.
     */
    public static final int appreciate_describe = 0x7f060605;
    public static final int appreciate_fail = 0x7f060607;
    public static final int appreciate_success = 0x7f060606;
    /**
     * The banner_lisa_popview_ entries, except _period, fill 0x66 to 0x6e in the order reg, login,
     * delay, calendar, period_delay, weibo, weibo_delay, weibo_noagain, config. The run continues
     * directly after addeventinfo_info at 0x65.
     */
    public static final int banner_lisa_popview_calendar = 0x7f060069;
    public static final int banner_lisa_popview_config = 0x7f06006e;
    public static final int banner_lisa_popview_delay = 0x7f060068;
    public static final int banner_lisa_popview_login = 0x7f060067;
    /**
     * banner_lisa_popview_period is 0x62c (1580), more than 1500 entries above the rest of its
     * group. hushubao_pinkcess is at 0x62b and myxj_kb_dayima at 0x62d.
     */
    public static final int banner_lisa_popview_period = 0x7f06062c;
    public static final int banner_lisa_popview_period_delay = 0x7f06006a;
    public static final int banner_lisa_popview_reg = 0x7f060066;
    public static final int banner_lisa_popview_weibo = 0x7f06006b;
    public static final int banner_lisa_popview_weibo_delay = 0x7f06006c;
    public static final int banner_lisa_popview_weibo_noagain = 0x7f06006d;
    /**
     * For N from 1 to 6, bmiactivity_N = 0x7f06006f + N, so bmiactivity_4 = 0x6f + 4 = 0x73.
     */
    public static final int bmiactivity_1 = 0x7f060070;
    public static final int bmiactivity_2 = 0x7f060071;
    public static final int bmiactivity_3 = 0x7f060072;
    public static final int bmiactivity_4 = 0x7f060073;
    public static final int bmiactivity_5 = 0x7f060074;
    public static final int bmiactivity_6 = 0x7f060075;
    /**
     * bmiactivity_error is 0x7d, one above bmiactivity_face (0x7c). calendar_explain_test follows
     * at 0x7e.
     */
    public static final int bmiactivity_error = 0x7f06007d;
    public static final int bmiactivity_face = 0x7f06007c;
    /**
     * For N from 1 to 6, bmiactivity_num_N = 0x7f060075 + N, which is also bmiactivity_N + 6:
     * num_3 = 0x71 + 6 = 0x78.
     */
    public static final int bmiactivity_num_1 = 0x7f060076;
    public static final int bmiactivity_num_2 = 0x7f060077;
    public static final int bmiactivity_num_3 = 0x7f060078;
    public static final int bmiactivity_num_4 = 0x7f060079;
    public static final int bmiactivity_num_5 = 0x7f06007a;
    public static final int bmiactivity_num_6 = 0x7f06007b;
    /**
     * bmiactivity_tip sorts last in its group but at 0x6f it has the lowest bmiactivity_ ID, one
     * above banner_lisa_popview_config (0x6e).
     */
    public static final int bmiactivity_tip = 0x7f06006f;
    /**
     * browser_other_menu_1 to _4 are 0x524 to 0x527. browser_other_share is 0x52b, and the three
     * entries between them belong to section_history_article (0x528), section_history_activity
     * (0x529) and forum_my_topics_title (0x52a).
     */
    public static final int browser_other_menu_1 = 0x7f060524;
    public static final int browser_other_menu_2 = 0x7f060525;
    public static final int browser_other_menu_3 = 0x7f060526;
    public static final int browser_other_menu_4 = 0x7f060527;
    public static final int browser_other_share = 0x7f06052b;
    /**
     * The btn_ fields fill 0x08 to 0x15 (8 to 21) in the order ok, clear, cancle, return, go_on,
     * start, close, add, reply, share, save, tip, exit, send. btn_add therefore equals btn_ok + 7.
     */
    public static final int btn_add = 0x7f06000f;
    public static final int btn_cancle = 0x7f06000a;
    public static final int btn_clear = 0x7f060009;
    public static final int btn_close = 0x7f06000e;
    public static final int btn_exit = 0x7f060014;
    public static final int btn_go_on = 0x7f06000c;
    /**
     * At 0x08, btn_ok directly follows mainpage_selfcenter (0x07), and btn_clear comes next at
     * 0x09.
     */
    public static final int btn_ok = 0x7f060008;
    public static final int btn_reply = 0x7f060010;
    public static final int btn_return = 0x7f06000b;
    public static final int btn_save = 0x7f060012;
    /**
     * btn_send at 0x15 is the highest btn_ ID, and help follows at 0x16.
     */
    public static final int btn_send = 0x7f060015;
    public static final int btn_share = 0x7f060011;
    public static final int btn_start = 0x7f06000d;
    public static final int btn_tip = 0x7f060013;
    /**
     * calendar_add is 0x5d8 (1496), placed between settext_5 (0x5d7) and index_newuser (0x5d9),
     * away from the calendar_explain_ entries near 0x7e.
     */
    public static final int calendar_add = 0x7f0605d8;
    /**
     * By ID the calendar_explain_ entries run test 0x7e, tip 0x7f, memo 0x80, which is the reverse
     * of their name order.
     */
    public static final int calendar_explain_memo = 0x7f060080;
    public static final int calendar_explain_test = 0x7f06007e;
    public static final int calendar_explain_tip = 0x7f06007f;
    /**
     * For N from 1 to 4, change_account_N = 0x7f060088 + N, so change_account_1 is 0x89, directly
     * after alert_logout_tip at 0x88.
     */
    public static final int change_account_1 = 0x7f060089;
    public static final int change_account_2 = 0x7f06008a;
    public static final int change_account_3 = 0x7f06008b;
    public static final int change_account_4 = 0x7f06008c;
    /**
     * find_pass (0x5e8), pass_email (0x5e9), change_email (0x5ea) and reset_email (0x5eb) are four
     * consecutive entries, though their names sort into four separate places here.
     */
    public static final int change_email = 0x7f0605ea;
    public static final int changetop_header = 0x7f060081;
    public static final int channel = 0x7f060830;
    /**
     * chk_new_ver_1 to _3 are 0x8d to 0x8f, directly after change_account_4 at 0x8c, and
     * color_picker_1 follows at 0x90.
     */
    public static final int chk_new_ver_1 = 0x7f06008d;
    public static final int chk_new_ver_2 = 0x7f06008e;
    public static final int chk_new_ver_3 = 0x7f06008f;
    public static final int colon = 0x7f060025;
    /**
     * color_picker_1 and _2 are 0x90 and 0x91. unpost_content follows at 0x92 and
     * userinfo_complete_1 at 0x93.
     */
    public static final int color_picker_1 = 0x7f060090;
    public static final int color_picker_2 = 0x7f060091;
    /**
     * For N from 1 to 18, common_bads_N = 0x7f060803 + N. Example: common_bads_10 = 0x803 + 10 =
     * 0x80d. common_bads_18 at 0x815 is the last entry before the umeng_ fields begin at 0x816.
     */
    public static final int common_bads_1 = 0x7f060804;
    public static final int common_bads_10 = 0x7f06080d;
    public static final int common_bads_11 = 0x7f06080e;
    public static final int common_bads_12 = 0x7f06080f;
    public static final int common_bads_13 = 0x7f060810;
    public static final int common_bads_14 = 0x7f060811;
    public static final int common_bads_15 = 0x7f060812;
    public static final int common_bads_16 = 0x7f060813;
    public static final int common_bads_17 = 0x7f060814;
    public static final int common_bads_18 = 0x7f060815;
    public static final int common_bads_2 = 0x7f060805;
    public static final int common_bads_3 = 0x7f060806;
    public static final int common_bads_4 = 0x7f060807;
    public static final int common_bads_5 = 0x7f060808;
    public static final int common_bads_6 = 0x7f060809;
    public static final int common_bads_7 = 0x7f06080a;
    public static final int common_bads_8 = 0x7f06080b;
    public static final int common_bads_9 = 0x7f06080c;
    /**
     * For N from 1 to 18, common_goods_N = 0x7f0607f1 + N, so common_goods_18 = 0x803 and
     * common_bads_1 = 0x804 follows with no gap.
     */
    public static final int common_goods_1 = 0x7f0607f2;
    public static final int common_goods_10 = 0x7f0607fb;
    public static final int common_goods_11 = 0x7f0607fc;
    public static final int common_goods_12 = 0x7f0607fd;
    public static final int common_goods_13 = 0x7f0607fe;
    public static final int common_goods_14 = 0x7f0607ff;
    public static final int common_goods_15 = 0x7f060800;
    public static final int common_goods_16 = 0x7f060801;
    public static final int common_goods_17 = 0x7f060802;
    public static final int common_goods_18 = 0x7f060803;
    public static final int common_goods_2 = 0x7f0607f3;
    public static final int common_goods_3 = 0x7f0607f4;
    public static final int common_goods_4 = 0x7f0607f5;
    public static final int common_goods_5 = 0x7f0607f6;
    public static final int common_goods_6 = 0x7f0607f7;
    public static final int common_goods_7 = 0x7f0607f8;
    public static final int common_goods_8 = 0x7f0607f9;
    public static final int common_goods_9 = 0x7f0607fa;
    public static final int copyright = 0x7f0600d3;
    /**
     * space (0x22), dash (0x23), dash_1 (0x24), colon (0x25) and ellipsis (0x26) are consecutive.
     */
    public static final int dash = 0x7f060023;
    public static final int dash_1 = 0x7f060024;
    /**
     * The time-unit entries are grouped low: hour 0x1b, day 0x1c, year 0x1d, month 0x1e, day_1
     * 0x1f and today 0x20. week is separate at 0x5dd (1501), so day_1 is day + 3, not day + 1.
     */
    public static final int day = 0x7f06001c;
    public static final int day_1 = 0x7f06001f;
    /**
     * For N from 1 to 6, demo_N = 0x7f060081 + N, so demo_1 is 0x82, directly after
     * changetop_header at 0x81.
     */
    public static final int demo_1 = 0x7f060082;
    public static final int demo_2 = 0x7f060083;
    public static final int demo_3 = 0x7f060084;
    public static final int demo_4 = 0x7f060085;
    public static final int demo_5 = 0x7f060086;
    public static final int demo_6 = 0x7f060087;
    /**
     * dialog_msg_1 to _3 are 0x1e6 to 0x1e8, directly after dialog_title_32 (0x1e5) and before
     * settext_1 (0x1e9).
     */
    public static final int dialog_msg_1 = 0x7f0601e6;
    public static final int dialog_msg_2 = 0x7f0601e7;
    public static final int dialog_msg_3 = 0x7f0601e8;
    /**
     * For N from 1 to 15, dialog_title_N = 0x7f0601c6 + N. Example: dialog_title_10 = 0x1c6 + 10 =
     * 0x1d0.
     */
    public static final int dialog_title_1 = 0x7f0601c7;
    public static final int dialog_title_10 = 0x7f0601d0;
    public static final int dialog_title_11 = 0x7f0601d1;
    public static final int dialog_title_12 = 0x7f0601d2;
    public static final int dialog_title_13 = 0x7f0601d3;
    public static final int dialog_title_14 = 0x7f0601d4;
    public static final int dialog_title_15 = 0x7f0601d5;
    /**
     * The suffix steps from 15 to 17 while the ID steps from 0x1d5 to 0x1d6. For N from 17 to 32
     * the formula becomes 0x7f0601c5 + N, so dialog_title_32 = 0x1c5 + 32 = 0x1e5.
     */
    public static final int dialog_title_17 = 0x7f0601d6;
    public static final int dialog_title_18 = 0x7f0601d7;
    public static final int dialog_title_19 = 0x7f0601d8;
    public static final int dialog_title_2 = 0x7f0601c8;
    public static final int dialog_title_20 = 0x7f0601d9;
    public static final int dialog_title_21 = 0x7f0601da;
    public static final int dialog_title_22 = 0x7f0601db;
    public static final int dialog_title_23 = 0x7f0601dc;
    public static final int dialog_title_24 = 0x7f0601dd;
    public static final int dialog_title_25 = 0x7f0601de;
    public static final int dialog_title_26 = 0x7f0601df;
    public static final int dialog_title_27 = 0x7f0601e0;
    public static final int dialog_title_28 = 0x7f0601e1;
    public static final int dialog_title_29 = 0x7f0601e2;
    public static final int dialog_title_3 = 0x7f0601c9;
    public static final int dialog_title_30 = 0x7f0601e3;
    public static final int dialog_title_31 = 0x7f0601e4;
    public static final int dialog_title_32 = 0x7f0601e5;
    public static final int dialog_title_4 = 0x7f0601ca;
    public static final int dialog_title_5 = 0x7f0601cb;
    public static final int dialog_title_6 = 0x7f0601cc;
    public static final int dialog_title_7 = 0x7f0601cd;
    public static final int dialog_title_8 = 0x7f0601ce;
    public static final int dialog_title_9 = 0x7f0601cf;
    /**
     * dot is 0x1a, between set (0x19) and hour (0x1b).
     */
    public static final int dot = 0x7f06001a;
    /**
     * For N from 1 to 30, egg_bads_N = 0x7f06079e + N. Example: egg_bads_20 = 0x79e + 20 = 0x7b2.
     * The run ends at 0x7bc, directly before safe2_goods_1.
     */
    public static final int egg_bads_1 = 0x7f06079f;
    public static final int egg_bads_10 = 0x7f0607a8;
    public static final int egg_bads_11 = 0x7f0607a9;
    public static final int egg_bads_12 = 0x7f0607aa;
    public static final int egg_bads_13 = 0x7f0607ab;
    public static final int egg_bads_14 = 0x7f0607ac;
    public static final int egg_bads_15 = 0x7f0607ad;
    public static final int egg_bads_16 = 0x7f0607ae;
    public static final int egg_bads_17 = 0x7f0607af;
    public static final int egg_bads_18 = 0x7f0607b0;
    public static final int egg_bads_19 = 0x7f0607b1;
    public static final int egg_bads_2 = 0x7f0607a0;
    public static final int egg_bads_20 = 0x7f0607b2;
    public static final int egg_bads_21 = 0x7f0607b3;
    public static final int egg_bads_22 = 0x7f0607b4;
    public static final int egg_bads_23 = 0x7f0607b5;
    public static final int egg_bads_24 = 0x7f0607b6;
    public static final int egg_bads_25 = 0x7f0607b7;
    public static final int egg_bads_26 = 0x7f0607b8;
    public static final int egg_bads_27 = 0x7f0607b9;
    public static final int egg_bads_28 = 0x7f0607ba;
    public static final int egg_bads_29 = 0x7f0607bb;
    public static final int egg_bads_3 = 0x7f0607a1;
    public static final int egg_bads_30 = 0x7f0607bc;
    public static final int egg_bads_4 = 0x7f0607a2;
    public static final int egg_bads_5 = 0x7f0607a3;
    public static final int egg_bads_6 = 0x7f0607a4;
    public static final int egg_bads_7 = 0x7f0607a5;
    public static final int egg_bads_8 = 0x7f0607a6;
    public static final int egg_bads_9 = 0x7f0607a7;
    /**
     * For N from 1 to 28, egg_goods_N = 0x7f060782 + N, so egg_goods_1 (0x783) directly follows
     * safe1_bads_29 (0x782) and egg_goods_28 (0x79e) directly precedes egg_bads_1.
     */
    public static final int egg_goods_1 = 0x7f060783;
    public static final int egg_goods_10 = 0x7f06078c;
    public static final int egg_goods_11 = 0x7f06078d;
    public static final int egg_goods_12 = 0x7f06078e;
    public static final int egg_goods_13 = 0x7f06078f;
    public static final int egg_goods_14 = 0x7f060790;
    public static final int egg_goods_15 = 0x7f060791;
    public static final int egg_goods_16 = 0x7f060792;
    public static final int egg_goods_17 = 0x7f060793;
    public static final int egg_goods_18 = 0x7f060794;
    public static final int egg_goods_19 = 0x7f060795;
    public static final int egg_goods_2 = 0x7f060784;
    public static final int egg_goods_20 = 0x7f060796;
    public static final int egg_goods_21 = 0x7f060797;
    public static final int egg_goods_22 = 0x7f060798;
    public static final int egg_goods_23 = 0x7f060799;
    public static final int egg_goods_24 = 0x7f06079a;
    public static final int egg_goods_25 = 0x7f06079b;
    public static final int egg_goods_26 = 0x7f06079c;
    public static final int egg_goods_27 = 0x7f06079d;
    public static final int egg_goods_28 = 0x7f06079e;
    public static final int egg_goods_3 = 0x7f060785;
    public static final int egg_goods_4 = 0x7f060786;
    public static final int egg_goods_5 = 0x7f060787;
    public static final int egg_goods_6 = 0x7f060788;
    public static final int egg_goods_7 = 0x7f060789;
    public static final int egg_goods_8 = 0x7f06078a;
    public static final int egg_goods_9 = 0x7f06078b;
    public static final int ellipsis = 0x7f060026;
    /**
     * factor_widget_1 to _3 are 0x95 to 0x97. widget_configure_1 to _3 take the next three
     * entries, 0x98 to 0x9a, although they are listed near the end.
     */
    public static final int factor_widget_1 = 0x7f060095;
    public static final int factor_widget_2 = 0x7f060096;
    public static final int factor_widget_3 = 0x7f060097;
    /**
     * feedback_forum (0xb8) has the lower ID of the pair although it sorts after feedback_email
     * (0xb9). They sit between lose_weight_init_8 (0xb7) and menu_share_1 (0xba).
     */
    public static final int feedback_email = 0x7f0600b9;
    public static final int feedback_forum = 0x7f0600b8;
    /**
     * find_pass is 0x5e8, the first of the four consecutive account entries that end with
     * reset_email at 0x5eb.
     */
    public static final int find_pass = 0x7f0605e8;
    /**
     * For N from 1 to 12, follicular_answer_N = follicular_question_N + 12. Example:
     * follicular_answer_5 = 0x6c0 + 12 = 0x6cc.
     */
    public static final int follicular_answer_1 = 0x7f0606c8;
    public static final int follicular_answer_10 = 0x7f0606d1;
    public static final int follicular_answer_11 = 0x7f0606d2;
    public static final int follicular_answer_12 = 0x7f0606d3;
    public static final int follicular_answer_2 = 0x7f0606c9;
    public static final int follicular_answer_3 = 0x7f0606ca;
    public static final int follicular_answer_4 = 0x7f0606cb;
    public static final int follicular_answer_5 = 0x7f0606cc;
    public static final int follicular_answer_6 = 0x7f0606cd;
    public static final int follicular_answer_7 = 0x7f0606ce;
    public static final int follicular_answer_8 = 0x7f0606cf;
    public static final int follicular_answer_9 = 0x7f0606d0;
    /**
     * follicular_question_1 is 0x6bc, directly after lunar_118 (0x6bb). For N from 1 to 12,
     * follicular_question_N = 0x7f0606bb + N.
     */
    public static final int follicular_question_1 = 0x7f0606bc;
    public static final int follicular_question_10 = 0x7f0606c5;
    public static final int follicular_question_11 = 0x7f0606c6;
    public static final int follicular_question_12 = 0x7f0606c7;
    public static final int follicular_question_2 = 0x7f0606bd;
    public static final int follicular_question_3 = 0x7f0606be;
    public static final int follicular_question_4 = 0x7f0606bf;
    public static final int follicular_question_5 = 0x7f0606c0;
    public static final int follicular_question_6 = 0x7f0606c1;
    public static final int follicular_question_7 = 0x7f0606c2;
    public static final int follicular_question_8 = 0x7f0606c3;
    public static final int follicular_question_9 = 0x7f0606c4;
    /**
     * forum_add_thread_1 and _2 (0xa4, 0xa5), forum_thread_msg (0xa6) and free_alarm (0xa7) are
     * consecutive after forum_more_pop_9 at 0xa3.
     */
    public static final int forum_add_thread_1 = 0x7f0600a4;
    public static final int forum_add_thread_2 = 0x7f0600a5;
    /**
     * For N from 1 to 9, forum_more_pop_N = 0x7f06009a + N, so forum_more_pop_1 = 0x9b follows
     * widget_configure_3 at 0x9a.
     */
    public static final int forum_more_pop_1 = 0x7f06009b;
    public static final int forum_more_pop_2 = 0x7f06009c;
    public static final int forum_more_pop_3 = 0x7f06009d;
    public static final int forum_more_pop_4 = 0x7f06009e;
    public static final int forum_more_pop_5 = 0x7f06009f;
    public static final int forum_more_pop_6 = 0x7f0600a0;
    public static final int forum_more_pop_7 = 0x7f0600a1;
    public static final int forum_more_pop_8 = 0x7f0600a2;
    public static final int forum_more_pop_9 = 0x7f0600a3;
    /**
     * forum_my_topics_title is 0x52a, far from the other forum_ fields and inside the gap between
     * browser_other_menu_4 (0x527) and browser_other_share (0x52b).
     */
    public static final int forum_my_topics_title = 0x7f06052a;
    public static final int forum_thread_msg = 0x7f0600a6;
    /**
     * forumadd_title is 0x134 (308), one above addeventinfo_add (0x133) and one below
     * aplacation_alert1 (0x135), not near forum_add_thread_1 at 0xa4.
     */
    public static final int forumadd_title = 0x7f060134;
    public static final int free_alarm = 0x7f0600a7;
    /**
     * help (0x16), reset (0x17) and notify (0x18) directly follow btn_send at 0x15.
     */
    public static final int help = 0x7f060016;
    public static final int hour = 0x7f06001b;
    /**
     * For N from 1 to 11, hushubao_content_N = hushubao_title_N + 11. Example: hushubao_content_3
     * = 0x616 + 11 = 0x621.
     */
    public static final int hushubao_content_1 = 0x7f06061f;
    public static final int hushubao_content_10 = 0x7f060628;
    public static final int hushubao_content_11 = 0x7f060629;
    public static final int hushubao_content_2 = 0x7f060620;
    public static final int hushubao_content_3 = 0x7f060621;
    public static final int hushubao_content_4 = 0x7f060622;
    public static final int hushubao_content_5 = 0x7f060623;
    public static final int hushubao_content_6 = 0x7f060624;
    public static final int hushubao_content_7 = 0x7f060625;
    public static final int hushubao_content_8 = 0x7f060626;
    public static final int hushubao_content_9 = 0x7f060627;
    /**
     * hushubao_pinkcess is 0x62b, directly after pregnant_70 (0x62a), and not adjacent to the
     * other hushubao_ entries, which end at 0x629.
     */
    public static final int hushubao_pinkcess = 0x7f06062b;
    /**
     * For N from 1 to 11, hushubao_title_N = 0x7f060613 + N, so hushubao_title_1 (0x614) directly
     * follows set_free_alram_9 (0x613).
     */
    public static final int hushubao_title_1 = 0x7f060614;
    public static final int hushubao_title_10 = 0x7f06061d;
    public static final int hushubao_title_11 = 0x7f06061e;
    public static final int hushubao_title_2 = 0x7f060615;
    public static final int hushubao_title_3 = 0x7f060616;
    public static final int hushubao_title_4 = 0x7f060617;
    public static final int hushubao_title_5 = 0x7f060618;
    public static final int hushubao_title_6 = 0x7f060619;
    public static final int hushubao_title_7 = 0x7f06061a;
    public static final int hushubao_title_8 = 0x7f06061b;
    public static final int hushubao_title_9 = 0x7f06061c;
    /**
     * index2_tip is 0xa8 while index_newuser is 0x5d9 (1497), so the two index entries are more
     * than 1300 apart.
     */
    public static final int index2_tip = 0x7f0600a8;
    public static final int index_newuser = 0x7f0605d9;
    /**
     * knows_0 (0x60e) and knows_33 (0x60f) are adjacent to each other but far above knows_1 to
     * knows_32, which end at 0x558.
     */
    public static final int knows_0 = 0x7f06060e;
    /**
     * For N from 1 to 18, knows_N = 0x7f06052b + N. Example: knows_10 = 0x52b + 10 = 0x535.
     * knows_1 (0x52c) directly follows browser_other_share (0x52b).
     */
    public static final int knows_1 = 0x7f06052c;
    public static final int knows_10 = 0x7f060535;
    public static final int knows_11 = 0x7f060536;
    public static final int knows_12 = 0x7f060537;
    public static final int knows_13 = 0x7f060538;
    public static final int knows_14 = 0x7f060539;
    public static final int knows_15 = 0x7f06053a;
    public static final int knows_16 = 0x7f06053b;
    public static final int knows_17 = 0x7f06053c;
    public static final int knows_18 = 0x7f06053d;
    /**
     * The knows_luanpao, knows_pailuan, knows_huangti and knows_yujing entries take 0x53e to
     * 0x54a, so knows_19 resumes at 0x54b. For N from 19 to 32, knows_N = 0x7f060538 + N, for
     * example knows_25 = 0x538 + 25 = 0x551.
     */
    public static final int knows_19 = 0x7f06054b;
    public static final int knows_2 = 0x7f06052d;
    public static final int knows_20 = 0x7f06054c;
    public static final int knows_21 = 0x7f06054d;
    public static final int knows_22 = 0x7f06054e;
    public static final int knows_23 = 0x7f06054f;
    public static final int knows_24 = 0x7f060550;
    public static final int knows_25 = 0x7f060551;
    public static final int knows_26 = 0x7f060552;
    public static final int knows_27 = 0x7f060553;
    public static final int knows_28 = 0x7f060554;
    public static final int knows_29 = 0x7f060555;
    public static final int knows_3 = 0x7f06052e;
    public static final int knows_30 = 0x7f060556;
    public static final int knows_31 = 0x7f060557;
    public static final int knows_32 = 0x7f060558;
    public static final int knows_33 = 0x7f06060f;
    public static final int knows_4 = 0x7f06052f;
    public static final int knows_5 = 0x7f060530;
    public static final int knows_6 = 0x7f060531;
    public static final int knows_7 = 0x7f060532;
    public static final int knows_8 = 0x7f060533;
    public static final int knows_9 = 0x7f060534;
    /**
     * For N from 1 to 6, knows_healthy_content_N = knows_healthy_title_N + 6. Example:
     * knows_healthy_content_4 = 0x58c + 6 = 0x592. The titles start at 0x589, directly after
     * safe_sym_content_11 (0x588).
     */
    public static final int knows_healthy_content_1 = 0x7f06058f;
    public static final int knows_healthy_content_2 = 0x7f060590;
    public static final int knows_healthy_content_3 = 0x7f060591;
    public static final int knows_healthy_content_4 = 0x7f060592;
    public static final int knows_healthy_content_5 = 0x7f060593;
    public static final int knows_healthy_content_6 = 0x7f060594;
    public static final int knows_healthy_title_1 = 0x7f060589;
    public static final int knows_healthy_title_2 = 0x7f06058a;
    public static final int knows_healthy_title_3 = 0x7f06058b;
    public static final int knows_healthy_title_4 = 0x7f06058c;
    public static final int knows_healthy_title_5 = 0x7f06058d;
    public static final int knows_healthy_title_6 = 0x7f06058e;
    public static final int knows_huangti_1 = 0x7f060545;
    public static final int knows_huangti_2 = 0x7f060546;
    public static final int knows_huangti_3 = 0x7f060547;
    /**
     * By ID the four knows_ subgroups run luanpao 0x53e..0x541, pailuan 0x542..0x544, huangti
     * 0x545..0x547 and yujing 0x548..0x54a, an order that differs from name order.
     */
    public static final int knows_luanpao_1 = 0x7f06053e;
    public static final int knows_luanpao_2 = 0x7f06053f;
    public static final int knows_luanpao_3 = 0x7f060540;
    public static final int knows_luanpao_4 = 0x7f060541;
    public static final int knows_pailuan_1 = 0x7f060542;
    public static final int knows_pailuan_2 = 0x7f060543;
    public static final int knows_pailuan_3 = 0x7f060544;
    /**
     * knows_period_question_1 to _3 are 0x595 to 0x597. share_1 follows at 0x598 and the field
     * named pregnant at 0x599.
     */
    public static final int knows_period_question_1 = 0x7f060595;
    public static final int knows_period_question_2 = 0x7f060596;
    public static final int knows_period_question_3 = 0x7f060597;
    public static final int knows_yujing_1 = 0x7f060548;
    public static final int knows_yujing_2 = 0x7f060549;
    public static final int knows_yujing_3 = 0x7f06054a;
    /**
     * lose_weight_1 to _5 (0xa9..0xad), lose_weight_info_1 and _2 (0xae, 0xaf) and
     * lose_weight_init_1 to _8 (0xb0..0xb7) form one consecutive run of fifteen entries.
     */
    public static final int lose_weight_1 = 0x7f0600a9;
    public static final int lose_weight_2 = 0x7f0600aa;
    public static final int lose_weight_3 = 0x7f0600ab;
    public static final int lose_weight_4 = 0x7f0600ac;
    public static final int lose_weight_5 = 0x7f0600ad;
    public static final int lose_weight_info_1 = 0x7f0600ae;
    public static final int lose_weight_info_2 = 0x7f0600af;
    public static final int lose_weight_init_1 = 0x7f0600b0;
    public static final int lose_weight_init_2 = 0x7f0600b1;
    public static final int lose_weight_init_3 = 0x7f0600b2;
    public static final int lose_weight_init_4 = 0x7f0600b3;
    public static final int lose_weight_init_5 = 0x7f0600b4;
    public static final int lose_weight_init_6 = 0x7f0600b5;
    public static final int lose_weight_init_7 = 0x7f0600b6;
    public static final int lose_weight_init_8 = 0x7f0600b7;
    /**
     * For N from 0 to 118, lunar_N = 0x7f060645 + N. Example: lunar_59 = 0x645 + 59 = 0x680. The
     * run starts directly after other_562 (0x644) and has no gaps.
     */
    public static final int lunar_00 = 0x7f060645;
    public static final int lunar_01 = 0x7f060646;
    public static final int lunar_02 = 0x7f060647;
    public static final int lunar_03 = 0x7f060648;
    public static final int lunar_04 = 0x7f060649;
    public static final int lunar_05 = 0x7f06064a;
    public static final int lunar_06 = 0x7f06064b;
    public static final int lunar_07 = 0x7f06064c;
    public static final int lunar_08 = 0x7f06064d;
    public static final int lunar_09 = 0x7f06064e;
    public static final int lunar_10 = 0x7f06064f;
    /**
     * Although lunar_100 is listed between lunar_10 and lunar_11, its ID follows the formula:
     * 0x645 + 100 = 0x6a9, directly after lunar_99 at 0x6a8.
     */
    public static final int lunar_100 = 0x7f0606a9;
    public static final int lunar_101 = 0x7f0606aa;
    public static final int lunar_102 = 0x7f0606ab;
    public static final int lunar_103 = 0x7f0606ac;
    public static final int lunar_104 = 0x7f0606ad;
    public static final int lunar_105 = 0x7f0606ae;
    public static final int lunar_106 = 0x7f0606af;
    public static final int lunar_107 = 0x7f0606b0;
    public static final int lunar_108 = 0x7f0606b1;
    public static final int lunar_109 = 0x7f0606b2;
    public static final int lunar_11 = 0x7f060650;
    public static final int lunar_110 = 0x7f0606b3;
    public static final int lunar_111 = 0x7f0606b4;
    public static final int lunar_112 = 0x7f0606b5;
    public static final int lunar_113 = 0x7f0606b6;
    public static final int lunar_114 = 0x7f0606b7;
    public static final int lunar_115 = 0x7f0606b8;
    public static final int lunar_116 = 0x7f0606b9;
    public static final int lunar_117 = 0x7f0606ba;
    public static final int lunar_118 = 0x7f0606bb;
    public static final int lunar_12 = 0x7f060651;
    public static final int lunar_13 = 0x7f060652;
    public static final int lunar_14 = 0x7f060653;
    public static final int lunar_15 = 0x7f060654;
    public static final int lunar_16 = 0x7f060655;
    public static final int lunar_17 = 0x7f060656;
    public static final int lunar_18 = 0x7f060657;
    public static final int lunar_19 = 0x7f060658;
    public static final int lunar_20 = 0x7f060659;
    public static final int lunar_21 = 0x7f06065a;
    public static final int lunar_22 = 0x7f06065b;
    public static final int lunar_23 = 0x7f06065c;
    public static final int lunar_24 = 0x7f06065d;
    public static final int lunar_25 = 0x7f06065e;
    public static final int lunar_26 = 0x7f06065f;
    public static final int lunar_27 = 0x7f060660;
    public static final int lunar_28 = 0x7f060661;
    public static final int lunar_29 = 0x7f060662;
    public static final int lunar_30 = 0x7f060663;
    public static final int lunar_31 = 0x7f060664;
    public static final int lunar_32 = 0x7f060665;
    public static final int lunar_33 = 0x7f060666;
    public static final int lunar_34 = 0x7f060667;
    public static final int lunar_35 = 0x7f060668;
    public static final int lunar_36 = 0x7f060669;
    public static final int lunar_37 = 0x7f06066a;
    public static final int lunar_38 = 0x7f06066b;
    public static final int lunar_39 = 0x7f06066c;
    public static final int lunar_40 = 0x7f06066d;
    public static final int lunar_41 = 0x7f06066e;
    public static final int lunar_42 = 0x7f06066f;
    public static final int lunar_43 = 0x7f060670;
    public static final int lunar_44 = 0x7f060671;
    public static final int lunar_45 = 0x7f060672;
    public static final int lunar_46 = 0x7f060673;
    public static final int lunar_47 = 0x7f060674;
    public static final int lunar_48 = 0x7f060675;
    public static final int lunar_49 = 0x7f060676;
    public static final int lunar_50 = 0x7f060677;
    public static final int lunar_51 = 0x7f060678;
    public static final int lunar_52 = 0x7f060679;
    public static final int lunar_53 = 0x7f06067a;
    public static final int lunar_54 = 0x7f06067b;
    public static final int lunar_55 = 0x7f06067c;
    public static final int lunar_56 = 0x7f06067d;
    public static final int lunar_57 = 0x7f06067e;
    public static final int lunar_58 = 0x7f06067f;
    public static final int lunar_59 = 0x7f060680;
    public static final int lunar_60 = 0x7f060681;
    public static final int lunar_61 = 0x7f060682;
    public static final int lunar_62 = 0x7f060683;
    public static final int lunar_63 = 0x7f060684;
    public static final int lunar_64 = 0x7f060685;
    public static final int lunar_65 = 0x7f060686;
    public static final int lunar_66 = 0x7f060687;
    public static final int lunar_67 = 0x7f060688;
    public static final int lunar_68 = 0x7f060689;
    public static final int lunar_69 = 0x7f06068a;
    public static final int lunar_70 = 0x7f06068b;
    public static final int lunar_71 = 0x7f06068c;
    public static final int lunar_72 = 0x7f06068d;
    public static final int lunar_73 = 0x7f06068e;
    public static final int lunar_74 = 0x7f06068f;
    public static final int lunar_75 = 0x7f060690;
    public static final int lunar_76 = 0x7f060691;
    public static final int lunar_77 = 0x7f060692;
    public static final int lunar_78 = 0x7f060693;
    public static final int lunar_79 = 0x7f060694;
    public static final int lunar_80 = 0x7f060695;
    public static final int lunar_81 = 0x7f060696;
    public static final int lunar_82 = 0x7f060697;
    public static final int lunar_83 = 0x7f060698;
    public static final int lunar_84 = 0x7f060699;
    public static final int lunar_85 = 0x7f06069a;
    public static final int lunar_86 = 0x7f06069b;
    public static final int lunar_87 = 0x7f06069c;
    public static final int lunar_88 = 0x7f06069d;
    public static final int lunar_89 = 0x7f06069e;
    public static final int lunar_90 = 0x7f06069f;
    public static final int lunar_91 = 0x7f0606a0;
    public static final int lunar_92 = 0x7f0606a1;
    public static final int lunar_93 = 0x7f0606a2;
    public static final int lunar_94 = 0x7f0606a3;
    public static final int lunar_95 = 0x7f0606a4;
    public static final int lunar_96 = 0x7f0606a5;
    public static final int lunar_97 = 0x7f0606a6;
    public static final int lunar_98 = 0x7f0606a7;
    public static final int lunar_99 = 0x7f0606a8;
    /**
     * For N from 1 to 15, luteal_answer_N = luteal_question_N + 15. Example: luteal_answer_12 =
     * 0x6f1 + 15 = 0x700.
     */
    public static final int luteal_answer_1 = 0x7f0606f5;
    public static final int luteal_answer_10 = 0x7f0606fe;
    public static final int luteal_answer_11 = 0x7f0606ff;
    public static final int luteal_answer_12 = 0x7f060700;
    public static final int luteal_answer_13 = 0x7f060701;
    public static final int luteal_answer_14 = 0x7f060702;
    public static final int luteal_answer_15 = 0x7f060703;
    public static final int luteal_answer_2 = 0x7f0606f6;
    public static final int luteal_answer_3 = 0x7f0606f7;
    public static final int luteal_answer_4 = 0x7f0606f8;
    public static final int luteal_answer_5 = 0x7f0606f9;
    public static final int luteal_answer_6 = 0x7f0606fa;
    public static final int luteal_answer_7 = 0x7f0606fb;
    public static final int luteal_answer_8 = 0x7f0606fc;
    public static final int luteal_answer_9 = 0x7f0606fd;
    /**
     * For N from 1 to 15, luteal_question_N = 0x7f0606e5 + N, so luteal_question_1 (0x6e6)
     * directly follows ovulation_answer_9 (0x6e5).
     */
    public static final int luteal_question_1 = 0x7f0606e6;
    public static final int luteal_question_10 = 0x7f0606ef;
    public static final int luteal_question_11 = 0x7f0606f0;
    public static final int luteal_question_12 = 0x7f0606f1;
    public static final int luteal_question_13 = 0x7f0606f2;
    public static final int luteal_question_14 = 0x7f0606f3;
    public static final int luteal_question_15 = 0x7f0606f4;
    public static final int luteal_question_2 = 0x7f0606e7;
    public static final int luteal_question_3 = 0x7f0606e8;
    public static final int luteal_question_4 = 0x7f0606e9;
    public static final int luteal_question_5 = 0x7f0606ea;
    public static final int luteal_question_6 = 0x7f0606eb;
    public static final int luteal_question_7 = 0x7f0606ec;
    public static final int luteal_question_8 = 0x7f0606ed;
    public static final int luteal_question_9 = 0x7f0606ee;
    /**
     * mainpage_infomation is 0x635 (1589), while mainpage_knows, _more and _selfcenter are 0x05 to
     * 0x07 and mainpage_topic is 0x523.
     */
    public static final int mainpage_infomation = 0x7f060635;
    /**
     * mainpage_knows, _more and _selfcenter fill 0x05 to 0x07, between pull_to_refresh_tap_label
     * (0x04) and btn_ok (0x08).
     */
    public static final int mainpage_knows = 0x7f060005;
    public static final int mainpage_more = 0x7f060006;
    public static final int mainpage_selfcenter = 0x7f060007;
    public static final int mainpage_topic = 0x7f060523;
    /**
     * menu_forum_1 to _3 are 0xbf to 0xc1, but menu_forum_4 is 0x5e6 (1510), so menu_forum_1 + 3
     * is notify_from (0xc2), not menu_forum_4.
     */
    public static final int menu_forum_1 = 0x7f0600bf;
    public static final int menu_forum_2 = 0x7f0600c0;
    public static final int menu_forum_3 = 0x7f0600c1;
    public static final int menu_forum_4 = 0x7f0605e6;
    /**
     * By ID the menu_share_ entries run 1 (0xba), 5 (0xbb), 2 (0xbc), 3 (0xbd), 4 (0xbe).
     * menu_share_N therefore does not equal menu_share_1 + (N - 1); for example menu_share_2 is
     * menu_share_1 + 2.
     */
    public static final int menu_share_1 = 0x7f0600ba;
    public static final int menu_share_2 = 0x7f0600bc;
    public static final int menu_share_3 = 0x7f0600bd;
    public static final int menu_share_4 = 0x7f0600be;
    public static final int menu_share_5 = 0x7f0600bb;
    /**
     * month is 0x1e, after year (0x1d) and before day_1 (0x1f).
     */
    public static final int month = 0x7f06001e;
    /**
     * The moshou_food_ entries are consecutive from 0x4c0 to 0x4d4 in ascending suffix order, but
     * the suffix is not an offset. 1102 is 0x4c1 and 1201 is 0x4c2, so a suffix jump of 99 moves
     * the ID by 1.
     */
    public static final int moshou_food_1101 = 0x7f0604c0;
    public static final int moshou_food_1102 = 0x7f0604c1;
    public static final int moshou_food_1201 = 0x7f0604c2;
    public static final int moshou_food_1202 = 0x7f0604c3;
    public static final int moshou_food_1301 = 0x7f0604c4;
    public static final int moshou_food_1302 = 0x7f0604c5;
    public static final int moshou_food_1401 = 0x7f0604c6;
    public static final int moshou_food_1402 = 0x7f0604c7;
    public static final int moshou_food_1403 = 0x7f0604c8;
    public static final int moshou_food_1404 = 0x7f0604c9;
    public static final int moshou_food_1501 = 0x7f0604ca;
    public static final int moshou_food_1502 = 0x7f0604cb;
    public static final int moshou_food_1503 = 0x7f0604cc;
    public static final int moshou_food_1504 = 0x7f0604cd;
    public static final int moshou_food_1601 = 0x7f0604ce;
    public static final int moshou_food_1602 = 0x7f0604cf;
    public static final int moshou_food_1603 = 0x7f0604d0;
    public static final int moshou_food_1701 = 0x7f0604d1;
    public static final int moshou_food_1702 = 0x7f0604d2;
    public static final int moshou_food_1703 = 0x7f0604d3;
    public static final int moshou_food_1704 = 0x7f0604d4;
    /**
     * myxj_kb_dayima (0x62d), its _title (0x62e), _content_1 (0x62f) and _content_2 (0x630) are
     * consecutive, with title coming before the content entries by ID.
     */
    public static final int myxj_kb_dayima = 0x7f06062d;
    public static final int myxj_kb_dayima_content_1 = 0x7f06062f;
    public static final int myxj_kb_dayima_content_2 = 0x7f060630;
    public static final int myxj_kb_dayima_title = 0x7f06062e;
    public static final int no = 0x7f060027;
    /**
     * notify is 0x18 while notify_from is 0xc2 (194), which follows menu_forum_3 at 0xc1.
     */
    public static final int notify = 0x7f060018;
    public static final int notify_from = 0x7f0600c2;
    /**
     * other_1 to other_3 are 0x2ac to 0x2ae, directly after addevent_other_38 (0x2ab). The next
     * ID, 0x2af, belongs to other_20, not to a low suffix.
     */
    public static final int other_1 = 0x7f0602ac;
    /**
     * other_10 is 0x2b8, the entry after other_29 (0x2b7). By ID the run is 1, 2, 3, then 20 to 29
     * (skipping 25), then 10 to 19 (skipping 16), then 30 onward.
     */
    public static final int other_10 = 0x7f0602b8;
    public static final int other_100 = 0x7f060306;
    public static final int other_101 = 0x7f060307;
    public static final int other_102 = 0x7f060308;
    /**
     * other_103 is 0x332 (818), between other_147 (0x331) and other_148 (0x333), not next to
     * other_102 (0x308).
     */
    public static final int other_103 = 0x7f060332;
    /**
     * For N from 106 to 114, other_N = 0x7f06029f + N. Example: other_110 = 0x29f + 110 = 0x30d.
     * other_106 (0x309) directly follows other_102 (0x308).
     */
    public static final int other_106 = 0x7f060309;
    public static final int other_107 = 0x7f06030a;
    public static final int other_108 = 0x7f06030b;
    public static final int other_109 = 0x7f06030c;
    public static final int other_11 = 0x7f0602b9;
    public static final int other_110 = 0x7f06030d;
    public static final int other_111 = 0x7f06030e;
    public static final int other_112 = 0x7f06030f;
    public static final int other_113 = 0x7f060310;
    public static final int other_114 = 0x7f060311;
    /**
     * other_115 is 0x5f2 (1522), between unfind_browser (0x5f1) and set_medicine_8 (0x5f3), far
     * from other_114 (0x311) and other_116 (0x312).
     */
    public static final int other_115 = 0x7f0605f2;
    /**
     * For N from 116 to 147, other_N = 0x7f06029e + N, so other_130 = 0x29e + 130 = 0x320, and
     * other_147 ends the run at 0x331.
     */
    public static final int other_116 = 0x7f060312;
    public static final int other_117 = 0x7f060313;
    public static final int other_118 = 0x7f060314;
    public static final int other_119 = 0x7f060315;
    public static final int other_12 = 0x7f0602ba;
    public static final int other_120 = 0x7f060316;
    public static final int other_121 = 0x7f060317;
    public static final int other_122 = 0x7f060318;
    public static final int other_123 = 0x7f060319;
    public static final int other_124 = 0x7f06031a;
    public static final int other_125 = 0x7f06031b;
    public static final int other_126 = 0x7f06031c;
    public static final int other_127 = 0x7f06031d;
    public static final int other_128 = 0x7f06031e;
    public static final int other_129 = 0x7f06031f;
    public static final int other_13 = 0x7f0602bb;
    public static final int other_130 = 0x7f060320;
    public static final int other_131 = 0x7f060321;
    public static final int other_132 = 0x7f060322;
    public static final int other_133 = 0x7f060323;
    public static final int other_134 = 0x7f060324;
    public static final int other_135 = 0x7f060325;
    public static final int other_136 = 0x7f060326;
    public static final int other_137 = 0x7f060327;
    public static final int other_138 = 0x7f060328;
    public static final int other_139 = 0x7f060329;
    public static final int other_14 = 0x7f0602bc;
    public static final int other_140 = 0x7f06032a;
    public static final int other_141 = 0x7f06032b;
    public static final int other_142 = 0x7f06032c;
    public static final int other_143 = 0x7f06032d;
    public static final int other_144 = 0x7f06032e;
    public static final int other_145 = 0x7f06032f;
    public static final int other_146 = 0x7f060330;
    public static final int other_147 = 0x7f060331;
    /**
     * For N from 148 to 277, other_N = 0x7f06029f + N. Example: other_200 = 0x29f + 200 = 0x367.
     * The offset is one higher than for 116..147 because other_103 takes 0x332.
     */
    public static final int other_148 = 0x7f060333;
    public static final int other_149 = 0x7f060334;
    public static final int other_15 = 0x7f0602bd;
    public static final int other_150 = 0x7f060335;
    public static final int other_151 = 0x7f060336;
    public static final int other_152 = 0x7f060337;
    public static final int other_153 = 0x7f060338;
    public static final int other_154 = 0x7f060339;
    public static final int other_155 = 0x7f06033a;
    public static final int other_156 = 0x7f06033b;
    public static final int other_157 = 0x7f06033c;
    public static final int other_158 = 0x7f06033d;
    public static final int other_159 = 0x7f06033e;
    public static final int other_160 = 0x7f06033f;
    public static final int other_161 = 0x7f060340;
    public static final int other_162 = 0x7f060341;
    public static final int other_163 = 0x7f060342;
    public static final int other_164 = 0x7f060343;
    public static final int other_165 = 0x7f060344;
    public static final int other_166 = 0x7f060345;
    public static final int other_167 = 0x7f060346;
    public static final int other_168 = 0x7f060347;
    public static final int other_169 = 0x7f060348;
    /**
     * other_17 to other_19 are 0x2be to 0x2c0, after other_15 (0x2bd), and other_30 follows at
     * 0x2c1.
     */
    public static final int other_17 = 0x7f0602be;
    public static final int other_170 = 0x7f060349;
    public static final int other_171 = 0x7f06034a;
    public static final int other_172 = 0x7f06034b;
    public static final int other_173 = 0x7f06034c;
    public static final int other_174 = 0x7f06034d;
    public static final int other_175 = 0x7f06034e;
    public static final int other_176 = 0x7f06034f;
    public static final int other_177 = 0x7f060350;
    public static final int other_178 = 0x7f060351;
    public static final int other_179 = 0x7f060352;
    public static final int other_18 = 0x7f0602bf;
    public static final int other_180 = 0x7f060353;
    public static final int other_181 = 0x7f060354;
    public static final int other_182 = 0x7f060355;
    public static final int other_183 = 0x7f060356;
    public static final int other_184 = 0x7f060357;
    public static final int other_185 = 0x7f060358;
    public static final int other_186 = 0x7f060359;
    public static final int other_187 = 0x7f06035a;
    public static final int other_188 = 0x7f06035b;
    public static final int other_189 = 0x7f06035c;
    public static final int other_19 = 0x7f0602c0;
    public static final int other_190 = 0x7f06035d;
    public static final int other_191 = 0x7f06035e;
    public static final int other_192 = 0x7f06035f;
    public static final int other_193 = 0x7f060360;
    public static final int other_194 = 0x7f060361;
    public static final int other_195 = 0x7f060362;
    public static final int other_196 = 0x7f060363;
    public static final int other_197 = 0x7f060364;
    public static final int other_198 = 0x7f060365;
    public static final int other_199 = 0x7f060366;
    public static final int other_2 = 0x7f0602ad;
    public static final int other_20 = 0x7f0602af;
    public static final int other_200 = 0x7f060367;
    public static final int other_201 = 0x7f060368;
    public static final int other_202 = 0x7f060369;
    public static final int other_203 = 0x7f06036a;
    public static final int other_204 = 0x7f06036b;
    public static final int other_205 = 0x7f06036c;
    public static final int other_206 = 0x7f06036d;
    public static final int other_207 = 0x7f06036e;
    public static final int other_208 = 0x7f06036f;
    public static final int other_209 = 0x7f060370;
    public static final int other_21 = 0x7f0602b0;
    public static final int other_210 = 0x7f060371;
    public static final int other_211 = 0x7f060372;
    public static final int other_212 = 0x7f060373;
    public static final int other_213 = 0x7f060374;
    public static final int other_214 = 0x7f060375;
    public static final int other_215 = 0x7f060376;
    public static final int other_216 = 0x7f060377;
    public static final int other_217 = 0x7f060378;
    public static final int other_218 = 0x7f060379;
    public static final int other_219 = 0x7f06037a;
    public static final int other_22 = 0x7f0602b1;
    public static final int other_220 = 0x7f06037b;
    public static final int other_221 = 0x7f06037c;
    public static final int other_222 = 0x7f06037d;
    public static final int other_223 = 0x7f06037e;
    public static final int other_224 = 0x7f06037f;
    public static final int other_225 = 0x7f060380;
    public static final int other_226 = 0x7f060381;
    public static final int other_227 = 0x7f060382;
    public static final int other_228 = 0x7f060383;
    public static final int other_229 = 0x7f060384;
    public static final int other_23 = 0x7f0602b2;
    public static final int other_230 = 0x7f060385;
    public static final int other_231 = 0x7f060386;
    public static final int other_232 = 0x7f060387;
    public static final int other_233 = 0x7f060388;
    public static final int other_234 = 0x7f060389;
    public static final int other_235 = 0x7f06038a;
    public static final int other_236 = 0x7f06038b;
    public static final int other_237 = 0x7f06038c;
    public static final int other_238 = 0x7f06038d;
    public static final int other_239 = 0x7f06038e;
    public static final int other_24 = 0x7f0602b3;
    public static final int other_240 = 0x7f06038f;
    public static final int other_241 = 0x7f060390;
    public static final int other_242 = 0x7f060391;
    public static final int other_243 = 0x7f060392;
    public static final int other_244 = 0x7f060393;
    public static final int other_245 = 0x7f060394;
    public static final int other_246 = 0x7f060395;
    public static final int other_247 = 0x7f060396;
    public static final int other_248 = 0x7f060397;
    public static final int other_249 = 0x7f060398;
    public static final int other_250 = 0x7f060399;
    public static final int other_251 = 0x7f06039a;
    public static final int other_252 = 0x7f06039b;
    public static final int other_253 = 0x7f06039c;
    public static final int other_254 = 0x7f06039d;
    public static final int other_255 = 0x7f06039e;
    public static final int other_256 = 0x7f06039f;
    public static final int other_257 = 0x7f0603a0;
    public static final int other_258 = 0x7f0603a1;
    public static final int other_259 = 0x7f0603a2;
    public static final int other_26 = 0x7f0602b4;
    public static final int other_260 = 0x7f0603a3;
    public static final int other_261 = 0x7f0603a4;
    public static final int other_262 = 0x7f0603a5;
    public static final int other_263 = 0x7f0603a6;
    public static final int other_264 = 0x7f0603a7;
    public static final int other_265 = 0x7f0603a8;
    public static final int other_266 = 0x7f0603a9;
    public static final int other_267 = 0x7f0603aa;
    public static final int other_268 = 0x7f0603ab;
    public static final int other_269 = 0x7f0603ac;
    public static final int other_27 = 0x7f0602b5;
    public static final int other_270 = 0x7f0603ad;
    public static final int other_271 = 0x7f0603ae;
    public static final int other_272 = 0x7f0603af;
    public static final int other_273 = 0x7f0603b0;
    public static final int other_274 = 0x7f0603b1;
    public static final int other_275 = 0x7f0603b2;
    public static final int other_276 = 0x7f0603b3;
    public static final int other_277 = 0x7f0603b4;
    /**
     * other_278 is 0x5ef (1519), directly after aplacation_alert92 (0x5ee) and before
     * activity_title_setdayima (0x5f0). other_277 (0x3b4) and other_279 (0x3b5) are therefore
     * adjacent.
     */
    public static final int other_278 = 0x7f0605ef;
    /**
     * For N from 279 to 306, other_N = 0x7f06029e + N, so other_300 = 0x29e + 300 = 0x3ca.
     */
    public static final int other_279 = 0x7f0603b5;
    public static final int other_28 = 0x7f0602b6;
    public static final int other_280 = 0x7f0603b6;
    public static final int other_281 = 0x7f0603b7;
    public static final int other_282 = 0x7f0603b8;
    public static final int other_283 = 0x7f0603b9;
    public static final int other_284 = 0x7f0603ba;
    public static final int other_285 = 0x7f0603bb;
    public static final int other_286 = 0x7f0603bc;
    public static final int other_287 = 0x7f0603bd;
    public static final int other_288 = 0x7f0603be;
    public static final int other_289 = 0x7f0603bf;
    public static final int other_29 = 0x7f0602b7;
    public static final int other_290 = 0x7f0603c0;
    public static final int other_291 = 0x7f0603c1;
    public static final int other_292 = 0x7f0603c2;
    public static final int other_293 = 0x7f0603c3;
    public static final int other_294 = 0x7f0603c4;
    public static final int other_295 = 0x7f0603c5;
    public static final int other_296 = 0x7f0603c6;
    public static final int other_297 = 0x7f0603c7;
    public static final int other_298 = 0x7f0603c8;
    public static final int other_299 = 0x7f0603c9;
    public static final int other_3 = 0x7f0602ae;
    /**
     * For N from 30 to 74, other_N = 0x7f0602a3 + N. Example: other_50 = 0x2a3 + 50 = 0x2d5.
     */
    public static final int other_30 = 0x7f0602c1;
    public static final int other_300 = 0x7f0603ca;
    public static final int other_301 = 0x7f0603cb;
    public static final int other_302 = 0x7f0603cc;
    public static final int other_303 = 0x7f0603cd;
    public static final int other_304 = 0x7f0603ce;
    public static final int other_305 = 0x7f0603cf;
    public static final int other_306 = 0x7f0603d0;
    /**
     * From other_308 on the IDs stay consecutive while suffixes sometimes jump. other_306 is 0x3d0
     * and other_308 is 0x3d1, and other_311 (0x3d4) is followed by other_313 (0x3d5). Adding to a
     * suffix does not predict an ID across such jumps.
     */
    public static final int other_308 = 0x7f0603d1;
    public static final int other_309 = 0x7f0603d2;
    public static final int other_31 = 0x7f0602c2;
    public static final int other_310 = 0x7f0603d3;
    public static final int other_311 = 0x7f0603d4;
    public static final int other_313 = 0x7f0603d5;
    public static final int other_314 = 0x7f0603d6;
    public static final int other_316 = 0x7f0603d7;
    public static final int other_317 = 0x7f0603d8;
    public static final int other_318 = 0x7f0603d9;
    public static final int other_319 = 0x7f0603da;
    public static final int other_32 = 0x7f0602c3;
    public static final int other_320 = 0x7f0603db;
    public static final int other_321 = 0x7f0603dc;
    public static final int other_322 = 0x7f0603dd;
    public static final int other_323 = 0x7f0603de;
    public static final int other_324 = 0x7f0603df;
    public static final int other_325 = 0x7f0603e0;
    public static final int other_326 = 0x7f0603e1;
    public static final int other_327 = 0x7f0603e2;
    public static final int other_328 = 0x7f0603e3;
    public static final int other_329 = 0x7f0603e4;
    public static final int other_33 = 0x7f0602c4;
    public static final int other_330 = 0x7f0603e5;
    public static final int other_331 = 0x7f0603e6;
    public static final int other_332 = 0x7f0603e7;
    public static final int other_333 = 0x7f0603e8;
    public static final int other_334 = 0x7f0603e9;
    public static final int other_335 = 0x7f0603ea;
    public static final int other_336 = 0x7f0603eb;
    public static final int other_34 = 0x7f0602c5;
    /**
     * other_336 is 0x3eb and other_341 is 0x3ec: a suffix step of 5 moves the ID by 1.
     */
    public static final int other_341 = 0x7f0603ec;
    public static final int other_343 = 0x7f0603ed;
    public static final int other_344 = 0x7f0603ee;
    public static final int other_345 = 0x7f0603ef;
    public static final int other_346 = 0x7f0603f0;
    public static final int other_347 = 0x7f0603f1;
    public static final int other_348 = 0x7f0603f2;
    public static final int other_349 = 0x7f0603f3;
    public static final int other_35 = 0x7f0602c6;
    public static final int other_350 = 0x7f0603f4;
    public static final int other_351 = 0x7f0603f5;
    public static final int other_352 = 0x7f0603f6;
    public static final int other_353 = 0x7f0603f7;
    public static final int other_354 = 0x7f0603f8;
    public static final int other_355 = 0x7f0603f9;
    public static final int other_356 = 0x7f0603fa;
    public static final int other_357 = 0x7f0603fb;
    public static final int other_358 = 0x7f0603fc;
    public static final int other_359 = 0x7f0603fd;
    public static final int other_36 = 0x7f0602c7;
    public static final int other_360 = 0x7f0603fe;
    public static final int other_361 = 0x7f0603ff;
    public static final int other_362 = 0x7f060400;
    public static final int other_363 = 0x7f060401;
    public static final int other_364 = 0x7f060402;
    public static final int other_365 = 0x7f060403;
    public static final int other_366 = 0x7f060404;
    public static final int other_367 = 0x7f060405;
    public static final int other_368 = 0x7f060406;
    public static final int other_369 = 0x7f060407;
    public static final int other_37 = 0x7f0602c8;
    public static final int other_370 = 0x7f060408;
    public static final int other_372 = 0x7f060409;
    public static final int other_373 = 0x7f06040a;
    public static final int other_374 = 0x7f06040b;
    public static final int other_375 = 0x7f06040c;
    public static final int other_376 = 0x7f06040d;
    public static final int other_377 = 0x7f06040e;
    public static final int other_378 = 0x7f06040f;
    public static final int other_379 = 0x7f060410;
    public static final int other_38 = 0x7f0602c9;
    public static final int other_380 = 0x7f060411;
    public static final int other_381 = 0x7f060412;
    public static final int other_382 = 0x7f060413;
    public static final int other_383 = 0x7f060414;
    public static final int other_384 = 0x7f060415;
    public static final int other_385 = 0x7f060416;
    public static final int other_386 = 0x7f060417;
    public static final int other_387 = 0x7f060418;
    public static final int other_39 = 0x7f0602ca;
    public static final int other_40 = 0x7f0602cb;
    /**
     * other_387 is 0x418 and other_400 is 0x419, so a suffix step of 13 moves the ID by 1. For N
     * from 400 to 417, other_N = 0x7f060271 + N; for example other_410 = 0x271 + 410 = 0x423.
     */
    public static final int other_400 = 0x7f060419;
    public static final int other_401 = 0x7f06041a;
    public static final int other_402 = 0x7f06041b;
    public static final int other_403 = 0x7f06041c;
    public static final int other_404 = 0x7f06041d;
    public static final int other_405 = 0x7f06041e;
    public static final int other_406 = 0x7f06041f;
    public static final int other_407 = 0x7f060420;
    public static final int other_408 = 0x7f060421;
    public static final int other_409 = 0x7f060422;
    public static final int other_41 = 0x7f0602cc;
    public static final int other_410 = 0x7f060423;
    public static final int other_411 = 0x7f060424;
    public static final int other_412 = 0x7f060425;
    public static final int other_413 = 0x7f060426;
    public static final int other_414 = 0x7f060427;
    public static final int other_415 = 0x7f060428;
    public static final int other_416 = 0x7f060429;
    public static final int other_417 = 0x7f06042a;
    public static final int other_419 = 0x7f06042b;
    public static final int other_42 = 0x7f0602cd;
    public static final int other_421 = 0x7f06042c;
    public static final int other_423 = 0x7f06042d;
    public static final int other_424 = 0x7f06042e;
    public static final int other_425 = 0x7f06042f;
    public static final int other_426 = 0x7f060430;
    public static final int other_427 = 0x7f060431;
    public static final int other_428 = 0x7f060432;
    public static final int other_429 = 0x7f060433;
    public static final int other_43 = 0x7f0602ce;
    public static final int other_430 = 0x7f060434;
    public static final int other_431 = 0x7f060435;
    public static final int other_432 = 0x7f060436;
    public static final int other_433 = 0x7f060437;
    public static final int other_435 = 0x7f060438;
    public static final int other_436 = 0x7f060439;
    public static final int other_437 = 0x7f06043a;
    public static final int other_438 = 0x7f06043b;
    public static final int other_439 = 0x7f06043c;
    public static final int other_44 = 0x7f0602cf;
    public static final int other_440 = 0x7f06043d;
    public static final int other_441 = 0x7f06043e;
    public static final int other_443 = 0x7f06043f;
    public static final int other_444 = 0x7f060440;
    public static final int other_445 = 0x7f060441;
    public static final int other_446 = 0x7f060442;
    public static final int other_447 = 0x7f060443;
    public static final int other_448 = 0x7f060444;
    public static final int other_449 = 0x7f060445;
    public static final int other_45 = 0x7f0602d0;
    public static final int other_450 = 0x7f060446;
    public static final int other_451 = 0x7f060447;
    public static final int other_452 = 0x7f060448;
    public static final int other_453 = 0x7f060449;
    public static final int other_454 = 0x7f06044a;
    public static final int other_455 = 0x7f06044b;
    public static final int other_456 = 0x7f06044c;
    public static final int other_457 = 0x7f06044d;
    public static final int other_458 = 0x7f06044e;
    public static final int other_459 = 0x7f06044f;
    public static final int other_46 = 0x7f0602d1;
    public static final int other_460 = 0x7f060450;
    public static final int other_461 = 0x7f060451;
    public static final int other_462 = 0x7f060452;
    public static final int other_463 = 0x7f060453;
    public static final int other_464 = 0x7f060454;
    public static final int other_465 = 0x7f060455;
    public static final int other_466 = 0x7f060456;
    public static final int other_467 = 0x7f060457;
    public static final int other_468 = 0x7f060458;
    public static final int other_469 = 0x7f060459;
    public static final int other_47 = 0x7f0602d2;
    public static final int other_470 = 0x7f06045a;
    public static final int other_471 = 0x7f06045b;
    public static final int other_472 = 0x7f06045c;
    public static final int other_473 = 0x7f06045d;
    public static final int other_474 = 0x7f06045e;
    public static final int other_475 = 0x7f06045f;
    public static final int other_476 = 0x7f060460;
    public static final int other_477 = 0x7f060461;
    public static final int other_478 = 0x7f060462;
    public static final int other_48 = 0x7f0602d3;
    /**
     * For N from 480 to 488, other_N = 0x7f060283 + N (other_480 = 0x283 + 480 = 0x463). other_490
     * continues at 0x46c.
     */
    public static final int other_480 = 0x7f060463;
    public static final int other_481 = 0x7f060464;
    public static final int other_482 = 0x7f060465;
    public static final int other_483 = 0x7f060466;
    public static final int other_484 = 0x7f060467;
    public static final int other_485 = 0x7f060468;
    public static final int other_486 = 0x7f060469;
    public static final int other_487 = 0x7f06046a;
    public static final int other_488 = 0x7f06046b;
    public static final int other_49 = 0x7f0602d4;
    public static final int other_490 = 0x7f06046c;
    public static final int other_491 = 0x7f06046d;
    public static final int other_492 = 0x7f06046e;
    public static final int other_493 = 0x7f06046f;
    public static final int other_494 = 0x7f060470;
    public static final int other_495 = 0x7f060471;
    public static final int other_496 = 0x7f060472;
    public static final int other_497 = 0x7f060473;
    public static final int other_498 = 0x7f060474;
    public static final int other_499 = 0x7f060475;
    public static final int other_50 = 0x7f0602d5;
    /**
     * For N from 490 to 528, other_N = 0x7f060282 + N, and othre_504 fits the same formula: 0x282
     * + 504 = 0x47a.
     */
    public static final int other_500 = 0x7f060476;
    public static final int other_501 = 0x7f060477;
    public static final int other_502 = 0x7f060478;
    public static final int other_503 = 0x7f060479;
    public static final int other_505 = 0x7f06047b;
    public static final int other_506 = 0x7f06047c;
    public static final int other_507 = 0x7f06047d;
    public static final int other_508 = 0x7f06047e;
    public static final int other_509 = 0x7f06047f;
    public static final int other_51 = 0x7f0602d6;
    public static final int other_510 = 0x7f060480;
    public static final int other_511 = 0x7f060481;
    public static final int other_512 = 0x7f060482;
    public static final int other_513 = 0x7f060483;
    public static final int other_514 = 0x7f060484;
    public static final int other_515 = 0x7f060485;
    public static final int other_516 = 0x7f060486;
    public static final int other_517 = 0x7f060487;
    public static final int other_518 = 0x7f060488;
    public static final int other_519 = 0x7f060489;
    public static final int other_52 = 0x7f0602d7;
    public static final int other_520 = 0x7f06048a;
    public static final int other_521 = 0x7f06048b;
    public static final int other_522 = 0x7f06048c;
    public static final int other_523 = 0x7f06048d;
    public static final int other_524 = 0x7f06048e;
    public static final int other_525 = 0x7f06048f;
    public static final int other_526 = 0x7f060490;
    public static final int other_527 = 0x7f060491;
    public static final int other_528 = 0x7f060492;
    /**
     * other_529 is 0x495 because other_535 and other_536 take 0x493 and 0x494 after other_528
     * (0x492). For N from 529 to 534, other_N = 0x7f060284 + N; for example other_534 = 0x284 +
     * 534 = 0x49a.
     */
    public static final int other_529 = 0x7f060495;
    public static final int other_53 = 0x7f0602d8;
    public static final int other_530 = 0x7f060496;
    public static final int other_531 = 0x7f060497;
    public static final int other_532 = 0x7f060498;
    public static final int other_533 = 0x7f060499;
    public static final int other_534 = 0x7f06049a;
    /**
     * other_535 and other_536 (0x493, 0x494) lie below other_529 (0x495) although their suffixes
     * are higher, so sorting these fields by ID does not sort them by suffix.
     */
    public static final int other_535 = 0x7f060493;
    public static final int other_536 = 0x7f060494;
    /**
     * For N from 537 to 544, other_N = 0x7f060282 + N, so other_544 = 0x282 + 544 = 0x4a2,
     * directly before setwater_1 at 0x4a3.
     */
    public static final int other_537 = 0x7f06049b;
    public static final int other_538 = 0x7f06049c;
    public static final int other_539 = 0x7f06049d;
    public static final int other_54 = 0x7f0602d9;
    public static final int other_540 = 0x7f06049e;
    public static final int other_541 = 0x7f06049f;
    public static final int other_542 = 0x7f0604a0;
    public static final int other_543 = 0x7f0604a1;
    public static final int other_544 = 0x7f0604a2;
    /**
     * other_545 to other_547 are 0x608 to 0x60a, after appreciate_fail (0x607) and before
     * pregnant_66 (0x60b).
     */
    public static final int other_545 = 0x7f060608;
    public static final int other_546 = 0x7f060609;
    public static final int other_547 = 0x7f06060a;
    /**
     * For N from 548 to 562, other_N = 0x7f060636 + (N - 548). Example: other_555 = 0x636 + 7 =
     * 0x63d. The run directly follows mainpage_infomation (0x635) and ends at 0x644, one before
     * lunar_00.
     */
    public static final int other_548 = 0x7f060636;
    public static final int other_549 = 0x7f060637;
    public static final int other_55 = 0x7f0602da;
    public static final int other_550 = 0x7f060638;
    public static final int other_551 = 0x7f060639;
    public static final int other_552 = 0x7f06063a;
    public static final int other_553 = 0x7f06063b;
    public static final int other_554 = 0x7f06063c;
    public static final int other_555 = 0x7f06063d;
    public static final int other_556 = 0x7f06063e;
    public static final int other_557 = 0x7f06063f;
    public static final int other_558 = 0x7f060640;
    public static final int other_559 = 0x7f060641;
    public static final int other_56 = 0x7f0602db;
    public static final int other_560 = 0x7f060642;
    public static final int other_561 = 0x7f060643;
    public static final int other_562 = 0x7f060644;
    public static final int other_57 = 0x7f0602dc;
    public static final int other_58 = 0x7f0602dd;
    public static final int other_59 = 0x7f0602de;
    public static final int other_60 = 0x7f0602df;
    public static final int other_61 = 0x7f0602e0;
    public static final int other_62 = 0x7f0602e1;
    public static final int other_63 = 0x7f0602e2;
    public static final int other_64 = 0x7f0602e3;
    public static final int other_65 = 0x7f0602e4;
    public static final int other_66 = 0x7f0602e5;
    public static final int other_67 = 0x7f0602e6;
    public static final int other_68 = 0x7f0602e7;
    public static final int other_69 = 0x7f0602e8;
    public static final int other_70 = 0x7f0602e9;
    public static final int other_71 = 0x7f0602ea;
    public static final int other_72 = 0x7f0602eb;
    public static final int other_73 = 0x7f0602ec;
    public static final int other_74 = 0x7f0602ed;
    /**
     * The suffix steps from 74 to 76 while the ID steps from 0x2ed to 0x2ee. For N from 76 to 102,
     * other_N = 0x7f0602a2 + N, so other_90 = 0x2a2 + 90 = 0x2fc.
     */
    public static final int other_76 = 0x7f0602ee;
    public static final int other_77 = 0x7f0602ef;
    public static final int other_78 = 0x7f0602f0;
    public static final int other_79 = 0x7f0602f1;
    public static final int other_80 = 0x7f0602f2;
    public static final int other_81 = 0x7f0602f3;
    public static final int other_82 = 0x7f0602f4;
    public static final int other_83 = 0x7f0602f5;
    public static final int other_84 = 0x7f0602f6;
    public static final int other_85 = 0x7f0602f7;
    public static final int other_86 = 0x7f0602f8;
    public static final int other_87 = 0x7f0602f9;
    public static final int other_88 = 0x7f0602fa;
    public static final int other_89 = 0x7f0602fb;
    public static final int other_90 = 0x7f0602fc;
    public static final int other_91 = 0x7f0602fd;
    public static final int other_92 = 0x7f0602fe;
    public static final int other_93 = 0x7f0602ff;
    public static final int other_94 = 0x7f060300;
    public static final int other_95 = 0x7f060301;
    public static final int other_96 = 0x7f060302;
    public static final int other_97 = 0x7f060303;
    public static final int other_98 = 0x7f060304;
    public static final int other_99 = 0x7f060305;
    /**
     * othre_504 sorts after every other_ field because its fourth letter differs, but its ID,
     * 0x47a, lies between other_503 (0x479) and other_505 (0x47b).
     */
    public static final int othre_504 = 0x7f06047a;
    /**
     * For N from 1 to 9, ovulation_answer_N = ovulation_question_N + 9. Example:
     * ovulation_answer_4 = 0x6d7 + 9 = 0x6e0.
     */
    public static final int ovulation_answer_1 = 0x7f0606dd;
    public static final int ovulation_answer_2 = 0x7f0606de;
    public static final int ovulation_answer_3 = 0x7f0606df;
    public static final int ovulation_answer_4 = 0x7f0606e0;
    public static final int ovulation_answer_5 = 0x7f0606e1;
    public static final int ovulation_answer_6 = 0x7f0606e2;
    public static final int ovulation_answer_7 = 0x7f0606e3;
    public static final int ovulation_answer_8 = 0x7f0606e4;
    public static final int ovulation_answer_9 = 0x7f0606e5;
    /**
     * For N from 1 to 9, ovulation_question_N = 0x7f0606d3 + N, so ovulation_question_1 (0x6d4)
     * directly follows follicular_answer_12 (0x6d3).
     */
    public static final int ovulation_question_1 = 0x7f0606d4;
    public static final int ovulation_question_2 = 0x7f0606d5;
    public static final int ovulation_question_3 = 0x7f0606d6;
    public static final int ovulation_question_4 = 0x7f0606d7;
    public static final int ovulation_question_5 = 0x7f0606d8;
    public static final int ovulation_question_6 = 0x7f0606d9;
    public static final int ovulation_question_7 = 0x7f0606da;
    public static final int ovulation_question_8 = 0x7f0606db;
    public static final int ovulation_question_9 = 0x7f0606dc;
    /**
     * pass_email is 0x5e9, between find_pass (0x5e8) and change_email (0x5ea).
     */
    public static final int pass_email = 0x7f0605e9;
    /**
     * For N from 1 to 17, period_answer_N = period_question_N + 17. Example: period_answer_9 =
     * 0x70c + 17 = 0x71d.
     */
    public static final int period_answer_1 = 0x7f060715;
    public static final int period_answer_10 = 0x7f06071e;
    public static final int period_answer_11 = 0x7f06071f;
    public static final int period_answer_12 = 0x7f060720;
    public static final int period_answer_13 = 0x7f060721;
    public static final int period_answer_14 = 0x7f060722;
    public static final int period_answer_15 = 0x7f060723;
    public static final int period_answer_16 = 0x7f060724;
    public static final int period_answer_17 = 0x7f060725;
    public static final int period_answer_2 = 0x7f060716;
    public static final int period_answer_3 = 0x7f060717;
    public static final int period_answer_4 = 0x7f060718;
    public static final int period_answer_5 = 0x7f060719;
    public static final int period_answer_6 = 0x7f06071a;
    public static final int period_answer_7 = 0x7f06071b;
    public static final int period_answer_8 = 0x7f06071c;
    public static final int period_answer_9 = 0x7f06071d;
    /**
     * For N from 1 to 18, period_bads_N = period_goods_N + 18. Example: period_bads_1 = 0x726 + 18
     * = 0x738.
     */
    public static final int period_bads_1 = 0x7f060738;
    public static final int period_bads_10 = 0x7f060741;
    public static final int period_bads_11 = 0x7f060742;
    public static final int period_bads_12 = 0x7f060743;
    public static final int period_bads_13 = 0x7f060744;
    public static final int period_bads_14 = 0x7f060745;
    public static final int period_bads_15 = 0x7f060746;
    public static final int period_bads_16 = 0x7f060747;
    public static final int period_bads_17 = 0x7f060748;
    public static final int period_bads_18 = 0x7f060749;
    public static final int period_bads_2 = 0x7f060739;
    public static final int period_bads_3 = 0x7f06073a;
    public static final int period_bads_4 = 0x7f06073b;
    public static final int period_bads_5 = 0x7f06073c;
    public static final int period_bads_6 = 0x7f06073d;
    public static final int period_bads_7 = 0x7f06073e;
    public static final int period_bads_8 = 0x7f06073f;
    public static final int period_bads_9 = 0x7f060740;
    /**
     * For N from 1 to 18, period_goods_N = 0x7f060725 + N, so period_goods_1 (0x726) directly
     * follows period_answer_17 (0x725). From here to common_bads_18 at 0x815 the goods and bads
     * runs fill every entry.
     */
    public static final int period_goods_1 = 0x7f060726;
    public static final int period_goods_10 = 0x7f06072f;
    public static final int period_goods_11 = 0x7f060730;
    public static final int period_goods_12 = 0x7f060731;
    public static final int period_goods_13 = 0x7f060732;
    public static final int period_goods_14 = 0x7f060733;
    public static final int period_goods_15 = 0x7f060734;
    public static final int period_goods_16 = 0x7f060735;
    public static final int period_goods_17 = 0x7f060736;
    public static final int period_goods_18 = 0x7f060737;
    public static final int period_goods_2 = 0x7f060727;
    public static final int period_goods_3 = 0x7f060728;
    public static final int period_goods_4 = 0x7f060729;
    public static final int period_goods_5 = 0x7f06072a;
    public static final int period_goods_6 = 0x7f06072b;
    public static final int period_goods_7 = 0x7f06072c;
    public static final int period_goods_8 = 0x7f06072d;
    public static final int period_goods_9 = 0x7f06072e;
    /**
     * For N from 1 to 17, period_question_N = 0x7f060703 + N, so period_question_1 (0x704)
     * directly follows luteal_answer_15 (0x703).
     */
    public static final int period_question_1 = 0x7f060704;
    public static final int period_question_10 = 0x7f06070d;
    public static final int period_question_11 = 0x7f06070e;
    public static final int period_question_12 = 0x7f06070f;
    public static final int period_question_13 = 0x7f060710;
    public static final int period_question_14 = 0x7f060711;
    public static final int period_question_15 = 0x7f060712;
    public static final int period_question_16 = 0x7f060713;
    public static final int period_question_17 = 0x7f060714;
    public static final int period_question_2 = 0x7f060705;
    public static final int period_question_3 = 0x7f060706;
    public static final int period_question_4 = 0x7f060707;
    public static final int period_question_5 = 0x7f060708;
    public static final int period_question_6 = 0x7f060709;
    public static final int period_question_7 = 0x7f06070a;
    public static final int period_question_8 = 0x7f06070b;
    public static final int period_question_9 = 0x7f06070c;
    /**
     * For N from 1 to 13, period_sym_content_N = period_sym_title_N + 13. Example:
     * period_sym_content_7 = 0x55f + 13 = 0x56c.
     */
    public static final int period_sym_content_1 = 0x7f060566;
    public static final int period_sym_content_10 = 0x7f06056f;
    public static final int period_sym_content_11 = 0x7f060570;
    public static final int period_sym_content_12 = 0x7f060571;
    public static final int period_sym_content_13 = 0x7f060572;
    public static final int period_sym_content_2 = 0x7f060567;
    public static final int period_sym_content_3 = 0x7f060568;
    public static final int period_sym_content_4 = 0x7f060569;
    public static final int period_sym_content_5 = 0x7f06056a;
    public static final int period_sym_content_6 = 0x7f06056b;
    public static final int period_sym_content_7 = 0x7f06056c;
    public static final int period_sym_content_8 = 0x7f06056d;
    public static final int period_sym_content_9 = 0x7f06056e;
    /**
     * For N from 1 to 13, period_sym_title_N = 0x7f060558 + N, so period_sym_title_1 (0x559)
     * directly follows knows_32 (0x558).
     */
    public static final int period_sym_title_1 = 0x7f060559;
    public static final int period_sym_title_10 = 0x7f060562;
    public static final int period_sym_title_11 = 0x7f060563;
    public static final int period_sym_title_12 = 0x7f060564;
    public static final int period_sym_title_13 = 0x7f060565;
    public static final int period_sym_title_2 = 0x7f06055a;
    public static final int period_sym_title_3 = 0x7f06055b;
    public static final int period_sym_title_4 = 0x7f06055c;
    public static final int period_sym_title_5 = 0x7f06055d;
    public static final int period_sym_title_6 = 0x7f06055e;
    public static final int period_sym_title_7 = 0x7f06055f;
    public static final int period_sym_title_8 = 0x7f060560;
    public static final int period_sym_title_9 = 0x7f060561;
    /**
     * pname is 0x7f060000, entry index 0 and the smallest value in the class. It is still nonzero
     * because the package and type bytes are set. No field here equals 0, the value Android treats
     * as no resource.
     */
    public static final int pname = 0x7f060000;
    /**
     * For N from 1 to 37, pregnant_N = pregnant + N, where pregnant is 0x599. Example: pregnant_20
     * = 0x599 + 20 = 0x5ad.
     */
    public static final int pregnant = 0x7f060599;
    public static final int pregnant_1 = 0x7f06059a;
    public static final int pregnant_10 = 0x7f0605a3;
    public static final int pregnant_11 = 0x7f0605a4;
    public static final int pregnant_12 = 0x7f0605a5;
    public static final int pregnant_13 = 0x7f0605a6;
    public static final int pregnant_14 = 0x7f0605a7;
    public static final int pregnant_15 = 0x7f0605a8;
    public static final int pregnant_16 = 0x7f0605a9;
    public static final int pregnant_17 = 0x7f0605aa;
    public static final int pregnant_18 = 0x7f0605ab;
    public static final int pregnant_19 = 0x7f0605ac;
    public static final int pregnant_2 = 0x7f06059b;
    public static final int pregnant_20 = 0x7f0605ad;
    public static final int pregnant_21 = 0x7f0605ae;
    public static final int pregnant_22 = 0x7f0605af;
    public static final int pregnant_23 = 0x7f0605b0;
    public static final int pregnant_24 = 0x7f0605b1;
    public static final int pregnant_25 = 0x7f0605b2;
    public static final int pregnant_26 = 0x7f0605b3;
    public static final int pregnant_27 = 0x7f0605b4;
    public static final int pregnant_28 = 0x7f0605b5;
    public static final int pregnant_29 = 0x7f0605b6;
    public static final int pregnant_3 = 0x7f06059c;
    public static final int pregnant_30 = 0x7f0605b7;
    public static final int pregnant_31 = 0x7f0605b8;
    public static final int pregnant_32 = 0x7f0605b9;
    public static final int pregnant_33 = 0x7f0605ba;
    public static final int pregnant_34 = 0x7f0605bb;
    public static final int pregnant_35 = 0x7f0605bc;
    public static final int pregnant_36 = 0x7f0605bd;
    public static final int pregnant_37 = 0x7f0605be;
    public static final int pregnant_4 = 0x7f06059d;
    /**
     * The suffix steps from 37 to 40 while the ID steps from 0x5be to 0x5bf. For N from 40 to 53,
     * pregnant_N = 0x7f060597 + N, so pregnant_53 = 0x597 + 53 = 0x5cc.
     */
    public static final int pregnant_40 = 0x7f0605bf;
    public static final int pregnant_41 = 0x7f0605c0;
    public static final int pregnant_42 = 0x7f0605c1;
    public static final int pregnant_43 = 0x7f0605c2;
    public static final int pregnant_44 = 0x7f0605c3;
    public static final int pregnant_45 = 0x7f0605c4;
    public static final int pregnant_46 = 0x7f0605c5;
    public static final int pregnant_47 = 0x7f0605c6;
    public static final int pregnant_48 = 0x7f0605c7;
    public static final int pregnant_49 = 0x7f0605c8;
    public static final int pregnant_5 = 0x7f06059e;
    public static final int pregnant_50 = 0x7f0605c9;
    public static final int pregnant_51 = 0x7f0605ca;
    public static final int pregnant_52 = 0x7f0605cb;
    public static final int pregnant_53 = 0x7f0605cc;
    public static final int pregnant_54 = 0x7f0605ce;
    public static final int pregnant_55 = 0x7f0605cf;
    public static final int pregnant_56 = 0x7f0605d0;
    /**
     * pregnant_57 is 0x5cd, between pregnant_53 (0x5cc) and pregnant_54 (0x5ce). By ID the order
     * is 53, 57, 54, 55, 56, 58, 59.
     */
    public static final int pregnant_57 = 0x7f0605cd;
    public static final int pregnant_58 = 0x7f0605d1;
    public static final int pregnant_59 = 0x7f0605d2;
    public static final int pregnant_6 = 0x7f06059f;
    /**
     * pregnant_66 to _68 are 0x60b to 0x60d, pregnant_69 is 0x610 and pregnant_70 is 0x62a.
     * knows_0 and knows_33 take 0x60e and 0x60f between 68 and 69.
     */
    public static final int pregnant_66 = 0x7f06060b;
    public static final int pregnant_67 = 0x7f06060c;
    public static final int pregnant_68 = 0x7f06060d;
    public static final int pregnant_69 = 0x7f060610;
    public static final int pregnant_7 = 0x7f0605a0;
    public static final int pregnant_70 = 0x7f06062a;
    public static final int pregnant_8 = 0x7f0605a1;
    public static final int pregnant_9 = 0x7f0605a2;
    /**
     * pregnant_left is 0x5e7, between menu_forum_4 (0x5e6) and find_pass (0x5e8).
     */
    public static final int pregnant_left = 0x7f0605e7;
    /**
     * By ID the pull_to_refresh_ entries run pull 0x01, release 0x02, refreshing 0x03, tap 0x04.
     * In name order refreshing comes before release.
     */
    public static final int pull_to_refresh_pull_label = 0x7f060001;
    public static final int pull_to_refresh_refreshing_label = 0x7f060003;
    public static final int pull_to_refresh_release_label = 0x7f060002;
    public static final int pull_to_refresh_tap_label = 0x7f060004;
    /**
     * quiz_next (0xc4) has the lower ID and quiz_last (0xc5) the higher, although quiz_last sorts
     * first.
     */
    public static final int quiz_last = 0x7f0600c5;
    public static final int quiz_next = 0x7f0600c4;
    /**
     * quiz_result_1 to _3 are 0xc6 to 0xc8, and quizzes follows at 0xc9.
     */
    public static final int quiz_result_1 = 0x7f0600c6;
    public static final int quiz_result_2 = 0x7f0600c7;
    public static final int quiz_result_3 = 0x7f0600c8;
    public static final int quizzes = 0x7f0600c9;
    /**
     * recommend_1 and _2 are 0x5da and 0x5db, after index_newuser (0x5d9) and before
     * tip_period_default (0x5dc).
     */
    public static final int recommend_1 = 0x7f0605da;
    public static final int recommend_2 = 0x7f0605db;
    /**
     * reply is 0x21 while btn_reply is 0x10. These are separate entries.
     */
    public static final int reply = 0x7f060021;
    public static final int reset = 0x7f060017;
    public static final int reset_email = 0x7f0605eb;
    /**
     * For N from 1 to 29, safe1_bads_N = 0x7f060765 + N. Example: safe1_bads_20 = 0x765 + 20 =
     * 0x779.
     */
    public static final int safe1_bads_1 = 0x7f060766;
    public static final int safe1_bads_10 = 0x7f06076f;
    public static final int safe1_bads_11 = 0x7f060770;
    public static final int safe1_bads_12 = 0x7f060771;
    public static final int safe1_bads_13 = 0x7f060772;
    public static final int safe1_bads_14 = 0x7f060773;
    public static final int safe1_bads_15 = 0x7f060774;
    public static final int safe1_bads_16 = 0x7f060775;
    public static final int safe1_bads_17 = 0x7f060776;
    public static final int safe1_bads_18 = 0x7f060777;
    public static final int safe1_bads_19 = 0x7f060778;
    public static final int safe1_bads_2 = 0x7f060767;
    public static final int safe1_bads_20 = 0x7f060779;
    public static final int safe1_bads_21 = 0x7f06077a;
    public static final int safe1_bads_22 = 0x7f06077b;
    public static final int safe1_bads_23 = 0x7f06077c;
    public static final int safe1_bads_24 = 0x7f06077d;
    public static final int safe1_bads_25 = 0x7f06077e;
    public static final int safe1_bads_26 = 0x7f06077f;
    public static final int safe1_bads_27 = 0x7f060780;
    public static final int safe1_bads_28 = 0x7f060781;
    public static final int safe1_bads_29 = 0x7f060782;
    public static final int safe1_bads_3 = 0x7f060768;
    public static final int safe1_bads_4 = 0x7f060769;
    public static final int safe1_bads_5 = 0x7f06076a;
    public static final int safe1_bads_6 = 0x7f06076b;
    public static final int safe1_bads_7 = 0x7f06076c;
    public static final int safe1_bads_8 = 0x7f06076d;
    public static final int safe1_bads_9 = 0x7f06076e;
    /**
     * For N from 1 to 28, safe1_goods_N = 0x7f060749 + N, so safe1_goods_1 (0x74a) follows
     * period_bads_18 (0x749) and safe1_goods_28 (0x765) directly precedes safe1_bads_1.
     */
    public static final int safe1_goods_1 = 0x7f06074a;
    public static final int safe1_goods_10 = 0x7f060753;
    public static final int safe1_goods_11 = 0x7f060754;
    public static final int safe1_goods_12 = 0x7f060755;
    public static final int safe1_goods_13 = 0x7f060756;
    public static final int safe1_goods_14 = 0x7f060757;
    public static final int safe1_goods_15 = 0x7f060758;
    public static final int safe1_goods_16 = 0x7f060759;
    public static final int safe1_goods_17 = 0x7f06075a;
    public static final int safe1_goods_18 = 0x7f06075b;
    public static final int safe1_goods_19 = 0x7f06075c;
    public static final int safe1_goods_2 = 0x7f06074b;
    public static final int safe1_goods_20 = 0x7f06075d;
    public static final int safe1_goods_21 = 0x7f06075e;
    public static final int safe1_goods_22 = 0x7f06075f;
    public static final int safe1_goods_23 = 0x7f060760;
    public static final int safe1_goods_24 = 0x7f060761;
    public static final int safe1_goods_25 = 0x7f060762;
    public static final int safe1_goods_26 = 0x7f060763;
    public static final int safe1_goods_27 = 0x7f060764;
    public static final int safe1_goods_28 = 0x7f060765;
    public static final int safe1_goods_3 = 0x7f06074c;
    public static final int safe1_goods_4 = 0x7f06074d;
    public static final int safe1_goods_5 = 0x7f06074e;
    public static final int safe1_goods_6 = 0x7f06074f;
    public static final int safe1_goods_7 = 0x7f060750;
    public static final int safe1_goods_8 = 0x7f060751;
    public static final int safe1_goods_9 = 0x7f060752;
    /**
     * For N from 1 to 27, safe2_bads_N = 0x7f0607d6 + N. Example: safe2_bads_27 = 0x7d6 + 27 =
     * 0x7f1, directly before common_goods_1.
     */
    public static final int safe2_bads_1 = 0x7f0607d7;
    public static final int safe2_bads_10 = 0x7f0607e0;
    public static final int safe2_bads_11 = 0x7f0607e1;
    public static final int safe2_bads_12 = 0x7f0607e2;
    public static final int safe2_bads_13 = 0x7f0607e3;
    public static final int safe2_bads_14 = 0x7f0607e4;
    public static final int safe2_bads_15 = 0x7f0607e5;
    public static final int safe2_bads_16 = 0x7f0607e6;
    public static final int safe2_bads_17 = 0x7f0607e7;
    public static final int safe2_bads_18 = 0x7f0607e8;
    public static final int safe2_bads_19 = 0x7f0607e9;
    public static final int safe2_bads_2 = 0x7f0607d8;
    public static final int safe2_bads_20 = 0x7f0607ea;
    public static final int safe2_bads_21 = 0x7f0607eb;
    public static final int safe2_bads_22 = 0x7f0607ec;
    public static final int safe2_bads_23 = 0x7f0607ed;
    public static final int safe2_bads_24 = 0x7f0607ee;
    public static final int safe2_bads_25 = 0x7f0607ef;
    public static final int safe2_bads_26 = 0x7f0607f0;
    public static final int safe2_bads_27 = 0x7f0607f1;
    public static final int safe2_bads_3 = 0x7f0607d9;
    public static final int safe2_bads_4 = 0x7f0607da;
    public static final int safe2_bads_5 = 0x7f0607db;
    public static final int safe2_bads_6 = 0x7f0607dc;
    public static final int safe2_bads_7 = 0x7f0607dd;
    public static final int safe2_bads_8 = 0x7f0607de;
    public static final int safe2_bads_9 = 0x7f0607df;
    /**
     * For N from 1 to 26, safe2_goods_N = 0x7f0607bc + N, so safe2_goods_1 (0x7bd) follows
     * egg_bads_30 (0x7bc).
     */
    public static final int safe2_goods_1 = 0x7f0607bd;
    public static final int safe2_goods_10 = 0x7f0607c6;
    public static final int safe2_goods_11 = 0x7f0607c7;
    public static final int safe2_goods_12 = 0x7f0607c8;
    public static final int safe2_goods_13 = 0x7f0607c9;
    public static final int safe2_goods_14 = 0x7f0607ca;
    public static final int safe2_goods_15 = 0x7f0607cb;
    public static final int safe2_goods_16 = 0x7f0607cc;
    public static final int safe2_goods_17 = 0x7f0607cd;
    public static final int safe2_goods_18 = 0x7f0607ce;
    public static final int safe2_goods_19 = 0x7f0607cf;
    public static final int safe2_goods_2 = 0x7f0607be;
    public static final int safe2_goods_20 = 0x7f0607d0;
    public static final int safe2_goods_21 = 0x7f0607d1;
    public static final int safe2_goods_22 = 0x7f0607d2;
    public static final int safe2_goods_23 = 0x7f0607d3;
    public static final int safe2_goods_24 = 0x7f0607d4;
    public static final int safe2_goods_25 = 0x7f0607d5;
    public static final int safe2_goods_26 = 0x7f0607d6;
    public static final int safe2_goods_3 = 0x7f0607bf;
    public static final int safe2_goods_4 = 0x7f0607c0;
    public static final int safe2_goods_5 = 0x7f0607c1;
    public static final int safe2_goods_6 = 0x7f0607c2;
    public static final int safe2_goods_7 = 0x7f0607c3;
    public static final int safe2_goods_8 = 0x7f0607c4;
    public static final int safe2_goods_9 = 0x7f0607c5;
    /**
     * For N from 1 to 11, safe_sym_content_N = safe_sym_title_N + 11. Example: safe_sym_content_5
     * = 0x577 + 11 = 0x582.
     */
    public static final int safe_sym_content_1 = 0x7f06057e;
    public static final int safe_sym_content_10 = 0x7f060587;
    public static final int safe_sym_content_11 = 0x7f060588;
    public static final int safe_sym_content_2 = 0x7f06057f;
    public static final int safe_sym_content_3 = 0x7f060580;
    public static final int safe_sym_content_4 = 0x7f060581;
    public static final int safe_sym_content_5 = 0x7f060582;
    public static final int safe_sym_content_6 = 0x7f060583;
    public static final int safe_sym_content_7 = 0x7f060584;
    public static final int safe_sym_content_8 = 0x7f060585;
    public static final int safe_sym_content_9 = 0x7f060586;
    /**
     * For N from 1 to 11, safe_sym_title_N = 0x7f060572 + N, so safe_sym_title_1 (0x573) follows
     * period_sym_content_13 (0x572).
     */
    public static final int safe_sym_title_1 = 0x7f060573;
    public static final int safe_sym_title_10 = 0x7f06057c;
    public static final int safe_sym_title_11 = 0x7f06057d;
    public static final int safe_sym_title_2 = 0x7f060574;
    public static final int safe_sym_title_3 = 0x7f060575;
    public static final int safe_sym_title_4 = 0x7f060576;
    public static final int safe_sym_title_5 = 0x7f060577;
    public static final int safe_sym_title_6 = 0x7f060578;
    public static final int safe_sym_title_7 = 0x7f060579;
    public static final int safe_sym_title_8 = 0x7f06057a;
    public static final int safe_sym_title_9 = 0x7f06057b;
    /**
     * section_history_article (0x528) has the lower ID of the pair although it sorts after
     * section_history_activity (0x529).
     */
    public static final int section_history_activity = 0x7f060529;
    public static final int section_history_article = 0x7f060528;
    /**
     * selfcenter_left_1 is 0xca and selfcenter_left_3 is 0xcb. For N from 3 to 10,
     * selfcenter_left_N = 0x7f0600c8 + N; for example selfcenter_left_7 = 0xc8 + 7 = 0xcf.
     */
    public static final int selfcenter_left_1 = 0x7f0600ca;
    public static final int selfcenter_left_10 = 0x7f0600d2;
    public static final int selfcenter_left_3 = 0x7f0600cb;
    public static final int selfcenter_left_4 = 0x7f0600cc;
    public static final int selfcenter_left_5 = 0x7f0600cd;
    public static final int selfcenter_left_6 = 0x7f0600ce;
    public static final int selfcenter_left_7 = 0x7f0600cf;
    public static final int selfcenter_left_8 = 0x7f0600d0;
    public static final int selfcenter_left_9 = 0x7f0600d1;
    /**
     * set is 0x19, between notify (0x18) and dot (0x1a), far from the set_ fields that start at
     * 0xd5.
     */
    public static final int set = 0x7f060019;
    /**
     * For N from 1 to 6, set_email_N = 0x7f0600d4 + N, so set_email_1 (0xd5) directly follows
     * obnolio (0xd4).
     */
    public static final int set_email_1 = 0x7f0600d5;
    public static final int set_email_2 = 0x7f0600d6;
    public static final int set_email_3 = 0x7f0600d7;
    public static final int set_email_4 = 0x7f0600d8;
    public static final int set_email_5 = 0x7f0600d9;
    public static final int set_email_6 = 0x7f0600da;
    /**
     * For N from 1 to 8, set_free_alram_N = 0x7f0600da + N. set_free_alram_9 is 0x613 (1555)
     * instead, so 0xe2 + 1 is set_index_top_1, not set_free_alram_9.
     */
    public static final int set_free_alram_1 = 0x7f0600db;
    public static final int set_free_alram_2 = 0x7f0600dc;
    public static final int set_free_alram_3 = 0x7f0600dd;
    public static final int set_free_alram_4 = 0x7f0600de;
    public static final int set_free_alram_5 = 0x7f0600df;
    public static final int set_free_alram_6 = 0x7f0600e0;
    public static final int set_free_alram_7 = 0x7f0600e1;
    public static final int set_free_alram_8 = 0x7f0600e2;
    public static final int set_free_alram_9 = 0x7f060613;
    public static final int set_index_top_1 = 0x7f0600e3;
    public static final int set_index_top_2 = 0x7f0600e4;
    /**
     * set_info_1 is 0xe5 and set_info_2 is 0xe6. For N from 4 to 17, set_info_N = 0x7f0600e3 + N;
     * for example set_info_10 = 0xe3 + 10 = 0xed.
     */
    public static final int set_info_1 = 0x7f0600e5;
    public static final int set_info_10 = 0x7f0600ed;
    public static final int set_info_11 = 0x7f0600ee;
    public static final int set_info_12 = 0x7f0600ef;
    public static final int set_info_13 = 0x7f0600f0;
    public static final int set_info_14 = 0x7f0600f1;
    public static final int set_info_15 = 0x7f0600f2;
    public static final int set_info_16 = 0x7f0600f3;
    public static final int set_info_17 = 0x7f0600f4;
    public static final int set_info_2 = 0x7f0600e6;
    public static final int set_info_4 = 0x7f0600e7;
    public static final int set_info_5 = 0x7f0600e8;
    public static final int set_info_6 = 0x7f0600e9;
    public static final int set_info_7 = 0x7f0600ea;
    public static final int set_info_8 = 0x7f0600eb;
    public static final int set_info_9 = 0x7f0600ec;
    /**
     * set_medicine_1, _3, _5 and _7 are 0xf5 to 0xf8, while _8, _2, _4, _6, _9, _10, _11 and _12
     * are 0x5f3 to 0x5fa in that order. Suffix and ID order only match within each half.
     */
    public static final int set_medicine_1 = 0x7f0600f5;
    public static final int set_medicine_10 = 0x7f0605f8;
    public static final int set_medicine_11 = 0x7f0605f9;
    public static final int set_medicine_12 = 0x7f0605fa;
    public static final int set_medicine_2 = 0x7f0605f4;
    public static final int set_medicine_3 = 0x7f0600f6;
    public static final int set_medicine_4 = 0x7f0605f5;
    public static final int set_medicine_5 = 0x7f0600f7;
    public static final int set_medicine_6 = 0x7f0605f6;
    public static final int set_medicine_7 = 0x7f0600f8;
    public static final int set_medicine_8 = 0x7f0605f3;
    public static final int set_medicine_9 = 0x7f0605f7;
    /**
     * For N from 1 to 8, set_online_N = 0x7f0600f8 + N, and set_online_category_1 to _4 continue
     * at 0x101 to 0x104.
     */
    public static final int set_online_1 = 0x7f0600f9;
    public static final int set_online_2 = 0x7f0600fa;
    public static final int set_online_3 = 0x7f0600fb;
    public static final int set_online_4 = 0x7f0600fc;
    public static final int set_online_5 = 0x7f0600fd;
    public static final int set_online_6 = 0x7f0600fe;
    public static final int set_online_7 = 0x7f0600ff;
    public static final int set_online_8 = 0x7f060100;
    public static final int set_online_category_1 = 0x7f060101;
    public static final int set_online_category_2 = 0x7f060102;
    public static final int set_online_category_3 = 0x7f060103;
    public static final int set_online_category_4 = 0x7f060104;
    /**
     * set_online_category_5 is 0x4ba (1210), far from categories 1 to 4. It is followed by
     * set_online_dialog_tip 0x4bb, _ok 0x4bc, _cancle 0x4bd, _success 0x4be and
     * set_online_update_time 0x4bf.
     */
    public static final int set_online_category_5 = 0x7f0604ba;
    public static final int set_online_dialog_cancle = 0x7f0604bd;
    public static final int set_online_dialog_ok = 0x7f0604bc;
    public static final int set_online_dialog_success = 0x7f0604be;
    public static final int set_online_dialog_tip = 0x7f0604bb;
    public static final int set_online_update_time = 0x7f0604bf;
    /**
     * set_passwd_1 to _5 (0x105..0x109) and set_password_1 to _7 (0x10a..0x110) are separate
     * fields with different IDs, though their names differ by only a few letters.
     */
    public static final int set_passwd_1 = 0x7f060105;
    public static final int set_passwd_2 = 0x7f060106;
    public static final int set_passwd_3 = 0x7f060107;
    public static final int set_passwd_4 = 0x7f060108;
    public static final int set_passwd_5 = 0x7f060109;
    public static final int set_password_1 = 0x7f06010a;
    public static final int set_password_2 = 0x7f06010b;
    public static final int set_password_3 = 0x7f06010c;
    public static final int set_password_4 = 0x7f06010d;
    public static final int set_password_5 = 0x7f06010e;
    public static final int set_password_6 = 0x7f06010f;
    public static final int set_password_7 = 0x7f060110;
    public static final int set_prediction_1 = 0x7f060111;
    public static final int set_prediction_2 = 0x7f060112;
    public static final int set_prediction_3 = 0x7f060113;
    /**
     * From 0x111 to 0x11e the entries run set_prediction_1 to _3, set_reply_notify_1 to _3,
     * set_shortcut_1 and _2, set_statchart_1 and _2, set_sys_msg_1 and _2, and set_username_1 and
     * _2, in name order.
     */
    public static final int set_reply_notify_1 = 0x7f060114;
    public static final int set_reply_notify_2 = 0x7f060115;
    public static final int set_reply_notify_3 = 0x7f060116;
    public static final int set_shortcut_1 = 0x7f060117;
    public static final int set_shortcut_2 = 0x7f060118;
    public static final int set_statchart_1 = 0x7f060119;
    public static final int set_statchart_2 = 0x7f06011a;
    public static final int set_sys_msg_1 = 0x7f06011b;
    public static final int set_sys_msg_2 = 0x7f06011c;
    public static final int set_username_1 = 0x7f06011d;
    public static final int set_username_2 = 0x7f06011e;
    /**
     * The sethistory_2_13 and _2_14 entries are 0x4b6 to 0x4b9, with each title one below its tip.
     * The _3_0 and _3_10 pairs are 0x5e2 to 0x5e5 and keep the same title-then-tip order.
     */
    public static final int sethistory_2_13_tip = 0x7f0604b7;
    public static final int sethistory_2_13_title = 0x7f0604b6;
    public static final int sethistory_2_14_tip = 0x7f0604b9;
    public static final int sethistory_2_14_title = 0x7f0604b8;
    public static final int sethistory_3_0_tip = 0x7f0605e3;
    public static final int sethistory_3_0_title = 0x7f0605e2;
    public static final int sethistory_3_10_tip = 0x7f0605e5;
    public static final int sethistory_3_10_title = 0x7f0605e4;
    public static final int setinfo_tip = 0x7f0605d6;
    /**
     * settext_1 to _4 are 0x1e9 to 0x1ec. For N from 6 to 44, settext_N = 0x7f0601e7 + N; for
     * example settext_20 = 0x1e7 + 20 = 0x1fb.
     */
    public static final int settext_1 = 0x7f0601e9;
    public static final int settext_10 = 0x7f0601f1;
    public static final int settext_11 = 0x7f0601f2;
    public static final int settext_12 = 0x7f0601f3;
    public static final int settext_13 = 0x7f0601f4;
    public static final int settext_14 = 0x7f0601f5;
    public static final int settext_15 = 0x7f0601f6;
    public static final int settext_16 = 0x7f0601f7;
    public static final int settext_17 = 0x7f0601f8;
    public static final int settext_18 = 0x7f0601f9;
    public static final int settext_19 = 0x7f0601fa;
    public static final int settext_2 = 0x7f0601ea;
    public static final int settext_20 = 0x7f0601fb;
    public static final int settext_21 = 0x7f0601fc;
    public static final int settext_22 = 0x7f0601fd;
    public static final int settext_23 = 0x7f0601fe;
    public static final int settext_24 = 0x7f0601ff;
    public static final int settext_25 = 0x7f060200;
    public static final int settext_26 = 0x7f060201;
    public static final int settext_27 = 0x7f060202;
    public static final int settext_28 = 0x7f060203;
    public static final int settext_29 = 0x7f060204;
    public static final int settext_3 = 0x7f0601eb;
    public static final int settext_30 = 0x7f060205;
    public static final int settext_31 = 0x7f060206;
    public static final int settext_32 = 0x7f060207;
    public static final int settext_33 = 0x7f060208;
    public static final int settext_34 = 0x7f060209;
    public static final int settext_35 = 0x7f06020a;
    public static final int settext_36 = 0x7f06020b;
    public static final int settext_37 = 0x7f06020c;
    public static final int settext_38 = 0x7f06020d;
    public static final int settext_39 = 0x7f06020e;
    public static final int settext_4 = 0x7f0601ec;
    public static final int settext_40 = 0x7f06020f;
    public static final int settext_41 = 0x7f060210;
    public static final int settext_42 = 0x7f060211;
    public static final int settext_43 = 0x7f060212;
    public static final int settext_44 = 0x7f060213;
    /**
     * The suffix steps from 44 to 46 while the ID steps from 0x213 to 0x214. For N from 46 to 61,
     * settext_N = 0x7f0601e6 + N. Later jumps (61 to 63, 65 to 68, 69 to 71, 73 to 75) each lower
     * the offset again, and settext_80 ends at 0x231.
     */
    public static final int settext_46 = 0x7f060214;
    public static final int settext_47 = 0x7f060215;
    public static final int settext_48 = 0x7f060216;
    public static final int settext_49 = 0x7f060217;
    /**
     * settext_5 is 0x5d7 (1495), between setinfo_tip (0x5d6) and calendar_add (0x5d8), so
     * settext_4 (0x1ec) and settext_6 (0x1ed) are adjacent.
     */
    public static final int settext_5 = 0x7f0605d7;
    public static final int settext_50 = 0x7f060218;
    public static final int settext_51 = 0x7f060219;
    public static final int settext_52 = 0x7f06021a;
    public static final int settext_53 = 0x7f06021b;
    public static final int settext_54 = 0x7f06021c;
    public static final int settext_55 = 0x7f06021d;
    public static final int settext_56 = 0x7f06021e;
    public static final int settext_57 = 0x7f06021f;
    public static final int settext_58 = 0x7f060220;
    public static final int settext_59 = 0x7f060221;
    public static final int settext_6 = 0x7f0601ed;
    public static final int settext_60 = 0x7f060222;
    public static final int settext_61 = 0x7f060223;
    public static final int settext_63 = 0x7f060224;
    public static final int settext_64 = 0x7f060225;
    public static final int settext_65 = 0x7f060226;
    public static final int settext_68 = 0x7f060227;
    public static final int settext_69 = 0x7f060228;
    public static final int settext_7 = 0x7f0601ee;
    public static final int settext_71 = 0x7f060229;
    public static final int settext_72 = 0x7f06022a;
    public static final int settext_73 = 0x7f06022b;
    public static final int settext_75 = 0x7f06022c;
    public static final int settext_76 = 0x7f06022d;
    public static final int settext_77 = 0x7f06022e;
    public static final int settext_78 = 0x7f06022f;
    public static final int settext_79 = 0x7f060230;
    public static final int settext_8 = 0x7f0601ef;
    public static final int settext_80 = 0x7f060231;
    public static final int settext_9 = 0x7f0601f0;
    /**
     * For N from 1 to 8, setwater_N = 0x7f0604a2 + N, so setwater_1 (0x4a3) directly follows
     * other_544 (0x4a2).
     */
    public static final int setwater_1 = 0x7f0604a3;
    public static final int setwater_2 = 0x7f0604a4;
    public static final int setwater_3 = 0x7f0604a5;
    public static final int setwater_4 = 0x7f0604a6;
    public static final int setwater_5 = 0x7f0604a7;
    public static final int setwater_6 = 0x7f0604a8;
    public static final int setwater_7 = 0x7f0604a9;
    public static final int setwater_8 = 0x7f0604aa;
    /**
     * setwater_tip (0x4b3), setwater_alert (0x4b4) and setwater_btn (0x4b5) follow setwater_time8,
     * and their ID order differs from their name order.
     */
    public static final int setwater_alert = 0x7f0604b4;
    public static final int setwater_btn = 0x7f0604b5;
    /**
     * For N from 1 to 8, setwater_timeN = setwater_N + 8. Example: setwater_time5 = 0x4a7 + 8 =
     * 0x4af.
     */
    public static final int setwater_time1 = 0x7f0604ab;
    public static final int setwater_time2 = 0x7f0604ac;
    public static final int setwater_time3 = 0x7f0604ad;
    public static final int setwater_time4 = 0x7f0604ae;
    public static final int setwater_time5 = 0x7f0604af;
    public static final int setwater_time6 = 0x7f0604b0;
    public static final int setwater_time7 = 0x7f0604b1;
    public static final int setwater_time8 = 0x7f0604b2;
    public static final int setwater_tip = 0x7f0604b3;
    /**
     * share_1 is 0x598, between knows_period_question_3 (0x597) and pregnant (0x599).
     */
    public static final int share_1 = 0x7f060598;
    public static final int space = 0x7f060022;
    /**
     * startMonday (0x284) and startSunday (0x285) sit between text_concat_88 (0x283) and
     * addevent_other_1 (0x286).
     */
    public static final int startMonday = 0x7f060284;
    public static final int startSunday = 0x7f060285;
    /**
     * For N from 1 to 6, stat_cycle_N = 0x7f06011e + N. stat_temperature_1 and _2 follow at 0x125
     * and 0x126, then stat_tem_ref_1 and _2 at 0x127 and 0x128.
     */
    public static final int stat_cycle_1 = 0x7f06011f;
    public static final int stat_cycle_2 = 0x7f060120;
    public static final int stat_cycle_3 = 0x7f060121;
    public static final int stat_cycle_4 = 0x7f060122;
    public static final int stat_cycle_5 = 0x7f060123;
    public static final int stat_cycle_6 = 0x7f060124;
    /**
     * For N from 1 to 8, stat_strN = 0x7f0605fb + N, so stat_str1 (0x5fc) directly follows
     * aplacation_alert93 (0x5fb) and stat_str8 (0x603) precedes text_concat_93 (0x604).
     */
    public static final int stat_str1 = 0x7f0605fc;
    public static final int stat_str2 = 0x7f0605fd;
    public static final int stat_str3 = 0x7f0605fe;
    public static final int stat_str4 = 0x7f0605ff;
    public static final int stat_str5 = 0x7f060600;
    public static final int stat_str6 = 0x7f060601;
    public static final int stat_str7 = 0x7f060602;
    public static final int stat_str8 = 0x7f060603;
    public static final int stat_tem_ref_1 = 0x7f060127;
    public static final int stat_tem_ref_2 = 0x7f060128;
    public static final int stat_temperature_1 = 0x7f060125;
    public static final int stat_temperature_2 = 0x7f060126;
    /**
     * For N from 0 to 9, statistics_N = 0x7f0604e5 + N, so statistics_0 (0x4e5) directly follows
     * addevent_other_51 (0x4e4).
     */
    public static final int statistics_0 = 0x7f0604e5;
    public static final int statistics_1 = 0x7f0604e6;
    public static final int statistics_2 = 0x7f0604e7;
    public static final int statistics_3 = 0x7f0604e8;
    public static final int statistics_4 = 0x7f0604e9;
    public static final int statistics_5 = 0x7f0604ea;
    public static final int statistics_6 = 0x7f0604eb;
    public static final int statistics_7 = 0x7f0604ec;
    public static final int statistics_8 = 0x7f0604ed;
    public static final int statistics_9 = 0x7f0604ee;
    /**
     * The statistics_detail_ entries after the titles run chart_title 0x4fb..0x500, period_btn
     * 0x501..0x502, temperature_btn 0x503, period_tip 0x504..0x508, cycle_tip 0x509..0x50c,
     * blood_tip 0x50d..0x512, weight_tip 0x513, sexual_tip 0x514, movement_tip 0x515..0x517,
     * defecation_tip 0x518..0x519, sleep_tip 0x51a..0x51c, bmi_tip 0x51d..0x521 and remark_empty
     * 0x522.
     */
    public static final int statistics_detail_blood_tip_1 = 0x7f06050d;
    public static final int statistics_detail_blood_tip_2 = 0x7f06050e;
    public static final int statistics_detail_blood_tip_3 = 0x7f06050f;
    public static final int statistics_detail_blood_tip_4 = 0x7f060510;
    public static final int statistics_detail_blood_tip_5 = 0x7f060511;
    public static final int statistics_detail_blood_tip_6 = 0x7f060512;
    public static final int statistics_detail_bmi_tip_1 = 0x7f06051d;
    public static final int statistics_detail_bmi_tip_2 = 0x7f06051e;
    public static final int statistics_detail_bmi_tip_3 = 0x7f06051f;
    public static final int statistics_detail_bmi_tip_4 = 0x7f060520;
    public static final int statistics_detail_bmi_tip_5 = 0x7f060521;
    public static final int statistics_detail_chart_title_1 = 0x7f0604fb;
    public static final int statistics_detail_chart_title_2 = 0x7f0604fc;
    public static final int statistics_detail_chart_title_3 = 0x7f0604fd;
    public static final int statistics_detail_chart_title_4 = 0x7f0604fe;
    public static final int statistics_detail_chart_title_5 = 0x7f0604ff;
    public static final int statistics_detail_chart_title_6 = 0x7f060500;
    public static final int statistics_detail_cycle_tip_1 = 0x7f060509;
    public static final int statistics_detail_cycle_tip_2 = 0x7f06050a;
    public static final int statistics_detail_cycle_tip_3 = 0x7f06050b;
    public static final int statistics_detail_cycle_tip_4 = 0x7f06050c;
    public static final int statistics_detail_defecation_tip_1 = 0x7f060518;
    public static final int statistics_detail_defecation_tip_2 = 0x7f060519;
    public static final int statistics_detail_movement_tip_1 = 0x7f060515;
    public static final int statistics_detail_movement_tip_2 = 0x7f060516;
    public static final int statistics_detail_movement_tip_3 = 0x7f060517;
    public static final int statistics_detail_period_btn_1 = 0x7f060501;
    public static final int statistics_detail_period_btn_2 = 0x7f060502;
    public static final int statistics_detail_period_tip_1 = 0x7f060504;
    public static final int statistics_detail_period_tip_2 = 0x7f060505;
    public static final int statistics_detail_period_tip_3 = 0x7f060506;
    public static final int statistics_detail_period_tip_4 = 0x7f060507;
    public static final int statistics_detail_period_tip_5 = 0x7f060508;
    public static final int statistics_detail_remark_empty = 0x7f060522;
    public static final int statistics_detail_sexual_tip_1 = 0x7f060514;
    public static final int statistics_detail_sleep_tip_1 = 0x7f06051a;
    public static final int statistics_detail_sleep_tip_2 = 0x7f06051b;
    public static final int statistics_detail_sleep_tip_3 = 0x7f06051c;
    public static final int statistics_detail_temperature_btn_1 = 0x7f060503;
    /**
     * For N from 0 to 11, statistics_detail_title_N = 0x7f0604ef + N. Example:
     * statistics_detail_title_10 = 0x4ef + 10 = 0x4f9.
     */
    public static final int statistics_detail_title_0 = 0x7f0604ef;
    public static final int statistics_detail_title_1 = 0x7f0604f0;
    public static final int statistics_detail_title_10 = 0x7f0604f9;
    public static final int statistics_detail_title_11 = 0x7f0604fa;
    public static final int statistics_detail_title_2 = 0x7f0604f1;
    public static final int statistics_detail_title_3 = 0x7f0604f2;
    public static final int statistics_detail_title_4 = 0x7f0604f3;
    public static final int statistics_detail_title_5 = 0x7f0604f4;
    public static final int statistics_detail_title_6 = 0x7f0604f5;
    public static final int statistics_detail_title_7 = 0x7f0604f6;
    public static final int statistics_detail_title_8 = 0x7f0604f7;
    public static final int statistics_detail_title_9 = 0x7f0604f8;
    public static final int statistics_detail_weight_tip_1 = 0x7f060513;
    /**
     * system_language is 0x634, between text_concat_102 (0x633) and mainpage_infomation (0x635).
     */
    public static final int system_language = 0x7f060634;
    /**
     * The six tab_ entries are consecutive from 0x129 to 0x12e in name order, and tips_category
     * follows at 0x12f.
     */
    public static final int tab_calendar_1 = 0x7f060129;
    public static final int tab_calendar_2 = 0x7f06012a;
    public static final int tab_index_1 = 0x7f06012b;
    public static final int tab_index_2 = 0x7f06012c;
    public static final int tab_selfcenter_1 = 0x7f06012d;
    public static final int tab_selfcenter_2 = 0x7f06012e;
    /**
     * For N from 1 to 23, text_concat_N = 0x7f060231 + N, so text_concat_1 (0x232) directly
     * follows settext_80 (0x231). Example: text_concat_15 = 0x231 + 15 = 0x240.
     */
    public static final int text_concat_1 = 0x7f060232;
    public static final int text_concat_10 = 0x7f06023b;
    /**
     * text_concat_100 to _102 are 0x631 to 0x633, after myxj_kb_dayima_content_2 (0x630). Like the
     * other high suffixes, they lie far from the low run.
     */
    public static final int text_concat_100 = 0x7f060631;
    public static final int text_concat_101 = 0x7f060632;
    public static final int text_concat_102 = 0x7f060633;
    public static final int text_concat_11 = 0x7f06023c;
    public static final int text_concat_12 = 0x7f06023d;
    public static final int text_concat_13 = 0x7f06023e;
    public static final int text_concat_14 = 0x7f06023f;
    public static final int text_concat_15 = 0x7f060240;
    public static final int text_concat_16 = 0x7f060241;
    public static final int text_concat_17 = 0x7f060242;
    public static final int text_concat_18 = 0x7f060243;
    public static final int text_concat_19 = 0x7f060244;
    public static final int text_concat_2 = 0x7f060233;
    public static final int text_concat_20 = 0x7f060245;
    public static final int text_concat_21 = 0x7f060246;
    public static final int text_concat_22 = 0x7f060247;
    public static final int text_concat_23 = 0x7f060248;
    /**
     * The suffix steps from 23 to 25 while the ID steps from 0x248 to 0x249. For N from 25 to 49,
     * text_concat_N = 0x7f060230 + N, so text_concat_49 = 0x230 + 49 = 0x261.
     */
    public static final int text_concat_25 = 0x7f060249;
    public static final int text_concat_26 = 0x7f06024a;
    public static final int text_concat_27 = 0x7f06024b;
    public static final int text_concat_28 = 0x7f06024c;
    public static final int text_concat_29 = 0x7f06024d;
    public static final int text_concat_3 = 0x7f060234;
    public static final int text_concat_30 = 0x7f06024e;
    public static final int text_concat_31 = 0x7f06024f;
    public static final int text_concat_32 = 0x7f060250;
    public static final int text_concat_33 = 0x7f060251;
    public static final int text_concat_34 = 0x7f060252;
    public static final int text_concat_35 = 0x7f060253;
    public static final int text_concat_36 = 0x7f060254;
    public static final int text_concat_37 = 0x7f060255;
    public static final int text_concat_38 = 0x7f060256;
    public static final int text_concat_39 = 0x7f060257;
    public static final int text_concat_4 = 0x7f060235;
    public static final int text_concat_40 = 0x7f060258;
    public static final int text_concat_41 = 0x7f060259;
    public static final int text_concat_42 = 0x7f06025a;
    public static final int text_concat_43 = 0x7f06025b;
    public static final int text_concat_44 = 0x7f06025c;
    public static final int text_concat_45 = 0x7f06025d;
    public static final int text_concat_46 = 0x7f06025e;
    public static final int text_concat_47 = 0x7f06025f;
    public static final int text_concat_48 = 0x7f060260;
    public static final int text_concat_49 = 0x7f060261;
    public static final int text_concat_5 = 0x7f060236;
    /**
     * text_concat_53 and _54 are 0x262 and 0x263. For N from 56 to 80, text_concat_N = 0x7f06022c
     * + N, and for N from 82 to 88 it is 0x7f06022b + N; for example text_concat_88 = 0x22b + 88 =
     * 0x283.
     */
    public static final int text_concat_53 = 0x7f060262;
    public static final int text_concat_54 = 0x7f060263;
    public static final int text_concat_56 = 0x7f060264;
    public static final int text_concat_57 = 0x7f060265;
    public static final int text_concat_58 = 0x7f060266;
    public static final int text_concat_59 = 0x7f060267;
    public static final int text_concat_6 = 0x7f060237;
    public static final int text_concat_60 = 0x7f060268;
    public static final int text_concat_61 = 0x7f060269;
    public static final int text_concat_62 = 0x7f06026a;
    public static final int text_concat_63 = 0x7f06026b;
    public static final int text_concat_64 = 0x7f06026c;
    public static final int text_concat_65 = 0x7f06026d;
    public static final int text_concat_66 = 0x7f06026e;
    public static final int text_concat_67 = 0x7f06026f;
    public static final int text_concat_68 = 0x7f060270;
    public static final int text_concat_69 = 0x7f060271;
    public static final int text_concat_7 = 0x7f060238;
    public static final int text_concat_70 = 0x7f060272;
    public static final int text_concat_71 = 0x7f060273;
    public static final int text_concat_72 = 0x7f060274;
    public static final int text_concat_73 = 0x7f060275;
    public static final int text_concat_74 = 0x7f060276;
    public static final int text_concat_75 = 0x7f060277;
    public static final int text_concat_76 = 0x7f060278;
    public static final int text_concat_77 = 0x7f060279;
    public static final int text_concat_78 = 0x7f06027a;
    public static final int text_concat_79 = 0x7f06027b;
    public static final int text_concat_8 = 0x7f060239;
    public static final int text_concat_80 = 0x7f06027c;
    public static final int text_concat_82 = 0x7f06027d;
    public static final int text_concat_83 = 0x7f06027e;
    public static final int text_concat_84 = 0x7f06027f;
    public static final int text_concat_85 = 0x7f060280;
    public static final int text_concat_86 = 0x7f060281;
    public static final int text_concat_87 = 0x7f060282;
    public static final int text_concat_88 = 0x7f060283;
    /**
     * text_concat_89 to _91 are 0x4d5 to 0x4d7, directly before addevent_other_39. text_concat_92
     * is 0x5ec and text_concat_93 is 0x604, so none of the five follows the low-run formulas.
     */
    public static final int text_concat_89 = 0x7f0604d5;
    public static final int text_concat_9 = 0x7f06023a;
    public static final int text_concat_90 = 0x7f0604d6;
    public static final int text_concat_91 = 0x7f0604d7;
    public static final int text_concat_92 = 0x7f0605ec;
    public static final int text_concat_93 = 0x7f060604;
    /**
     * tip_btn_other_default (0x5d3), tip_pregnant_default (0x5d4), tip_alert (0x5d5) and
     * setinfo_tip (0x5d6) are consecutive, while tip_period_default is apart at 0x5dc.
     */
    public static final int tip_alert = 0x7f0605d5;
    public static final int tip_btn_other_default = 0x7f0605d3;
    public static final int tip_period_default = 0x7f0605dc;
    public static final int tip_pregnant_default = 0x7f0605d4;
    /**
     * tips_category is 0x12f, after tab_selfcenter_2 (0x12e) and before user_info_complete_1
     * (0x130).
     */
    public static final int tips_category = 0x7f06012f;
    /**
     * today is 0x20, directly after day_1 (0x1f) and before reply (0x21).
     */
    public static final int today = 0x7f060020;
    /**
     * tomorrow_recipe is 0x5ed, between text_concat_92 (0x5ec) and aplacation_alert92 (0x5ee).
     */
    public static final int tomorrow_recipe = 0x7f0605ed;
    /**
     * The umeng_ fields fill 0x816 to 0x82e without a gap, starting right after common_bads_18
     * (0x815) and ending right before app_name (0x82f). By ID the umeng_common_ entries come
     * first, and then the umeng_xp_ entries from 0x81e, in an order unrelated to their names.
     */
    public static final int umeng_common_action_cancel = 0x7f06081a;
    public static final int umeng_common_action_continue = 0x7f060819;
    public static final int umeng_common_action_info_exist = 0x7f060816;
    public static final int umeng_common_action_pause = 0x7f060818;
    public static final int umeng_common_download_failed = 0x7f06081d;
    public static final int umeng_common_download_notification_prefix = 0x7f06081b;
    public static final int umeng_common_info_interrupt = 0x7f060817;
    public static final int umeng_common_network_break_alert = 0x7f06081c;
    public static final int umeng_xp_action_browse = 0x7f060820;
    public static final int umeng_xp_action_callphone = 0x7f060822;
    public static final int umeng_xp_action_download = 0x7f060821;
    public static final int umeng_xp_action_open = 0x7f06081f;
    public static final int umeng_xp_back = 0x7f060825;
    public static final int umeng_xp_back_to_top = 0x7f060824;
    public static final int umeng_xp_dowloadOrNot = 0x7f060826;
    public static final int umeng_xp_dowload_dialog_cinfo = 0x7f060829;
    public static final int umeng_xp_dowload_dialog_dinfo = 0x7f060828;
    public static final int umeng_xp_failed_loading = 0x7f06082a;
    public static final int umeng_xp_info_banner_deprecated = 0x7f06082e;
    public static final int umeng_xp_more = 0x7f060823;
    public static final int umeng_xp_network_break_alert = 0x7f06082d;
    public static final int umeng_xp_no_browser_tips = 0x7f06082b;
    public static final int umeng_xp_size = 0x7f06081e;
    public static final int umeng_xp_tip_download_pre = 0x7f06082c;
    public static final int umeng_xp_title_info = 0x7f060827;
    /**
     * unfind_browser is 0x5f1, between activity_title_setdayima (0x5f0) and other_115 (0x5f2).
     */
    public static final int unfind_browser = 0x7f0605f1;
    public static final int unpost_content = 0x7f060092;
    /**
     * user_info_complete_1 and _2 (0x130, 0x131) are different entries from userinfo_complete_1
     * and _2 (0x93, 0x94). Each field resolves to its own string.
     */
    public static final int user_info_complete_1 = 0x7f060130;
    public static final int user_info_complete_2 = 0x7f060131;
    public static final int userinfo_complete_1 = 0x7f060093;
    public static final int userinfo_complete_2 = 0x7f060094;
    /**
     * versionFullName is 0x831, directly after channel (0x830), and versionTime comes next at
     * 0x832.
     */
    public static final int versionFullName = 0x7f060831;
    public static final int versionTime = 0x7f060832;
    /**
     * vote_view_2 is 0x132, between user_info_complete_2 (0x131) and addeventinfo_add (0x133).
     */
    public static final int vote_view_2 = 0x7f060132;
    /**
     * week is 0x5dd (1501), far from the other time-unit entries at 0x1b to 0x20.
     */
    public static final int week = 0x7f0605dd;
    /**
     * For N from 1 to 3, widget_configure_N = 0x7f060097 + N, which places them directly after
     * factor_widget_3 (0x97).
     */
    public static final int widget_configure_1 = 0x7f060098;
    public static final int widget_configure_2 = 0x7f060099;
    public static final int widget_configure_3 = 0x7f06009a;
    /**
     * widget_period is 0xc3, between notify_from (0xc2) and quiz_next (0xc4), not next to
     * widget_configure_3 (0x9a).
     */
    public static final int widget_period = 0x7f0600c3;
    /**
     * year is 0x1d, between day (0x1c) and month (0x1e).
     */
    public static final int year = 0x7f06001d;
    /**
     * obnolio sorts last by name but its ID 0xd4 is low. The highest value here is versionTime at
     * 0x7f060832.
     */
    public static final int obnolio = 0x7f0600d4;
}
