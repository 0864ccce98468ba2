package com.alibaba.sdk.android.kernel;

public final class R {

    public static final class anim {

        public static final int aliwx_alpha_fade_in=0x7f05000a;

        public static final int aliwx_alpha_fade_out=0x7f05000b;

        public static final int aliwx_at_msg_item_animation=0x7f05000c;

        public static final int aliwx_at_msg_list_layout_anim=0x7f05000d;

        public static final int aliwx_menu_in=0x7f05000e;

        public static final int aliwx_menu_out=0x7f05000f;

        public static final int aliwx_new_msg_notify_slide_right_in=0x7f050010;

        public static final int aliwx_new_msg_notify_slide_right_out=0x7f050011;

        public static final int aliwx_slide_bottom_in=0x7f050012;

        public static final int aliwx_slide_bottom_out=0x7f050013;

        public static final int aliwx_slide_left_in=0x7f050014;

        public static final int aliwx_slide_left_out=0x7f050015;

        public static final int aliwx_slide_right_in=0x7f050016;

        public static final int aliwx_slide_right_out=0x7f050017;

    }
    public static final class attr {

        public static final int aliwx_bg_color=0x7f010006;

        public static final int aliwx_chatbottom_bg=0x7f010007;

        public static final int aliwx_chatbottom_expand=0x7f010008;

        public static final int aliwx_chatbottom_record=0x7f010009;

        public static final int aliwx_chatbottom_smily=0x7f01000a;

        public static final int aliwx_chatcontent_left_textcolor=0x7f01000b;

        public static final int aliwx_chatcontent_left_textsize=0x7f01000c;

        public static final int aliwx_chatcontent_right_textcolor=0x7f01000d;

        public static final int aliwx_chatcontent_right_textsize=0x7f01000e;

        public static final int aliwx_chattime_bg=0x7f01000f;

        public static final int aliwx_comment_left_bg=0x7f010010;

        public static final int aliwx_comment_right_bg=0x7f010011;

        public static final int aliwx_cvscontent_textcolor=0x7f010012;

        public static final int aliwx_cvscontent_textsize=0x7f010013;

        public static final int aliwx_cvsname_textcolor=0x7f010014;

        public static final int aliwx_cvsnname_textsize=0x7f010015;

        public static final int aliwx_cvstime_textcolor=0x7f010016;

        public static final int aliwx_cvstime_textsize=0x7f010017;

        public static final int aliwx_divider_color=0x7f010018;

        public static final int aliwx_divider_height=0x7f010019;

        public static final int aliwx_record_btn_bg=0x7f01001a;

        public static final int aliwx_title_backgroud=0x7f01001b;

        public static final int aliwx_title_left_icon=0x7f01001c;

        public static final int aliwx_title_left_text=0x7f01001d;

        public static final int aliwx_title_left_textcolor=0x7f01001e;

        public static final int aliwx_title_left_textsize=0x7f01001f;

        public static final int aliwx_title_leftbutton_visible=0x7f010020;

        public static final int aliwx_title_rightbutton_visible=0x7f010021;

        public static final int aliwx_title_textcolor=0x7f010022;

        public static final int aliwx_title_textsize=0x7f010023;

        public static final int aliwx_ptrShowIndicator=0x7f010333;

        public static final int siArrowPosition=0x7f010079;

        public static final int menuTextSize=0x7f010153;

        public static final int subMenuTextSize=0x7f010154;

        public static final int menuTextColor=0x7f010155;

        public static final int subMenuTextColor=0x7f010156;

        public static final int menuMaxTextLength=0x7f010158;

        public static final int subMenuMaxTextLength=0x7f010157;

        public static final int signSize=0x7f010215;

        public static final int integerSize=0x7f010216;

        public static final int floatSize=0x7f010217;

        public static final int needDeleteLine=0x7f010218;

        public static final int showPostfixZero=0x7f010219;

        public static final int needTruncate=0x7f01021a;

        public static final int riv_corner_radius=0x7f010266;

        public static final int riv_corner_radius_top_left=0x7f010267;

        public static final int riv_corner_radius_top_right=0x7f010268;

        public static final int riv_corner_radius_bottom_left=0x7f010269;

        public static final int riv_corner_radius_bottom_right=0x7f01026a;

        public static final int riv_border_width=0x7f01026b;

        public static final int riv_border_color=0x7f01026c;

        public static final int riv_mutate_background=0x7f01026d;

        public static final int riv_oval=0x7f01026e;

        public static final int riv_tile_mode=0x7f01026f;

        public static final int riv_tile_mode_x=0x7f010270;

        public static final int riv_tile_mode_y=0x7f010271;

        public static final int menuItemTextColor=0x7f010289;

        public static final int menuItemTextSize=0x7f01028a;

    }
    public static final class color {

        public static final int aliwx_add_more_group_member_text_color=0x7f0e0007;

        public static final int aliwx_at_msg_mark_all_read_text_color=0x7f0e018f;

        public static final int aliwx_bg_color_white=0x7f0e0008;

        public static final int aliwx_black=0x7f0e0009;

        public static final int aliwx_chatting_background_color=0x7f0e000a;

        public static final int aliwx_chatting_detail_sysmsg_color=0x7f0e000b;

        public static final int aliwx_chatting_expand_view_background_color=0x7f0e000c;

        public static final int aliwx_chatting_reply_bar_background_color=0x7f0e000d;

        public static final int aliwx_chatting_system_message_background_color=0x7f0e000e;

        public static final int aliwx_circle_color=0x7f0e000f;

        public static final int aliwx_color_blue=0x7f0e0010;

        public static final int aliwx_color_blue_dark=0x7f0e0011;

        public static final int aliwx_color_blue_dark_with_alpha=0x7f0e0012;

        public static final int aliwx_color_blue_light=0x7f0e0013;

        public static final int aliwx_color_gray_01=0x7f0e0014;

        public static final int aliwx_color_gray_02=0x7f0e0015;

        public static final int aliwx_color_gray_03=0x7f0e0016;

        public static final int aliwx_color_gray_04=0x7f0e0017;

        public static final int aliwx_color_gray_search=0x7f0e0018;

        public static final int aliwx_color_n1_4=0x7f0e0019;

        public static final int aliwx_color_n1_5=0x7f0e001a;

        public static final int aliwx_color_n1_6=0x7f0e001b;

        public static final int aliwx_color_n2_2=0x7f0e001c;

        public static final int aliwx_color_n2_4=0x7f0e001d;

        public static final int aliwx_color_setting_title=0x7f0e001e;

        public static final int aliwx_color_white=0x7f0e001f;

        public static final int aliwx_column_bg_color_pressed=0x7f0e0020;

        public static final int aliwx_common_alpha_black=0x7f0e0021;

        public static final int aliwx_common_bg_blue_color=0x7f0e0022;

        public static final int aliwx_common_bg_color=0x7f0e0023;

        public static final int aliwx_common_bg_white_color=0x7f0e0024;

        public static final int aliwx_common_button_disable_text_color=0x7f0e0025;

        public static final int aliwx_common_color_blue=0x7f0e0026;

        public static final int aliwx_common_line_color=0x7f0e0027;

        public static final int aliwx_common_text_color=0x7f0e0028;

        public static final int aliwx_common_text_color2=0x7f0e0029;

        public static final int aliwx_common_text_color3=0x7f0e002a;

        public static final int aliwx_common_text_color4=0x7f0e002b;

        public static final int aliwx_common_text_color_blue=0x7f0e002c;

        public static final int aliwx_contacts_tab_color=0x7f0e002d;

        public static final int aliwx_conversation_pressed_bg_color=0x7f0e002e;

        public static final int aliwx_conversation_unpressed_bg_color=0x7f0e002f;

        public static final int aliwx_cv_content_color=0x7f0e0030;

        public static final int aliwx_default_image_color=0x7f0e0031;

        public static final int aliwx_default_indicator_fill_color=0x7f0e0032;

        public static final int aliwx_default_indicator_page_color=0x7f0e0033;

        public static final int aliwx_default_indicator_stroke_color=0x7f0e0034;

        public static final int aliwx_divider_color=0x7f0e0035;

        public static final int aliwx_first_grade_color=0x7f0e0036;

        public static final int aliwx_grey_btn_default=0x7f0e0037;

        public static final int aliwx_halftransparent=0x7f0e0038;

        public static final int aliwx_holo_orange_light=0x7f0e0039;

        public static final int aliwx_hongbao_send_text_color=0x7f0e0190;

        public static final int aliwx_hongbao_title_bg_color=0x7f0e003a;

        public static final int aliwx_hongbao_title_bg_color_alpha=0x7f0e003b;

        public static final int aliwx_hongbao_title_text_color=0x7f0e003c;

        public static final int aliwx_ls_common_blue=0x7f0e003d;

        public static final int aliwx_maintab_background=0x7f0e003e;

        public static final int aliwx_menu_normal_color=0x7f0e003f;

        public static final int aliwx_menu_press_color=0x7f0e0040;

        public static final int aliwx_multi_image_line=0x7f0e0041;

        public static final int aliwx_multi_image_title_bg=0x7f0e0042;

        public static final int aliwx_net_none_bg_color=0x7f0e0043;

        public static final int aliwx_net_none_text_color=0x7f0e0044;

        public static final int aliwx_order_grey_color=0x7f0e0045;

        public static final int aliwx_order_price_color=0x7f0e0046;

        public static final int aliwx_record_bottom_text_color=0x7f0e0047;

        public static final int aliwx_record_color=0x7f0e0048;

        public static final int aliwx_refresh_head_color=0x7f0e0049;

        public static final int aliwx_right_sliding_text_color=0x7f0e004a;

        public static final int aliwx_rim_color=0x7f0e004b;

        public static final int aliwx_second_grade_color=0x7f0e004c;

        public static final int aliwx_select_fail_hint_color=0x7f0e004d;

        public static final int aliwx_self_help_menu_text_color=0x7f0e004e;

        public static final int aliwx_setting_bg_nor=0x7f0e004f;

        public static final int aliwx_setting_bg_p=0x7f0e0050;

        public static final int aliwx_setting_grey_bg_nor=0x7f0e0051;

        public static final int aliwx_setting_line_color=0x7f0e0052;

        public static final int aliwx_share_form_color=0x7f0e0053;

        public static final int aliwx_tab_normal_color=0x7f0e0054;

        public static final int aliwx_tab_text_color=0x7f0e0191;

        public static final int aliwx_taobao_item_text_color=0x7f0e0055;

        public static final int aliwx_taobao_item_text_color10=0x7f0e0056;

        public static final int aliwx_taobao_item_text_color2=0x7f0e0057;

        public static final int aliwx_taobao_item_text_color3=0x7f0e0058;

        public static final int aliwx_taobao_item_text_color4=0x7f0e0059;

        public static final int aliwx_taobao_item_text_color5=0x7f0e005a;

        public static final int aliwx_taobao_item_text_color6=0x7f0e005b;

        public static final int aliwx_taobao_item_text_color7=0x7f0e005c;

        public static final int aliwx_taobao_item_text_color8=0x7f0e005d;

        public static final int aliwx_taobao_item_text_color9=0x7f0e005e;

        public static final int aliwx_text_color_at_all_notify=0x7f0e005f;

        public static final int aliwx_text_color_at_notify=0x7f0e0060;

        public static final int aliwx_text_color_at_unread=0x7f0e0061;

        public static final int aliwx_text_color_black=0x7f0e0062;

        public static final int aliwx_text_color_blue=0x7f0e0063;

        public static final int aliwx_text_color_gray=0x7f0e0064;

        public static final int aliwx_text_color_link=0x7f0e0065;

        public static final int aliwx_third_grade_color=0x7f0e0066;

        public static final int aliwx_third_text_color=0x7f0e0067;

        public static final int aliwx_time_text_background=0x7f0e0068;

        public static final int aliwx_title_bar_shadow_color=0x7f0e0069;

        public static final int aliwx_top_conversation_pressed_bg_color=0x7f0e006a;

        public static final int aliwx_top_grade_color=0x7f0e006b;

        public static final int aliwx_transparent_bg_gray_color=0x7f0e006c;

        public static final int aliwx_tribe_contacts_button_color=0x7f0e006d;

        public static final int aliwx_tribe_qrcode_bg_color=0x7f0e006e;

        public static final int aliwx_white=0x7f0e006f;

        public static final int aliwx_white_alpha=0x7f0e0070;

        public static final int aliwx_white_btn_text_color=0x7f0e0071;

        public static final int aliwx_wq_common_button_disable_color=0x7f0e0072;

        public static final int aliwx_wq_common_green_button_color=0x7f0e0073;

        public static final int aliwx_wq_common_green_button_press_color=0x7f0e0074;

        public static final int aliwx_wq_common_grey_button_color=0x7f0e0075;

        public static final int aliwx_wq_common_grey_button_press_color=0x7f0e0076;

        public static final int aliwx_wx_column_bg_color_pressed=0x7f0e0077;

        public static final int aliwx_wx_line_color=0x7f0e0078;

        public static final int aliwx_wxtribe_title_color=0x7f0e0079;

        public static final int dark_blue=0x7f0e00a8;

        public static final int goods_collected_color=0x7f0e00da;

        public static final int goods_uncollected_color=0x7f0e00db;

        public static final int halftransparentwhite=0x7f0e00dd;

        public static final int ls_alpha_white=0x7f0e00eb;

        public static final int ls_orange=0x7f0e00ec;

        public static final int plugin_item_title=0x7f0e0107;

        public static final int red=0x7f0e011b;

        public static final int req_sysmsg_time=0x7f0e011c;

        public static final int right_sliding_small_text_color=0x7f0e0121;

        public static final int setting_bg_nor=0x7f0e0128;

        public static final int setting_bg_p=0x7f0e0129;

        public static final int tae_sdk_login_qr_colors_highlight=0x7f0e0135;

        public static final int text_color_link=0x7f0e0137;

        public static final int transparent_color=0x7f0e013b;

    }
    public static final class dimen {

        public static final int aliwx_account_arrow_size=0x7f0a005c;

        public static final int aliwx_account_edittext_bottom_height=0x7f0a005d;

        public static final int aliwx_account_edittext_top_height=0x7f0a005e;

        public static final int aliwx_activity_horizontal_margin=0x7f0a005f;

        public static final int aliwx_activity_vertical_margin=0x7f0a0060;

        public static final int aliwx_asr_recording_inner_size=0x7f0a0061;

        public static final int aliwx_asr_recording_max_size=0x7f0a0062;

        public static final int aliwx_asr_recording_min_size=0x7f0a0063;

        public static final int aliwx_asr_recording_stroken_width=0x7f0a0064;

        public static final int aliwx_audio_height=0x7f0a0065;

        public static final int aliwx_audio_minwidth=0x7f0a0066;

        public static final int aliwx_barscan_preview_decode_size=0x7f0a0067;

        public static final int aliwx_base_edit_text_top_margin=0x7f0a0068;

        public static final int aliwx_basic_btn_width=0x7f0a0069;

        public static final int aliwx_bottom_bar_height=0x7f0a006a;

        public static final int aliwx_bottom_tab_height=0x7f0a006b;

        public static final int aliwx_button_parent_right_margin=0x7f0a006c;

        public static final int aliwx_chat_head_choice_padding_bottom=0x7f0a006d;

        public static final int aliwx_chat_head_choice_padding_margin=0x7f0a006e;

        public static final int aliwx_chat_head_padding_bottom=0x7f0a006f;

        public static final int aliwx_chat_head_padding_margin=0x7f0a0070;

        public static final int aliwx_chatting_content_min_height=0x7f0a0071;

        public static final int aliwx_chatting_detail_bubble_width=0x7f0a0072;

        public static final int aliwx_chatting_head_size=0x7f0a0073;

        public static final int aliwx_chatting_left_content_margin_left=0x7f0a0074;

        public static final int aliwx_chatting_left_content_margin_right=0x7f0a0075;

        public static final int aliwx_chatting_left_content_text_size=0x7f0a0076;

        public static final int aliwx_chatting_left_name_margin_bottom=0x7f0a0077;

        public static final int aliwx_chatting_left_name_margin_left=0x7f0a0078;

        public static final int aliwx_chatting_left_name_margin_right=0x7f0a0079;

        public static final int aliwx_chatting_left_name_text_size=0x7f0a007a;

        public static final int aliwx_chatting_padding_bottom=0x7f0a007b;

        public static final int aliwx_chatting_padding_left=0x7f0a007c;

        public static final int aliwx_chatting_padding_right=0x7f0a007d;

        public static final int aliwx_chatting_reply_bar_height=0x7f0a007e;

        public static final int aliwx_chatting_right_content_margin_left=0x7f0a007f;

        public static final int aliwx_chatting_right_content_margin_right=0x7f0a0080;

        public static final int aliwx_chatting_right_content_text_size=0x7f0a0081;

        public static final int aliwx_chatting_right_name_margin_bottom=0x7f0a0082;

        public static final int aliwx_chatting_right_name_margin_left=0x7f0a0083;

        public static final int aliwx_chatting_right_name_margin_right=0x7f0a0084;

        public static final int aliwx_chatting_right_name_text_size=0x7f0a0085;

        public static final int aliwx_chatting_system_message_text_size=0x7f0a0086;

        public static final int aliwx_clothing_size_edit_font=0x7f0a0087;

        public static final int aliwx_clothing_size_edit_height=0x7f0a0088;

        public static final int aliwx_clothing_size_edit_shoe_width=0x7f0a0089;

        public static final int aliwx_clothing_size_edit_width=0x7f0a008a;

        public static final int aliwx_clothing_size_padding_left=0x7f0a008b;

