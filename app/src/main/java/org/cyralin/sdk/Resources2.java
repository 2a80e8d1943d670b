/*
 * Holds named int identifiers as public static fields, grouped into thirteen nested holder classes
 * by category, plus one int array with four index fields that select entries from it. Callers read
 * a value by qualifying the field with its holder, for example Resources2.color.isic_red, and pass
 * the number on; nothing here computes or checks anything. The holders share no state, and the
 * only link between them is that the styleable array repeats four values from attr. No class here
 * can be instantiated, and no call order is required.
 */
package org.cyralin.sdk;

/**
 * Declared final and given only a private constructor, so it is never subclassed or instantiated
 * and serves purely as the outer name for the nested holders.
 */
public final class Resources2 {
    private Resources2() {}

    /**
     * Holder for four anim identifiers; the fields are not final, so they are not compile-time
     * constants and callers read the current value at run time instead of having it inlined.
     */
    public static final class anim {
        /**
         * Values in this group rise by one in declaration order, from 2130771997 up to 2130772000,
         * each name distinct.
         */
        public static int isic_slide_in_left = 2130771997;
        public static int isic_slide_in_right = 2130771998;
        public static int isic_slide_out_left = 2130771999;
        public static int isic_slide_out_right = 2130772000;

        /**
         * Private constructor, the same pattern that closes every nested holder here, so code
         * outside the holder cannot create instances of a class that has only static fields.
         */
        private anim() {}
    }

    /**
     * Holder for attr identifiers; the first thirty-three fields take consecutive values from
     * 2130903687 to 2130903719, and the last four sit well above that range.
     */
    public static final class attr {
        public static int isicButtonBackgroundLight = 2130903687;
        public static int isicButtonBottomShadow = 2130903688;
        public static int isicGreyText = 2130903689;
        public static int isicIconLBackground = 2130903690;
        public static int isicIconLBackgroundBorder = 2130903691;
        public static int isicIconLBadgeBackground = 2130903692;
        public static int isicIconLBadgeBorder = 2130903693;
        public static int isicIconLBadgeContent = 2130903694;
        public static int isicIconLContent = 2130903695;
        public static int isicIconLContentBackground = 2130903696;
        public static int isicIconLContentBorder = 2130903697;
        public static int isicIconSBackground = 2130903698;
        public static int isicIconSBackgroundBorder = 2130903699;
        public static int isicIconSBadgeBackground = 2130903700;
        public static int isicIconSBadgeBorder = 2130903701;
        public static int isicIconSBadgeContent = 2130903702;
        public static int isicIconSBadgeContentBackground = 2130903703;
        public static int isicIconSContent = 2130903704;
        public static int isicIconSContentBackground = 2130903705;
        public static int isicIconSContentBorder = 2130903706;
        public static int isicLinkText = 2130903707;
        public static int isicPointActiveColor = 2130903708;
        public static int isicPrimaryTransparentBackground = 2130903709;
        public static int isicTextInputBorder = 2130903710;
        public static int isicTextInputClearIcon = 2130903711;
        public static int isicTextInputFocused = 2130903712;
        public static int isicTextInputHint = 2130903713;
        public static int isicTextInputTitle = 2130903714;
        public static int isicThemeColor = 2130903715;
        public static int isicThemeColorDull = 2130903716;
        public static int isicThemeColorExtraLight = 2130903717;
        public static int isicThemeColorLight = 2130903718;
        public static int isicThemeColorShadow = 2130903719;
        /**
         * This value and the next three recur, in this order, inside
         * styleable.IsicPagerIndicatorsView; changing one here does not update the array, so both
         * places must be edited together to stay matched.
         */
        public static int selected = 2130904109;
        public static int selectedDrawable = 2130904110;
        public static int size = 2130904146;
        public static int unselectedDrawable = 2130904399;

        private attr() {}
    }

