/*
 * Declares 592 int constants, one per name, that other code uses as identifiers for strings, while
 * the class itself holds no text at all. Their values run from 2131558400 to 2131558991 without a
 * gap or a repeat. No method reads or writes them and nothing here can change after class loading,
 * so callers share no mutable state and there is no call order to respect. Names come in two
 * kinds: the word stringResource followed by the field's own value, and descriptive names whose
 * values take their turn in the same counting sequence.
 */
package com.mirivel.ojajd;

/**
 * Being final with only a private constructor, the class can neither be subclassed nor
 * instantiated from outside, so every use is a static read through the class name. For example,
 * R$string.action_settings yields 2131558411. The dollar sign is a legal character in a Java
 * identifier, so the name can be written as it stands.
 */
public final class R$string {
  /**
   * This is the lowest value and the base of the sequence, and each later field is exactly one
   * higher. A field's position, counted from zero, is therefore its value minus 2131558400: 0
   * here, and 2131558991 - 2131558400 = 591 for the last field. Every name made of stringResource
   * and digits ends in that field's own value.
   */
  public static final int stringResource2131558400 = 2131558400;

  /**
   * With a literal initializer on a static final field, this is a constant variable in Java terms.
   * A class that reads it has 2131558401 copied into its own compiled code and keeps that number,
   * even if this line changes, until that class is recompiled too. The same holds for every field
   * below.
   */
  public static final int stringResource2131558401 = 2131558401;

  /**
   * Constant variables such as this one may serve as case labels in a switch over an int. Because
   * no two fields in the class share a value, labels taken from here never collide within one
   * switch.
   */
  public static final int stringResource2131558402 = 2131558402;

  public static final int stringResource2131558403 = 2131558403;

  public static final int stringResource2131558404 = 2131558404;

  public static final int stringResource2131558405 = 2131558405;

  public static final int stringResource2131558406 = 2131558406;

  public static final int stringResource2131558407 = 2131558407;

  public static final int stringResource2131558408 = 2131558408;

  public static final int stringResource2131558409 = 2131558409;

  /**
   * This ends the first run of 11 numeric names, 2131558400 to 2131558410. The next value,
   * 2131558411, belongs to a descriptive name rather than to stringResource2131558411, so a search
   * by the stringResource pattern misses that entry.
   */
  public static final int stringResource2131558410 = 2131558410;

  /**
   * Its value is 2131558400 + 11 = 2131558411, which sits between stringResource2131558410 and
   * stringResource2131558412 and keeps the sequence gap-free. It is the only descriptive name
   * before abc_action_bar_home_description. By code point it would sort after every abc_ name, yet
   * its value is lower than all of theirs, so name order and value order disagree for this field
   * alone.
   */
  public static final int action_settings = 2131558411;

  /**
   * Numeric names resume here for a run of 14, from 2131558412 through 2131558425. With the first
   * run, that makes 25 numeric names before the first abc_ name.
   */
  public static final int stringResource2131558412 = 2131558412;

  public static final int stringResource2131558413 = 2131558413;

  public static final int stringResource2131558414 = 2131558414;

  public static final int stringResource2131558415 = 2131558415;

  public static final int stringResource2131558416 = 2131558416;

  public static final int stringResource2131558417 = 2131558417;

  public static final int stringResource2131558418 = 2131558418;

  public static final int stringResource2131558419 = 2131558419;

  public static final int stringResource2131558420 = 2131558420;

  public static final int stringResource2131558421 = 2131558421;

  public static final int stringResource2131558422 = 2131558422;

  public static final int stringResource2131558423 = 2131558423;

  public static final int stringResource2131558424 = 2131558424;

  public static final int stringResource2131558425 = 2131558425;

  /**
   * This starts a run of 39 descriptive names, 2131558426 through 2131558464, that share the abc_
   * prefix. From this field to the end of the class, descriptive names ascend in code-point order
   * exactly as their values ascend, so comparing two of them by name or by value gives the same
   * answer. Underscore sorts before lower-case letters, which is why
   * abc_activity_chooser_view_see_all (2131558430) precedes
   * abc_activitychooserview_choose_application (2131558431).
   */
  public static final int abc_action_bar_home_description = 2131558426;

  public static final int abc_action_bar_up_description = 2131558427;

  public static final int abc_action_menu_overflow_description = 2131558428;

  public static final int abc_action_mode_done = 2131558429;

  public static final int abc_activity_chooser_view_see_all = 2131558430;

  public static final int abc_activitychooserview_choose_application = 2131558431;

  /**
   * The pair 2131558432 and 2131558433 differ only in their last word, and off comes before on
   * because f sorts below n, in line with the name order noted above.
   */
  public static final int abc_capital_off = 2131558432;

  public static final int abc_capital_on = 2131558433;