        public static final int aliwx_clothing_size_padding_right=0x7f0a008c;

        public static final int aliwx_clothing_size_unit_width=0x7f0a008d;

        public static final int aliwx_column_height=0x7f0a008e;

        public static final int aliwx_column_top_margin=0x7f0a008f;

        public static final int aliwx_column_up_unit_margin=0x7f0a0090;

        public static final int aliwx_common_17_size=0x7f0a0091;

        public static final int aliwx_common_android_safe_margin=0x7f0a0092;

        public static final int aliwx_common_big_head_size=0x7f0a0093;

        public static final int aliwx_common_big_margin=0x7f0a0094;

        public static final int aliwx_common_btn_height=0x7f0a0095;

        public static final int aliwx_common_btn_width=0x7f0a0096;

        public static final int aliwx_common_checkbox_size=0x7f0a0097;

        public static final int aliwx_common_checkbox_size_20=0x7f0a0098;

        public static final int aliwx_common_checkbox_size_35=0x7f0a0099;

        public static final int aliwx_common_grey_btn_width=0x7f0a009a;

        public static final int aliwx_common_half_safe_margin=0x7f0a009b;

        public static final int aliwx_common_head_size=0x7f0a009c;

        public static final int aliwx_common_multi_padding=0x7f0a009d;

        public static final int aliwx_common_quart_safe_margin=0x7f0a009e;

        public static final int aliwx_common_safe_margin=0x7f0a009f;

        public static final int aliwx_common_small_margin=0x7f0a00a0;

        public static final int aliwx_common_text_size=0x7f0a00a1;

        public static final int aliwx_common_title_right_btn_width=0x7f0a00a2;

        public static final int aliwx_common_two_safe_margin=0x7f0a00a3;

        public static final int aliwx_common_two_unit_margin=0x7f0a00a4;

        public static final int aliwx_common_unit_margin=0x7f0a00a5;

        public static final int aliwx_conversation_content_layout_margin_left=0x7f0a00a6;

        public static final int aliwx_conversation_content_layout_margin_right=0x7f0a00a7;

        public static final int aliwx_conversation_content_layout_margin_top=0x7f0a00a8;

        public static final int aliwx_conversation_content_layout_padding_bottom=0x7f0a00a9;

        public static final int aliwx_conversation_content_layout_padding_top=0x7f0a00aa;

        public static final int aliwx_conversation_content_text_size=0x7f0a00ab;

        public static final int aliwx_conversation_divider_height=0x7f0a00ac;

        public static final int aliwx_conversation_divider_margin_left=0x7f0a00ad;

        public static final int aliwx_conversation_divider_margin_right=0x7f0a00ae;

        public static final int aliwx_conversation_head_margin_left=0x7f0a00af;

        public static final int aliwx_conversation_head_margin_top=0x7f0a00b0;

        public static final int aliwx_conversation_head_name_height=0x7f0a00b1;

        public static final int aliwx_conversation_head_size=0x7f0a00b2;

        public static final int aliwx_conversation_item_height=0x7f0a00b3;

        public static final int aliwx_conversation_receive_not_remind_unread_icon_margin_left=0x7f0a00b4;

        public static final int aliwx_conversation_receive_not_remind_unread_icon_margin_top=0x7f0a00b5;

        public static final int aliwx_conversation_time_height=0x7f0a00b6;

        public static final int aliwx_conversation_time_margin_right=0x7f0a00b7;

        public static final int aliwx_conversation_time_margin_top=0x7f0a00b8;

        public static final int aliwx_conversation_time_text_size=0x7f0a00b9;

        public static final int aliwx_conversation_title_margin_left=0x7f0a00ba;

        public static final int aliwx_conversation_title_margin_right=0x7f0a00bb;

        public static final int aliwx_conversation_title_margin_top=0x7f0a00bc;

        public static final int aliwx_conversation_title_text_size=0x7f0a00bd;

        public static final int aliwx_conversation_unread_icon_margin_left=0x7f0a00be;

        public static final int aliwx_conversation_unread_icon_margin_top=0x7f0a00bf;

        public static final int aliwx_conversation_unread_msg_icon_size=0x7f0a00c0;

        public static final int aliwx_delete_icon_size=0x7f0a00c1;

        public static final int aliwx_detail_profile_padding_bottom=0x7f0a00c2;

        public static final int aliwx_detail_profile_padding_top=0x7f0a00c3;

        public static final int aliwx_editview_h=0x7f0a00c4;

        public static final int aliwx_enlarge_text_size=0x7f0a00c5;

        public static final int aliwx_enlarged_text_smily_column_width=0x7f0a00c6;

        public static final int aliwx_enlarged_text_view_padding=0x7f0a00c7;

        public static final int aliwx_enlarged_text_view_padding_right=0x7f0a00c8;

        public static final int aliwx_expand_button_size=0x7f0a00c9;

        public static final int aliwx_font_first_grade=0x7f0a00ca;

        public static final int aliwx_font_fourth_grade=0x7f0a00cb;

        public static final int aliwx_font_second_grade=0x7f0a00cc;

        public static final int aliwx_font_third_grade=0x7f0a00cd;

        public static final int aliwx_font_top_grade=0x7f0a00ce;

        public static final int aliwx_friend_X=0x7f0a00cf;

        public static final int aliwx_friend_Y=0x7f0a00d0;

        public static final int aliwx_friend_alpha_height=0x7f0a00d1;

        public static final int aliwx_friend_find_icon_size=0x7f0a00d2;

        public static final int aliwx_friend_find_view_height=0x7f0a00d3;

        public static final int aliwx_friend_info_btn_width=0x7f0a00d4;

        public static final int aliwx_friend_item_height=0x7f0a00d5;

        public static final int aliwx_friend_letter_size=0x7f0a00d6;

        public static final int aliwx_friend_recommond_margin_top=0x7f0a00d7;

        public static final int aliwx_friend_select_btn_width=0x7f0a00d8;

        public static final int aliwx_friends_title_padding=0x7f0a00d9;

        public static final int aliwx_geo_width=0x7f0a00da;

        public static final int aliwx_gif_item_size=0x7f0a00db;

        public static final int aliwx_guide_margin_left=0x7f0a00dc;

        public static final int aliwx_guide_margin_top=0x7f0a00dd;

        public static final int aliwx_head_block_height=0x7f0a00de;

        public static final int aliwx_hint_text_view_height=0x7f0a00df;

        public static final int aliwx_imageview_button_height=0x7f0a00e0;

        public static final int aliwx_item_size=0x7f0a00e1;

        public static final int aliwx_large_padding=0x7f0a00e2;

        public static final int aliwx_line_seperator=0x7f0a00e3;

        public static final int aliwx_login_detect_progress_width=0x7f0a00e4;

        public static final int aliwx_long_title_right_btn_width=0x7f0a00e5;

        public static final int aliwx_ls_BANNER_HEIGHT_IN_DP=0x7f0a00e6;

        public static final int aliwx_ls_act_detail_net_null_height=0x7f0a00e7;

        public static final int aliwx_ls_act_detail_pop_up_height=0x7f0a00e8;

        public static final int aliwx_ls_act_edit_pop_up_height=0x7f0a00e9;

        public static final int aliwx_ls_act_edit_pop_up_height_approve=0x7f0a00ea;

        public static final int aliwx_ls_act_edit_pop_up_height_location=0x7f0a00eb;

        public static final int aliwx_ls_act_margin_left=0x7f0a00ec;

        public static final int aliwx_ls_chat_group_width_minus=0x7f0a00ed;

        public static final int aliwx_ls_common_title_height=0x7f0a00ee;

        public static final int aliwx_ls_detail_feedback_empty_height=0x7f0a00ef;

        public static final int aliwx_ls_detail_qa_popup_height=0x7f0a00f0;

        public static final int aliwx_ls_detail_tag_image_margin=0x7f0a00f1;

        public static final int aliwx_ls_detail_tag_margin=0x7f0a00f2;

        public static final int aliwx_ls_detail_tag_size=0x7f0a00f3;

        public static final int aliwx_ls_detail_tag_text_margin=0x7f0a00f4;

        public static final int aliwx_ls_detail_title_height=0x7f0a00f5;

        public static final int aliwx_ls_fifth_grade_text_size=0x7f0a00f6;

        public static final int aliwx_ls_filter_city_item_height=0x7f0a00f7;

        public static final int aliwx_ls_first_grade_text_size=0x7f0a00f8;

        public static final int aliwx_ls_fourth_grade_text_size=0x7f0a00f9;

        public static final int aliwx_ls_listview_head_height=0x7f0a00fa;

        public static final int aliwx_ls_main_act_subitem_height=0x7f0a00fb;

        public static final int aliwx_ls_main_act_subitem_height_new=0x7f0a00fc;

        public static final int aliwx_ls_main_act_subitem_height_without_recommend=0x7f0a00fd;

        public static final int aliwx_ls_main_margrin=0x7f0a00fe;

        public static final int aliwx_ls_pic_width=0x7f0a00ff;

        public static final int aliwx_ls_second_grade_text_size=0x7f0a0100;

        public static final int aliwx_ls_self_info_pop_up_height_profession_choice=0x7f0a0101;

        public static final int aliwx_ls_self_info_pop_up_height_three_choice=0x7f0a0102;

        public static final int aliwx_ls_sixth_grade_text_size=0x7f0a0103;

        public static final int aliwx_ls_sliding_width=0x7f0a0104;

        public static final int aliwx_ls_super_text_size=0x7f0a0105;

        public static final int aliwx_ls_thrid_grade_text_size=0x7f0a0106;

        public static final int aliwx_ls_title_bar_height=0x7f0a0107;

        public static final int aliwx_ls_title_text_size=0x7f0a0108;

        public static final int aliwx_max_sharetext_width=0x7f0a0109;

        public static final int aliwx_max_sharetext_width_new=0x7f0a010a;

        public static final int aliwx_max_text_width=0x7f0a010b;

        public static final int aliwx_message_content_margin_right=0x7f0a010c;

        public static final int aliwx_message_item_height=0x7f0a010d;

        public static final int aliwx_more_item_height=0x7f0a010e;

        public static final int aliwx_name_set_padding=0x7f0a010f;

        public static final int aliwx_name_set_text_height=0x7f0a0110;

        public static final int aliwx_net_alert_height=0x7f0a0111;

        public static final int aliwx_net_alert_icon_size=0x7f0a0112;

        public static final int aliwx_normal_head_size=0x7f0a0113;

        public static final int aliwx_one_dp=0x7f0a0114;

        public static final int aliwx_one_primary_text_size=0x7f0a0115;

        public static final int aliwx_order_detail_pic_width=0x7f0a0116;

        public static final int aliwx_order_pic_width=0x7f0a0117;

        public static final int aliwx_plugin_icon_size=0x7f0a0118;

        public static final int aliwx_plugin_text_padding=0x7f0a0119;

        public static final int aliwx_pop_up_win_width=0x7f0a011a;

        public static final int aliwx_pop_up_win_width_ls=0x7f0a011b;

        public static final int aliwx_popup_height=0x7f0a011c;

        public static final int aliwx_popup_photo_size=0x7f0a011d;

        public static final int aliwx_popwindow_tips_height=0x7f0a011e;

        public static final int aliwx_popwindow_tips_xoff=0x7f0a011f;

        public static final int aliwx_public_platform_layout_width=0x7f0a0120;

        public static final int aliwx_pull_down_toast_size=0x7f0a0121;

        public static final int aliwx_reply_bar_bottom_height=0x7f0a0122;

        public static final int aliwx_right_sliding_left_padding=0x7f0a0123;

        public static final int aliwx_right_sliding_right_padding=0x7f0a0124;

        public static final int aliwx_right_sliding_text_padding=0x7f0a0125;

        public static final int aliwx_search_btn_height=0x7f0a0126;

        public static final int aliwx_search_btn_width=0x7f0a0127;

        public static final int aliwx_search_button_w=0x7f0a0128;

        public static final int aliwx_search_icon_size=0x7f0a0129;

        public static final int aliwx_search_text_bg_height=0x7f0a012a;

        public static final int aliwx_search_text_size=0x7f0a012b;

        public static final int aliwx_search_text_view_height=0x7f0a012c;

        public static final int aliwx_search_view_height=0x7f0a012d;

        public static final int aliwx_second_text_size=0x7f0a012e;

        public static final int aliwx_send_button_w=0x7f0a012f;

        public static final int aliwx_send_original_check_left_margin=0x7f0a0130;

        public static final int aliwx_send_original_check_right_margin=0x7f0a0131;

        public static final int aliwx_setting_item_height=0x7f0a0132;

        public static final int aliwx_setting_item_margin_top=0x7f0a0133;

        public static final int aliwx_setting_layout_padding=0x7f0a0134;

        public static final int aliwx_setting_margin=0x7f0a0135;

        public static final int aliwx_singletp_vertical_img_padding_height=0x7f0a0136;

        public static final int aliwx_singletp_vertical_img_padding_height_new=0x7f0a0137;

        public static final int aliwx_singletp_vertical_padding_bottom=0x7f0a0138;

        public static final int aliwx_singletp_vertical_padding_left=0x7f0a0139;

        public static final int aliwx_singletp_vertical_padding_right=0x7f0a013a;

        public static final int aliwx_singletp_vertical_padding_top=0x7f0a013b;

        public static final int aliwx_smily_column_width=0x7f0a013c;

        public static final int aliwx_smily_fastreply_width=0x7f0a013d;

        public static final int aliwx_smily_item_size=0x7f0a013e;

        public static final int aliwx_text_padding=0x7f0a013f;

        public static final int aliwx_third_text_size=0x7f0a0140;

        public static final int aliwx_title_bar_height=0x7f0a0141;

        public static final int aliwx_title_bar_popup_height=0x7f0a0142;

        public static final int aliwx_title_btn_fifth_width=0x7f0a0143;

        public static final int aliwx_title_head_width=0x7f0a0144;

        public static final int aliwx_title_height=0x7f0a0145;

        public static final int aliwx_title_middle_margin=0x7f0a0146;

        public static final int aliwx_title_shadow_height=0x7f0a0147;

        public static final int aliwx_title_state_width=0x7f0a0148;

        public static final int aliwx_topMargin_between_head_and_name=0x7f0a0149;

        public static final int aliwx_top_conversation_divider_height=0x7f0a014a;

        public static final int aliwx_tribe_bulletin_default_height=0x7f0a014b;

        public static final int aliwx_tribe_bulletin_default_width=0x7f0a014c;

        public static final int aliwx_tribe_chatting_menu_bulletin_height=0x7f0a014d;

        public static final int aliwx_unread_text_size=0x7f0a014e;

        public static final int aliwx_voip_hangup_padding=0x7f0a014f;

        public static final int aliwx_weitao_msg_padding=0x7f0a0150;

        public static final int aliwx_wq_big_text_size=0x7f0a0151;

        public static final int aliwx_wq_middle_text_size=0x7f0a0152;

        public static final int aliwx_wq_small_text_size=0x7f0a0153;

        public static final int aliwx_ww_grou_indicator_size=0x7f0a0154;

        public static final int aliwx_ww_group_bg_height=0x7f0a0155;

        public static final int common_title_btn_height2=0x7f0a015e;

        public static final int pop_up_win_width_2=0x7f0a01d6;

        public static final int pop_up_win_width_3=0x7f0a01d7;

    }
    public static final class drawable {

        public static final int aliww_logo=0x7f020054;

        public static final int aliwx_alert_dialog_item_bg=0x7f020055;

        public static final int aliwx_arrow=0x7f020056;

        public static final int aliwx_as6=0x7f020057;

        public static final int aliwx_at6=0x7f020058;

        public static final int aliwx_audio_unread=0x7f020059;

        public static final int aliwx_bg_photo_window=0x7f02005a;

        public static final int aliwx_bg_photo_window_normal=0x7f02005b;

        public static final int aliwx_bg_photo_window_pressed=0x7f02005c;

        public static final int aliwx_bg_source=0x7f02005d;

        public static final int aliwx_black_rectangle_bg=0x7f02005e;

        public static final int aliwx_blue_button_bg_nor=0x7f02005f;

        public static final int aliwx_blue_button_bg_p=0x7f020060;

        public static final int aliwx_btn_add=0x7f020061;

        public static final int aliwx_btn_disable=0x7f020062;

        public static final int aliwx_btn_search_bar=0x7f020063;

        public static final int aliwx_btn_text_color=0x7f020064;

        public static final int aliwx_center_audio_backgroud_from=0x7f020065;

        public static final int aliwx_chat_tribe_profile=0x7f020066;

        public static final int aliwx_chatfrom_play_01=0x7f020067;

        public static final int aliwx_chatfrom_play_02=0x7f020068;

        public static final int aliwx_chatfrom_play_03=0x7f020069;

        public static final int aliwx_chatfrom_play_r01=0x7f02006a;

        public static final int aliwx_chatfrom_play_r02=0x7f02006b;

        public static final int aliwx_chatfrom_play_r03=0x7f02006c;

        public static final int aliwx_chatto_voice_playing_f1=0x7f02006d;

        public static final int aliwx_chatto_voice_playing_f2=0x7f02006e;

        public static final int aliwx_chatto_voice_playing_f3=0x7f02006f;

        public static final int aliwx_cloud_msg_forget_password=0x7f020070;

        public static final int aliwx_cloud_msg_forget_password_normal=0x7f020071;

        public static final int aliwx_cloud_msg_forget_password_press=0x7f020072;

        public static final int aliwx_coin=0x7f020073;

        public static final int aliwx_column_first_grade_color=0x7f020074;

        public static final int aliwx_column_second_grade_color=0x7f020075;

        public static final int aliwx_column_third_grade_color=0x7f020076;