    /**
     * Holder for color identifiers: forty-seven fields whose values run consecutively from
     * 2131034448 to 2131034494 with no repeats.
     */
    public static final class color {
        public static int isic_active_green = 2131034448;
        public static int isic_black = 2131034449;
        public static int isic_blue = 2131034450;
        public static int isic_blue_dull = 2131034451;
        public static int isic_blue_extra_light = 2131034452;
        public static int isic_blue_light = 2131034453;
        public static int isic_blue_shadow = 2131034454;
        public static int isic_buttonshadowmask = 2131034455;
        public static int isic_charcoal_grey = 2131034456;
        public static int isic_common_card_valid = 2131034457;
        public static int isic_common_dark_neutral_background = 2131034458;
        public static int isic_common_expired_background = 2131034459;
        public static int isic_common_pointinactivecolor = 2131034460;
        public static int isic_common_title_light = 2131034461;
        public static int isic_cool_grey = 2131034462;
        public static int isic_dark_neutral = 2131034463;
        public static int isic_disable = 2131034464;
        public static int isic_greeny_blue = 2131034465;
        public static int isic_greeny_blue_dull = 2131034466;
        public static int isic_greeny_blue_extra_light = 2131034467;
        public static int isic_greeny_blue_light = 2131034468;
        public static int isic_greeny_blue_shadow = 2131034469;
        public static int isic_grey1 = 2131034470;
        public static int isic_grey2 = 2131034471;
        public static int isic_grey3 = 2131034472;
        public static int isic_grey4 = 2131034473;
        public static int isic_grey5 = 2131034474;
        public static int isic_grey6 = 2131034475;
        public static int isic_grey7 = 2131034476;
        public static int isic_grey8 = 2131034477;
        public static int isic_light_grey = 2131034478;
        public static int isic_light_grey_2 = 2131034479;
        public static int isic_medium_grey = 2131034480;
        public static int isic_orange = 2131034481;
        public static int isic_orange_dull = 2131034482;
        public static int isic_orange_extra_light = 2131034483;
        public static int isic_orange_light = 2131034484;
        public static int isic_orange_shadow = 2131034485;
        public static int isic_red = 2131034486;
        public static int isic_red_background = 2131034487;
        public static int isic_silver = 2131034488;
        public static int isic_slate_grey = 2131034489;
        public static int isic_soft_black = 2131034490;
        public static int isic_text_input_layout_box_stroke = 2131034491;
        public static int isic_text_input_layout_box_stroke_error = 2131034492;
        public static int isic_transparent = 2131034493;
        public static int isic_white = 2131034494;

        private color() {}
    }

    /**
     * Holder for dimen identifiers: sixteen consecutive values from 2131099808 to 2131099823.
     */
    public static final class dimen {
        public static int isci_xxlarge_margin = 2131099808;
        public static int isic_button_elevation = 2131099809;
        public static int isic_button_height = 2131099810;
        public static int isic_default_horizontal_margin = 2131099811;
        public static int isic_line_space_extra = 2131099812;
        public static int isic_margin_10 = 2131099813;
        public static int isic_margin_14 = 2131099814;
        public static int isic_margin_15 = 2131099815;
        public static int isic_margin_16 = 2131099816;
        public static int isic_margin_18 = 2131099817;
        public static int isic_margin_24 = 2131099818;
        public static int isic_medium_margin = 2131099819;
        public static int isic_rounded_corner_radius = 2131099820;
        public static int isic_text_size_16 = 2131099821;
        public static int isic_xlarge_margin = 2131099822;
        public static int isic_xsmall_margin = 2131099823;

        private dimen() {}
    }