  /**
   * Twelve fields share the abc_font_family_ prefix, from 2131558434 through 2131558445. Despite
   * the name, each is only an int, so code that needs the family text has to resolve this number
   * elsewhere; no text is read from this class.
   */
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
   * Nine names ending in shortcut_label run from 2131558446 to 2131558454, and
   * abc_prepend_shortcut_label follows at 2131558455. The shared suffix does not mean a shared
   * value: all ten differ, so each has to be referenced by its own name.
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

  /**
   * abc_search_hint at 2131558456 comes before the five abc_searchview_description_ fields at
   * 2131558457 to 2131558461. The underscore after search sorts below the letter v, which places
   * it first.
   */
  public static final int abc_search_hint = 2131558456;

  public static final int abc_searchview_description_clear = 2131558457;

  public static final int abc_searchview_description_query = 2131558458;

  public static final int abc_searchview_description_search = 2131558459;

  public static final int abc_searchview_description_submit = 2131558460;

  public static final int abc_searchview_description_voice = 2131558461;

  public static final int abc_shareactionprovider_share_with = 2131558462;

  public static final int abc_shareactionprovider_share_with_application = 2131558463;

  /**
   * This is the last abc_ name, at 2131558464, which is 64 places after the base value.
   */
  public static final int abc_toolbar_collapse_description = 2131558464;

  /**
   * The longest numeric run starts here: 269 names from 2131558465 to 2131558733, with no
   * descriptive name among them. Any field in it can be found straight from its value; for
   * example, value 2131558600 is stringResource2131558600.
   */
  public static final int stringResource2131558465 = 2131558465;

  public static final int stringResource2131558466 = 2131558466;

  public static final int stringResource2131558467 = 2131558467;

  public static final int stringResource2131558468 = 2131558468;

  public static final int stringResource2131558469 = 2131558469;

  public static final int stringResource2131558470 = 2131558470;

  public static final int stringResource2131558471 = 2131558471;

  public static final int stringResource2131558472 = 2131558472;

  public static final int stringResource2131558473 = 2131558473;

  public static final int stringResource2131558474 = 2131558474;

  public static final int stringResource2131558475 = 2131558475;

  public static final int stringResource2131558476 = 2131558476;

  public static final int stringResource2131558477 = 2131558477;

  public static final int stringResource2131558478 = 2131558478;

  public static final int stringResource2131558479 = 2131558479;

  public static final int stringResource2131558480 = 2131558480;

  public static final int stringResource2131558481 = 2131558481;

  public static final int stringResource2131558482 = 2131558482;

  public static final int stringResource2131558483 = 2131558483;

  public static final int stringResource2131558484 = 2131558484;

  public static final int stringResource2131558485 = 2131558485;

  public static final int stringResource2131558486 = 2131558486;

  public static final int stringResource2131558487 = 2131558487;

  public static final int stringResource2131558488 = 2131558488;

  public static final int stringResource2131558489 = 2131558489;

  public static final int stringResource2131558490 = 2131558490;

  public static final int stringResource2131558491 = 2131558491;

  public static final int stringResource2131558492 = 2131558492;

  public static final int stringResource2131558493 = 2131558493;

  public static final int stringResource2131558494 = 2131558494;

  public static final int stringResource2131558495 = 2131558495;

  public static final int stringResource2131558496 = 2131558496;

  public static final int stringResource2131558497 = 2131558497;

  public static final int stringResource2131558498 = 2131558498;

  public static final int stringResource2131558499 = 2131558499;

  /**
   * As a worked offset, 2131558500 - 2131558400 = 100, so this field sits 100 places after the
   * first one in the sequence.
   */
  public static final int stringResource2131558500 = 2131558500;

  public static final int stringResource2131558501 = 2131558501;

  public static final int stringResource2131558502 = 2131558502;

  public static final int stringResource2131558503 = 2131558503;

  public static final int stringResource2131558504 = 2131558504;

  public static final int stringResource2131558505 = 2131558505;

  public static final int stringResource2131558506 = 2131558506;

  public static final int stringResource2131558507 = 2131558507;

  public static final int stringResource2131558508 = 2131558508;

  public static final int stringResource2131558509 = 2131558509;

  public static final int stringResource2131558510 = 2131558510;

  public static final int stringResource2131558511 = 2131558511;

  public static final int stringResource2131558512 = 2131558512;

  public static final int stringResource2131558513 = 2131558513;

  public static final int stringResource2131558514 = 2131558514;

  public static final int stringResource2131558515 = 2131558515;

  public static final int stringResource2131558516 = 2131558516;

  public static final int stringResource2131558517 = 2131558517;

  public static final int stringResource2131558518 = 2131558518;

  public static final int stringResource2131558519 = 2131558519;

  public static final int stringResource2131558520 = 2131558520;

  public static final int stringResource2131558521 = 2131558521;

  public static final int stringResource2131558522 = 2131558522;

  public static final int stringResource2131558523 = 2131558523;

  public static final int stringResource2131558524 = 2131558524;

  public static final int stringResource2131558525 = 2131558525;

  public static final int stringResource2131558526 = 2131558526;

  public static final int stringResource2131558527 = 2131558527;

  public static final int stringResource2131558528 = 2131558528;