        public static final int aliwx_comment_l=0x7f020077;

        public static final int aliwx_comment_l_bg=0x7f020078;

        public static final int aliwx_comment_l_green=0x7f020079;

        public static final int aliwx_comment_l_green_bg=0x7f02007a;

        public static final int aliwx_comment_l_green_press=0x7f02007b;

        public static final int aliwx_comment_l_nested=0x7f02007c;

        public static final int aliwx_comment_l_orange=0x7f02007d;

        public static final int aliwx_comment_l_orange_bg=0x7f02007e;

        public static final int aliwx_comment_l_orange_press=0x7f02007f;

        public static final int aliwx_comment_l_press=0x7f020080;

        public static final int aliwx_comment_middle_n=0x7f020081;

        public static final int aliwx_comment_middle_p=0x7f020082;

        public static final int aliwx_comment_r=0x7f020083;

        public static final int aliwx_comment_r_bg=0x7f020084;

        public static final int aliwx_comment_r_green=0x7f020085;

        public static final int aliwx_comment_r_green_bg=0x7f020086;

        public static final int aliwx_comment_r_green_press=0x7f020087;

        public static final int aliwx_comment_r_nested=0x7f020088;

        public static final int aliwx_comment_r_orange=0x7f020089;

        public static final int aliwx_comment_r_orange_bg=0x7f02008a;

        public static final int aliwx_comment_r_orange_press=0x7f02008b;

        public static final int aliwx_comment_r_press=0x7f02008c;

        public static final int aliwx_comment_r_white=0x7f02008d;

        public static final int aliwx_common_back_btn_bg=0x7f02008e;

        public static final int aliwx_common_back_btn_bg_white=0x7f02008f;

        public static final int aliwx_common_back_btn_normal=0x7f020090;

        public static final int aliwx_common_back_btn_pressed=0x7f020091;

        public static final int aliwx_common_back_btn_white_normal=0x7f020092;

        public static final int aliwx_common_back_btn_white_pressed=0x7f020093;

        public static final int aliwx_common_blue_btn_bg=0x7f020094;

        public static final int aliwx_common_blue_oval_bg=0x7f020095;

        public static final int aliwx_common_check_bg=0x7f020096;

        public static final int aliwx_common_check_bg_2=0x7f020097;

        public static final int aliwx_common_checkbox_normal=0x7f020098;

        public static final int aliwx_common_checkbox_normal_20=0x7f020099;

        public static final int aliwx_common_checkbox_normal_new=0x7f02009a;

        public static final int aliwx_common_checkbox_pressed=0x7f02009b;

        public static final int aliwx_common_checkbox_pressed_20=0x7f02009c;

        public static final int aliwx_common_checkbox_pressed_new=0x7f02009d;

        public static final int aliwx_common_dialog_content_bg=0x7f02009e;

        public static final int aliwx_common_dialog_white_bg=0x7f02009f;

        public static final int aliwx_common_double_line=0x7f0200a0;

        public static final int aliwx_common_green_btn_bg=0x7f0200a1;

        public static final int aliwx_common_grey_btn_bg=0x7f0200a2;

        public static final int aliwx_common_grey_btn_textcolor=0x7f0200a3;

        public static final int aliwx_common_white_btn_bg=0x7f0200a4;

        public static final int aliwx_commont_title_btn_text=0x7f0200a5;

        public static final int aliwx_contacts_search_btn_bg=0x7f0200a6;

        public static final int aliwx_contacts_search_btn_text_bg=0x7f0200a7;

        public static final int aliwx_cover_avatar=0x7f0200a8;

        public static final int aliwx_default_black_bg=0x7f0200a9;

        public static final int aliwx_default_gallery_image=0x7f0200aa;

        public static final int aliwx_default_photo=0x7f0200ab;

        public static final int aliwx_default_photo_right=0x7f0200ac;

        public static final int aliwx_dialog_content_bg=0x7f0200ad;

        public static final int aliwx_divider=0x7f0200ae;

        public static final int aliwx_download_original_button=0x7f0200af;

        public static final int aliwx_download_video_fail=0x7f0200b0;

        public static final int aliwx_editor_more_normal=0x7f0200b1;

        public static final int aliwx_editor_more_pressed=0x7f0200b2;

        public static final int aliwx_empty_head=0x7f0200b3;

        public static final int aliwx_emptystate_fail_image=0x7f0200b4;

        public static final int aliwx_fail_photo_left=0x7f0200b5;

        public static final int aliwx_fail_photo_right=0x7f0200b6;

        public static final int aliwx_friend_item_bg=0x7f0200b7;

        public static final int aliwx_friends_search_icon=0x7f0200b8;

        public static final int aliwx_friends_search_icon_pressed=0x7f0200b9;

        public static final int aliwx_g001=0x7f0200ba;

        public static final int aliwx_g002=0x7f0200bb;

        public static final int aliwx_g003=0x7f0200bc;

        public static final int aliwx_g004=0x7f0200bd;

        public static final int aliwx_g005=0x7f0200be;

        public static final int aliwx_g006=0x7f0200bf;

        public static final int aliwx_g007=0x7f0200c0;

        public static final int aliwx_g008=0x7f0200c1;

        public static final int aliwx_g009=0x7f0200c2;

        public static final int aliwx_g010=0x7f0200c3;

        public static final int aliwx_g011=0x7f0200c4;

        public static final int aliwx_g012=0x7f0200c5;

        public static final int aliwx_g013=0x7f0200c6;

        public static final int aliwx_g014=0x7f0200c7;

        public static final int aliwx_g015=0x7f0200c8;

        public static final int aliwx_g016=0x7f0200c9;

        public static final int aliwx_g017=0x7f0200ca;

        public static final int aliwx_g018=0x7f0200cb;

        public static final int aliwx_g019=0x7f0200cc;

        public static final int aliwx_g020=0x7f0200cd;

        public static final int aliwx_g021=0x7f0200ce;

        public static final int aliwx_goto_chat_list_bottom_bg=0x7f0200cf;

        public static final int aliwx_goto_chat_list_bottom_icon=0x7f0200d0;

        public static final int aliwx_gray_button_bg_nor=0x7f0200d1;

        public static final int aliwx_gray_button_bg_p=0x7f0200d2;

        public static final int aliwx_green_button_bg_nor=0x7f0200d3;

        public static final int aliwx_green_button_bg_p=0x7f0200d4;

        public static final int aliwx_head_bg_0=0x7f0200d5;

        public static final int aliwx_head_default=0x7f0200d6;

        public static final int aliwx_hold_to_speak_icon_voice=0x7f0200d7;

        public static final int aliwx_hold_to_speak_icon_voice2=0x7f0200d8;

        public static final int aliwx_hold_to_speak_icon_voice3=0x7f0200d9;

        public static final int aliwx_hold_to_speak_icon_voice4=0x7f0200da;

        public static final int aliwx_hongbao_bubble_left_bg=0x7f0200db;

        public static final int aliwx_hongbao_bubble_right_bg=0x7f0200dc;

        public static final int aliwx_hongbao_chat_msg_bg=0x7f0200dd;

        public static final int aliwx_hongbao_chat_notice=0x7f0200de;

        public static final int aliwx_hongbao_help_icon=0x7f0200df;

        public static final int aliwx_hongbao_icon=0x7f0200e0;

        public static final int aliwx_hongbao_icon_close=0x7f0200e1;

        public static final int aliwx_hongbao_msg_icon=0x7f0200e2;

        public static final int aliwx_hongbao_notice=0x7f0200e3;

        public static final int aliwx_hongbao_send_btn_bg=0x7f0200e4;

        public static final int aliwx_hongbao_send_btn_bg_color_n=0x7f0200e5;

        public static final int aliwx_hongbao_send_btn_bg_color_p=0x7f0200e6;

        public static final int aliwx_hongbao_view_all_icon=0x7f0200e7;

        public static final int aliwx_horizontal_divider_line=0x7f0200e8;

        public static final int aliwx_ic_pulltorefresh_arrow=0x7f0200e9;

        public static final int aliwx_icon_cross=0x7f0200ea;

        public static final int aliwx_icon_rec_tab_select=0x7f0200eb;

        public static final int aliwx_icon_rec_tab_unselect=0x7f0200ec;

        public static final int aliwx_icon_search_avatar=0x7f0200ed;

        public static final int aliwx_icon_send_tab_select=0x7f0200ee;

        public static final int aliwx_icon_send_tab_unselect=0x7f0200ef;

        public static final int aliwx_icon_write=0x7f0200f0;

        public static final int aliwx_image_download_fail_view=0x7f0200f1;

        public static final int aliwx_image_viewer_bg=0x7f0200f2;

        public static final int aliwx_imageviewer_btn_bg_d=0x7f0200f3;

        public static final int aliwx_imageviewer_btn_bg_n=0x7f0200f4;

        public static final int aliwx_img_loading=0x7f0200f5;

        public static final int aliwx_input_status_image=0x7f0200f6;

        public static final int aliwx_input_text_bg=0x7f0200f7;

        public static final int aliwx_loading_progress=0x7f0200f8;

        public static final int aliwx_location_msg_bg=0x7f0200f9;

        public static final int aliwx_ls_fail_empty_refresh_bg=0x7f0200fa;

        public static final int aliwx_menu_del_msg=0x7f0200fb;

        public static final int aliwx_msg_delete_normal=0x7f0200fc;

        public static final int aliwx_msg_delete_press=0x7f0200fd;

        public static final int aliwx_msg_transfer_normal=0x7f0200fe;

        public static final int aliwx_msg_transfer_press=0x7f0200ff;

        public static final int aliwx_msg_unsent=0x7f020100;

        public static final int aliwx_my_progress=0x7f020101;

        public static final int aliwx_new_red_bg=0x7f020102;

        public static final int aliwx_news_background=0x7f020103;

        public static final int aliwx_no_network_icn=0x7f020104;

        public static final int aliwx_notification_bg=0x7f020105;

        public static final int aliwx_photo_group_offline=0x7f020106;

        public static final int aliwx_photo_group_online=0x7f020107;

        public static final int aliwx_photo_self_offline=0x7f020108;

        public static final int aliwx_photo_self_online=0x7f020109;

        public static final int aliwx_pic_more_bg=0x7f02010a;

        public static final int aliwx_picture_select=0x7f02010b;

        public static final int aliwx_picture_select_titlebar=0x7f02010c;

        public static final int aliwx_picture_unselect=0x7f02010d;

        public static final int aliwx_picture_unselect_titlebar=0x7f02010e;

        public static final int aliwx_player_playbtn=0x7f02010f;

        public static final int aliwx_player_replaybtn=0x7f020110;

        public static final int aliwx_progress_bg=0x7f020111;

        public static final int aliwx_pub_bg_emple=0x7f020112;

        public static final int aliwx_pub_btn_white_nor=0x7f020113;

        public static final int aliwx_receive_tab_icon=0x7f020114;

        public static final int aliwx_record_bg=0x7f020115;

        public static final int aliwx_record_btn_bg=0x7f020116;

        public static final int aliwx_record_btn_green_bg=0x7f020117;

        public static final int aliwx_record_btn_orange_bg=0x7f020118;

        public static final int aliwx_record_delete=0x7f020119;

        public static final int aliwx_record_dialog_bg1=0x7f02011a;

        public static final int aliwx_record_dialog_bg2=0x7f02011b;

        public static final int aliwx_record_not_send=0x7f02011c;

        public static final int aliwx_recordbutton_normal_bg=0x7f02011d;

        public static final int aliwx_recordbutton_normal_bg_green=0x7f02011e;

        public static final int aliwx_recordbutton_normal_bg_orange=0x7f02011f;

        public static final int aliwx_recordbutton_pressed_bg=0x7f020120;

        public static final int aliwx_recordbutton_pressed_bg_green=0x7f020121;

        public static final int aliwx_recordbutton_pressed_bg_orange=0x7f020122;

        public static final int aliwx_redpocket_bg=0x7f020123;

        public static final int aliwx_refresh_toast_bg=0x7f020124;

        public static final int aliwx_refresh_toast_failed=0x7f020125;

        public static final int aliwx_refresh_toast_suc=0x7f020126;

        public static final int aliwx_reply_bar_album=0x7f020127;

        public static final int aliwx_reply_bar_camera=0x7f020128;

        public static final int aliwx_reply_bar_close_normal=0x7f020129;

        public static final int aliwx_reply_bar_close_pressed=0x7f02012a;

        public static final int aliwx_reply_bar_expand=0x7f02012b;

        public static final int aliwx_reply_bar_expand_checked=0x7f02012c;

        public static final int aliwx_reply_bar_expand_normal=0x7f02012d;

        public static final int aliwx_reply_bar_expand_pressed=0x7f02012e;

        public static final int aliwx_reply_bar_expand_unchecked=0x7f02012f;

        public static final int aliwx_reply_bar_face_bg=0x7f020130;

        public static final int aliwx_reply_bar_face_normal=0x7f020131;

        public static final int aliwx_reply_bar_face_pressed=0x7f020132;

        public static final int aliwx_reply_bar_face_view_bg=0x7f020133;

        public static final int aliwx_reply_bar_hide_menu=0x7f020134;

        public static final int aliwx_reply_bar_hide_menu_normal=0x7f020135;

        public static final int aliwx_reply_bar_hide_menu_pressed=0x7f020136;

        public static final int aliwx_reply_bar_hongbao_n=0x7f020137;

        public static final int aliwx_reply_bar_hongbao_p=0x7f020138;

        public static final int aliwx_reply_bar_keyboard_bg=0x7f020139;

        public static final int aliwx_reply_bar_record_bg=0x7f02013a;

        public static final int aliwx_reply_bar_record_normal=0x7f02013b;

        public static final int aliwx_reply_bar_record_pressed=0x7f02013c;

        public static final int aliwx_reply_bar_record_view_bg=0x7f02013d;

        public static final int aliwx_reply_bar_shortvideo=0x7f02013e;

        public static final int aliwx_reply_bar_shortvideo_new=0x7f02013f;

        public static final int aliwx_reply_bar_show_menu=0x7f020140;

        public static final int aliwx_reply_bar_show_menu_normal=0x7f020141;

        public static final int aliwx_reply_bar_show_menu_pressed=0x7f020142;

        public static final int aliwx_reply_bar_text_normal=0x7f020143;

        public static final int aliwx_reply_bar_text_pressed=0x7f020144;

        public static final int aliwx_reply_bar_video_chat=0x7f020145;

        public static final int aliwx_room_head_default=0x7f020146;

        public static final int aliwx_s001=0x7f020147;

        public static final int aliwx_s002=0x7f020148;

        public static final int aliwx_s003=0x7f020149;

        public static final int aliwx_s004=0x7f02014a;

        public static final int aliwx_s005=0x7f02014b;

        public static final int aliwx_s006=0x7f02014c;

        public static final int aliwx_s007=0x7f02014d;

        public static final int aliwx_s008=0x7f02014e;

        public static final int aliwx_s009=0x7f02014f;

        public static final int aliwx_s010=0x7f020150;

        public static final int aliwx_s011=0x7f020151;

        public static final int aliwx_s012=0x7f020152;

        public static final int aliwx_s013=0x7f020153;

        public static final int aliwx_s014=0x7f020154;

        public static final int aliwx_s015=0x7f020155;

        public static final int aliwx_s016=0x7f020156;

        public static final int aliwx_s017=0x7f020157;

        public static final int aliwx_s018=0x7f020158;

        public static final int aliwx_s019=0x7f020159;

        public static final int aliwx_s020=0x7f02015a;

        public static final int aliwx_s021=0x7f02015b;

        public static final int aliwx_s022=0x7f02015c;

        public static final int aliwx_s023=0x7f02015d;

        public static final int aliwx_s024=0x7f02015e;

        public static final int aliwx_s025=0x7f02015f;

        public static final int aliwx_s026=0x7f020160;

        public static final int aliwx_s027=0x7f020161;

        public static final int aliwx_s028=0x7f020162;

        public static final int aliwx_s029=0x7f020163;

        public static final int aliwx_s030=0x7f020164;

        public static final int aliwx_s031=0x7f020165;

        public static final int aliwx_s032=0x7f020166;

        public static final int aliwx_s033=0x7f020167;

        public static final int aliwx_s034=0x7f020168;

        public static final int aliwx_s035=0x7f020169;

        public static final int aliwx_s036=0x7f02016a;

        public static final int aliwx_s037=0x7f02016b;

        public static final int aliwx_s038=0x7f02016c;

        public static final int aliwx_s039=0x7f02016d;

        public static final int aliwx_s040=0x7f02016e;

        public static final int aliwx_s041=0x7f02016f;

        public static final int aliwx_s042=0x7f020170;

        public static final int aliwx_s043=0x7f020171;

        public static final int aliwx_s044=0x7f020172;

        public static final int aliwx_s045=0x7f020173;

        public static final int aliwx_s046=0x7f020174;

        public static final int aliwx_s047=0x7f020175;

        public static final int aliwx_s048=0x7f020176;

        public static final int aliwx_s049=0x7f020177;

        public static final int aliwx_s050=0x7f020178;

        public static final int aliwx_s051=0x7f020179;

        public static final int aliwx_s052=0x7f02017a;

        public static final int aliwx_s053=0x7f02017b;

        public static final int aliwx_s054=0x7f02017c;

        public static final int aliwx_s055=0x7f02017d;

        public static final int aliwx_s056=0x7f02017e;

        public static final int aliwx_s057=0x7f02017f;

        public static final int aliwx_s058=0x7f020180;

        public static final int aliwx_s059=0x7f020181;

        public static final int aliwx_s060=0x7f020182;