    /**
     * Holder for drawable identifiers; values rise with declaration order from 2131165453 to
     * 2131165476 but not in steps of one throughout, so a value cannot be worked out from a
     * field's position.
     */
    public static final class drawable {
        public static int isic_button_background = 2131165453;
        public static int isic_button_background_dark = 2131165454;
        public static int isic_button_background_secondary = 2131165455;
        public static int isic_card_globe = 2131165456;
        public static int isic_chevron_circle_background = 2131165457;
        public static int isic_chevron_left_circle = 2131165458;
        public static int isic_cross_circle = 2131165460;
        public static int isic_ic_add_photo = 2131165461;
        public static int isic_ic_camera = 2131165462;
        public static int isic_ic_card_validity = 2131165463;
        public static int isic_ic_chevron_left_dark = 2131165464;
        public static int isic_ic_chevron_left_light = 2131165465;
        public static int isic_ic_cross = 2131165466;
        public static int isic_ic_empty_28 = 2131165467;
        public static int isic_ic_general_error = 2131165468;
        public static int isic_ic_image_gallery = 2131165469;
        public static int isic_img_isic_card_example = 2131165470;
        public static int isic_point_active = 2131165471;
        public static int isic_point_inactive = 2131165472;
        public static int isic_ripple_dark_button = 2131165473;
        public static int isic_ripple_greeny_blue_dark_rounded_button = 2131165474;
        public static int isic_rounded_corners = 2131165475;
        public static int isic_valid_circle = 2131165476;

        private drawable() {}
    }

    /**
     * Holder for four font identifiers with consecutive values from 2131230720 to 2131230723.
     */
    public static final class font {
        public static int inter_bold = 2131230720;
        public static int inter_medium = 2131230721;
        public static int inter_regular = 2131230722;
        public static int inter_semi_bold = 2131230723;

        private font() {}
    }

    /**
     * Holder for Id identifiers, named with a capital letter unlike the other holders, so
     * references must write Resources2.Id; values strictly increase down the list but with gaps,
     * so no value can be derived from a neighbour's.
     */
    public static final class Id {
        public static int btn_choose = 2131296374;
        public static int btn_confirm = 2131296375;
        public static int btn_disabled = 2131296376;
        public static int btn_gallery = 2131296377;
        public static int btn_loading = 2131296378;
        public static int btn_take_photo = 2131296379;
        public static int btn_try_again = 2131296380;
        public static int btn_verify = 2131296381;
        public static int cl_main_content = 2131296403;
        public static int et_card_number = 2131296478;
        public static int et_student_name = 2131296479;
        public static int fl_card_image = 2131296494;
        public static int fl_container = 2131296495;
        public static int fl_scrollview_wrapper = 2131296496;
        public static int fl_top_bar = 2131296497;
        public static int fragment_card = 2131296501;
        public static int fragment_crop_photo = 2131296503;
        public static int fragment_entry = 2131296504;
        public static int fragment_photo_picker = 2131296505;
        public static int fragment_validate_photo = 2131296506;
        public static int fragment_verify_card = 2131296507;
        /**
         * The from_ names share this holder and its value space with the fragment_ and navgraph_
         * names, so each number is distinct across all of them, not only within one prefix.
         */
        public static int from_crop_to_validate_photo = 2131296508;
        public static int from_crop_to_validate_photo_to_card = 2131296509;
        public static int from_entry_to_card = 2131296510;
        public static int from_entry_to_photo_picker = 2131296511;
        public static int from_entry_to_verify_card = 2131296512;
        public static int from_picker_to_crop_photo = 2131296513;
        public static int from_verify_to_card = 2131296514;
        public static int from_verify_to_photo_picker = 2131296515;
        /**
         * This field and navigation.isic_global_navgraph are separate fields in separate holders
         * with different values, 2131296521 and 2131755008, so one cannot stand in for the other.
         */
        public static int global_navgraph = 2131296521;
        public static int ib_back = 2131296537;
        public static int ib_cross = 2131296538;
        public static int image_cropper = 2131296552;
        public static int isic_image_overlay = 2131296563;
        public static int iv_add_photo = 2131296566;
        public static int iv_card_example = 2131296567;
        public static int iv_card_image = 2131296568;
        public static int iv_error = 2131296569;
        public static int iv_security_gif = 2131296570;
        public static int iv_validity_circle = 2131296571;
        public static int ll_pager_indicators = 2131296585;
        public static int lv_items = 2131296588;
        public static int navgraph_card = 2131296657;
        public static int navgraph_photo_picker = 2131296658;
        public static int navgraph_verify_card = 2131296659;
        public static int navigationHostFragment = 2131296660;
        public static int pager_indicators = 2131296704;
        public static int pb = 2131296713;
        public static int pb_button = 2131296714;
        public static int tc_card_time_stamp = 2131296821;
        public static int til_card_number = 2131296840;
        public static int til_name = 2131296841;
        public static int tv_accept_asterisk = 2131296861;
        public static int tv_card_number_label = 2131296862;
        public static int tv_credentials_error = 2131296863;
        public static int tv_cropper_title = 2131296864;
        public static int tv_error_title = 2131296865;
        public static int tv_loading_title = 2131296866;
        public static int tv_msg = 2131296867;
        public static int tv_name_label = 2131296868;
        public static int tv_photo_picker_description = 2131296869;
        public static int tv_photo_picker_subtitle = 2131296870;
        public static int tv_photo_picker_title = 2131296871;
        public static int tv_swipe_hint = 2131296872;
        public static int tv_til_card_error = 2131296873;
        public static int tv_til_name_error = 2131296874;
        public static int vp_cards = 2131296889;
        public static int webview = 2131296890;

