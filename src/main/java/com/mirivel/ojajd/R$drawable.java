/*
 * Maps drawable names to fixed int identifiers: one public static final int per name, in a class
 * that holds no state and cannot be instantiated. Each value follows the layout Android uses for
 * resource IDs. The top byte 0x7f marks the app's own package, the next byte 0x07 marks the
 * drawable type, and the low 16 bits give the entry within that type. The 694 constants are listed
 * in ascending name order, and their values rise by one per line from 0x7f0701fa to 0x7f0704af, so
 * no two names share an ID. A field's value is what platform calls such as
 * Resources.getDrawable(int) or ImageView.setImageResource(int) take as a resource ID.
 */
package com.mirivel.ojajd;

/**
 * Final, so it cannot be subclassed, and every member is static, so fields are read as
 * R$drawable.name. Each field is a compile-time constant, so javac copies the number into any
 * class that reads it. A changed value here reaches those callers only after they are recompiled
 * as well. The same property lets these fields serve as case labels in a switch over an int ID.
 */
public final class R$drawable
{
	/**
	 * Worked decode of the first value: 0x7f0701fa splits into package 0x7f, type 0x07 and entry
	 * 0x01fa, which is 506 in decimal. As a Java int the whole value is 2131165690, which is
	 * positive because the top byte is below 0x80. Later values are larger but stay under
	 * Integer.MAX_VALUE (0x7fffffff), and none of them is 0, the number Android treats as no
	 * resource.
	 */
	public static final int aabfbati227 = 0x7f0701fa;
	public static final int aabmhdis476 = 0x7f0701fb;
	public static final int aacvmund91 = 0x7f0701fc;
	public static final int aaejuhnl299 = 0x7f0701fd;
	public static final int aaemqnlh193 = 0x7f0701fe;
	public static final int aakjtatb45 = 0x7f0701ff;
	public static final int aapaezfq421 = 0x7f070200;
	public static final int aaqjvwpl301 = 0x7f070201;
	public static final int aarfkzaf130 = 0x7f070202;
	/**
	 * The digits at the end of these names do not track the values: 0x7f070203 goes with a name
	 * ending in 25, and the next ID goes with one ending in 239. Treat the suffix as part of the
	 * name, never as an index into the ID range.
	 */
	public static final int aarnyaz25 = 0x7f070203;
	public static final int aastygfj239 = 0x7f070204;
	public static final int aavxinwf152 = 0x7f070205;
	public static final int aaxdryme116 = 0x7f070206;
	public static final int aazubdvq437 = 0x7f070207;
	/**
	 * The numbering runs on without a gap from 0x7f070207 above. This entry is 0x0208 = 520, which
	 * is fourteen above the first field's 506, matching its position fourteen fields further down.
	 * Names with an underscore after these three letters come before the next name that has a
	 * letter there, because '_' (0x5F) sorts below lowercase letters (0x61 and up).
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070208;
	public static final int abc_action_bar_item_background_material = 0x7f070209;
	public static final int abc_btn_borderless_material = 0x7f07020a;
	public static final int abc_btn_check_material = 0x7f07020b;
	/**
	 * Digit suffixes such as 000 and 015 sort as text, not as numbers. This pair gets adjacent IDs
	 * 0x7f07020c and 0x7f07020d only because the text order and the numeric order happen to agree
	 * here.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07020c;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07020d;
	public static final int abc_btn_colored_material = 0x7f07020e;
	public static final int abc_btn_default_mtrl_shape = 0x7f07020f;
	public static final int abc_btn_radio_material = 0x7f070210;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070211;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070212;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070213;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070214;
	public static final int abc_cab_background_internal_bg = 0x7f070215;
	public static final int abc_cab_background_top_material = 0x7f070216;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f070217;
	public static final int abc_control_background_material = 0x7f070218;
	public static final int abc_dialog_material_background = 0x7f070219;
	public static final int abc_edit_text_material = 0x7f07021a;
	public static final int abc_ic_ab_back_material = 0x7f07021b;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07021c;
	public static final int abc_ic_clear_material = 0x7f07021d;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07021e;
	public static final int abc_ic_go_search_api_material = 0x7f07021f;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070220;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070221;
	public static final int abc_ic_menu_overflow_material = 0x7f070222;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070223;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070224;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070225;
	public static final int abc_ic_search_api_material = 0x7f070226;
	public static final int abc_ic_star_black_16dp = 0x7f070227;
	public static final int abc_ic_star_black_36dp = 0x7f070228;
	public static final int abc_ic_star_black_48dp = 0x7f070229;
	public static final int abc_ic_star_half_black_16dp = 0x7f07022a;
	public static final int abc_ic_star_half_black_36dp = 0x7f07022b;
	public static final int abc_ic_star_half_black_48dp = 0x7f07022c;
	public static final int abc_ic_voice_search_api_material = 0x7f07022d;
	public static final int abc_item_background_holo_dark = 0x7f07022e;
	public static final int abc_item_background_holo_light = 0x7f07022f;
	public static final int abc_list_divider_material = 0x7f070230;
	public static final int abc_list_divider_mtrl_alpha = 0x7f070231;
	public static final int abc_list_focused_holo = 0x7f070232;
	public static final int abc_list_longpressed_holo = 0x7f070233;
	public static final int abc_list_pressed_holo_dark = 0x7f070234;
	public static final int abc_list_pressed_holo_light = 0x7f070235;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f070236;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f070237;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f070238;
	public static final int abc_list_selector_disabled_holo_light = 0x7f070239;
	public static final int abc_list_selector_holo_dark = 0x7f07023a;
	public static final int abc_list_selector_holo_light = 0x7f07023b;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07023c;
	public static final int abc_popup_background_mtrl_mult = 0x7f07023d;
	public static final int abc_ratingbar_indicator_material = 0x7f07023e;
	public static final int abc_ratingbar_material = 0x7f07023f;
	public static final int abc_ratingbar_small_material = 0x7f070240;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070241;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070242;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070243;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070244;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f070245;
	public static final int abc_seekbar_thumb_material = 0x7f070246;
	public static final int abc_seekbar_tick_mark_material = 0x7f070247;
	public static final int abc_seekbar_track_material = 0x7f070248;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f070249;
	public static final int abc_spinner_textfield_background_material = 0x7f07024a;
	public static final int abc_switch_thumb_material = 0x7f07024b;
	public static final int abc_switch_track_mtrl_alpha = 0x7f07024c;
	public static final int abc_tab_indicator_material = 0x7f07024d;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f07024e;
	public static final int abc_text_cursor_material = 0x7f07024f;
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070250;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f070251;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070252;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070253;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070254;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f070255;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f070256;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f070257;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070258;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070259;
	public static final int abc_textfield_search_material = 0x7f07025a;
	/**
	 * Last entry of the run with this prefix. Its value 0x7f07025b is followed directly by
	 * 0x7f07025c on the next name. Prefix groups are not separated by gaps in the numbering, so a
	 * group cannot be recognised from a value alone.
	 */
	public static final int abc_vector_test = 0x7f07025b;
	/**
	 * A field's entry equals 506 plus its zero-based position in the list. For example, 0x7f07025c
	 * has entry 0x025c = 604, and 604 − 506 = 98, which is the number of fields declared above
	 * this one. This gives a quick check when reading or editing a value.
	 */
	public static final int abchveo14 = 0x7f07025c;
	public static final int abchywsh200 = 0x7f07025d;
	public static final int abdryats487 = 0x7f07025e;
	public static final int abgbyrqm328 = 0x7f07025f;
	public static final int abgigewl308 = 0x7f070260;
	public static final int abgspydg159 = 0x7f070261;
	public static final int abhghwvo385 = 0x7f070262;
	public static final int abjhnunq429 = 0x7f070263;
	public static final int ablhxebe105 = 0x7f070264;
	public static final int ablnkril294 = 0x7f070265;
	public static final int abmdlxpm327 = 0x7f070266;
	public static final int abowdegq422 = 0x7f070267;
	public static final int aboyemyl310 = 0x7f070268;
	public static final int abqslsa0 = 0x7f070269;
	public static final int abretazl311 = 0x7f07026a;
	public static final int abtrllrp407 = 0x7f07026b;
	public static final int abtulxcq418 = 0x7f07026c;
	public static final int abvllbhg163 = 0x7f07026d;
	public static final int abvxfggs474 = 0x7f07026e;
	public static final int abwxismh194 = 0x7f07026f;
	public static final int abxhwtxr465 = 0x7f070270;
	public static final int acbljean338 = 0x7f070271;
	public static final int accarmci210 = 0x7f070272;
	public static final int acclydbf131 = 0x7f070273;
	public static final int aceikiap390 = 0x7f070274;
	public static final int acfjciii216 = 0x7f070275;
	public static final int acfuvkcp392 = 0x7f070276;
	public static final int acfzjlfh187 = 0x7f070277;
	public static final int acfzusde107 = 0x7f070278;
	public static final int acgojdyp414 = 0x7f070279;
	public static final int acheijek264 = 0x7f07027a;
	public static final int acisokdc55 = 0x7f07027b;
	public static final int acjoldro381 = 0x7f07027c;
	public static final int acjpfxu20 = 0x7f07027d;
	public static final int ackcjnat494 = 0x7f07027e;
	public static final int acmssuur462 = 0x7f07027f;
	public static final int acntznxg179 = 0x7f070280;
	public static final int acpsdue4 = 0x7f070281;
	public static final int acuzcgzk285 = 0x7f070282;
	public static final int acvspqmr454 = 0x7f070283;
	public static final int acwqgcxn361 = 0x7f070284;
	public static final int acxxapjj243 = 0x7f070285;
	public static final int acypzluj254 = 0x7f070286;
	public static final int adboovse122 = 0x7f070287;
	public static final int adbwmtfi213 = 0x7f070288;
	public static final int adcbtcer446 = 0x7f070289;
	public static final int adcxturj251 = 0x7f07028a;
	public static final int adfxiqhq423 = 0x7f07028b;
	public static final int adhwrxd3 = 0x7f07028c;
	public static final int adjyilbn339 = 0x7f07028d;
	public static final int adlhnpbq417 = 0x7f07028e;
	public static final int adltjukf140 = 0x7f07028f;
	public static final int adpeodjn347 = 0x7f070290;
	public static final int adpqnsng169 = 0x7f070291;
	public static final int adqmqxgf136 = 0x7f070292;
	public static final int adqvgrtg175 = 0x7f070293;
	public static final int adqzvybi209 = 0x7f070294;
	public static final int adrtrdrm329 = 0x7f070295;
	public static final int adsatchd85 = 0x7f070296;
	public static final int adsuwcjh191 = 0x7f070297;
	public static final int adsygpbb27 = 0x7f070298;
	public static final int adubvdxc75 = 0x7f070299;
	public static final int advkiniq424 = 0x7f07029a;
	public static final int adwoojdd81 = 0x7f07029b;
	public static final int adxkggtk279 = 0x7f07029c;
	public static final int adxxurae104 = 0x7f07029d;
	public static final int adznhbgi214 = 0x7f07029e;
	public static final int aeaqvysr460 = 0x7f07029f;
	public static final int aebwhglj245 = 0x7f0702a0;
	public static final int aecdfjys492 = 0x7f0702a1;
	public static final int aecrylh7 = 0x7f0702a2;
	public static final int aeeiyoli219 = 0x7f0702a3;
	public static final int aeepqds18 = 0x7f0702a4;
	public static final int aefmdwhb33 = 0x7f0702a5;
	public static final int aefqzegk266 = 0x7f0702a6;
	public static final int aehodzft499 = 0x7f0702a7;
	public static final int aekjmuqg172 = 0x7f0702a8;
	public static final int aelafjhh189 = 0x7f0702a9;
	public static final int aemdkhfe109 = 0x7f0702aa;
	public static final int aenhinw22 = 0x7f0702ab;
	public static final int aesuggqf146 = 0x7f0702ac;
	public static final int aeuzckcr444 = 0x7f0702ad;
	public static final int aevlsazc77 = 0x7f0702ae;
	public static final int aexyyiff135 = 0x7f0702af;
	public static final int aeygbdaq416 = 0x7f0702b0;
	public static final int aeyynhcd80 = 0x7f0702b1;
	public static final int afdfwsim320 = 0x7f0702b2;
	public static final int affrggac52 = 0x7f0702b3;
	public static final int afgfoteh186 = 0x7f0702b4;
	public static final int afgwwywk282 = 0x7f0702b5;
	public static final int afhebtak260 = 0x7f0702b6;
	public static final int afjpynnn351 = 0x7f0702b7;
	public static final int afkxfoqc68 = 0x7f0702b8;
	public static final int afliqtod92 = 0x7f0702b9;
	public static final int aflzaxxm335 = 0x7f0702ba;
	public static final int afmvhqar442 = 0x7f0702bb;
	/**
	 * Mid-list check of the position rule: 0x7f0702bc has entry 0x02bc = 700, and 700 − 506 = 194,
	 * its zero-based position.
	 */
	public static final int afndasqe120 = 0x7f0702bc;
	public static final int afplfmxq439 = 0x7f0702bd;
	public static final int afpnjsjf139 = 0x7f0702be;
	public static final int afpyfjpr457 = 0x7f0702bf;
	public static final int afqbgsnh195 = 0x7f0702c0;
	public static final int afrdyhzg181 = 0x7f0702c1;
	public static final int aftkvxvl307 = 0x7f0702c2;
	public static final int afwzureo368 = 0x7f0702c3;
	public static final int afxhsbpo379 = 0x7f0702c4;
	public static final int afycvusd96 = 0x7f0702c5;
	public static final int afzuzuzj259 = 0x7f0702c6;
	public static final int agbfgcob40 = 0x7f0702c7;
	public static final int agbrydos482 = 0x7f0702c8;
	public static final int agcigold89 = 0x7f0702c9;
	public static final int agcxqpoo378 = 0x7f0702ca;
	public static final int agghyors485 = 0x7f0702cb;
	public static final int aghjdozd103 = 0x7f0702cc;
	public static final int agjkrnbc53 = 0x7f0702cd;
	public static final int agkkpkco366 = 0x7f0702ce;
	public static final int agmpszqd94 = 0x7f0702cf;
	public static final int agmtbrij242 = 0x7f0702d0;
	public static final int agnjfayr466 = 0x7f0702d1;
	public static final int agnszvhf137 = 0x7f0702d2;
	public static final int agombwcn340 = 0x7f0702d3;
	public static final int agqbgluc72 = 0x7f0702d4;
	public static final int agqgzobj235 = 0x7f0702d5;
	public static final int agtylqkd88 = 0x7f0702d6;
	public static final int agucratj253 = 0x7f0702d7;
	public static final int agxlgeuf150 = 0x7f0702d8;
	public static final int ahavcpsq434 = 0x7f0702d9;
	public static final int ahbiccej238 = 0x7f0702da;
	public static final int ahclcsyn362 = 0x7f0702db;
	public static final int ahcvhzbl287 = 0x7f0702dc;
	public static final int ahdodfih190 = 0x7f0702dd;
	public static final int ahdrngp15 = 0x7f0702de;
	public static final int ahfjcojc61 = 0x7f0702df;
	public static final int ahfjjxlf141 = 0x7f0702e0;
	public static final int ahfrmmhi215 = 0x7f0702e1;
	public static final int ahjoozce106 = 0x7f0702e2;
	public static final int ahjoqudt497 = 0x7f0702e3;
	public static final int ahkhxzhe111 = 0x7f0702e4;
	public static final int ahklcbyc76 = 0x7f0702e5;
	public static final int ahkzzal11 = 0x7f0702e6;
	public static final int ahlnndze129 = 0x7f0702e7;
	public static final int ahlojycs470 = 0x7f0702e8;
	public static final int ahoumgnb39 = 0x7f0702e9;
	public static final int ahoxpspn353 = 0x7f0702ea;
	public static final int ahruohrq433 = 0x7f0702eb;
	public static final int ahtbomhc59 = 0x7f0702ec;
	public static final int ahuoxqln349 = 0x7f0702ed;
	public static final int ahuozjdh185 = 0x7f0702ee;
	public static final int ahxsfhpc67 = 0x7f0702ef;
	public static final int ahzjlzbh183 = 0x7f0702f0;
	public static final int aiazlhkl296 = 0x7f0702f1;
	public static final int aidmyjgr448 = 0x7f0702f2;
	public static final int aiemnnyq440 = 0x7f0702f3;
	public static final int aieqsqkh192 = 0x7f0702f4;
	public static final int aiewdtai208 = 0x7f0702f5;
	public static final int aifcdhnk273 = 0x7f0702f6;
	public static final int aifplwid86 = 0x7f0702f7;
	public static final int aifyvxrl303 = 0x7f0702f8;
	public static final int aigpmvdl289 = 0x7f0702f9;
	public static final int ailanmyi232 = 0x7f0702fa;
	public static final int ailektss486 = 0x7f0702fb;
	public static final int aimbzyjo373 = 0x7f0702fc;
	public static final int aimvutfp395 = 0x7f0702fd;
	public static final int ainumjsj252 = 0x7f0702fe;
	public static final int aioaaakr452 = 0x7f0702ff;
	public static final int aiovhvj9 = 0x7f070300;
	public static final int aiqhemip398 = 0x7f070301;
	public static final int aitucmi8 = 0x7f070302;
	public static final int aivrvtpe119 = 0x7f070303;
	public static final int aiwwcty24 = 0x7f070304;
	public static final int aiyezgui228 = 0x7f070305;
	public static final int ajaujmvc73 = 0x7f070306;
	public static final int ajebrgen342 = 0x7f070307;
	public static final int ajejbomq428 = 0x7f070308;
	public static final int ajggbnub46 = 0x7f070309;
	public static final int ajhmtsxh205 = 0x7f07030a;
	public static final int ajisgjin346 = 0x7f07030b;
	public static final int ajjmuijk269 = 0x7f07030c;
	public static final int ajjqqcbk261 = 0x7f07030d;
	public static final int ajjzlnud98 = 0x7f07030e;
	public static final int ajkvvhad78 = 0x7f07030f;
	public static final int ajmktkfb31 = 0x7f070310;
	public static final int ajnhhqxb49 = 0x7f070311;
	public static final int ajnschnj247 = 0x7f070312;
	public static final int ajohfcfc57 = 0x7f070313;
	public static final int ajoqxvec56 = 0x7f070314;
	public static final int ajpqwlvm333 = 0x7f070315;
	public static final int ajrlvxqs484 = 0x7f070316;
	public static final int ajvidmlk271 = 0x7f070317;
	public static final int ajzcztno377 = 0x7f070318;
	public static final int akdtxdlr453 = 0x7f070319;
	public static final int akhzewmm324 = 0x7f07031a;
	public static final int akikeqnr455 = 0x7f07031b;
	public static final int akjxusmj246 = 0x7f07031c;
	public static final int akksayxl309 = 0x7f07031d;
	public static final int akkwcdlb37 = 0x7f07031e;
	public static final int aklcgdqb42 = 0x7f07031f;
	/**
	 * Another check: 0x7f070320 has entry 0x0320 = 800, and 800 − 506 = 294, which again equals
	 * the number of fields above it.
	 */
	public static final int akmijlds471 = 0x7f070320;
	public static final int akmspuph197 = 0x7f070321;
	public static final int aknjejzq441 = 0x7f070322;
	public static final int akpyrjwn360 = 0x7f070323;
	public static final int akqcvcgh188 = 0x7f070324;
	public static final int akqsqwwr464 = 0x7f070325;
	public static final int akwfakjb35 = 0x7f070326;
	public static final int akyvecpk275 = 0x7f070327;
	public static final int alcilmvj255 = 0x7f070328;
	public static final int alcurvfd83 = 0x7f070329;
	public static final int alejfxwq438 = 0x7f07032a;
	public static final int alemyxhn345 = 0x7f07032b;
	public static final int alfoscyb50 = 0x7f07032c;
	public static final int alhfsove125 = 0x7f07032d;
	public static final int allfwubd79 = 0x7f07032e;
	public static final int allrqnml298 = 0x7f07032f;
	public static final int alopsfzr467 = 0x7f070330;
	public static final int alrcyezp415 = 0x7f070331;
	public static final int alscmgsm330 = 0x7f070332;
	public static final int alslfxuh202 = 0x7f070333;
	public static final int altqwhdo367 = 0x7f070334;
	public static final int alvwomor456 = 0x7f070335;
	public static final int alwlfbpi223 = 0x7f070336;
	public static final int alyvmoyd102 = 0x7f070337;
	public static final int alzqdnue124 = 0x7f070338;
	public static final int ambsrbrf147 = 0x7f070339;
	public static final int amdcisbg157 = 0x7f07033a;
	public static final int ameacxzf155 = 0x7f07033b;
	public static final int amesdywg178 = 0x7f07033c;
	public static final int amfmdnik268 = 0x7f07033d;
	public static final int amglgztr461 = 0x7f07033e;
	public static final int amlnnlxd101 = 0x7f07033f;
	public static final int amluktko374 = 0x7f070340;
	public static final int amnkxebo365 = 0x7f070341;
	public static final int amogrycm314 = 0x7f070342;
	public static final int amqlotjd87 = 0x7f070343;
	public static final int amsvpdkk270 = 0x7f070344;
	public static final int amubkbjm321 = 0x7f070345;
	public static final int amvaiste123 = 0x7f070346;
	public static final int amwrufcf132 = 0x7f070347;
	public static final int amwtwqhl293 = 0x7f070348;
	public static final int amxdxwm12 = 0x7f070349;
	public static final int amxfdvrr459 = 0x7f07034a;
	public static final int amxxaydn341 = 0x7f07034b;
	public static final int anaqdhwb48 = 0x7f07034c;
	public static final int anbviopg171 = 0x7f07034d;
	public static final int ancrehms480 = 0x7f07034e;
	public static final int anddeyep394 = 0x7f07034f;
	public static final int andqmgdr445 = 0x7f070350;
	public static final int aneewcoh196 = 0x7f070351;
	public static final int anfilxfs473 = 0x7f070352;
	public static final int anhmvnhr449 = 0x7f070353;
	public static final int anipvxoi222 = 0x7f070354;
	public static final int anjisqpb41 = 0x7f070355;
	public static final int anjsrpbm313 = 0x7f070356;
	public static final int anjxzmul306 = 0x7f070357;
	public static final int ankbyfok274 = 0x7f070358;
	public static final int anknhils479 = 0x7f070359;
	public static final int anlgzlxo387 = 0x7f07035a;
	public static final int anmjqiqh198 = 0x7f07035b;
	public static final int anneupwm334 = 0x7f07035c;
	public static final int anoqgohk267 = 0x7f07035d;
	public static final int ansbgaxe127 = 0x7f07035e;
	public static final int anuwpcgb32 = 0x7f07035f;
	public static final int anzfutr17 = 0x7f070360;
	public static final int aocagagm318 = 0x7f070361;
	public static final int aodnsqcj236 = 0x7f070362;
	public static final int aoeaebwi230 = 0x7f070363;
	public static final int aoeeujch184 = 0x7f070364;
	public static final int aoeffvlc63 = 0x7f070365;
	public static final int aoeszjwh204 = 0x7f070366;
	public static final int aohfkeum332 = 0x7f070367;
	public static final int aoidfrmd90 = 0x7f070368;
	public static final int aojomqir450 = 0x7f070369;
	public static final int aolnxvlp401 = 0x7f07036a;
	public static final int aomurruk280 = 0x7f07036b;
	public static final int aoncdrxj257 = 0x7f07036c;
	public static final int aorhthvf151 = 0x7f07036d;
	public static final int aorrgbpf145 = 0x7f07036e;
	public static final int aosrrogj240 = 0x7f07036f;
	public static final int aoulxfto383 = 0x7f070370;
	public static final int aouxzjmi220 = 0x7f070371;
	public static final int aowilipj249 = 0x7f070372;
	public static final int aoyhkhdp393 = 0x7f070373;
	public static final int apberpmp402 = 0x7f070374;
	public static final int apbwaldk263 = 0x7f070375;
	public static final int apcyyzab26 = 0x7f070376;
	public static final int apdcghsc70 = 0x7f070377;
	public static final int apfwhset498 = 0x7f070378;
	public static final int apjszukm322 = 0x7f070379;
	public static final int apkghbql302 = 0x7f07037a;
	public static final int apoetssn356 = 0x7f07037b;
	public static final int apoqlmwd100 = 0x7f07037c;
	public static final int appsqcfl291 = 0x7f07037d;
	public static final int apqifwdi211 = 0x7f07037e;
	public static final int aptrzuzb51 = 0x7f07037f;
	public static final int apxapkxf153 = 0x7f070380;
	public static final int apxktoc2 = 0x7f070381;
	public static final int apyvbpop404 = 0x7f070382;
	public static final int aqdyhsmf142 = 0x7f070383;
	/**
	 * Here 0x7f070384 has entry 0x0384 = 900, so 394 fields precede it. The one-per-line step
	 * still holds at this depth.
	 */
	public static final int aqetwpzm337 = 0x7f070384;
	public static final int aqffdxef134 = 0x7f070385;
	public static final int aqhxnjrk277 = 0x7f070386;
	public static final int aqkjdaal286 = 0x7f070387;
	public static final int aqkywqgl292 = 0x7f070388;
	public static final int aqlxdceb30 = 0x7f070389;
	public static final int aqmgovgd84 = 0x7f07038a;
	public static final int aqmikscc54 = 0x7f07038b;
	public static final int aqmjrotc71 = 0x7f07038c;
	public static final int aqocpuem316 = 0x7f07038d;
	public static final int aqrzjbtd97 = 0x7f07038e;
	public static final int aqubqpxi231 = 0x7f07038f;
	public static final int aquhekee108 = 0x7f070390;
	public static final int aqurljmo376 = 0x7f070391;
	public static final int aqvdhyf5 = 0x7f070392;
	public static final int aqvlzvkb36 = 0x7f070393;
	public static final int aqvtibsp408 = 0x7f070394;
	public static final int aqxdhemc64 = 0x7f070395;
	public static final int aqxdwdjl295 = 0x7f070396;
	public static final int aqynpymb38 = 0x7f070397;
	public static final int aqyttkjp399 = 0x7f070398;
	public static final int ardjmxug176 = 0x7f070399;
	public static final int arerhdrh199 = 0x7f07039a;
	public static final int arftehei212 = 0x7f07039b;
	public static final int argknkvr463 = 0x7f07039c;
	public static final int argqbykc62 = 0x7f07039d;
	public static final int arhlmvrn355 = 0x7f07039e;
	public static final int arjjcmqj250 = 0x7f07039f;
	public static final int arkguyoj248 = 0x7f0703a0;
	public static final int arkuqdji217 = 0x7f0703a1;
	public static final int arlqgjjg165 = 0x7f0703a2;
	public static final int arltbkct496 = 0x7f0703a3;
	public static final int arncisom326 = 0x7f0703a4;
	public static final int arqysvvb47 = 0x7f0703a5;
	public static final int arrumyso382 = 0x7f0703a6;
	public static final int arszegb1 = 0x7f0703a7;
	public static final int artkozsf148 = 0x7f0703a8;
	public static final int arvtcnup410 = 0x7f0703a9;
	public static final int arwhwuho371 = 0x7f0703aa;
	public static final int asasdwvn359 = 0x7f0703ab;
	public static final int asaurohs475 = 0x7f0703ac;
	public static final int asawpyjq425 = 0x7f0703ad;
	public static final int asbxzlyo388 = 0x7f0703ae;
	public static final int ascehbel290 = 0x7f0703af;
	public static final int asdgqoeg160 = 0x7f0703b0;
	public static final int aseywqun358 = 0x7f0703b1;
	public static final int asgexqvk281 = 0x7f0703b2;
	public static final int asghhhni221 = 0x7f0703b3;
	public static final int asgkdsie112 = 0x7f0703b4;
	public static final int asgxezxp413 = 0x7f0703b5;
	public static final int asiuswlq427 = 0x7f0703b6;
	public static final int asjfucle115 = 0x7f0703b7;
	public static final int askqzkjr451 = 0x7f0703b8;
	public static final int askyewqp406 = 0x7f0703b9;
	public static final int asorxnge110 = 0x7f0703ba;
	public static final int aspynyps483 = 0x7f0703bb;
	public static final int astefkvs489 = 0x7f0703bc;
	public static final int astfgdtp409 = 0x7f0703bd;
	public static final int asurrxsl304 = 0x7f0703be;
	public static final int asvotomk272 = 0x7f0703bf;
	public static final int asvsnine117 = 0x7f0703c0;
	public static final int atatdruq436 = 0x7f0703c1;
	public static final int atazterd95 = 0x7f0703c2;
	public static final int atbzeidj237 = 0x7f0703c3;
	public static final int atcxpfwc74 = 0x7f0703c4;
	public static final int atdwsuah182 = 0x7f0703c5;
	public static final int atgvpaqn354 = 0x7f0703c6;
	public static final int atgvxdnm325 = 0x7f0703c7;
	public static final int athefpnf143 = 0x7f0703c8;
	public static final int atihnpqr458 = 0x7f0703c9;
	public static final int atilopgn344 = 0x7f0703ca;
	public static final int atitrjbt495 = 0x7f0703cb;
	public static final int atjjwrao364 = 0x7f0703cc;
	public static final int atjvhcuo384 = 0x7f0703cd;
	public static final int atnxoqdm315 = 0x7f0703ce;
	public static final int atpaswll297 = 0x7f0703cf;
	public static final int atpjwbk10 = 0x7f0703d0;
	public static final int atqzllrb43 = 0x7f0703d1;
	public static final int atyziycg158 = 0x7f0703d2;
	public static final int auajldx23 = 0x7f0703d3;
	public static final int aucltxvg177 = 0x7f0703d4;
	public static final int audeuvoc66 = 0x7f0703d5;
	public static final int audhaznc65 = 0x7f0703d6;
	public static final int auegzlwp412 = 0x7f0703d7;
	public static final int auflqgje113 = 0x7f0703d8;
	public static final int augfyopd93 = 0x7f0703d9;
	public static final int augnjaq16 = 0x7f0703da;
	public static final int auicmlyg180 = 0x7f0703db;
	public static final int auklored82 = 0x7f0703dc;
	public static final int aukozoke114 = 0x7f0703dd;
	public static final int auljhqye128 = 0x7f0703de;
	public static final int aunffzbp391 = 0x7f0703df;
	public static final int auotuqes472 = 0x7f0703e0;
	public static final int aupekcdf133 = 0x7f0703e1;
	public static final int aupxrofn343 = 0x7f0703e2;
	public static final int ausuhozn363 = 0x7f0703e3;
	public static final int auwkfasi226 = 0x7f0703e4;
	public static final int auxrbjag156 = 0x7f0703e5;
	public static final int auxtckkj244 = 0x7f0703e6;
	public static final int auyikipp405 = 0x7f0703e7;
	public static final int auzuixfr447 = 0x7f0703e8;
	public static final int avatasks478 = 0x7f0703e9;
	public static final int avblrlrc69 = 0x7f0703ea;
	/**
	 * A readable name placed only by sort order: after 'avb…' and before 'ave…'. Related drawables
	 * therefore sit wherever their names fall, not side by side in value. Its ID 0x7f0703eb has
	 * entry 0x03eb = 1003, which is position 497.
	 */
	public static final int avd_hide_password = 0x7f0703eb;
	/**
	 * The paired name differs only in its middle word. It gets the next ID, 0x7f0703ec, because
	 * 'show' sorts directly after 'hide' among these names. The two are distinct resources, and
	 * swapping one field for the other selects the other drawable.
	 */
	public static final int avd_show_password = 0x7f0703ec;
	public static final int aveewyfm317 = 0x7f0703ed;
	public static final int avhkksig164 = 0x7f0703ee;
	public static final int avhoikyf154 = 0x7f0703ef;
	public static final int avjvwdmg168 = 0x7f0703f0;
	public static final int avkubaqi224 = 0x7f0703f1;
	public static final int avmmqqrg173 = 0x7f0703f2;
	public static final int avnxsxzo389 = 0x7f0703f3;
	public static final int avnzvcbs469 = 0x7f0703f4;
	public static final int avpxzbdb29 = 0x7f0703f5;
	public static final int avqdnvsg174 = 0x7f0703f6;
	public static final int avrcayus488 = 0x7f0703f7;
	public static final int avrxqvol300 = 0x7f0703f8;
	public static final int avuurnjs477 = 0x7f0703f9;
	public static final int avzqason352 = 0x7f0703fa;
	public static final int awaezocl288 = 0x7f0703fb;
	public static final int awapfpki218 = 0x7f0703fc;
	public static final int awgxqrwo386 = 0x7f0703fd;
	public static final int awgxymas468 = 0x7f0703fe;
	public static final int awhlfmg6 = 0x7f0703ff;
	public static final int awitcjhm319 = 0x7f070400;
	public static final int awjhkbfo369 = 0x7f070401;
	public static final int awjuviaj234 = 0x7f070402;
	public static final int awklhzsk278 = 0x7f070403;
	public static final int awmgxayk284 = 0x7f070404;
	public static final int awmxlzqo380 = 0x7f070405;
	public static final int awnpglzi233 = 0x7f070406;
	public static final int awntigvp411 = 0x7f070407;
	public static final int awoyrjgo370 = 0x7f070408;
	public static final int awqznchj241 = 0x7f070409;
	public static final int awrrqwck262 = 0x7f07040a;
	public static final int awuidzio372 = 0x7f07040b;
	public static final int awvhclfg161 = 0x7f07040c;
	public static final int awvxcyof144 = 0x7f07040d;
	public static final int awvzlkqk276 = 0x7f07040e;
	public static final int awxjnnt19 = 0x7f07040f;
	public static final int awyaodmn350 = 0x7f070410;
	public static final int axadjcnp403 = 0x7f070411;
	public static final int axcjzklm323 = 0x7f070412;
	public static final int axidzcvd99 = 0x7f070413;
	public static final int axlknvym336 = 0x7f070414;
	public static final int axovaceq420 = 0x7f070415;
	public static final int axpagntl305 = 0x7f070416;
	public static final int axrefowj256 = 0x7f070417;
	public static final int axrliwn13 = 0x7f070418;
	public static final int axrsmikp400 = 0x7f070419;
	public static final int axujatwe126 = 0x7f07041a;
	public static final int axvpdxtm331 = 0x7f07041b;
	public static final int axvtwpgg162 = 0x7f07041c;
	public static final int axxyzsns481 = 0x7f07041d;
	public static final int axyjhroe118 = 0x7f07041e;
	public static final int aybrwagp396 = 0x7f07041f;
	public static final int aybwzqpq431 = 0x7f070420;
	public static final int aybxcsif138 = 0x7f070421;
	public static final int ayfedyre121 = 0x7f070422;
	public static final int ayfwwkzh207 = 0x7f070423;
	public static final int ayggqfog170 = 0x7f070424;
	public static final int ayisaubr443 = 0x7f070425;
	public static final int ayjuinyj258 = 0x7f070426;
	public static final int aymcufxk283 = 0x7f070427;
	public static final int aymrlkkg166 = 0x7f070428;
	public static final int aynecfkn348 = 0x7f070429;
	public static final int ayovsbhp397 = 0x7f07042a;
	public static final int aythzavh203 = 0x7f07042b;
	public static final int ayvztutf149 = 0x7f07042c;
	public static final int ayxexcvi229 = 0x7f07042d;
	public static final int ayzrpklg167 = 0x7f07042e;
	public static final int ayzxrqam312 = 0x7f07042f;
	public static final int azakkdcb28 = 0x7f070430;
	public static final int azarbhtq435 = 0x7f070431;
	public static final int azautrxs491 = 0x7f070432;
	public static final int azbulwic60 = 0x7f070433;
	public static final int azefaufk265 = 0x7f070434;
	public static final int azewqeyh206 = 0x7f070435;
	public static final int azfajxtn357 = 0x7f070436;
	public static final int azgtyfv21 = 0x7f070437;
	public static final int azhhqyws490 = 0x7f070438;
	public static final int azjanjoq430 = 0x7f070439;
	public static final int azniyjsb44 = 0x7f07043a;
	public static final int azpfjuib34 = 0x7f07043b;
	public static final int azrwsjri225 = 0x7f07043c;
	public static final int aztcexkq426 = 0x7f07043d;
	public static final int aztgpclo375 = 0x7f07043e;
	public static final int azvbtxzs493 = 0x7f07043f;
	public static final int azvyilth201 = 0x7f070440;
	public static final int azxfsmgc58 = 0x7f070441;
	public static final int azyhluqq432 = 0x7f070442;
	public static final int azzcsodq419 = 0x7f070443;
	/**
	 * Every field above starts with 'a', and this is the first that starts with any later letter.
	 * Its entry is 0x0444 = 1092 = 506 + 586, so exactly 586 fields precede it.
	 */
	public static final int background_click = 0x7f070444;
	public static final int circle_pay_frame = 0x7f070445;
	public static final int circle_second_selector = 0x7f070446;
	public static final int circle_theme = 0x7f070447;
	public static final int design_bottom_navigation_item_background = 0x7f070448;
	public static final int design_fab_background = 0x7f070449;
	public static final int design_ic_visibility = 0x7f07044a;
	public static final int design_ic_visibility_off = 0x7f07044b;
	/**
	 * Entry 0x044c = 1100, position 594. The names in this run share a prefix, so their IDs are
	 * contiguous.
	 */
	public static final int design_password_eye = 0x7f07044c;
	public static final int design_snackbar_background = 0x7f07044d;
	public static final int dialog_bg = 0x7f07044e;
	public static final int edittext_frame = 0x7f07044f;
	public static final int edittext_oval_back = 0x7f070450;
	public static final int frame_blue = 0x7f070451;
	public static final int frame_blue_click = 0x7f070452;
	public static final int frame_blue_click_background = 0x7f070453;
	public static final int frame_gray_selector = 0x7f070454;
	public static final int frame_secondary_selector = 0x7f070455;
	public static final int frame_theme = 0x7f070456;
	public static final int gray_oval_button_selector = 0x7f070457;
	/**
	 * Start of a run of names with the same short prefix. They stay contiguous, from 0x7f070458
	 * through 0x7f070471 for the last of them, 26 IDs in all, because no other name sorts between
	 * them.
	 */
	public static final int ic_add_attention = 0x7f070458;
	public static final int ic_attention_item = 0x7f070459;
	public static final int ic_back = 0x7f07045a;
	public static final int ic_click = 0x7f07045b;
	public static final int ic_close = 0x7f07045c;
	public static final int ic_close_share = 0x7f07045d;
	public static final int ic_close_white = 0x7f07045e;
	public static final int ic_current_position = 0x7f07045f;
	public static final int ic_head = 0x7f070460;
	public static final int ic_history = 0x7f070461;
	public static final int ic_info_window_location = 0x7f070462;
	public static final int ic_location1 = 0x7f070463;
	public static final int ic_me = 0x7f070464;
	public static final int ic_mtrl_chip_checked_black = 0x7f070465;
	public static final int ic_mtrl_chip_checked_circle = 0x7f070466;
	public static final int ic_mtrl_chip_close_circle = 0x7f070467;
	public static final int ic_nav_click = 0x7f070468;
	public static final int ic_navi = 0x7f070469;
	public static final int ic_phone = 0x7f07046a;
	public static final int ic_phone_search = 0x7f07046b;
	public static final int ic_switch_check = 0x7f07046c;
	public static final int ic_switch_default = 0x7f07046d;
	public static final int ic_switch_pay_selected = 0x7f07046e;
	public static final int ic_switchover = 0x7f07046f;
	public static final int ic_vip = 0x7f070470;
	public static final int ic_vista = 0x7f070471;
	public static final int icon = 0x7f070472;
	public static final int lz12 = 0x7f070473;
	public static final int mapno_bg = 0x7f070474;
	public static final int mtrl_snackbar_background = 0x7f070475;
	public static final int mtrl_tabs_default_indicator = 0x7f070476;
	public static final int navigation_empty_icon = 0x7f070477;
	public static final int notification_action_background = 0x7f070478;
	public static final int notification_bg = 0x7f070479;
	public static final int notification_bg_low = 0x7f07047a;
	public static final int notification_bg_low_normal = 0x7f07047b;
	public static final int notification_bg_low_pressed = 0x7f07047c;
	public static final int notification_bg_normal = 0x7f07047d;
	public static final int notification_bg_normal_pressed = 0x7f07047e;
	public static final int notification_icon_background = 0x7f07047f;
	public static final int notification_template_icon_bg = 0x7f070480;
	public static final int notification_template_icon_low_bg = 0x7f070481;
	public static final int notification_tile_bg = 0x7f070482;
	public static final int notify_panel_notification_icon_bg = 0x7f070483;
	public static final int oval_alipay_selector = 0x7f070484;
	public static final int oval_blue = 0x7f070485;
	public static final int oval_blue_click = 0x7f070486;
	public static final int oval_blue_click_background = 0x7f070487;
	public static final int oval_gray = 0x7f070488;
	public static final int oval_gray15 = 0x7f070489;
	public static final int oval_history_background = 0x7f07048a;
	public static final int oval_home_bottom = 0x7f07048b;
	public static final int oval_no_friend_radius_bottom = 0x7f07048c;
	public static final int oval_pay_default = 0x7f07048d;
	public static final int oval_pay_item_mark = 0x7f07048e;
	/**
	 * The trailing digits 1, 2 and 3 map to 0x7f07048f, 0x7f070490 and 0x7f070491. Single digits
	 * sort the same as text or as numbers, so the order matches either way.
	 */
	public static final int oval_pay_number1 = 0x7f07048f;
	public static final int oval_pay_number2 = 0x7f070490;
	public static final int oval_pay_number3 = 0x7f070491;
	public static final int oval_pay_selected = 0x7f070492;
	public static final int oval_second_selector = 0x7f070493;
	public static final int oval_theme_selector = 0x7f070494;
	public static final int oval_theme_selector25 = 0x7f070495;
	public static final int oval_white = 0x7f070496;
	public static final int oval_white1 = 0x7f070497;
	public static final int oval_white_click_shadow_background = 0x7f070498;
	/**
	 * Text sorting puts '10' before '25' before '8'. The three selector names below get
	 * 0x7f07049a, 0x7f07049b and 0x7f07049c in that order, so the value order is not the numeric
	 * order of the suffixes.
	 */
	public static final int oval_white_radius10 = 0x7f070499;
	public static final int oval_white_selector10 = 0x7f07049a;
	public static final int oval_white_selector25 = 0x7f07049b;
	public static final int oval_white_selector8 = 0x7f07049c;
	public static final int oval_white_shadow = 0x7f07049d;
	public static final int oval_white_shadow_click = 0x7f07049e;
	public static final int oval_wx_selector = 0x7f07049f;
	/**
	 * Five names with one shared prefix take the consecutive IDs 0x7f0704a0 to 0x7f0704a4, entries
	 * 1184 to 1188.
	 */
	public static final int pano_sdk_bad_request_error = 0x7f0704a0;
	public static final int pano_sdk_banner_drawable = 0x7f0704a1;
	public static final int pano_sdk_error_toast_image = 0x7f0704a2;
	public static final int pano_sdk_invalidate_error = 0x7f0704a3;
	public static final int pano_sdk_toast_drawable = 0x7f0704a4;
	public static final int protocol_selector = 0x7f0704a5;
	public static final int seek_back = 0x7f0704a6;
	public static final int theme_selector = 0x7f0704a7;
	public static final int title_selector = 0x7f0704a8;
	/**
	 * The dark and light variants differ only in their last word and get adjacent IDs 0x7f0704a9
	 * and 0x7f0704aa. Each must be read through its own field.
	 */
	public static final int tooltip_frame_dark = 0x7f0704a9;
	public static final int tooltip_frame_light = 0x7f0704aa;
	public static final int wechar_oval = 0x7f0704ab;
	public static final int white_background_click = 0x7f0704ac;
	public static final int x_et_svg_ic_clear_24dp = 0x7f0704ad;
	public static final int x_et_svg_ic_hide_password_24dp = 0x7f0704ae;
	/**
	 * Last constant: 0x7f0704af has entry 0x04af = 1199 = 506 + 693. That puts it at position 693
	 * and confirms 694 fields in total, spanning entries 506 to 1199 of the type.
	 */
	public static final int x_et_svg_ic_show_password_24dp = 0x7f0704af;
	
	/**
	 * Empty and private. Because no other constructor is declared, Java supplies no public default
	 * one, so new R$drawable() fails to compile outside this class. Nothing here needs an
	 * instance, since every member is static.
	 */
	private R$drawable()
	{
	}
}