        public static final int aliwx_s061=0x7f020183;

        public static final int aliwx_s062=0x7f020184;

        public static final int aliwx_s063=0x7f020185;

        public static final int aliwx_s064=0x7f020186;

        public static final int aliwx_s065=0x7f020187;

        public static final int aliwx_s066=0x7f020188;

        public static final int aliwx_s067=0x7f020189;

        public static final int aliwx_s068=0x7f02018a;

        public static final int aliwx_s069=0x7f02018b;

        public static final int aliwx_s070=0x7f02018c;

        public static final int aliwx_s071=0x7f02018d;

        public static final int aliwx_s072=0x7f02018e;

        public static final int aliwx_s073=0x7f02018f;

        public static final int aliwx_s074=0x7f020190;

        public static final int aliwx_s075=0x7f020191;

        public static final int aliwx_s076=0x7f020192;

        public static final int aliwx_s077=0x7f020193;

        public static final int aliwx_s078=0x7f020194;

        public static final int aliwx_s079=0x7f020195;

        public static final int aliwx_s080=0x7f020196;

        public static final int aliwx_s081=0x7f020197;

        public static final int aliwx_s082=0x7f020198;

        public static final int aliwx_s083=0x7f020199;

        public static final int aliwx_s084=0x7f02019a;

        public static final int aliwx_s085=0x7f02019b;

        public static final int aliwx_s086=0x7f02019c;

        public static final int aliwx_s087=0x7f02019d;

        public static final int aliwx_s088=0x7f02019e;

        public static final int aliwx_s089=0x7f02019f;

        public static final int aliwx_s090=0x7f0201a0;

        public static final int aliwx_s091=0x7f0201a1;

        public static final int aliwx_s092=0x7f0201a2;

        public static final int aliwx_s093=0x7f0201a3;

        public static final int aliwx_s094=0x7f0201a4;

        public static final int aliwx_s095=0x7f0201a5;

        public static final int aliwx_s096=0x7f0201a6;

        public static final int aliwx_s097=0x7f0201a7;

        public static final int aliwx_s098=0x7f0201a8;

        public static final int aliwx_s099=0x7f0201a9;

        public static final int aliwx_search_icon=0x7f0201aa;

        public static final int aliwx_search_icon_delete_bg=0x7f0201ab;

        public static final int aliwx_search_icon_delete_normal=0x7f0201ac;

        public static final int aliwx_search_icon_delete_pressed=0x7f0201ad;

        public static final int aliwx_search_text_bg=0x7f0201ae;

        public static final int aliwx_select_friend_search_bg=0x7f0201af;

        public static final int aliwx_select_friends_view_bg=0x7f0201b0;

        public static final int aliwx_selected=0x7f0201b1;

        public static final int aliwx_self_help_menu_icon=0x7f0201b2;

        public static final int aliwx_self_help_menu_pop_bg=0x7f0201b3;

        public static final int aliwx_send_original_btn_off=0x7f0201b4;

        public static final int aliwx_send_original_btn_on=0x7f0201b5;

        public static final int aliwx_send_tab_icon=0x7f0201b6;

        public static final int aliwx_shanchu_dw=0x7f0201b7;

        public static final int aliwx_shanchu_nm=0x7f0201b8;

        public static final int aliwx_shopcard_def_img=0x7f0201b9;

        public static final int aliwx_smily_delete_bg=0x7f0201ba;

        public static final int aliwx_smily_tab_bg=0x7f0201bb;

        public static final int aliwx_smily_tab_normal=0x7f0201bc;

        public static final int aliwx_smily_tab_selected=0x7f0201bd;

        public static final int aliwx_smily_text_color=0x7f0201be;

        public static final int aliwx_sysmsg_item_bg=0x7f0201bf;

        public static final int aliwx_sysmsgbg=0x7f0201c0;

        public static final int aliwx_time_text_view_border=0x7f0201c1;

        public static final int aliwx_title_loading_normal=0x7f0201c2;

        public static final int aliwx_tooltip_button=0x7f0201c3;

        public static final int aliwx_tooltip_button_first=0x7f0201c4;

        public static final int aliwx_tooltip_button_first_checked=0x7f0201c5;

        public static final int aliwx_tooltip_button_last=0x7f0201c6;

        public static final int aliwx_tooltip_button_last_checked=0x7f0201c7;

        public static final int aliwx_tooltip_button_middle=0x7f0201c8;

        public static final int aliwx_tooltip_button_middle_checked=0x7f0201c9;

        public static final int aliwx_tooltip_button_middle_with_right=0x7f0201ca;

        public static final int aliwx_tooltip_icon_f=0x7f0201cb;

        public static final int aliwx_tooltip_icon_nf=0x7f0201cc;

        public static final int aliwx_tooltip_listview_divider=0x7f0201cd;

        public static final int aliwx_tooltip_triangle=0x7f0201ce;

        public static final int aliwx_top_delete_bg=0x7f0201cf;

        public static final int aliwx_top_delete_normal=0x7f0201d0;

        public static final int aliwx_top_delete_pressed=0x7f0201d1;

        public static final int aliwx_topbar_at_icon_new=0x7f0201d2;

        public static final int aliwx_topbar_icon_download_bg=0x7f0201d3;

        public static final int aliwx_topbar_icon_download_nor=0x7f0201d4;

        public static final int aliwx_topbar_icon_download_pre=0x7f0201d5;

        public static final int aliwx_topbar_icon_message_bg=0x7f0201d6;

        public static final int aliwx_topbar_icon_message_nor=0x7f0201d7;

        public static final int aliwx_topbar_icon_message_pre=0x7f0201d8;

        public static final int aliwx_topbar_icon_new=0x7f0201d9;

        public static final int aliwx_trade_focus_bg=0x7f0201da;

        public static final int aliwx_transparent_button_bg_n=0x7f0201db;

        public static final int aliwx_tribe_at_icon=0x7f0201dc;

        public static final int aliwx_tribe_at_icon_black=0x7f0201dd;

        public static final int aliwx_tribe_head_default=0x7f0201de;

        public static final int aliwx_tribe_info_icon=0x7f0201df;

        public static final int aliwx_tribe_mute=0x7f0201e0;

        public static final int aliwx_tribe_slice1=0x7f0201e1;

        public static final int aliwx_tribe_slice2=0x7f0201e2;

        public static final int aliwx_unread_goto_chat_list_bottom_bg=0x7f0201e3;

        public static final int aliwx_unread_hint=0x7f0201e4;

        public static final int aliwx_unread_msg_notify_bg=0x7f0201e5;

        public static final int aliwx_unread_msg_up_arrow_icon=0x7f0201e6;

        public static final int aliwx_unread_red_bg=0x7f0201e7;

        public static final int aliwx_unread_red_bg2=0x7f0201e8;

        public static final int aliwx_unselected=0x7f0201e9;

        public static final int aliwx_vertical_divider_line=0x7f0201ea;

        public static final int aliwx_video_chat_gradient_top_bg=0x7f0201eb;

        public static final int aliwx_video_chat_left_video_icon=0x7f0201ec;

        public static final int aliwx_video_chat_right_video_icon=0x7f0201ed;

        public static final int aliwx_weitao_msg_bg=0x7f0201ee;

        public static final int aliwx_wq_common_green_btn_bg=0x7f0201ef;

        public static final int aliwx_wq_common_grey_btn_bg=0x7f0201f0;

        public static final int aliwx_wx_column_bg=0x7f0201f1;

        public static final int bg_shape_msg_et=0x7f020291;

        public static final int btn_send_bg=0x7f0202eb;

        public static final int chatting_selfhelp_bar_keyboard_drawable=0x7f0202f0;

        public static final int circle_bg_gray_btn=0x7f0202f6;

        public static final int com_taobao_tae_sdk_root_cer=0x7f0202f8;

        public static final int com_taobao_tae_sdk_simple_toast_bg=0x7f0202f9;

        public static final int com_taobao_tae_sdk_web_view_menu_item_bg=0x7f0202fa;

        public static final int com_taobao_tae_sdk_web_view_title_bar_back=0x7f0202fb;

        public static final int com_taobao_tae_sdk_web_view_title_bar_close=0x7f0202fc;

        public static final int create_tribe_icon=0x7f020304;

        public static final int emptystate_empty_image=0x7f020348;

        public static final int feedback_bg=0x7f02034f;

        public static final int goods_fragment_close=0x7f020353;

        public static final int goods_item_bg_1=0x7f020357;

        public static final int goods_item_bg_2=0x7f020358;

        public static final int ic_jianpan;

        public static final int ic_reply_bar_face;

        public static final int ico_title_back_blue=0x7f020591;

        public static final int icon_goods_cancel_collect_fail=0x7f020595;

        public static final int icon_goods_cancel_collect_suc=0x7f020596;

        public static final int icon_goods_collect_failed=0x7f020597;

        public static final int icon_goods_collected=0x7f020598;

        public static final int icon_goods_collected_suc=0x7f020599;

        public static final int icon_goods_uncollected=0x7f02059a;

        public static final int myself_icn_dw=0x7f020683;

        public static final int pub_unread=0x7f02069e;

        public static final int service_win_menu_item_bg=0x7f0206b5;

        public static final int shape_msg_content_bg=0x7f0206c1;

        public static final int smily_delete;

        public static final int tae_sdk_login_qr_title_corner=0x7f0206e2;

        public static final int wq_loading_progress=0x7f0206f6;

        public static final int yw_1222=0x7f0206f8;

        static {
            ic_jianpan=0x7f020437;
            ic_reply_bar_face=0x7f0204ea;
            smily_delete=0x7f0206d1;
        }

    }
    public static final class id {

        public static final int Lin=0x7f1008bc;

        public static final int PullToRefreshExpandableListViewID=0x7f100004;

        public static final int PullToRefreshListViewID=0x7f100005;

        public static final int album_iv=0x7f100625;

        public static final int album_list=0x7f100623;

        public static final int album_name=0x7f1004d5;

        public static final int album_num=0x7f100626;

        public static final int album_pic=0x7f100624;

        public static final int alertTitle=0x7f1000cf;

        public static final int align_target=0x7f100609;

        public static final int aliwx_at_content=0x7f1005be;

        public static final int aliwx_at_image=0x7f1005bf;

        public static final int aliwx_at_msg_unread=0x7f1005c0;

        public static final int aliwx_cancel_search=0x7f10064e;

        public static final int aliwx_coin=0x7f100644;

        public static final int aliwx_download_fail=0x7f1004e6;

        public static final int aliwx_dummy_list_top=0x7f1005d2;

        public static final int aliwx_empty_image=0x7f1005cd;

        public static final int aliwx_empty_text=0x7f1005ce;

        public static final int aliwx_fb_edit_tv=0x7f1005c6;

        public static final int aliwx_fragment_contacts=0x7f1005cb;

        public static final int aliwx_friends_letter=0x7f1005d0;

        public static final int aliwx_friends_overlay=0x7f1005d1;

        public static final int aliwx_gallery=0x7f1006ca;

        public static final int aliwx_head=0x7f1005b6;

        public static final int aliwx_info1=0x7f100646;

        public static final int aliwx_info2=0x7f100647;

        public static final int aliwx_list_dialog_cancel_btn=0x7f100602;

        public static final int aliwx_list_dialog_item=0x7f1005fe;

        public static final int aliwx_list_dialog_item_check=0x7f1005ff;

        public static final int aliwx_list_dialog_list=0x7f100601;

        public static final int aliwx_list_dialog_title=0x7f100600;

        public static final int aliwx_list_top=0x7f1005b4;

        public static final int aliwx_listview=0x7f1005cf;

        public static final int aliwx_noresult_arrow=0x7f100652;

        public static final int aliwx_noresult_layout=0x7f100650;

        public static final int aliwx_noresult_tip=0x7f100651;

        public static final int aliwx_note=0x7f100645;

        public static final int aliwx_package_type_desc=0x7f100643;

        public static final int aliwx_pic=0x7f100641;

        public static final int aliwx_receive_at_msg_content=0x7f1004f8;

        public static final int aliwx_receive_at_msg_content_layout=0x7f1004f5;

        public static final int aliwx_receive_at_msg_head=0x7f1004f3;

        public static final int aliwx_receive_at_msg_head_layout=0x7f1004f2;

        public static final int aliwx_receive_at_msg_item_divider=0x7f1004f9;

        public static final int aliwx_receive_at_msg_item_layout=0x7f1004f1;

        public static final int aliwx_receive_at_msg_name=0x7f1004f7;

        public static final int aliwx_receive_at_msg_time=0x7f1004f6;

        public static final int aliwx_receive_at_msg_unread_notify=0x7f1004f4;

        public static final int aliwx_scrollView=0x7f1006c9;

        public static final int aliwx_search_btn=0x7f10064d;

        public static final int aliwx_search_contacts_layout=0x7f1005d3;

        public static final int aliwx_search_contacts_listview=0x7f1005d4;

        public static final int aliwx_search_head_layout=0x7f10064c;

        public static final int aliwx_search_iv=0x7f1005b3;

        public static final int aliwx_search_key=0x7f10064f;

        public static final int aliwx_search_layout=0x7f1005b2;

        public static final int aliwx_search_progress=0x7f1006c4;

        public static final int aliwx_select_box=0x7f1005b5;

        public static final int aliwx_select_multi_image_textview=0x7f100616;

        public static final int aliwx_select_name=0x7f1005b7;

        public static final int aliwx_send_at_message_arrow=0x7f1004fb;

        public static final int aliwx_send_at_message_content=0x7f1004fe;

        public static final int aliwx_send_at_message_content_layout=0x7f1004fc;

        public static final int aliwx_send_at_message_detail_container=0x7f1004dd;

        public static final int aliwx_send_at_message_item_title=0x7f1004fa;

        public static final int aliwx_send_at_message_read_unread=0x7f1004ff;

        public static final int aliwx_send_at_message_time=0x7f100500;

        public static final int aliwx_send_at_message_unread_notify=0x7f1004fd;

        public static final int aliwx_showname=0x7f100642;

        public static final int aliwx_switcherLayout=0x7f1006c3;

        public static final int aliwx_title=0x7f100603;

        public static final int aliwx_title_btn_tv=0x7f10062d;

        public static final int aliwx_title_button=0x7f1005bc;

        public static final int aliwx_title_button_tv=0x7f100613;

        public static final int aliwx_title_ls_button=0x7f100622;

        public static final int aliwx_title_unread=0x7f1005bd;

        public static final int aliwx_view_all_tv=0x7f100648;

        public static final int at_all_text=0x7f1006c8;

        public static final int at_detail_load_again=0x7f1005e1;

        public static final int at_member_count=0x7f1006c6;

        public static final int at_msg_list_fragment_container=0x7f1004dc;

        public static final int at_msg_listview=0x7f1005c9;

        public static final int at_msg_load_label=0x7f1005ca;

        public static final int at_msg_notify=0x7f10060c;

        public static final int at_ok_text=0x7f1006c7;

        public static final int at_sure_layout=0x7f1006c5;

        public static final int audio_center_time=0x7f100686;

        public static final int audio_left_time=0x7f100501;

        public static final int audio_right_time=0x7f100506;

        public static final int audio_unread=0x7f10055d;

        public static final int audio_unread_inflated=0x7f10055e;

        public static final int back_ball=0x7f1006b8;

        public static final int bar_select_icon=0x7f100649;

        public static final int bar_select_icon_new=0x7f10064a;

        public static final int bar_select_text=0x7f10064b;

        public static final int bg_view=0x7f10062e;

        public static final int binded_phone_info=0x7f1005a9;

        public static final int bottom=0x7f10007b;

        public static final int bottom_button=0x7f1005ec;

        public static final int bottom_line=0x7f100627;

        public static final int bottom_original_image_layout=0x7f1005f8;

        public static final int btn_layout=0x7f1006a7;

        public static final int bubble_layout=0x7f10069e;

        public static final int button1=0x7f1004ed;

        public static final int button2=0x7f1004ef;

        public static final int button3=0x7f1004ee;

        public static final int button4=0x7f1006a8;

        public static final int buttonPanel=0x7f1000c2;

        public static final int cancel_button=0x7f1005a3;

        public static final int center_audio=0x7f10068a;

        public static final int center_audio_fail=0x7f100688;

        public static final int center_audio_layout=0x7f100685;

        public static final int center_audio_notplaying=0x7f100689;

        public static final int center_audio_progress=0x7f100687;

        public static final int center_custom_msg=0x7f10055c;

        public static final int center_custom_msg_unread_count=0x7f10055b;

        public static final int change_button=0x7f1005a2;

        public static final int chat_back=0x7f1004d9;

        public static final int chat_bar_parent_ll;

        public static final int chat_inputtext=0x7f10051b;

        public static final int chat_list=0x7f100524;

        public static final int chat_main_frame_layout=0x7f100512;

        public static final int chat_record=0x7f10051c;

        public static final int chat_send=0x7f100521;

        public static final int chat_title=0x7f1004da;

        public static final int chat_with_seller=0x7f10000d;

        public static final int chatting_bar_main_ll;

        public static final int chatting_bottom_selfhelp_menu=0x7f100510;

        public static final int chatting_detail_reply_gridview=0x7f100544;

        public static final int check_code_and=0x7f10059e;

        public static final int check_code_click=0x7f10059c;

        public static final int check_code_complete=0x7f1005a0;

        public static final int check_code_fail=0x7f10059b;

        public static final int check_code_tag1=0x7f10059d;

        public static final int check_code_tag2=0x7f10059f;

        public static final int check_code_tip=0x7f10059a;

        public static final int check_image=0x7f1005a1;

        public static final int child_item_root=0x7f10069a;

        public static final int circle=0x7f10053c;