        private Id() {}
    }

    /**
     * Holder for sixteen layout identifiers with consecutive values from 2131492922 to 2131492937.
     */
    public static final class layout {
        public static int isic_activity_discounts = 2131492922;
        public static int isic_activity_host = 2131492923;
        public static int isic_button_with_spinner = 2131492924;
        public static int isic_dialog_list_item = 2131492925;
        public static int isic_dialog_message_list = 2131492926;
        public static int isic_fragment_card = 2131492927;
        public static int isic_fragment_crop_photo = 2131492928;
        public static int isic_fragment_entry = 2131492929;
        public static int isic_fragment_photo_picker = 2131492930;
        public static int isic_fragment_validate_photo = 2131492931;
        public static int isic_fragment_verify_card = 2131492932;
        public static int isic_layout_arrow_back = 2131492933;
        public static int isic_layout_card_image = 2131492934;
        public static int isic_layout_error_screen = 2131492935;
        public static int isic_layout_loading_screen = 2131492936;
        public static int isic_view_pager_indicators = 2131492937;

        private layout() {}
    }

    /**
     * Holder for four navigation identifiers; its names match those in Id only after the isic_
     * prefix is dropped, and the values differ, for example isic_navgraph_card here is 2131755009
     * while Id.navgraph_card is 2131296657.
     */
    public static final class navigation {
        public static int isic_global_navgraph = 2131755008;
        public static int isic_navgraph_card = 2131755009;
        public static int isic_navgraph_photo_picker = 2131755010;
        public static int isic_navgraph_verify_card = 2131755011;

        private navigation() {}
    }

    /**
     * Holder for string identifiers: thirty-five fields that together cover each value from
     * 2131952117 to 2131952151 exactly once.
     */
    public static final class string {
        public static int isic_card_expired_title = 2131952117;
        public static int isic_card_not_yet_valid_title = 2131952118;
        public static int isic_card_swipe_hint = 2131952119;
        public static int isic_card_valid_title = 2131952120;
        public static int isic_common_cancel = 2131952121;
        public static int isic_common_ok = 2131952122;
        public static int isic_common_required_field = 2131952123;
        public static int isic_common_retry = 2131952124;
        public static int isic_cropper_choose_btn = 2131952125;
        public static int isic_cropper_screen_title = 2131952126;
        public static int isic_error_face_detection = 2131952127;
        public static int isic_error_title = 2131952128;
        public static int isic_error_try_again_btn = 2131952129;
        public static int isic_photopicker_detecting_face = 2131952130;
        public static int isic_photopicker_screen_description = 2131952131;
        public static int isic_photopicker_screen_subtitle = 2131952132;
        public static int isic_photopicker_screen_title = 2131952133;
        public static int isic_photopicker_select_gallery_btn = 2131952134;
        public static int isic_photopicker_take_photo_btn = 2131952135;
        public static int isic_photopicker_uploading_photo = 2131952136;
        public static int isic_validate_photo_confirm_btn = 2131952137;
        public static int isic_validate_photo_screen_description = 2131952138;
        public static int isic_validate_photo_screen_subtitle = 2131952139;
        public static int isic_validate_photo_screen_title = 2131952140;
        public static int isic_verify_card_accept_asterisk = 2131952141;
        /**
         * Out of numeric order: this field holds 2131952144 while the two after it hold 2131952142
         * and 2131952143, so the listing order here is not the order of the values.
         */
        public static int isic_verify_card_card_number_error_invalid = 2131952144;
        public static int isic_verify_card_card_number_placeholder = 2131952142;
        public static int isic_verify_card_card_number_title = 2131952143;
        public static int isic_verify_card_confirmation_button = 2131952145;
        public static int isic_verify_card_credentials_error = 2131952146;
        public static int isic_verify_card_name_placeholder = 2131952147;
        public static int isic_verify_card_name_title = 2131952148;
        public static int isic_verify_card_screen_description = 2131952149;
        public static int isic_verify_card_screen_subtitle = 2131952150;
        public static int isic_verify_card_screen_title = 2131952151;