  public static final int stringResource2131558529 = 2131558529;

  public static final int stringResource2131558530 = 2131558530;

  public static final int stringResource2131558531 = 2131558531;

  public static final int stringResource2131558532 = 2131558532;

  public static final int stringResource2131558533 = 2131558533;

  public static final int stringResource2131558534 = 2131558534;

  public static final int stringResource2131558535 = 2131558535;

  public static final int stringResource2131558536 = 2131558536;

  public static final int stringResource2131558537 = 2131558537;

  public static final int stringResource2131558538 = 2131558538;

  public static final int stringResource2131558539 = 2131558539;

  public static final int stringResource2131558540 = 2131558540;

  public static final int stringResource2131558541 = 2131558541;

  public static final int stringResource2131558542 = 2131558542;

  public static final int stringResource2131558543 = 2131558543;

  public static final int stringResource2131558544 = 2131558544;

  public static final int stringResource2131558545 = 2131558545;

  public static final int stringResource2131558546 = 2131558546;

  public static final int stringResource2131558547 = 2131558547;

  public static final int stringResource2131558548 = 2131558548;

  public static final int stringResource2131558549 = 2131558549;

  public static final int stringResource2131558550 = 2131558550;

  public static final int stringResource2131558551 = 2131558551;

  public static final int stringResource2131558552 = 2131558552;

  public static final int stringResource2131558553 = 2131558553;

  public static final int stringResource2131558554 = 2131558554;

  public static final int stringResource2131558555 = 2131558555;

  public static final int stringResource2131558556 = 2131558556;

  public static final int stringResource2131558557 = 2131558557;

  public static final int stringResource2131558558 = 2131558558;

  public static final int stringResource2131558559 = 2131558559;

  public static final int stringResource2131558560 = 2131558560;

  public static final int stringResource2131558561 = 2131558561;

  public static final int stringResource2131558562 = 2131558562;

  public static final int stringResource2131558563 = 2131558563;

  public static final int stringResource2131558564 = 2131558564;

  public static final int stringResource2131558565 = 2131558565;

  public static final int stringResource2131558566 = 2131558566;

  public static final int stringResource2131558567 = 2131558567;

  public static final int stringResource2131558568 = 2131558568;

  public static final int stringResource2131558569 = 2131558569;

  public static final int stringResource2131558570 = 2131558570;

  public static final int stringResource2131558571 = 2131558571;

  public static final int stringResource2131558572 = 2131558572;

  public static final int stringResource2131558573 = 2131558573;

  public static final int stringResource2131558574 = 2131558574;

  public static final int stringResource2131558575 = 2131558575;

  public static final int stringResource2131558576 = 2131558576;

  public static final int stringResource2131558577 = 2131558577;

  public static final int stringResource2131558578 = 2131558578;

  public static final int stringResource2131558579 = 2131558579;

  public static final int stringResource2131558580 = 2131558580;

  public static final int stringResource2131558581 = 2131558581;

  public static final int stringResource2131558582 = 2131558582;

  public static final int stringResource2131558583 = 2131558583;

  public static final int stringResource2131558584 = 2131558584;

  public static final int stringResource2131558585 = 2131558585;

  public static final int stringResource2131558586 = 2131558586;

  public static final int stringResource2131558587 = 2131558587;

  public static final int stringResource2131558588 = 2131558588;

  public static final int stringResource2131558589 = 2131558589;

  public static final int stringResource2131558590 = 2131558590;

  public static final int stringResource2131558591 = 2131558591;

  public static final int stringResource2131558592 = 2131558592;

  public static final int stringResource2131558593 = 2131558593;

  public static final int stringResource2131558594 = 2131558594;

  public static final int stringResource2131558595 = 2131558595;

  public static final int stringResource2131558596 = 2131558596;

  public static final int stringResource2131558597 = 2131558597;

  public static final int stringResource2131558598 = 2131558598;

  public static final int stringResource2131558599 = 2131558599;

  /**
   * Here 2131558600 - 2131558400 = 200. Halfway through the 269-name run, the value still equals
   * the digits of the name, which is what makes value-to-name lookup by pattern work throughout
   * this run.
   */
  public static final int stringResource2131558600 = 2131558600;

  public static final int stringResource2131558601 = 2131558601;

  public static final int stringResource2131558602 = 2131558602;

  public static final int stringResource2131558603 = 2131558603;

  public static final int stringResource2131558604 = 2131558604;

  public static final int stringResource2131558605 = 2131558605;

  public static final int stringResource2131558606 = 2131558606;

  public static final int stringResource2131558607 = 2131558607;

  public static final int stringResource2131558608 = 2131558608;

  public static final int stringResource2131558609 = 2131558609;

  public static final int stringResource2131558610 = 2131558610;

  public static final int stringResource2131558611 = 2131558611;

  public static final int stringResource2131558612 = 2131558612;

  public static final int stringResource2131558613 = 2131558613;

  public static final int stringResource2131558614 = 2131558614;

  public static final int stringResource2131558615 = 2131558615;