        public static final int circle_image=0x7f1005f4;

        public static final int clamp=0x7f1000a3;

        public static final int clear_log=0x7f100186;

        public static final int close_btn=0x7f1007c3;

        public static final int close_tooltip=0x7f1006b5;

        public static final int com_taobao_tae_sdk_progress_dialog_body=0x7f1006f5;

        public static final int com_taobao_tae_sdk_progress_dialog_message=0x7f1006f6;

        public static final int com_taobao_tae_sdk_web_view_menu_item_title=0x7f1006f8;

        public static final int com_taobao_tae_sdk_web_view_menu_layout=0x7f1006f7;

        public static final int com_taobao_tae_sdk_web_view_title_bar=0x7f1006f9;

        public static final int com_taobao_tae_sdk_web_view_title_bar_back_button=0x7f1006fa;

        public static final int com_taobao_tae_sdk_web_view_title_bar_title=0x7f1006fb;

        public static final int common_popup_bg_layout=0x7f1005aa;

        public static final int container=0x7f1001bd;

        public static final int content=0x7f10021e;

        public static final int contentPanel=0x7f1000c5;

        public static final int content_bg_overlay=0x7f10068c;

        public static final int content_layout=0x7f100162;

        public static final int conversation_bottom_line=0x7f10060b;

        public static final int conversation_content=0x7f1005ba;

        public static final int conversation_name=0x7f1005b9;

        public static final int coupon_tips=0x7f1006aa;

        public static final int custom=0x7f1000cc;

        public static final int customPanel=0x7f1000cb;

        public static final int custom_content_layout=0x7f1005bb;

        public static final int custom_name_layout=0x7f10060a;

        public static final int custom_view=0x7f100523;

        public static final int date_time=0x7f1006bc;

        public static final int default_title=0x7f1004d8;

        public static final int deleteButton=0x7f100683;

        public static final int delete_image_btn=0x7f10061f;

        public static final int delete_msg=0x7f10053b;

        public static final int delete_msg_icon=0x7f10053a;

        public static final int delete_msg_layout=0x7f100539;

        public static final int delete_multi_image_layout=0x7f10061c;

        public static final int delete_multi_image_textview=0x7f10061d;

        public static final int delete_title_back=0x7f10061e;

        public static final int description=0x7f100185;

        public static final int description_text=0x7f10069c;

        public static final int detail_content_layout=0x7f1005d6;

        public static final int divider=0x7f1005c8;

        public static final int divider_line=0x7f1006c2;

        public static final int divider_line_shadow=0x7f1006ee;

        public static final int download_audio_fail=0x7f100503;

        public static final int download_audio_progress=0x7f100502;

        public static final int download_image_progress=0x7f100551;

        public static final int download_init_progress=0x7f1004e3;

        public static final int download_original=0x7f1005ed;

        public static final int download_right_audio_fail=0x7f100508;

        public static final int download_right_audio_progress=0x7f100507;

        public static final int download_video_init_stub=0x7f1004e2;

        public static final int download_video_progress=0x7f1004e5;

        public static final int download_video_progress_stub=0x7f1004e4;

        public static final int empty_view=0x7f1001f2;

        public static final int enlarged_text=0x7f1005c2;

        public static final int enlarged_text_scroll=0x7f1005c1;

        public static final int enter_chatting_room_layout=0x7f100522;

        public static final int enter_room=0x7f1005c3;

        public static final int expand_view_container=0x7f10051e;

        public static final int extra_space=0x7f1005b0;

        public static final int face_button=0x7f10051d;

        public static final int face_view_ll;

        public static final int fail_bt=0x7f10066d;

        public static final int fail_iv=0x7f10066b;

        public static final int fail_layout=0x7f10066a;

        public static final int fail_tv=0x7f10066c;

        public static final int fastReplyList=0x7f10058e;

        public static final int feedback_hint_tv=0x7f10053e;

        public static final int feedback_phone_tv=0x7f100540;

        public static final int feedback_right_icon=0x7f10053f;

        public static final int fileupload=0x7f1006b4;

        public static final int finish=0x7f100628;

        public static final int first_new_msg_notify=0x7f100546;

        public static final int floatball=0x7f1008bd;

        public static final int flow_btn_layout=0x7f100693;

        public static final int flow_button1=0x7f100695;

        public static final int flow_button2=0x7f100696;

        public static final int flow_button3=0x7f100697;

        public static final int flow_button4=0x7f100698;

        public static final int flow_leftSpacer=0x7f100694;

        public static final int flow_msg=0x7f1006a1;

        public static final int flow_rightSpacer=0x7f100699;

        public static final int flow_share_description=0x7f100691;

        public static final int flow_share_first_layout=0x7f10068f;

        public static final int flow_share_img=0x7f100690;

        public static final int flow_share_title=0x7f10068e;

        public static final int flow_vertical_text=0x7f100692;

        public static final int focus_goods_detail_buy=0x7f100588;

        public static final int focus_goods_detail_item_pic=0x7f10057d;

        public static final int focus_goods_detail_item_title=0x7f10057f;

        public static final int focus_goods_detail_now_price=0x7f100581;

        public static final int focus_goods_detail_off=0x7f100589;

        public static final int focus_goods_freight=0x7f100585;

        public static final int focus_goods_freight_label=0x7f100584;

        public static final int focus_goods_item_layout=0x7f10057b;

        public static final int focus_goods_item_pic_layout=0x7f10057c;

        public static final int focus_goods_layout=0x7f10057e;

        public static final int focus_goods_now_price_label=0x7f100580;

        public static final int focus_goods_origin_price=0x7f100583;

        public static final int focus_goods_origin_price_label=0x7f100582;

        public static final int focus_goods_send_url=0x7f100587;

        public static final int forward_msg=0x7f100538;

        public static final int forward_msg_icon=0x7f100537;

        public static final int forward_msg_layout=0x7f100536;

        public static final int gallery=0x7f10066e;

        public static final int gif=0x7f1005e4;

        public static final int gif_image_detail_view=0x7f1005e8;

        public static final int gif_radio=0x7f100596;

        public static final int gif_smiley_show_view=0x7f1005e5;

        public static final int gif_smily_scroller=0x7f100592;

        public static final int goldtree_viewdatakey=0x7f100017;

        public static final int goldtree_viewholderkey=0x7f100018;

        public static final int goods_collect_icon=0x7f10098c;

        public static final int goods_collect_layout=0x7f10098a;

        public static final int goods_icon_image=0x7f100989;

        public static final int goods_info=0x7f100988;

        public static final int goods_info_layout=0x7f100987;

        public static final int goods_item_load_label=0x7f100986;

        public static final int goods_item_load_progress=0x7f100985;

        public static final int goods_loading_layout=0x7f100984;

        public static final int goods_main_image=0x7f100983;

        public static final int goods_now_price=0x7f10098d;

        public static final int goods_origin_price=0x7f10098e;

        public static final int goods_price_layout=0x7f10098b;

        public static final int goto_chat_list_bottom_tv=0x7f100526;

        public static final int goto_new_msgs_top_tv=0x7f100525;

        public static final int gridGallery=0x7f10062a;

        public static final int head=0x7f10058c;

        public static final int hint=0x7f10062f;

        public static final int hold_to_speak_image=0x7f10063c;

        public static final int hongbao_close_icon_iv=0x7f100640;

        public static final int hongbao_receive_tv=0x7f100545;

        public static final int horListview=0x7f1006b9;

        public static final int horizontal_msg=0x7f1006a0;

        public static final int horizontal_outer_indicator=0x7f100682;

        public static final int icon=0x7f1000c0;

        public static final int image=0x7f1000bd;

        public static final int imageView=0x7f1002e3;

        public static final int image_check=0x7f100619;

        public static final int image_detail_default_view=0x7f1005e9;

        public static final int image_detail_download_fail_textview=0x7f1005eb;

        public static final int image_detail_download_fail_view=0x7f1005ea;

        public static final int image_detail_layout=0x7f1005e6;

        public static final int image_detail_progress=0x7f1005ee;

        public static final int image_detail_view=0x7f1005e7;

        public static final int image_item=0x7f10062c;

        public static final int imgNoMedia=0x7f10062b;

        public static final int img_cover=0x7f1004e0;

        public static final int index=0x7f1008dc;

        public static final int inner_pager_indicator;

        public static final int inner_pager_layout=0x7f10067e;

        public static final int inner_view_pager;

        public static final int iv_back=0x7f1004a2;

        public static final int iv_playbutton=0x7f1004e1;

        public static final int iv_size=0x7f10058a;

        public static final int left=0x7f10005b;

        public static final int leftSpacer=0x7f1004ec;

        public static final int left_audio=0x7f100505;

        public static final int left_audio_layout=0x7f100550;

        public static final int left_audio_notplaying=0x7f100504;

        public static final int left_button=0x7f1005a7;

        public static final int left_content_layout=0x7f100020;

        public static final int left_custom_msg=0x7f100555;

        public static final int left_from=0x7f100541;

        public static final int left_geo=0x7f10054c;

        public static final int left_geo_stub=0x7f10054d;

        public static final int left_gif_stub=0x7f10054b;

        public static final int left_head=0x7f100542;

        public static final int left_image=0x7f10054a;

        public static final int left_iv_play_button=0x7f100554;

        public static final int left_iv_play_button_stub=0x7f100553;

        public static final int left_iv_size_layout=0x7f10054f;

        public static final int left_iv_size_layout_stub=0x7f10054e;

        public static final int left_msg_time_inflated=0x7f100558;

        public static final int left_msg_time_layout_stub=0x7f100557;

        public static final int left_name=0x7f100549;

        public static final int left_text=0x7f100556;

        public static final int left_video_download_progress_stub=0x7f100552;

        public static final int line=0x7f100471;

        public static final int line_below_select_tab_layout=0x7f100665;

        public static final int listview=0x7f1006bb;

        public static final int load_failed_layout=0x7f1005e0;

        public static final int loading_image=0x7f1005ab;

        public static final int loading_layout=0x7f1005df;

        public static final int loading_progress=0x7f1006e1;

        public static final int loading_text=0x7f1005ac;

        public static final int log_name=0x7f100187;

        public static final int log_upload=0x7f1006b7;

        public static final int ls_silenced_hint_stub=0x7f100529;

        public static final int mark_all_read=0x7f1005c7;

        public static final int menu_icon=0x7f100679;

        public static final int menu_line=0x7f100517;

        public static final int menu_more_layout=0x7f100535;

        public static final int menu_more_selected=0x7f100547;

        public static final int menu_text=0x7f100678;

        public static final int message=0x7f1004eb;

        public static final int message_item=0x7f100605;

        public static final int message_list=0x7f100604;

        public static final int mirror=0x7f1000a4;

        public static final int more_log=0x7f1006b6;

        public static final int movieLayout=0x7f1005f7;

        public static final int movieView=0x7f1005f9;

        public static final int msgAreaLayout=0x7f1006ba;

        public static final int msg_content_et;

        public static final int msg_send_btn;

        public static final int msg_time=0x7f10058b;

        public static final int msg_unread_count=0x7f100578;

        public static final int msg_unread_layout=0x7f100577;

        public static final int multi_image_ls_layout=0x7f100620;

        public static final int multi_image_ls_textview=0x7f100621;

        public static final int multi_image_shadow_view_layout=0x7f100614;

        public static final int multi_image_textview=0x7f100612;

        public static final int multi_image_textview_layout=0x7f100611;

        public static final int multi_image_viewpager=0x7f100610;

        public static final int my_select_dialog_listview=0x7f100653;

        public static final int name=0x7f10058d;

        public static final int net_alert_icon=0x7f1006b1;

        public static final int net_alert_toast=0x7f1006b2;

        public static final int net_warn=0x7f1006b0;

        public static final int operationLayout=0x7f1006b3;

        public static final int operation_layout=0x7f100586;

        public static final int original_image_check_layout=0x7f1005fb;

        public static final int outer_view_pager=0x7f100681;

        public static final int parent=0x7f10004a;

        public static final int parentPanel=0x7f1000c4;

        public static final int password_image=0x7f1005a5;

        public static final int password_text=0x7f1005a4;

        public static final int pcenterPanel=0x7f1004e9;

        public static final int pic_dir=0x7f100629;

        public static final int plugin_msg_loading=0x7f1006a9;

        public static final int popup_photo_pic=0x7f1005c5;

        public static final int popup_photo_text=0x7f1005c4;

        public static final int popup_photo_window=0x7f10050b;

        public static final int popup_photo_window_stub=0x7f10052c;

        public static final int popup_window_whole_cover=0x7f10052b;

        public static final int popup_window_whole_cover_stub=0x7f10052a;

        public static final int preview=0x7f100617;

        public static final int progress=0x7f10050c;

        public static final int progressBar1=0x7f1006c1;

        public static final int public_setting_unread=0x7f100fa3;

        public static final int pubplat_item_position=0x7f100027;

        public static final int pubplat_list_position=0x7f100028;

        public static final int pull_to_refresh_arrow=0x7f100635;

        public static final int pull_to_refresh_image=0x7f100631;

        public static final int pull_to_refresh_sub_text=0x7f100634;

        public static final int pull_to_refresh_text=0x7f100633;

        public static final int pull_to_refresh_text_layout=0x7f100632;

        public static final int question=0x7f100599;

        public static final int radioGroup=0x7f100594;

        public static final int read_unread_detail_layout=0x7f1005d9;

        public static final int receive_not_remind_icon_iv=0x7f10060d;

        public static final int receive_not_remind_unread_iv=0x7f100607;

        public static final int receive_state=0x7f10055f;

        public static final int recent_button=0x7f10065d;

        public static final int recent_button_layout=0x7f10065c;

        public static final int recent_button_line=0x7f10065e;

        public static final int recent_head=0x7f100637;

        public static final int recent_listview=0x7f100668;

        public static final int recent_name=0x7f100638;

        public static final int recent_select_box=0x7f100636;

        public static final int record_dialog=0x7f100639;

        public static final int record_dialog_stub=0x7f100527;

        public static final int record_release=0x7f10063a;

        public static final int rectText=0x7f1006bd;

        public static final int redpackage_progress=0x7f100532;

        public static final int redpackage_progress_stub=0x7f100531;

        public static final int redpackage_window=0x7f100530;

        public static final int redpackage_window_stub=0x7f10052f;

        public static final int redpackage_window_whole_cover=0x7f10052e;

        public static final int redpackage_window_whole_cover_stub=0x7f10052d;

        public static final int refresh_toast_icon=0x7f100630;

        public static final int repeat=0x7f1000a5;

        public static final int reply_bar_expand=0x7f10051f;

        public static final int reply_bar_expand_newfunc=0x7f100520;

        public static final int reply_bar_expand_viewpager=0x7f100597;

        public static final int reply_bar_expand_viewpager_indicator=0x7f100598;

        public static final int reply_bar_layout=0x7f100513;

        public static final int reply_bar_menu_notify=0x7f100516;

        public static final int reply_bar_record=0x7f100519;

        public static final int reply_bar_record_layout=0x7f10051a;

        public static final int reply_bar_show_menu=0x7f100518;

        public static final int reply_bar_show_menu_layout=0x7f100515;

        public static final int reply_bar_views_container=0x7f100514;

        public static final int right=0x7f10005c;

        public static final int rightSpacer=0x7f1004f0;

        public static final int right_audio=0x7f10050a;

        public static final int right_audio_layout=0x7f100573;

        public static final int right_audio_notplaying=0x7f100509;

        public static final int right_button=0x7f1006af;

        public static final int right_content_layout=0x7f100562;

        public static final int right_custom_msg=0x7f100574;

        public static final int right_from=0x7f100543;

        public static final int right_geo=0x7f100565;

        public static final int right_geo_stub=0x7f100566;

        public static final int right_gif_stub=0x7f100564;

        public static final int right_head=0x7f100560;

        public static final int right_image=0x7f100563;

        public static final int right_image_progress=0x7f100569;

        public static final int right_iv_play_button=0x7f10056f;

        public static final int right_iv_play_button_stub=0x7f10056e;

        public static final int right_iv_playbutton=0x7f10058f;

        public static final int right_iv_size_layout=0x7f100568;

        public static final int right_iv_size_layout_stub=0x7f100567;

        public static final int right_msg_time_inflated=0x7f10057a;

        public static final int right_msg_time_layout_stub=0x7f100579;

        public static final int right_name=0x7f100561;

        public static final int right_text=0x7f100570;

        public static final int right_video_download_progress=0x7f10056d;

        public static final int right_video_download_progress_stub=0x7f10056c;

        public static final int right_video_upload_init_progress_stub=0x7f100571;

        public static final int right_video_upload_progress=0x7f10056b;

        public static final int right_video_upload_progress_stub=0x7f10056a;

        public static final int rl_top=0x7f1004de;

        public static final int scrollView=0x7f1000c7;

        public static final int scrollViewContainer=0x7f1005d5;

        public static final int scrollerControl=0x7f100593;

        public static final int search_contacts_layout=0x7f10066f;

        public static final int search_contacts_listview=0x7f100670;

        public static final int search_icon=0x7f100658;

        public static final int search_iv=0x7f100659;

        public static final int search_layout=0x7f100657;

        public static final int selectLayout=0x7f10061a;

        public static final int select_box=0x7f1005e2;

        public static final int select_contacts_listview=0x7f100666;

        public static final int select_finish=0x7f10061b;

        public static final int select_forward_head=0x7f100654;

        public static final int select_forward_name=0x7f100655;

        public static final int select_friend_main=0x7f100656;

        public static final int select_friends_cancle=0x7f100672;

        public static final int select_friends_confirm=0x7f100671;