        private string() {}
    }

    /**
     * Holder for style identifiers; values rise down the list but in separate runs with gaps
     * between them, for example 2132017447 followed by 2132017453.
     */
    public static final class style {
        public static int BaseDiscountsIsicTheme = 2132017446;
        public static int BaseVirtualIdTheme = 2132017447;
        public static int DiscountsIsicTheme = 2132017453;
        public static int DiscountsIticTheme = 2132017454;
        public static int DiscountsIytcTheme = 2132017455;
        public static int VirtualIdIsicTheme = 2132017938;
        public static int VirtualIdIticTheme = 2132017939;
        public static int VirtualIdIytcTheme = 2132017940;
        public static int isic_style_button = 2132018328;
        public static int isic_style_button_dark = 2132018329;
        public static int isic_style_button_light = 2132018330;
        public static int isic_style_text = 2132018331;
        public static int isic_style_text_asterisk = 2132018332;
        public static int isic_style_text_colored = 2132018333;
        public static int isic_style_text_form_box = 2132018334;
        public static int isic_style_text_form_box_error = 2132018335;
        public static int isic_style_text_form_input = 2132018336;
        public static int isic_style_text_form_input_cardNumber = 2132018337;
        public static int isic_style_text_form_title = 2132018338;
        public static int isic_style_text_plain = 2132018339;
        public static int isic_style_text_title = 2132018340;

        private style() {}
    }

    /**
     * Holder pairing one int array with four index fields into it; each index picks the slot whose
     * value equals the attr field of the same suffix, for example
     * IsicPagerIndicatorsView[IsicPagerIndicatorsView_size] is element 2, 2130904146, which is
     * attr.size.
     */
    public static final class styleable {
        /**
         * No initializer, so Java gives this static int its default of 0, the first slot of the
         * array, which holds 2130904109, the value of attr.selected.
         */
        public static int IsicPagerIndicatorsView_selected;
        /**
         * The indices 0 to 3 stay correct only while the array keeps its current order; inserting
         * or reordering an element shifts which attribute each index reaches.
         */
        public static int IsicPagerIndicatorsView_selectedDrawable = 1;
        public static int IsicPagerIndicatorsView_size = 2;
        public static int IsicPagerIndicatorsView_unselectedDrawable = 3;
        /**
         * Four elements, so valid indices are 0 through 3 and any other index throws
         * ArrayIndexOutOfBoundsException; neither the field nor its elements are final, so code
         * anywhere can replace the array or change its entries.
         */
        public static int[] IsicPagerIndicatorsView = {2130904109, 2130904110, 2130904146, 2130904399};

        private styleable() {}
    }

    /**
     * Holder with a single identifier, file_paths, whose value is 2132148226.
     */
    public static final class xml {
        public static int file_paths = 2132148226;

        private xml() {}
    }
}