  public static final int stringResource2131558616 = 2131558616;

  public static final int stringResource2131558617 = 2131558617;

  public static final int stringResource2131558618 = 2131558618;

  public static final int stringResource2131558619 = 2131558619;

  public static final int stringResource2131558620 = 2131558620;

  public static final int stringResource2131558621 = 2131558621;

  public static final int stringResource2131558622 = 2131558622;

  public static final int stringResource2131558623 = 2131558623;

  public static final int stringResource2131558624 = 2131558624;

  public static final int stringResource2131558625 = 2131558625;

  public static final int stringResource2131558626 = 2131558626;

  public static final int stringResource2131558627 = 2131558627;

  public static final int stringResource2131558628 = 2131558628;

  public static final int stringResource2131558629 = 2131558629;

  public static final int stringResource2131558630 = 2131558630;

  public static final int stringResource2131558631 = 2131558631;

  public static final int stringResource2131558632 = 2131558632;

  public static final int stringResource2131558633 = 2131558633;

  public static final int stringResource2131558634 = 2131558634;

  public static final int stringResource2131558635 = 2131558635;

  public static final int stringResource2131558636 = 2131558636;

  public static final int stringResource2131558637 = 2131558637;

  public static final int stringResource2131558638 = 2131558638;

  public static final int stringResource2131558639 = 2131558639;

  public static final int stringResource2131558640 = 2131558640;

  public static final int stringResource2131558641 = 2131558641;

  public static final int stringResource2131558642 = 2131558642;

  public static final int stringResource2131558643 = 2131558643;

  public static final int stringResource2131558644 = 2131558644;

  public static final int stringResource2131558645 = 2131558645;

  public static final int stringResource2131558646 = 2131558646;

  public static final int stringResource2131558647 = 2131558647;

  public static final int stringResource2131558648 = 2131558648;

  public static final int stringResource2131558649 = 2131558649;

  public static final int stringResource2131558650 = 2131558650;

  public static final int stringResource2131558651 = 2131558651;

  public static final int stringResource2131558652 = 2131558652;

  public static final int stringResource2131558653 = 2131558653;

  public static final int stringResource2131558654 = 2131558654;

  public static final int stringResource2131558655 = 2131558655;

  public static final int stringResource2131558656 = 2131558656;

  public static final int stringResource2131558657 = 2131558657;

  public static final int stringResource2131558658 = 2131558658;

  public static final int stringResource2131558659 = 2131558659;

  public static final int stringResource2131558660 = 2131558660;

  public static final int stringResource2131558661 = 2131558661;

  public static final int stringResource2131558662 = 2131558662;

  public static final int stringResource2131558663 = 2131558663;

  public static final int stringResource2131558664 = 2131558664;

  public static final int stringResource2131558665 = 2131558665;

  public static final int stringResource2131558666 = 2131558666;

  public static final int stringResource2131558667 = 2131558667;

  public static final int stringResource2131558668 = 2131558668;

  public static final int stringResource2131558669 = 2131558669;

  public static final int stringResource2131558670 = 2131558670;

  public static final int stringResource2131558671 = 2131558671;

  public static final int stringResource2131558672 = 2131558672;

  public static final int stringResource2131558673 = 2131558673;

  public static final int stringResource2131558674 = 2131558674;

  public static final int stringResource2131558675 = 2131558675;

  public static final int stringResource2131558676 = 2131558676;

  public static final int stringResource2131558677 = 2131558677;

  public static final int stringResource2131558678 = 2131558678;

  public static final int stringResource2131558679 = 2131558679;

  public static final int stringResource2131558680 = 2131558680;

  public static final int stringResource2131558681 = 2131558681;

  public static final int stringResource2131558682 = 2131558682;

  public static final int stringResource2131558683 = 2131558683;

  public static final int stringResource2131558684 = 2131558684;

  public static final int stringResource2131558685 = 2131558685;

  public static final int stringResource2131558686 = 2131558686;

  public static final int stringResource2131558687 = 2131558687;

  public static final int stringResource2131558688 = 2131558688;

  public static final int stringResource2131558689 = 2131558689;

  public static final int stringResource2131558690 = 2131558690;

  public static final int stringResource2131558691 = 2131558691;

  public static final int stringResource2131558692 = 2131558692;

  public static final int stringResource2131558693 = 2131558693;

  public static final int stringResource2131558694 = 2131558694;

  public static final int stringResource2131558695 = 2131558695;

  public static final int stringResource2131558696 = 2131558696;

  public static final int stringResource2131558697 = 2131558697;

  public static final int stringResource2131558698 = 2131558698;

  public static final int stringResource2131558699 = 2131558699;

  /**
   * Here 2131558700 - 2131558400 = 300. Only 33 more numeric names follow, up to 2131558733,
   * before a descriptive name interrupts the run.
   */
  public static final int stringResource2131558700 = 2131558700;

  public static final int stringResource2131558701 = 2131558701;

  public static final int stringResource2131558702 = 2131558702;

  public static final int stringResource2131558703 = 2131558703;