        public static final int select_multi_image_layout=0x7f100615;

        public static final int select_name=0x7f1005b1;

        public static final int select_success_btn=0x7f100673;

        public static final int select_tab_layout=0x7f10065b;

        public static final int select_title_back=0x7f100618;

        public static final int select_tribes_list=0x7f100667;

        public static final int selected_count=0x7f1005f6;

        public static final int selected_view=0x7f100033;

        public static final int selfDesc=0x7f1005e3;

        public static final int self_help_menu_notify=0x7f101096;

        public static final int self_help_menu_text=0x7f101097;

        public static final int selfhelp_bar_keyboard=0x7f1006f0;

        public static final int selfhelp_bar_keyboard_layout=0x7f1006ef;

        public static final int selfhelp_menu=0x7f1006f1;

        public static final int selfhelp_sub_menu_item=0x7f1006f2;

        public static final int send=0x7f1005f5;

        public static final int send_at_msg_at_again_tv=0x7f1005db;

        public static final int send_at_msg_contact_nick=0x7f10067b;

        public static final int send_at_msg_contact_portrait=0x7f10067a;

        public static final int send_at_msg_content_tv=0x7f1005d7;

        public static final int send_at_msg_read_contact_gv=0x7f1005de;

        public static final int send_at_msg_read_title_tv=0x7f1005dd;

        public static final int send_at_msg_time_tv=0x7f1005d8;

        public static final int send_at_msg_unread_contact_gv=0x7f1005dc;

        public static final int send_at_msg_unread_title_tv=0x7f1005da;

        public static final int send_original=0x7f1005fd;

        public static final int send_original_check=0x7f1005fc;

        public static final int send_state=0x7f100575;

        public static final int send_state_progress=0x7f100576;

        public static final int service_window_menu_bar=0x7f100534;

        public static final int service_window_menu_container=0x7f100533;

        public static final int share_img=0x7f1006a4;

        public static final int share_img_description=0x7f1006a5;

        public static final int share_left_img=0x7f10069b;

        public static final int share_right_img=0x7f10069d;

        public static final int share_text=0x7f1006a6;

        public static final int share_title=0x7f1006a2;

        public static final int show_face_iv;

        public static final int show_time=0x7f100548;

        public static final int show_time_line=0x7f100684;

        public static final int sliding_tab=0x7f1004db;

        public static final int smile_layout=0x7f100590;

        public static final int smily_radio=0x7f100595;

        public static final int smily_scroller=0x7f100591;

        public static final int spv=0x7f10053d;

        public static final int start=0x7f10005a;

        public static final int sweep_arrow=0x7f10060e;

        public static final int switcherLayout=0x7f100037;

        public static final int sysmsg=0x7f100559;

        public static final int sysmsg_text=0x7f10055a;

        public static final int tab_icon=0x7f10067c;

        public static final int tab_line=0x7f10065a;

        public static final int tab_title=0x7f10067d;

        public static final int tae_sdk_login_qr_button_password=0x7f1010a8;

        public static final int tae_sdk_login_qr_button_scan=0x7f1010a7;

        public static final int tae_sdk_login_qr_side_bar=0x7f1010a6;

        public static final int tae_sdk_login_qr_text_taobao=0x7f1010a4;

        public static final int tae_sdk_login_qr_title_bar=0x7f1010a3;

        public static final int tae_sdk_login_qr_web_view=0x7f1010a9;

        public static final int tae_sdk_qr_login_button_close=0x7f1010a5;

        public static final int template_item_action=0x7f100039;

        public static final int textureView=0x7f1004df;

        public static final int time=0x7f100608;

        public static final int tips=0x7f10068d;

        public static final int title=0x7f1000c1;

        public static final int titleDivider=0x7f1004ea;

        public static final int title_back=0x7f1005ad;

        public static final int title_bar=0x7f1005a6;

        public static final int title_bar_layout=0x7f1006ab;

        public static final int title_bar_shadow_view=0x7f100528;

        public static final int title_button=0x7f1005ae;

        public static final int title_layout=0x7f1004d7;

        public static final int title_line=0x7f100fa4;

        public static final int title_self_state=0x7f1005cc;

        public static final int title_self_title=0x7f1005a8;

        public static final int title_template=0x7f1000ce;

        public static final int title_text=0x7f1005af;

        public static final int toast_image=0x7f10063b;

        public static final int toast_text=0x7f10063e;

        public static final int toast_time=0x7f10063d;

        public static final int too_short_toast_text=0x7f10063f;

        public static final int tooltip_headview=0x7f1006be;

        public static final int tooltip_more_detail=0x7f1006c0;

        public static final int tooltip_more_dismiss=0x7f1006bf;

        public static final int topPanel=0x7f1000cd;

        public static final int tribe_button=0x7f100663;

        public static final int tribe_button_layout=0x7f100662;

        public static final int tribe_button_line=0x7f100664;

        public static final int tribe_head=0x7f100675;

        public static final int tribe_member_listview=0x7f100669;

        public static final int tribe_name=0x7f100677;

        public static final int tribe_select_box=0x7f100674;

        public static final int type_icon=0x7f100676;

        public static final int unknow_type_tip=0x7f10068b;

        public static final int unread=0x7f100606;

        public static final int update_message_layout=0x7f1006ac;

        public static final int update_message_progressbar=0x7f1006ad;

        public static final int update_message_text=0x7f1006ae;

        public static final int upload_log=0x7f100188;

        public static final int upload_video_init_progress=0x7f100572;

        public static final int vertical_msg=0x7f10069f;

        public static final int vertical_share_first_layout=0x7f1006a3;

        public static final int viewlet_remote_video_user=0x7f1006cb;

        public static final int viewpager=0x7f10015b;

        public static final int viewpager_container=0x7f1008db;

        public static final int webview=0x7f100041;

        public static final int whole_back=0x7f100511;

        public static final int whole_cover=0x7f1004e8;

        public static final int whole_cover_stub=0x7f1004e7;

        public static final int wx_bg_image=0x7f1005f0;

        public static final int wx_chat_bg_image=0x7f10050e;

        public static final int wx_chat_container=0x7f10050f;

        public static final int wx_chat_framelayout=0x7f10050d;

        public static final int wx_checkcode_container=0x7f1005f3;

        public static final int wx_contacts_container=0x7f1005b8;

        public static final int wx_conversation_container=0x7f10060f;

        public static final int wx_friends_button=0x7f100660;

        public static final int wx_friends_button_layout=0x7f10065f;

        public static final int wx_friends_button_line=0x7f100661;

        public static final int wx_image_pick_container=0x7f1005f1;

        public static final int wx_image_view=0x7f1005ef;

        public static final int wx_image_view_container=0x7f1005f2;

        public static final int zoom=0x7f1005fa;

        static {
            chat_bar_parent_ll=0x7f1008cf;
            chatting_bar_main_ll=0x7f1008d0;
            face_view_ll=0x7f1008d4;
            inner_pager_indicator=0x7f100680;
            inner_view_pager=0x7f10067f;
            msg_content_et=0x7f1008d2;
            msg_send_btn=0x7f1008d3;
            show_face_iv=0x7f1008d1;
        }

    }
    public static final class integer {

        public static final int aliwx_max_chat_inputtext_lines=0x7f0d0004;

        public static final int aliwx_max_chatting_word_length=0x7f0d0005;

        public static final int aliwx_max_gif_in_wifi_size=0x7f0d0006;

        public static final int aliwx_max_gif_not_wifi_size=0x7f0d0007;

        public static final int aliwx_once_read_msg_size=0x7f0d0008;

        public static final int aliwx_visible=0x7f0d0009;

    }
    public static final class layout {

        public static final int activity_float_view=0x7f040039;

        public static final int aliwx_activity_at_msg_list=0x7f0400d1;

        public static final int aliwx_activity_send_at_msg_detail=0x7f0400d2;

        public static final int aliwx_activity_videoplayer=0x7f0400d3;

        public static final int aliwx_alert_dialog=0x7f0400d4;

        public static final int aliwx_at_message_receive_item=0x7f0400d5;

        public static final int aliwx_at_message_receive_item_title=0x7f0400d6;

        public static final int aliwx_at_message_send_item=0x7f0400d7;

        public static final int aliwx_audio_flipper_from=0x7f0400d8;

        public static final int aliwx_audio_flipper_to=0x7f0400d9;

        public static final int aliwx_black_progress_dialog=0x7f0400da;

        public static final int aliwx_chatting=0x7f0400db;

        public static final int aliwx_chatting_bottom_selfhelp_menu_layout=0x7f0400dc;

        public static final int aliwx_chatting_detail=0x7f0400dd;

        public static final int aliwx_chatting_detail_audio_unread=0x7f0400de;

        public static final int aliwx_chatting_detail_custom_msg=0x7f0400df;

        public static final int aliwx_chatting_detail_download_image_progress=0x7f0400e0;

        public static final int aliwx_chatting_detail_download_video_init=0x7f0400e1;

        public static final int aliwx_chatting_detail_download_video_progress=0x7f0400e2;

        public static final int aliwx_chatting_detail_feedback_view=0x7f0400e3;

        public static final int aliwx_chatting_detail_first_new_msg_notify=0x7f0400e4;

        public static final int aliwx_chatting_detail_from=0x7f0400e5;

        public static final int aliwx_chatting_detail_geo=0x7f0400e6;

        public static final int aliwx_chatting_detail_gif=0x7f0400e7;

        public static final int aliwx_chatting_detail_grid=0x7f0400e8;

        public static final int aliwx_chatting_detail_hongbao_item=0x7f0400e9;

        public static final int aliwx_chatting_detail_image_left=0x7f0400ea;

        public static final int aliwx_chatting_detail_image_right=0x7f0400eb;

        public static final int aliwx_chatting_detail_item=0x7f0400ec;

        public static final int aliwx_chatting_detail_item_focus_item=0x7f0400ed;

        public static final int aliwx_chatting_detail_item_leftname=0x7f0400ee;

        public static final int aliwx_chatting_detail_item_sendstate=0x7f0400ef;

        public static final int aliwx_chatting_detail_item_time=0x7f0400f0;

        public static final int aliwx_chatting_detail_item_video_size_stub=0x7f0400f1;

        public static final int aliwx_chatting_detail_left_from=0x7f0400f2;

        public static final int aliwx_chatting_detail_left_name=0x7f0400f3;

        public static final int aliwx_chatting_detail_left_right_head=0x7f0400f4;

        public static final int aliwx_chatting_detail_list=0x7f0400f5;

        public static final int aliwx_chatting_detail_merged_msg_item_left=0x7f0400f6;

        public static final int aliwx_chatting_detail_merged_msg_item_right=0x7f0400f7;

        public static final int aliwx_chatting_detail_msg_unread_count=0x7f0400f8;

        public static final int aliwx_chatting_detail_phrase_list=0x7f0400f9;

        public static final int aliwx_chatting_detail_play_video_btn=0x7f0400fa;

        public static final int aliwx_chatting_detail_receive_state=0x7f0400fb;

        public static final int aliwx_chatting_detail_send_state=0x7f0400fc;

        public static final int aliwx_chatting_detail_show_gif_progress=0x7f0400fd;

        public static final int aliwx_chatting_detail_smily=0x7f0400fe;

        public static final int aliwx_chatting_detail_smily_radio=0x7f0400ff;

        public static final int aliwx_chatting_detail_upload_video_progress=0x7f040100;

        public static final int aliwx_chatting_detail_video_chat_item=0x7f040101;

        public static final int aliwx_chatting_expand_view_pager_layout=0x7f040102;

        public static final int aliwx_check_code=0x7f040103;

        public static final int aliwx_circle_imageview=0x7f040104;

        public static final int aliwx_cloud_chat_pwd_dialog=0x7f040105;

        public static final int aliwx_cloud_pwd_settting_hint=0x7f040106;

        public static final int aliwx_common_popup_bg=0x7f040107;

        public static final int aliwx_common_simple_title=0x7f040108;

        public static final int aliwx_contact_search_item=0x7f040109;

        public static final int aliwx_contacts_header_layout=0x7f04010a;

        public static final int aliwx_contacts_layout=0x7f04010b;

        public static final int aliwx_conversation_custom_view_item=0x7f04010c;

        public static final int aliwx_custom_hybird=0x7f04010d;

        public static final int aliwx_custom_item_without_head=0x7f04010e;

        public static final int aliwx_default_chatting_title=0x7f04010f;

        public static final int aliwx_empty_head_imageview=0x7f040110;

        public static final int aliwx_enlarge_enhanced_text=0x7f040111;

        public static final int aliwx_enlarge_enhanced_text_activity=0x7f040112;

        public static final int aliwx_enter_chatting_room_layout=0x7f040113;

        public static final int aliwx_fast_send_photo_popup_window=0x7f040114;

        public static final int aliwx_fast_send_photo_popup_window_cover=0x7f040115;

        public static final int aliwx_feedback=0x7f040116;

        public static final int aliwx_feedback_edit_view=0x7f040117;

        public static final int aliwx_fragment_at_msg_list=0x7f040118;

        public static final int aliwx_fragment_contacts=0x7f040119;

        public static final int aliwx_fragment_send_at_message_detail=0x7f04011a;

        public static final int aliwx_friends_item=0x7f04011b;

        public static final int aliwx_gif_smily_item=0x7f04011c;

        public static final int aliwx_gif_smily_show_layout=0x7f04011d;

        public static final int aliwx_image_detail_fragment=0x7f04011e;

        public static final int aliwx_image_view=0x7f04011f;

        public static final int aliwx_imageview=0x7f040120;

        public static final int aliwx_imageviewer=0x7f040121;

        public static final int aliwx_list_dialog_item=0x7f040122;

        public static final int aliwx_list_dialog_layout=0x7f040123;

        public static final int aliwx_member_item=0x7f040124;

        public static final int aliwx_message=0x7f040125;

        public static final int aliwx_message_item=0x7f040126;

        public static final int aliwx_message_layout=0x7f040127;

        public static final int aliwx_msg_time_layout=0x7f040128;

        public static final int aliwx_multi_image_player=0x7f040129;

        public static final int aliwx_multi_pick_album=0x7f04012a;

        public static final int aliwx_multi_pick_album_item=0x7f04012b;

        public static final int aliwx_multi_pick_gallery=0x7f04012c;

        public static final int aliwx_multi_pick_gallery_item=0x7f04012d;

        public static final int aliwx_notify_title=0x7f04012e;

        public static final int aliwx_pull_down_refresh_toast=0x7f04012f;

        public static final int aliwx_pull_to_refresh_header=0x7f040130;

        public static final int aliwx_pull_to_refresh_header_1=0x7f040131;

        public static final int aliwx_recent_select_item=0x7f040132;

        public static final int aliwx_record_dialog=0x7f040133;

        public static final int aliwx_redpackage_popup_window=0x7f040134;

        public static final int aliwx_redpackage_popup_window_cover=0x7f040135;

        public static final int aliwx_redpackage_popup_window_gray_cover=0x7f040136;

        public static final int aliwx_reply_bar_select=0x7f040137;

        public static final int aliwx_search_text=0x7f040138;

        public static final int aliwx_select_dialog=0x7f040139;

        public static final int aliwx_select_dialog_item=0x7f04013a;

        public static final int aliwx_select_dialog_multichoice=0x7f04013b;

        public static final int aliwx_select_dialog_singlechoice=0x7f04013c;

        public static final int aliwx_select_forward_view=0x7f04013d;

        public static final int aliwx_select_friend=0x7f04013e;

        public static final int aliwx_select_friends_bottom=0x7f04013f;

        public static final int aliwx_select_normal_popupview=0x7f040140;

        public static final int aliwx_select_success_normal_popupview_=0x7f040141;

        public static final int aliwx_select_success_popupview=0x7f040142;

        public static final int aliwx_select_tribes_item=0x7f040143;

        public static final int aliwx_self_help_menu_click_progress_layout=0x7f040144;

        public static final int aliwx_self_menu=0x7f040145;

        public static final int aliwx_send_at_msg_detail_contact_item=0x7f040146;

        public static final int aliwx_sliding_tab_receive=0x7f040147;

        public static final int aliwx_sliding_tab_send=0x7f040148;

        public static final int aliwx_smiley_detail_layout=0x7f040149;

        public static final int aliwx_smiley_indicator_item=0x7f04014a;

        public static final int aliwx_smiley_layout=0x7f04014b;

        public static final int aliwx_smily_delete_button=0x7f04014c;

        public static final int aliwx_smily_item=0x7f04014d;

        public static final int aliwx_template_audio_item=0x7f04014e;

        public static final int aliwx_template_cloud_auto_reply_item=0x7f04014f;

        public static final int aliwx_template_custom_item=0x7f040150;

        public static final int aliwx_template_flex_grid_item=0x7f040151;

        public static final int aliwx_template_flow_item=0x7f040152;

        public static final int aliwx_template_horizontal_item=0x7f040153;

        public static final int aliwx_template_image_text_item=0x7f040154;

        public static final int aliwx_template_text_item=0x7f040155;

        public static final int aliwx_template_vertical_item=0x7f040156;

        public static final int aliwx_template_webview_item=0x7f040157;

        public static final int aliwx_title_bar_shadow=0x7f040158;

        public static final int aliwx_title_self_state=0x7f040159;

        public static final int aliwx_tooltip_chatwindow=0x7f04015a;

        public static final int aliwx_tooltip_chatwindow_2=0x7f04015b;

        public static final int aliwx_tooltip_chatwindow_rec_funbar=0x7f04015c;

        public static final int aliwx_tooltip_chatwindow_rec_text=0x7f04015d;

        public static final int aliwx_tooltip_head=0x7f04015e;

