package com.getui.library;

public final class R {

    public static final class drawable {
        public static final int mz_push_notification_small_icon = 2130838239;
        public static final int push = 2130838294;
        public static final int push_small = 2130838295;
        public static final int yw_1222_0335 = 2130838304;
        public static final int yw_1222_0335_mwua = 2130838305;
    }

    public static final class id {
        public static final int getui_big_bigtext_defaultView = 2131559170;
        public static final int getui_big_bigview_defaultView = 2131559169;
        public static final int getui_big_defaultView = 2131559161;
        public static final int getui_big_default_Content = 2131559160;
        public static final int getui_big_imageView_headsup = 2131559158;
        public static final int getui_big_imageView_headsup2 = 2131559153;
        public static final int getui_big_notification = 2131559165;
        public static final int getui_big_notification_content = 2131559168;
        public static final int getui_big_notification_date = 2131559163;
        public static final int getui_big_notification_icon = 2131559162;
        public static final int getui_big_notification_icon2 = 2131559164;
        public static final int getui_big_notification_title = 2131559166;
        public static final int getui_big_notification_title_center = 2131559167;
        public static final int getui_big_text_headsup = 2131559159;
        public static final int getui_bigview_banner = 2131559150;
        public static final int getui_bigview_expanded = 2131559149;
        public static final int getui_headsup_banner = 2131559152;
        public static final int getui_icon_headsup = 2131559154;
        public static final int getui_message_headsup = 2131559157;
        public static final int getui_notification_L = 2131559179;
        public static final int getui_notification_L_context = 2131559184;
        public static final int getui_notification_L_icon = 2131559172;
        public static final int getui_notification_L_line1 = 2131559176;
        public static final int getui_notification_L_line2 = 2131559180;
        public static final int getui_notification_L_line3 = 2131559183;
        public static final int getui_notification_L_right_icon = 2131559185;
        public static final int getui_notification_L_time = 2131559182;
        public static final int getui_notification__style2_title = 2131559143;
        public static final int getui_notification_bg = 2131559135;
        public static final int getui_notification_date = 2131559137;
        public static final int getui_notification_download_L = 2131559173;
        public static final int getui_notification_download_content = 2131559147;
        public static final int getui_notification_download_content_L = 2131559177;
        public static final int getui_notification_download_info_L = 2131559178;
        public static final int getui_notification_download_progressBar_L = 2131559175;
        public static final int getui_notification_download_progressbar = 2131559148;
        public static final int getui_notification_download_title_L = 2131559174;
        public static final int getui_notification_headsup = 2131559151;
        public static final int getui_notification_icon = 2131559136;
        public static final int getui_notification_icon2 = 2131559138;
        public static final int getui_notification_l_layout = 2131559171;
        public static final int getui_notification_style1 = 2131559139;
        public static final int getui_notification_style1_content = 2131559141;
        public static final int getui_notification_style1_title = 2131559140;
        public static final int getui_notification_style2 = 2131559142;
        public static final int getui_notification_style3 = 2131559144;
        public static final int getui_notification_style3_content = 2131559145;
        public static final int getui_notification_style4 = 2131559146;
        public static final int getui_notification_title_L = 2131559181;
        public static final int getui_root_view = 2131559134;
        public static final int getui_time_headsup = 2131559156;
        public static final int getui_title_headsup = 2131559155;
        public static final int push_big_bigtext_defaultView = 2131559228;
        public static final int push_big_bigview_defaultView = 2131559229;
        public static final int push_big_defaultView = 2131559220;
        public static final int push_big_notification = 2131559223;
        public static final int push_big_notification_content = 2131559226;
        public static final int push_big_notification_date = 2131559224;
        public static final int push_big_notification_icon = 2131559221;
        public static final int push_big_notification_icon2 = 2131559222;
        public static final int push_big_notification_title = 2131559225;
        public static final int push_big_pic_default_Content = 2131559219;
        public static final int push_big_text_notification_area = 2131559227;
        public static final int push_pure_bigview_banner = 2131559231;
        public static final int push_pure_bigview_expanded = 2131559230;
    }

    public static final class layout {
        public static final int getui_notification = 2130968771;
        public static final int push_expandable_big_image_notification = 2130968781;
        public static final int push_expandable_big_text_notification = 2130968782;
        public static final int push_pure_pic_notification = 2130968783;
    }

    public static final class raw {
        public static final int keep = 2131165187;
    }

    public static final class string {
        public static final int add_tag = 2131230756;
        public static final int add_tag_error_black_list = 2131230765;
        public static final int add_tag_error_count = 2131230759;
        public static final int add_tag_error_exceed = 2131230766;
        public static final int add_tag_error_frequency = 2131230760;
        public static final int add_tag_error_not_online = 2131230764;
        public static final int add_tag_error_null = 2131230761;
        public static final int add_tag_error_repeat = 2131230762;
        public static final int add_tag_error_unbind = 2131230763;
        public static final int add_tag_success = 2131230758;
        public static final int add_tag_unknown_exception = 2131230757;
        public static final int app_name = 2131230720;
        public static final int appid = 2131230773;
        public static final int appkey = 2131230774;
        public static final int appsecret = 2131230775;
        public static final int begin = 2131230731;
        public static final int bind_alias = 2131230736;
        public static final int bind_alias_error_alias_invalid = 2131230744;
        public static final int bind_alias_error_cid_lost = 2131230742;
        public static final int bind_alias_error_connect_lost = 2131230743;
        public static final int bind_alias_error_frequency = 2131230739;
        public static final int bind_alias_error_param_error = 2131230740;
        public static final int bind_alias_error_request_filter = 2131230741;
        public static final int bind_alias_error_sn_invalid = 2131230745;
        public static final int bind_alias_success = 2131230738;
        public static final int bind_alias_unknown_exception = 2131230737;
        public static final int bindcell = 2131230727;
        public static final int cancel = 2131230771;
        public static final int clear = 2131230725;
        public static final int clientid = 2131230723;
        public static final int confirm = 2131230770;
        public static final int duration = 2131230733;
        public static final int enablelog = 2131230726;
        public static final int end = 2131230732;
        public static final int exit = 2131230772;
        public static final int getclientid = 2131230769;
        public static final int mastersecret = 2131230776;
        public static final int network_invalid = 2131230784;
        public static final int no_clientid = 2131230721;
        public static final int pmsg = 2131230728;
        public static final int psmsg = 2131230729;
        public static final int push_notification_msg_content = 2131230782;
        public static final int push_notification_msg_title = 2131230781;
        public static final int push_notification_title = 2131230780;
        public static final int push_transmission_data = 2131230783;
        public static final int send_msg = 2131230735;
        public static final int set_heartbeat = 2131230734;
        public static final int set_silenttime = 2131230779;
        public static final int show_cid = 2131230778;
        public static final int show_version = 2131230777;
        public static final int silentime = 2131230768;
        public static final int start = 2131230722;
        public static final int stop = 2131230724;
        public static final int transmit = 2131230730;
        public static final int unbind_alias = 2131230746;
        public static final int unbind_alias_error_alias_invalid = 2131230754;
        public static final int unbind_alias_error_cid_lost = 2131230752;
        public static final int unbind_alias_error_connect_lost = 2131230753;
        public static final int unbind_alias_error_frequency = 2131230749;
        public static final int unbind_alias_error_param_error = 2131230750;
        public static final int unbind_alias_error_request_filter = 2131230751;
        public static final int unbind_alias_error_sn_invalid = 2131230755;
        public static final int unbind_alias_success = 2131230748;
        public static final int unbind_alias_unknown_exception = 2131230747;
        public static final int version = 2131230767;
    }
}