  public static final int stringResource2131558704 = 2131558704;

  public static final int stringResource2131558705 = 2131558705;

  public static final int stringResource2131558706 = 2131558706;

  public static final int stringResource2131558707 = 2131558707;

  public static final int stringResource2131558708 = 2131558708;

  public static final int stringResource2131558709 = 2131558709;

  public static final int stringResource2131558710 = 2131558710;

  public static final int stringResource2131558711 = 2131558711;

  public static final int stringResource2131558712 = 2131558712;

  public static final int stringResource2131558713 = 2131558713;

  public static final int stringResource2131558714 = 2131558714;

  public static final int stringResource2131558715 = 2131558715;

  public static final int stringResource2131558716 = 2131558716;

  public static final int stringResource2131558717 = 2131558717;

  public static final int stringResource2131558718 = 2131558718;

  public static final int stringResource2131558719 = 2131558719;

  public static final int stringResource2131558720 = 2131558720;

  public static final int stringResource2131558721 = 2131558721;

  public static final int stringResource2131558722 = 2131558722;

  public static final int stringResource2131558723 = 2131558723;

  public static final int stringResource2131558724 = 2131558724;

  public static final int stringResource2131558725 = 2131558725;

  public static final int stringResource2131558726 = 2131558726;

  public static final int stringResource2131558727 = 2131558727;

  public static final int stringResource2131558728 = 2131558728;

  public static final int stringResource2131558729 = 2131558729;

  public static final int stringResource2131558730 = 2131558730;

  public static final int stringResource2131558731 = 2131558731;

  public static final int stringResource2131558732 = 2131558732;

  /**
   * This ends the 269-name run. The next value, 2131558734, goes to a descriptive name instead of
   * stringResource2131558734.
   */
  public static final int stringResource2131558733 = 2131558733;

  /**
   * Its value, 2131558734, sits between two numeric runs. By name it follows
   * abc_toolbar_collapse_description, since abc sorts before app, so the ascending name order of
   * descriptive fields still holds.
   */
  public static final int appbar_scrolling_view_behavior = 2131558734;

  /**
   * A second long numeric run starts here: 205 fields from 2131558735 to 2131558939. Across all
   * four numeric runs, 11 + 14 + 269 + 205 = 499 fields have numeric names and the other 93 have
   * descriptive ones.
   */
  public static final int stringResource2131558735 = 2131558735;

  public static final int stringResource2131558736 = 2131558736;

  public static final int stringResource2131558737 = 2131558737;

  public static final int stringResource2131558738 = 2131558738;

  public static final int stringResource2131558739 = 2131558739;

  public static final int stringResource2131558740 = 2131558740;

  public static final int stringResource2131558741 = 2131558741;

  public static final int stringResource2131558742 = 2131558742;

  public static final int stringResource2131558743 = 2131558743;

  public static final int stringResource2131558744 = 2131558744;

  public static final int stringResource2131558745 = 2131558745;

  public static final int stringResource2131558746 = 2131558746;

  public static final int stringResource2131558747 = 2131558747;

  public static final int stringResource2131558748 = 2131558748;

  public static final int stringResource2131558749 = 2131558749;

  public static final int stringResource2131558750 = 2131558750;

  public static final int stringResource2131558751 = 2131558751;

  public static final int stringResource2131558752 = 2131558752;

  public static final int stringResource2131558753 = 2131558753;

  public static final int stringResource2131558754 = 2131558754;

  public static final int stringResource2131558755 = 2131558755;

  public static final int stringResource2131558756 = 2131558756;

  public static final int stringResource2131558757 = 2131558757;

  public static final int stringResource2131558758 = 2131558758;

  public static final int stringResource2131558759 = 2131558759;

  public static final int stringResource2131558760 = 2131558760;

  public static final int stringResource2131558761 = 2131558761;

  public static final int stringResource2131558762 = 2131558762;

  public static final int stringResource2131558763 = 2131558763;

  public static final int stringResource2131558764 = 2131558764;

  public static final int stringResource2131558765 = 2131558765;

  public static final int stringResource2131558766 = 2131558766;

  public static final int stringResource2131558767 = 2131558767;

  public static final int stringResource2131558768 = 2131558768;

  public static final int stringResource2131558769 = 2131558769;

  public static final int stringResource2131558770 = 2131558770;

  public static final int stringResource2131558771 = 2131558771;

  public static final int stringResource2131558772 = 2131558772;

  public static final int stringResource2131558773 = 2131558773;

  public static final int stringResource2131558774 = 2131558774;

  public static final int stringResource2131558775 = 2131558775;

  public static final int stringResource2131558776 = 2131558776;

  public static final int stringResource2131558777 = 2131558777;

  public static final int stringResource2131558778 = 2131558778;

  public static final int stringResource2131558779 = 2131558779;

  public static final int stringResource2131558780 = 2131558780;

  public static final int stringResource2131558781 = 2131558781;

  public static final int stringResource2131558782 = 2131558782;