        public static final int aliwx_tooltip_popwindows=0x7f04015f;

        public static final int aliwx_tribe_member_item=0x7f040160;

        public static final int aliwx_tribe_member_layout=0x7f040161;

        public static final int aliwx_viewlet_remote_user=0x7f040162;

        public static final int chatting_selfhelp_menu_bar=0x7f04016d;

        public static final int chatting_selfhelp_sub_menu_item=0x7f04016e;

        public static final int chatting_selfhelp_sub_menu_list=0x7f04016f;

        public static final int com_taobao_tae_sdk_progress_dialog=0x7f040171;

        public static final int com_taobao_tae_sdk_web_view_activity=0x7f040172;

        public static final int com_taobao_tae_sdk_web_view_menu=0x7f040173;

        public static final int com_taobao_tae_sdk_web_view_menu_item=0x7f040174;

        public static final int com_taobao_tae_sdk_web_view_title_bar=0x7f040175;

        public static final int float_ball=0x7f040204;

        public static final int fragment_chatting_bar;

        public static final int fragment_goods_card=0x7f040218;

        public static final int goods_item_layout=0x7f040234;

        public static final int ls_common_title=0x7f0403b9;

        public static final int self_help_menu_bar_new=0x7f04040f;

        public static final int self_help_menu_item=0x7f040410;

        public static final int self_help_menu_layout=0x7f040411;

        public static final int tae_sdk_login_qr_activity_layout=0x7f040416;

        static {
            fragment_chatting_bar=0x7f04020f;
        }

    }
    public static final class raw {

        public static final int aliwx_itemmatch=0x7f080000;

        public static final int aliwx_play_completed=0x7f080001;

        public static final int aliwx_sent=0x7f080002;

    }
    public static final class string {

        public static final int action_settings=0x7f090054;

        public static final int alisdk_message_10000_action=0x7f090055;

        public static final int alisdk_message_10000_message=0x7f090056;

        public static final int alisdk_message_10000_name=0x7f090057;

        public static final int alisdk_message_10000_type=0x7f090058;

        public static final int alisdk_message_10002_action=0x7f090059;

        public static final int alisdk_message_10002_message=0x7f09005a;

        public static final int alisdk_message_10002_name=0x7f09005b;

        public static final int alisdk_message_10002_type=0x7f09005c;

        public static final int alisdk_message_10003_action=0x7f09005d;

        public static final int alisdk_message_10003_message=0x7f09005e;

        public static final int alisdk_message_10003_name=0x7f09005f;

        public static final int alisdk_message_10003_type=0x7f090060;

        public static final int alisdk_message_10004_action=0x7f090061;

        public static final int alisdk_message_10004_message=0x7f090062;

        public static final int alisdk_message_10004_name=0x7f090063;

        public static final int alisdk_message_10004_type=0x7f090064;

        public static final int alisdk_message_10005_action=0x7f090065;

        public static final int alisdk_message_10005_message=0x7f090066;

        public static final int alisdk_message_10005_name=0x7f090067;

        public static final int alisdk_message_10005_type=0x7f090068;

        public static final int alisdk_message_10008_action=0x7f090069;

        public static final int alisdk_message_10008_message=0x7f09006a;

        public static final int alisdk_message_10008_name=0x7f09006b;

        public static final int alisdk_message_10008_type=0x7f09006c;

        public static final int alisdk_message_10009_action=0x7f09006d;

        public static final int alisdk_message_10009_message=0x7f09006e;

        public static final int alisdk_message_10009_name=0x7f09006f;

        public static final int alisdk_message_10009_type=0x7f090070;

        public static final int alisdk_message_10010_action=0x7f090071;

        public static final int alisdk_message_10010_message=0x7f090072;

        public static final int alisdk_message_10010_name=0x7f090073;

        public static final int alisdk_message_10010_type=0x7f090074;

        public static final int alisdk_message_10011_action=0x7f090075;

        public static final int alisdk_message_10011_message=0x7f090076;

        public static final int alisdk_message_10011_name=0x7f090077;

        public static final int alisdk_message_10011_type=0x7f090078;

        public static final int alisdk_message_10012_action=0x7f090079;

        public static final int alisdk_message_10012_message=0x7f09007a;

        public static final int alisdk_message_10012_name=0x7f09007b;

        public static final int alisdk_message_10012_type=0x7f09007c;

        public static final int alisdk_message_10014_action=0x7f09007d;

        public static final int alisdk_message_10014_message=0x7f09007e;

        public static final int alisdk_message_10014_name=0x7f09007f;

        public static final int alisdk_message_10014_type=0x7f090080;

        public static final int alisdk_message_10015_action=0x7f090081;

        public static final int alisdk_message_10015_message=0x7f090082;

        public static final int alisdk_message_10015_name=0x7f090083;

        public static final int alisdk_message_10015_type=0x7f090084;

        public static final int alisdk_message_10016_action=0x7f090085;

        public static final int alisdk_message_10016_message=0x7f090086;

        public static final int alisdk_message_10016_type=0x7f090087;

        public static final int alisdk_message_10022_action=0x7f090088;

        public static final int alisdk_message_10022_message=0x7f090089;

        public static final int alisdk_message_10022_name=0x7f09008a;

        public static final int alisdk_message_10022_type=0x7f09008b;

        public static final int alisdk_message_100_action=0x7f09008c;

        public static final int alisdk_message_100_message=0x7f09008d;

        public static final int alisdk_message_100_name=0x7f09008e;

        public static final int alisdk_message_100_type=0x7f09008f;

        public static final int alisdk_message_101_action=0x7f090090;

        public static final int alisdk_message_101_message=0x7f090091;

        public static final int alisdk_message_101_name=0x7f090092;

        public static final int alisdk_message_101_type=0x7f090093;

        public static final int alisdk_message_12_action=0x7f090094;

        public static final int alisdk_message_12_message=0x7f090095;

        public static final int alisdk_message_12_name=0x7f090096;

        public static final int alisdk_message_12_type=0x7f090097;

        public static final int alisdk_message_13_action=0x7f090098;

        public static final int alisdk_message_13_message=0x7f090099;

        public static final int alisdk_message_13_name=0x7f09009a;

        public static final int alisdk_message_13_type=0x7f09009b;

        public static final int alisdk_message_14_action=0x7f09009c;

        public static final int alisdk_message_14_message=0x7f09009d;

        public static final int alisdk_message_14_name=0x7f09009e;

        public static final int alisdk_message_14_type=0x7f09009f;

        public static final int alisdk_message_15_action=0x7f0900a0;

        public static final int alisdk_message_15_message=0x7f0900a1;

        public static final int alisdk_message_15_name=0x7f0900a2;

        public static final int alisdk_message_15_type=0x7f0900a3;

        public static final int alisdk_message_16_action=0x7f0900a4;

        public static final int alisdk_message_16_message=0x7f0900a5;

        public static final int alisdk_message_16_name=0x7f0900a6;

        public static final int alisdk_message_16_type=0x7f0900a7;

        public static final int alisdk_message_17_action=0x7f0900a8;

        public static final int alisdk_message_17_message=0x7f0900a9;

        public static final int alisdk_message_17_name=0x7f0900aa;

        public static final int alisdk_message_17_type=0x7f0900ab;

        public static final int alisdk_message_1_action=0x7f0900ac;

        public static final int alisdk_message_1_message=0x7f0900ad;

        public static final int alisdk_message_1_name=0x7f0900ae;

        public static final int alisdk_message_1_type=0x7f0900af;

        public static final int alisdk_message_2_action=0x7f0900b0;

        public static final int alisdk_message_2_message=0x7f0900b1;

        public static final int alisdk_message_2_name=0x7f0900b2;

        public static final int alisdk_message_2_type=0x7f0900b3;

        public static final int alisdk_message_651_action=0x7f0900b4;

        public static final int alisdk_message_651_message=0x7f0900b5;

        public static final int alisdk_message_651_name=0x7f0900b6;

        public static final int alisdk_message_651_type=0x7f0900b7;

        public static final int alisdk_message_701_action=0x7f0900b8;

        public static final int alisdk_message_701_message=0x7f0900b9;

        public static final int alisdk_message_701_type=0x7f0900ba;

        public static final int alisdk_message_702_action=0x7f0900bb;

        public static final int alisdk_message_702_message=0x7f0900bc;

        public static final int alisdk_message_702_type=0x7f0900bd;

        public static final int alisdk_message_703_action=0x7f0900be;

        public static final int alisdk_message_703_message=0x7f0900bf;

        public static final int alisdk_message_703_type=0x7f0900c0;

        public static final int alisdk_message_704_action=0x7f0900c1;

        public static final int alisdk_message_704_message=0x7f0900c2;

        public static final int alisdk_message_704_type=0x7f0900c3;

        public static final int alisdk_message_705_action=0x7f0900c4;

        public static final int alisdk_message_705_message=0x7f0900c5;

        public static final int alisdk_message_705_type=0x7f0900c6;

        public static final int alisdk_message_801_action=0x7f0900c7;

        public static final int alisdk_message_801_message=0x7f0900c8;

        public static final int alisdk_message_801_name=0x7f0900c9;

        public static final int alisdk_message_801_type=0x7f0900ca;

        public static final int alisdk_message_802_action=0x7f0900cb;

        public static final int alisdk_message_802_message=0x7f0900cc;

        public static final int alisdk_message_802_name=0x7f0900cd;

        public static final int alisdk_message_802_type=0x7f0900ce;

        public static final int alisdk_message_803_action=0x7f0900cf;

        public static final int alisdk_message_803_message=0x7f0900d0;

        public static final int alisdk_message_803_name=0x7f0900d1;

        public static final int alisdk_message_803_type=0x7f0900d2;

        public static final int alisdk_message_951_action=0x7f0900d3;

        public static final int alisdk_message_951_message=0x7f0900d4;

        public static final int alisdk_message_951_name=0x7f0900d5;

        public static final int alisdk_message_951_type=0x7f0900d6;

        public static final int alisdk_message_952_action=0x7f0900d7;

        public static final int alisdk_message_952_message=0x7f0900d8;

        public static final int alisdk_message_952_name=0x7f0900d9;

        public static final int alisdk_message_952_type=0x7f0900da;

        public static final int aliwx_add_friend=0x7f0900db;

        public static final int aliwx_add_friend_processing=0x7f0900dc;

        public static final int aliwx_aliwangwang=0x7f0900dd;

        public static final int aliwx_app_name=0x7f0900de;

        public static final int aliwx_at_all_notify=0x7f0900df;

        public static final int aliwx_at_message_all_read=0x7f0900e0;

        public static final int aliwx_at_message_all_unread=0x7f0900e1;

        public static final int aliwx_at_message_at_again=0x7f0900e2;

        public static final int aliwx_at_message_detail_title=0x7f0900e3;

        public static final int aliwx_at_message_mark_all_read=0x7f0900e4;

        public static final int aliwx_at_message_read=0x7f0900e5;

        public static final int aliwx_at_message_read_time=0x7f0900e6;

        public static final int aliwx_at_message_read_unread=0x7f0900e7;

        public static final int aliwx_at_message_receive=0x7f0900e8;

        public static final int aliwx_at_message_receive_title_read=0x7f0900e9;

        public static final int aliwx_at_message_receive_title_unread=0x7f0900ea;

        public static final int aliwx_at_message_send=0x7f0900eb;

        public static final int aliwx_at_message_title=0x7f0900ec;

        public static final int aliwx_at_message_unread=0x7f0900ed;

        public static final int aliwx_at_msg_notify=0x7f0900ee;

        public static final int aliwx_at_msg_unread_count=0x7f0900ef;

        public static final int aliwx_audio_msg=0x7f0900f0;

        public static final int aliwx_back=0x7f0900f1;

        public static final int aliwx_back_taobao=0x7f0900f2;

        public static final int aliwx_beforeYesterday=0x7f0900f3;

        public static final int aliwx_blacklist_send_msg_toast=0x7f0900f4;

        public static final int aliwx_buy=0x7f0900f5;

        public static final int aliwx_camera_fail=0x7f0900f6;

        public static final int aliwx_cancel=0x7f0900f7;

        public static final int aliwx_cancel_blank=0x7f0900f8;

        public static final int aliwx_cannot_launch_album=0x7f0900f9;

        public static final int aliwx_cannot_launch_video=0x7f0900fa;

        public static final int aliwx_card_msg=0x7f0900fb;

        public static final int aliwx_chat_video=0x7f0900fc;

        public static final int aliwx_chatting_msg_cleared=0x7f0900fd;

        public static final int aliwx_check_code_and=0x7f0900fe;

        public static final int aliwx_check_code_cancel=0x7f0900ff;

        public static final int aliwx_check_code_change=0x7f090100;

        public static final int aliwx_check_code_click=0x7f090101;

        public static final int aliwx_check_code_complete=0x7f090102;

        public static final int aliwx_check_code_fail=0x7f090103;

        public static final int aliwx_checkcode_fail=0x7f090104;

        public static final int aliwx_checkcode_success=0x7f090105;

        public static final int aliwx_clear_chatting_msg=0x7f090106;

        public static final int aliwx_close=0x7f090107;

        public static final int aliwx_cloud_chat_pwd_hint=0x7f090108;

        public static final int aliwx_cloud_msg_mention=0x7f090109;

        public static final int aliwx_cloud_password_hint=0x7f09010a;

        public static final int aliwx_confirm=0x7f09010b;

        public static final int aliwx_confirm_blank=0x7f09010c;

        public static final int aliwx_conversation_cancel_top=0x7f09010d;

        public static final int aliwx_conversation_del=0x7f09010e;

        public static final int aliwx_conversation_list_empty=0x7f09010f;

        public static final int aliwx_conversation_title=0x7f090110;

        public static final int aliwx_conversation_top=0x7f090111;

        public static final int aliwx_conversation_top_fail_tip=0x7f090112;

        public static final int aliwx_copy=0x7f090113;

        public static final int aliwx_copy_success=0x7f090114;

        public static final int aliwx_date_format=0x7f090115;

        public static final int aliwx_default_time=0x7f090116;

        public static final int aliwx_del_message=0x7f090117;

        public static final int aliwx_do_not_prompt_any_more=0x7f090118;

        public static final int aliwx_download_image_failed=0x7f090119;

        public static final int aliwx_download_original=0x7f09011a;

        public static final int aliwx_download_original_fail=0x7f09011b;

        public static final int aliwx_download_original_success=0x7f09011c;

        public static final int aliwx_download_original_with_size=0x7f09011d;

        public static final int aliwx_draft_notify=0x7f09011e;

        public static final int aliwx_file_read_err=0x7f09011f;

        public static final int aliwx_finish=0x7f090120;

        public static final int aliwx_first_new_msg_notify=0x7f090121;

        public static final int aliwx_forget_cloud_password=0x7f090122;

        public static final int aliwx_forward=0x7f090123;

        public static final int aliwx_forward_to=0x7f090124;

        public static final int aliwx_freight=0x7f090125;

        public static final int aliwx_friend_search=0x7f090126;

        public static final int aliwx_geo_msg=0x7f090127;

        public static final int aliwx_goods_collected=0x7f090128;

        public static final int aliwx_goods_msg=0x7f090129;

        public static final int aliwx_goods_offline=0x7f09012a;

        public static final int aliwx_goods_uncollected=0x7f09012b;

        public static final int aliwx_goto_chat_list_bottom=0x7f09012c;

        public static final int aliwx_goto_chat_list_bottom_with_unread_msg=0x7f09012d;

        public static final int aliwx_goto_chat_list_bottom_with_unread_msg_m=0x7f09012e;

        public static final int aliwx_hongbao=0x7f09012f;

        public static final int aliwx_image_ls_indicator=0x7f090130;

        public static final int aliwx_image_save_fail=0x7f090131;

        public static final int aliwx_image_saved=0x7f090132;

        public static final int aliwx_insert_sdcard=0x7f090133;

        public static final int aliwx_last_update_time=0x7f090134;

        public static final int aliwx_loading=0x7f090135;

        public static final int aliwx_mark_all_at_msg_read_failed=0x7f090136;

        public static final int aliwx_mark_all_at_msg_read_success=0x7f090137;

        public static final int aliwx_max_choose_number=0x7f090138;

        public static final int aliwx_max_select_msg_count=0x7f090139;

        public static final int aliwx_menu_more=0x7f09013a;

        public static final int aliwx_message_already_destroy=0x7f09013b;

        public static final int aliwx_message_receiving=0x7f09013c;

        public static final int aliwx_message_will_destroy=0x7f09013d;

        public static final int aliwx_more=0x7f09013e;

        public static final int aliwx_more_function=0x7f09013f;

        public static final int aliwx_move_cancel_toast=0x7f090140;

        public static final int aliwx_msg_click_not_support=0x7f090141;

        public static final int aliwx_msg_delete=0x7f090142;

        public static final int aliwx_msg_empty=0x7f090143;

        public static final int aliwx_msg_forward=0x7f090144;

        public static final int aliwx_msg_not_support=0x7f090145;

        public static final int aliwx_msg_type_not_support=0x7f090146;

        public static final int aliwx_multi_delete_image_title=0x7f090147;

        public static final int aliwx_multi_image_brower=0x7f090148;

        public static final int aliwx_multisend_limit=0x7f090149;

        public static final int aliwx_net_null=0x7f09014a;

        public static final int aliwx_net_null_setting=0x7f09014b;

        public static final int aliwx_no_enough_sdcard_size=0x7f09014c;

        public static final int aliwx_no_microphone_permission_alert_message=0x7f09014d;

        public static final int aliwx_no_microphone_permission_alert_title=0x7f09014e;

        public static final int aliwx_no_more_at_msg_context=0x7f09014f;