  public static final int stringResource2131558783 = 2131558783;

  public static final int stringResource2131558784 = 2131558784;

  public static final int stringResource2131558785 = 2131558785;

  public static final int stringResource2131558786 = 2131558786;

  public static final int stringResource2131558787 = 2131558787;

  public static final int stringResource2131558788 = 2131558788;

  public static final int stringResource2131558789 = 2131558789;

  public static final int stringResource2131558790 = 2131558790;

  public static final int stringResource2131558791 = 2131558791;

  public static final int stringResource2131558792 = 2131558792;

  public static final int stringResource2131558793 = 2131558793;

  public static final int stringResource2131558794 = 2131558794;

  public static final int stringResource2131558795 = 2131558795;

  public static final int stringResource2131558796 = 2131558796;

  public static final int stringResource2131558797 = 2131558797;

  public static final int stringResource2131558798 = 2131558798;

  public static final int stringResource2131558799 = 2131558799;

  /**
   * Here 2131558800 - 2131558400 = 400. The run that began at 2131558735 is 65 fields in at this
   * point.
   */
  public static final int stringResource2131558800 = 2131558800;

  public static final int stringResource2131558801 = 2131558801;

  public static final int stringResource2131558802 = 2131558802;

  public static final int stringResource2131558803 = 2131558803;

  public static final int stringResource2131558804 = 2131558804;

  public static final int stringResource2131558805 = 2131558805;

  public static final int stringResource2131558806 = 2131558806;

  public static final int stringResource2131558807 = 2131558807;

  public static final int stringResource2131558808 = 2131558808;

  public static final int stringResource2131558809 = 2131558809;

  public static final int stringResource2131558810 = 2131558810;

  public static final int stringResource2131558811 = 2131558811;

  public static final int stringResource2131558812 = 2131558812;

  public static final int stringResource2131558813 = 2131558813;

  public static final int stringResource2131558814 = 2131558814;

  public static final int stringResource2131558815 = 2131558815;

  public static final int stringResource2131558816 = 2131558816;

  public static final int stringResource2131558817 = 2131558817;

  public static final int stringResource2131558818 = 2131558818;

  public static final int stringResource2131558819 = 2131558819;

  public static final int stringResource2131558820 = 2131558820;

  public static final int stringResource2131558821 = 2131558821;

  public static final int stringResource2131558822 = 2131558822;

  public static final int stringResource2131558823 = 2131558823;

  public static final int stringResource2131558824 = 2131558824;

  public static final int stringResource2131558825 = 2131558825;

  public static final int stringResource2131558826 = 2131558826;

  public static final int stringResource2131558827 = 2131558827;

  public static final int stringResource2131558828 = 2131558828;

  public static final int stringResource2131558829 = 2131558829;

  public static final int stringResource2131558830 = 2131558830;

  public static final int stringResource2131558831 = 2131558831;

  public static final int stringResource2131558832 = 2131558832;

  public static final int stringResource2131558833 = 2131558833;

  public static final int stringResource2131558834 = 2131558834;

  public static final int stringResource2131558835 = 2131558835;

  public static final int stringResource2131558836 = 2131558836;

  public static final int stringResource2131558837 = 2131558837;

  public static final int stringResource2131558838 = 2131558838;

  public static final int stringResource2131558839 = 2131558839;

  public static final int stringResource2131558840 = 2131558840;

  public static final int stringResource2131558841 = 2131558841;

  public static final int stringResource2131558842 = 2131558842;

  public static final int stringResource2131558843 = 2131558843;

  public static final int stringResource2131558844 = 2131558844;

  public static final int stringResource2131558845 = 2131558845;

  public static final int stringResource2131558846 = 2131558846;

  public static final int stringResource2131558847 = 2131558847;

  public static final int stringResource2131558848 = 2131558848;

  public static final int stringResource2131558849 = 2131558849;

  public static final int stringResource2131558850 = 2131558850;

  public static final int stringResource2131558851 = 2131558851;

  public static final int stringResource2131558852 = 2131558852;

  public static final int stringResource2131558853 = 2131558853;

  public static final int stringResource2131558854 = 2131558854;

  public static final int stringResource2131558855 = 2131558855;

  public static final int stringResource2131558856 = 2131558856;

  public static final int stringResource2131558857 = 2131558857;

  public static final int stringResource2131558858 = 2131558858;

  public static final int stringResource2131558859 = 2131558859;

  public static final int stringResource2131558860 = 2131558860;

  public static final int stringResource2131558861 = 2131558861;

  public static final int stringResource2131558862 = 2131558862;

  public static final int stringResource2131558863 = 2131558863;

  public static final int stringResource2131558864 = 2131558864;

  public static final int stringResource2131558865 = 2131558865;

  public static final int stringResource2131558866 = 2131558866;

  public static final int stringResource2131558867 = 2131558867;

  public static final int stringResource2131558868 = 2131558868;

  public static final int stringResource2131558869 = 2131558869;

  public static final int stringResource2131558870 = 2131558870;

  public static final int stringResource2131558871 = 2131558871;

  public static final int stringResource2131558872 = 2131558872;

  public static final int stringResource2131558873 = 2131558873;

  public static final int stringResource2131558874 = 2131558874;

  public static final int stringResource2131558875 = 2131558875;

  public static final int stringResource2131558876 = 2131558876;

  public static final int stringResource2131558877 = 2131558877;

  public static final int stringResource2131558878 = 2131558878;

  public static final int stringResource2131558879 = 2131558879;

  public static final int stringResource2131558880 = 2131558880;

  public static final int stringResource2131558881 = 2131558881;

  public static final int stringResource2131558882 = 2131558882;

  public static final int stringResource2131558883 = 2131558883;

  public static final int stringResource2131558884 = 2131558884;

  public static final int stringResource2131558885 = 2131558885;

  public static final int stringResource2131558886 = 2131558886;

  public static final int stringResource2131558887 = 2131558887;

  public static final int stringResource2131558888 = 2131558888;

  public static final int stringResource2131558889 = 2131558889;

  public static final int stringResource2131558890 = 2131558890;

  public static final int stringResource2131558891 = 2131558891;

  public static final int stringResource2131558892 = 2131558892;

  public static final int stringResource2131558893 = 2131558893;

  public static final int stringResource2131558894 = 2131558894;

  public static final int stringResource2131558895 = 2131558895;

  public static final int stringResource2131558896 = 2131558896;

  public static final int stringResource2131558897 = 2131558897;

  public static final int stringResource2131558898 = 2131558898;

  public static final int stringResource2131558899 = 2131558899;

  /**
   * Here 2131558900 - 2131558400 = 500. Only 39 numeric names remain after this one, ending at
   * 2131558939.
   */
  public static final int stringResource2131558900 = 2131558900;

  public static final int stringResource2131558901 = 2131558901;

  public static final int stringResource2131558902 = 2131558902;

  public static final int stringResource2131558903 = 2131558903;

  public static final int stringResource2131558904 = 2131558904;

  public static final int stringResource2131558905 = 2131558905;

  public static final int stringResource2131558906 = 2131558906;

  public static final int stringResource2131558907 = 2131558907;

  public static final int stringResource2131558908 = 2131558908;

  public static final int stringResource2131558909 = 2131558909;

  public static final int stringResource2131558910 = 2131558910;

  public static final int stringResource2131558911 = 2131558911;

  public static final int stringResource2131558912 = 2131558912;

  public static final int stringResource2131558913 = 2131558913;

  public static final int stringResource2131558914 = 2131558914;

  public static final int stringResource2131558915 = 2131558915;

  public static final int stringResource2131558916 = 2131558916;

  public static final int stringResource2131558917 = 2131558917;

  public static final int stringResource2131558918 = 2131558918;

  public static final int stringResource2131558919 = 2131558919;

  public static final int stringResource2131558920 = 2131558920;

  public static final int stringResource2131558921 = 2131558921;

  public static final int stringResource2131558922 = 2131558922;

  public static final int stringResource2131558923 = 2131558923;

  public static final int stringResource2131558924 = 2131558924;

  public static final int stringResource2131558925 = 2131558925;

  public static final int stringResource2131558926 = 2131558926;

  public static final int stringResource2131558927 = 2131558927;

  public static final int stringResource2131558928 = 2131558928;

  public static final int stringResource2131558929 = 2131558929;

  public static final int stringResource2131558930 = 2131558930;

  public static final int stringResource2131558931 = 2131558931;

  public static final int stringResource2131558932 = 2131558932;

  public static final int stringResource2131558933 = 2131558933;

  public static final int stringResource2131558934 = 2131558934;

  public static final int stringResource2131558935 = 2131558935;

  public static final int stringResource2131558936 = 2131558936;

  public static final int stringResource2131558937 = 2131558937;

  public static final int stringResource2131558938 = 2131558938;

  /**
   * This is the highest numeric name. Every value above 2131558939 belongs to a descriptive name.
   */
  public static final int stringResource2131558939 = 2131558939;

  /**
   * The last 52 fields, from 2131558940 to 2131558991, all have descriptive names. Mapping a value
   * in this range back to a name therefore cannot rely on the stringResource pattern and needs the
   * names themselves.
   */
  public static final int bottom_sheet_behavior = 2131558940;

  /**
   * The pair takes 2131558941 and 2131558942, with content before pattern by the same code-point
   * order.
   */
  public static final int character_counter_content_description = 2131558941;

  public static final int character_counter_pattern = 2131558942;

  /**
   * Four confirm_password_ names run from 2131558943 to 2131558946. Digits or number words inside
   * a name, such as 32 here, are part of the identifier only. The value is 2131558943, and nothing
   * in this class compares lengths or uses 32.
   */
  public static final int confirm_password_length_not_long_32 = 2131558943;

  public static final int confirm_password_length_not_short_six = 2131558944;

  public static final int confirm_password_not_null = 2131558945;

  public static final int confirm_password_only_input_char_and_number = 2131558946;