        public static final int aliwx_no_support_photo=0x7f090150;

        public static final int aliwx_no_ww_friend=0x7f090151;

        public static final int aliwx_now_price=0x7f090152;

        public static final int aliwx_null_image=0x7f090153;

        public static final int aliwx_order_msg=0x7f090154;

        public static final int aliwx_origin_price=0x7f090155;

        public static final int aliwx_packageTime=0x7f090156;

        public static final int aliwx_password_invalid=0x7f090157;

        public static final int aliwx_pic_msg=0x7f090158;

        public static final int aliwx_picture_mark=0x7f090159;

        public static final int aliwx_preview=0x7f09015a;

        public static final int aliwx_profile_account=0x7f09015b;

        public static final int aliwx_public_account_update_tip=0x7f09015c;

        public static final int aliwx_pull_to_refresh_contact_pull_label=0x7f09015d;

        public static final int aliwx_pull_to_refresh_contact_release_label=0x7f09015e;

        public static final int aliwx_pull_to_refresh_friend_pull_label=0x7f09015f;

        public static final int aliwx_pull_to_refresh_from_bottom_pull_label=0x7f090160;

        public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label=0x7f090161;

        public static final int aliwx_pull_to_refresh_from_bottom_release_label=0x7f090162;

        public static final int aliwx_pull_to_refresh_pull_label=0x7f090163;

        public static final int aliwx_pull_to_refresh_refreshing_label=0x7f090164;

        public static final int aliwx_pull_to_refresh_release_label=0x7f090165;

        public static final int aliwx_pull_to_refresh_tribe_members_pull_label=0x7f090166;

        public static final int aliwx_pull_to_refresh_tribe_members_refreshing_label=0x7f090167;

        public static final int aliwx_pull_to_refresh_tribe_members_release_label=0x7f090168;

        public static final int aliwx_pull_up_to_load_more_at_msg_loading=0x7f090169;

        public static final int aliwx_pull_up_to_load_more_at_msg_pull=0x7f09016a;

        public static final int aliwx_pull_up_to_load_more_at_msg_release=0x7f09016b;

        public static final int aliwx_re_send=0x7f09016c;

        public static final int aliwx_re_send_msg=0x7f09016d;

        public static final int aliwx_re_sync_msg=0x7f09016e;

        public static final int aliwx_receiver_again=0x7f09016f;

        public static final int aliwx_recent_friends=0x7f090170;

        public static final int aliwx_record_time=0x7f090171;

        public static final int aliwx_record_too_short=0x7f090172;

        public static final int aliwx_record_video_fail=0x7f090173;

        public static final int aliwx_refresh=0x7f090174;

        public static final int aliwx_refresh_fail=0x7f090175;

        public static final int aliwx_refresh_success=0x7f090176;

        public static final int aliwx_release_stop_record=0x7f090177;

        public static final int aliwx_releast_send=0x7f090178;

        public static final int aliwx_reload_again=0x7f090179;

        public static final int aliwx_remark_name=0x7f09017a;

        public static final int aliwx_reply_bar_album=0x7f09017b;

        public static final int aliwx_reply_bar_camera=0x7f09017c;

        public static final int aliwx_reply_bar_video=0x7f09017d;

        public static final int aliwx_res_version=0x7f09017e;

        public static final int aliwx_rmb_character=0x7f09017f;

        public static final int aliwx_save=0x7f090180;

        public static final int aliwx_save_image=0x7f090181;

        public static final int aliwx_search=0x7f090182;

        public static final int aliwx_search_friend_hint=0x7f090183;

        public static final int aliwx_search_friend_not_found=0x7f090184;

        public static final int aliwx_search_friend_not_found_message=0x7f090185;

        public static final int aliwx_search_friend_processing=0x7f090186;

        public static final int aliwx_search_text_hint=0x7f090187;

        public static final int aliwx_select_forward_success=0x7f090188;

        public static final int aliwx_send=0x7f090189;

        public static final int aliwx_send_at_all_message_read=0x7f09018a;

        public static final int aliwx_send_at_all_message_unread=0x7f09018b;

        public static final int aliwx_send_at_message_read=0x7f09018c;

        public static final int aliwx_send_at_message_see_detail=0x7f09018d;

        public static final int aliwx_send_at_message_unread=0x7f09018e;

        public static final int aliwx_send_at_msg_detail_at_again=0x7f09018f;

        public static final int aliwx_send_at_msg_detail_content=0x7f090190;

        public static final int aliwx_send_at_msg_detail_read=0x7f090191;

        public static final int aliwx_send_at_msg_detail_unread=0x7f090192;

        public static final int aliwx_send_msg=0x7f090193;

        public static final int aliwx_send_original=0x7f090194;

        public static final int aliwx_send_url=0x7f090195;

        public static final int aliwx_sender_inputing=0x7f090196;

        public static final int aliwx_sender_selecting_picture=0x7f090197;

        public static final int aliwx_sender_speaking=0x7f090198;

        public static final int aliwx_server_unconnected=0x7f090199;

        public static final int aliwx_setting_hint=0x7f09019a;

        public static final int aliwx_share_forward_success=0x7f09019b;

        public static final int aliwx_smily_tao=0x7f09019c;

        public static final int aliwx_smily_ww=0x7f09019d;

        public static final int aliwx_speak_toast=0x7f09019e;

        public static final int aliwx_start=0x7f09019f;

        public static final int aliwx_start_camera_error=0x7f0901a0;

        public static final int aliwx_sync_failed=0x7f0901a1;

        public static final int aliwx_sync_success=0x7f0901a2;

        public static final int aliwx_title_back=0x7f0901a3;

        public static final int aliwx_today=0x7f0901a4;

        public static final int aliwx_tribe_at_notification_tip=0x7f0901a5;

        public static final int aliwx_tribe_group_notification_tip=0x7f0901a6;

        public static final int aliwx_tribe_normal_notification_tip=0x7f0901a7;

        public static final int aliwx_ttid=0x7f0901a8;

        public static final int aliwx_ttid_check_url=0x7f0901a9;

        public static final int aliwx_ungroup=0x7f0901aa;

        public static final int aliwx_unread_noti=0x7f0901ab;

        public static final int aliwx_update_client_info_url=0x7f0901ac;

        public static final int aliwx_updating_messsage=0x7f0901ad;

        public static final int aliwx_upgrade=0x7f0901ae;

        public static final int aliwx_view_merged_forward_msg=0x7f0901af;

        public static final int aliwx_wangwang_friends=0x7f0901b0;

        public static final int aliwx_ww_unread_noti2=0x7f0901b1;

        public static final int aliwx_ww_unread_noti3=0x7f0901b2;

        public static final int aliwx_year_format=0x7f0901b3;

        public static final int aliwx_yesterday=0x7f0901b4;

        public static final int choose_tribe_type_to_create=0x7f0901be;

        public static final int clear_log=0x7f0901bf;

        public static final int com_taobao_tae_sdk_alert_message=0x7f0901c1;

        public static final int com_taobao_tae_sdk_authorize_title=0x7f0901c2;

        public static final int com_taobao_tae_sdk_back_message=0x7f0901c3;

        public static final int com_taobao_tae_sdk_cart_title=0x7f0901c4;

        public static final int com_taobao_tae_sdk_close_message=0x7f0901c5;

        public static final int com_taobao_tae_sdk_loading_progress_message=0x7f0901c6;

        public static final int com_taobao_tae_sdk_login_progress_message=0x7f0901c7;

        public static final int com_taobao_tae_sdk_logout_fail_message=0x7f0901c8;

        public static final int com_taobao_tae_sdk_network_not_available_message=0x7f0901c9;

        public static final int com_taobao_tae_sdk_qr_login_title_bar_text=0x7f0901ca;

        public static final int com_taobao_tae_sdk_system_exception=0x7f0901cb;

        public static final int com_taobao_tae_sdk_trade_confirm_progress_message=0x7f0901cc;

        public static final int com_taobao_tae_sdk_trade_title=0x7f0901cd;

        public static final int confirm=0x7f0901ce;

        public static final int contact=0x7f0901cf;

        public static final int define_roundedimageview=0x7f0901d1;

        public static final int error_101=0x7f0901d2;

        public static final int error_confirm=0x7f0901d3;

        public static final int float_ball_description=0x7f0901d4;

        public static final int forward_msg_degree_text=0x7f0901d5;

        public static final int goods_item_index=0x7f0901d6;

        public static final int hide_msg_time=0x7f0901d8;

        public static final int library_roundedimageview_author=0x7f0901da;

        public static final int library_roundedimageview_authorWebsite=0x7f0901db;

        public static final int library_roundedimageview_isOpenSource=0x7f0901dc;

        public static final int library_roundedimageview_libraryDescription=0x7f0901dd;

        public static final int library_roundedimageview_libraryName=0x7f0901de;

        public static final int library_roundedimageview_libraryVersion=0x7f0901df;

        public static final int library_roundedimageview_libraryWebsite=0x7f0901e0;

        public static final int library_roundedimageview_licenseId=0x7f0901e1;

        public static final int library_roundedimageview_repositoryLink=0x7f0901e2;

        public static final int log_name=0x7f0901e6;

        public static final int log_name_hint=0x7f0901e7;

        public static final int login=0x7f0901e8;

        public static final int member_null=0x7f0901e9;

        public static final int msg_forwarded=0x7f0901f7;

        public static final int network_error=0x7f09020a;

        public static final int offline_description=0x7f09020d;

        public static final int offline_hint=0x7f09020e;

        public static final int room=0x7f09023e;

        public static final int room_description=0x7f09023f;

        public static final int self_help_menu_title=0x7f090242;

        public static final int show_msg_time=0x7f090243;

        public static final int tae_sdk_login_qr_icon_close=0x7f090246;

        public static final int tae_sdk_login_qr_icon_taobao=0x7f090247;

        public static final int tae_sdk_qr_login_icon_password=0x7f090248;

        public static final int tae_sdk_qr_login_icon_scan=0x7f090249;

        public static final int tribe=0x7f09024c;

        public static final int tribe_description=0x7f09024d;

        public static final int upload_log=0x7f090281;

        public static final int wx_goods_item_load_failed=0x7f090282;

        public static final int wx_goods_item_loading=0x7f090283;

    }
    public static final class style {

        public static final int Aliwx_ChattingDetailStyle_default=0x7f0b00ab;

        public static final int Aliwx_ChattingDetailStyle_green=0x7f0b00ac;

        public static final int Aliwx_ChattingDetailStyle_orange=0x7f0b00ad;

        public static final int Aliwx_ContentOverlay=0x7f0b00ae;

        public static final int Aliwx_ContentOverlay_default=0x7f0b00af;

        public static final int Aliwx_ConverationStyle_default=0x7f0b00b0;

        public static final int Aliwx_DialogWindowTitle=0x7f0b00b1;

        public static final int Aliwx_Theme_Translucent=0x7f0b00b2;

        public static final int Aliwx_WXAnimation_Activity=0x7f0b00b3;

        public static final int aliwx_My_Theme_Dialog_Alert=0x7f0b01cf;

        public static final int aliwx_chatting_detail_chat_send_style=0x7f0b01d0;

        public static final int aliwx_chatting_detail_expand_style=0x7f0b01d1;

        public static final int aliwx_chatting_detail_input_text_style=0x7f0b01d2;

        public static final int aliwx_chatting_detail_item_style=0x7f0b01d3;

        public static final int aliwx_chatting_detail_phrase_style=0x7f0b01d4;

        public static final int aliwx_chatting_detail_record_button_style=0x7f0b01d5;

        public static final int aliwx_chatting_detail_record_style=0x7f0b01d6;

        public static final int aliwx_chatting_detail_show_time_style=0x7f0b01d7;

        public static final int aliwx_chatting_detail_sysmsg_style=0x7f0b01d8;

        public static final int aliwx_chatting_detail_text_left_style=0x7f0b01d9;

        public static final int aliwx_chatting_detail_text_right_style=0x7f0b01da;

        public static final int aliwx_check_code_question_style=0x7f0b01db;

        public static final int aliwx_column_first_grade_style=0x7f0b01dc;

        public static final int aliwx_column_first_grade_with_click_style=0x7f0b01dd;

        public static final int aliwx_column_msg_style_1_line=0x7f0b01de;

        public static final int aliwx_column_msg_time_style=0x7f0b01df;

        public static final int aliwx_column_msg_title_style=0x7f0b01e0;

        public static final int aliwx_column_second_grade_style=0x7f0b01e1;

        public static final int aliwx_column_second_grade_with_click_style=0x7f0b01e2;

        public static final int aliwx_column_third_grade_style=0x7f0b01e3;

        public static final int aliwx_column_third_grade_with_click_style=0x7f0b01e4;

        public static final int aliwx_common_first_text_style=0x7f0b01e5;

        public static final int aliwx_common_head_style=0x7f0b01e6;

        public static final int aliwx_common_head_view_style=0x7f0b01e7;

        public static final int aliwx_common_head_view_style_external=0x7f0b01e8;

        public static final int aliwx_common_popup_bg_animation=0x7f0b01e9;

        public static final int aliwx_common_second_text_style=0x7f0b01ea;

        public static final int aliwx_common_text_shadow_white_offset_0_2_75_down=0x7f0b01eb;

        public static final int aliwx_common_title_left_btn_shadow=0x7f0b01ec;

        public static final int aliwx_common_title_left_btn_shadow_white=0x7f0b01ed;

        public static final int aliwx_common_title_right_btn_shadow=0x7f0b01ee;

        public static final int aliwx_common_title_right_btn_shadow_white=0x7f0b01ef;

        public static final int aliwx_common_title_style=0x7f0b01f0;

        public static final int aliwx_common_title_style_blue=0x7f0b01f1;

        public static final int aliwx_common_title_text_shadow=0x7f0b01f2;

        public static final int aliwx_common_title_text_shadow_white=0x7f0b01f3;

        public static final int aliwx_common_white_btn_text_style=0x7f0b01f4;

        public static final int aliwx_dividedListStyle=0x7f0b01f5;

        public static final int aliwx_messageactivity_menu_animation=0x7f0b01f6;

        public static final int aliwx_pull_to_refresh_text_sytle=0x7f0b01f7;

        public static final int aliwx_radio_button_style=0x7f0b01f8;

        public static final int aliwx_self_title_text_shadow=0x7f0b01f9;

        public static final int common_title_left_btn_shadow2=0x7f0b01fc;

        public static final int commont_title_right_btn_shadow=0x7f0b01fd;

        public static final int goods_focus_price_style=0x7f0b020e;

        public static final int order_focus_grey_style=0x7f0b0216;

        public static final int order_focus_id_grey_style=0x7f0b0217;

        public static final int order_focus_id_style=0x7f0b0218;

        public static final int tae_sdk_login_qr_activity_style=0x7f0b021f;

        public static final int trade_focus_title_style=0x7f0b0221;

    }
    public static final class styleable {

        public static final int ChattingSelfHelpMenuBar_menuMaxTextLength=5;

        public static final int ChattingSelfHelpMenuBar_menuTextColor=2;

        public static final int ChattingSelfHelpMenuBar_menuTextSize=0;

        public static final int ChattingSelfHelpMenuBar_subMenuMaxTextLength=4;

        public static final int ChattingSelfHelpMenuBar_subMenuTextColor=3;

        public static final int ChattingSelfHelpMenuBar_subMenuTextSize=1;

        public static final int PriceTextView_floatSize=2;

        public static final int PriceTextView_integerSize=1;

        public static final int PriceTextView_needDeleteLine=3;

        public static final int PriceTextView_needTruncate=5;

        public static final int PriceTextView_showPostfixZero=4;

        public static final int PriceTextView_signSize=0;

        public static final int RoundedImageView_android_scaleType=0;

        public static final int RoundedImageView_riv_border_color=7;

        public static final int RoundedImageView_riv_border_width=6;

        public static final int RoundedImageView_riv_corner_radius=1;

        public static final int RoundedImageView_riv_corner_radius_bottom_left=4;

        public static final int RoundedImageView_riv_corner_radius_bottom_right=5;

        public static final int RoundedImageView_riv_corner_radius_top_left=2;

        public static final int RoundedImageView_riv_corner_radius_top_right=3;

        public static final int RoundedImageView_riv_mutate_background=8;

        public static final int RoundedImageView_riv_oval=9;

        public static final int RoundedImageView_riv_tile_mode=10;

        public static final int RoundedImageView_riv_tile_mode_x=11;

        public static final int RoundedImageView_riv_tile_mode_y=12;

        public static final int SelfHelpMenuItem_menuItemTextColor=0;

        public static final int SelfHelpMenuItem_menuItemTextSize=1;

        public static final int ShaderImageView_siArrowPosition=0;

        public static final int aliwx_PullToRefresh_aliwx_ptrShowIndicator=0;

        public static final int[] ChattingSelfHelpMenuBar={0x7f010153, 0x7f010154, 0x7f010155, 0x7f010156, 0x7f010157, 0x7f010158};

        public static final int[] PriceTextView={0x7f010215, 0x7f010216, 0x7f010217, 0x7f010218, 0x7f010219, 0x7f01021a};

        public static final int[] RoundedImageView={0x0101011d, 0x7f010266, 0x7f010267, 0x7f010268, 0x7f010269, 0x7f01026a, 0x7f01026b, 0x7f01026c, 0x7f01026d, 0x7f01026e, 0x7f01026f, 0x7f010270, 0x7f010271};

        public static final int[] SelfHelpMenuItem={0x7f010289, 0x7f01028a};

        public static final int[] ShaderImageView={0x7f010079};

        public static final int[] aliwx_PullToRefresh={0x7f010333};

    }
}