  /**
   * Its value is 2131558947. The two fab_transformation_ fields that follow take 2131558948 and
   * 2131558949, with scrim before sheet.
   */
  public static final int dialog_hint = 2131558947;

  public static final int fab_transformation_scrim_behavior = 2131558948;

  public static final int fab_transformation_sheet_behavior = 2131558949;

  /**
   * Seven fgh_ names take 2131558950 to 2131558956. fgh_text_loading at 2131558954 comes just
   * before fgh_text_loading_failed at 2131558955, because a name sorts before any longer name that
   * starts with it.
   */
  public static final int fgh_mask_bottom = 2131558950;

  public static final int fgh_mask_top_pull = 2131558951;

  public static final int fgh_mask_top_release = 2131558952;

  public static final int fgh_text_game_over = 2131558953;

  public static final int fgh_text_loading = 2131558954;

  public static final int fgh_text_loading_failed = 2131558955;

  public static final int fgh_text_loading_finish = 2131558956;

  /**
   * This field holds the int 2131558957 and nothing more. Whatever text the identifier names is
   * not stored in this class, so reading this field never yields that text by itself.
   */
  public static final int google_maps_key = 2131558957;

  public static final int hide_bottom_view_on_scroll_behavior = 2131558958;

  public static final int mtrl_chip_close_icon_content_description = 2131558959;

  /**
   * Five password_ names run from 2131558960 to 2131558964. Names here that end like the
   * confirm_password_ ones sit exactly 17 higher: not_null is 2131558962 against 2131558945, and
   * only_input_char_and_number is 2131558963 against 2131558946. Swapping one prefix for the other
   * therefore changes the number passed on.
   */
  public static final int password_compare_fail = 2131558960;

  public static final int password_length_not_short_six = 2131558961;

  public static final int password_not_null = 2131558962;

  public static final int password_only_input_char_and_number = 2131558963;

  public static final int password_toggle_content_description = 2131558964;

  /**
   * Four path_password_ names take 2131558965 to 2131558968. The three that start with eye come
   * before path_password_strike_through, because e sorts below s.
   */
  public static final int path_password_eye = 2131558965;

  public static final int path_password_eye_mask_strike_through = 2131558966;

  public static final int path_password_eye_mask_visible = 2131558967;

  public static final int path_password_strike_through = 2131558968;

  public static final int search_menu_title = 2131558969;

  /**
   * Its value, 2131558970, falls between search_menu_title at 2131558969 and the first srl_ name
   * at 2131558971.
   */
  public static final int sms_not_null = 2131558970;

  /**
   * Seventeen srl_ names run from 2131558971 to 2131558987: two leading ones, then seven
   * srl_footer_ and eight srl_header_. The footer set has nothing, which the header set lacks, and
   * the header set has secondary and update, which the footer set lacks. Code that builds a footer
   * name from a header suffix therefore finds no match for those two.
   */
  public static final int srl_component_falsify = 2131558971;

  public static final int srl_content_empty = 2131558972;

  public static final int srl_footer_failed = 2131558973;

  public static final int srl_footer_finish = 2131558974;

  public static final int srl_footer_loading = 2131558975;

  public static final int srl_footer_nothing = 2131558976;

  public static final int srl_footer_pulling = 2131558977;

  public static final int srl_footer_refreshing = 2131558978;

  public static final int srl_footer_release = 2131558979;

  /**
   * The header entries begin at 2131558980. The gap between a footer value and the header value of
   * the same suffix is not constant. It is 7 for failed, finish and loading (2131558973 to
   * 2131558980, for example), but 6 for pulling, refreshing and release (2131558977 to
   * 2131558983), because srl_footer_nothing at 2131558976 lies between them.
   */
  public static final int srl_header_failed = 2131558980;

  public static final int srl_header_finish = 2131558981;

  public static final int srl_header_loading = 2131558982;

  public static final int srl_header_pulling = 2131558983;

  public static final int srl_header_refreshing = 2131558984;

  public static final int srl_header_release = 2131558985;

  public static final int srl_header_secondary = 2131558986;

  public static final int srl_header_update = 2131558987;

  /**
   * Its value, 2131558988, sits just after srl_header_update at 2131558987 and just before the
   * username_ names, since st sorts after sr and before u.
   */
  public static final int status_bar_notification_info_overflow = 2131558988;

  /**
   * Three username_ names close the table, from 2131558989 to 2131558991, again in code-point
   * order: length before not before only.
   */
  public static final int username_length_not_short_six = 2131558989;

  public static final int username_not_null = 2131558990;

  /**
   * This is the highest value in the table, 2131558991, which leaves 2147483647 - 2131558991 =
   * 15924656 below Integer.MAX_VALUE. No field is zero or negative, so 0 or any negative int never
   * equals one of these values.
   */
  public static final int username_only_input_phone_number = 2131558991;

  /**
   * Private and empty, the constructor exists only to block instantiation, since every member is
   * static and reading them needs no instance.
   */
  private R$string() {}
}
