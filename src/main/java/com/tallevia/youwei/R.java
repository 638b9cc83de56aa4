package com.tallevia.youwei;

public final class R {
    public static final class attr {
        public static final int buttonSize = 0x7f010003;
        public static final int circleCrop = 0x7f010002;
        public static final int colorScheme = 0x7f010004;
        public static final int imageAspectRatio = 0x7f010001;
        public static final int imageAspectRatioAdjust = 0x7f010000;
        public static final int scopeUris = 0x7f010005;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f060012;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060007;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060008;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060009;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f06000a;
        public static final int common_google_signin_btn_text_light = 0x7f060013;
        public static final int common_google_signin_btn_text_light_default = 0x7f06000b;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f06000c;
        public static final int common_google_signin_btn_text_light_focused = 0x7f06000d;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f06000e;
        public static final int np_semi_transparent = 0x7f060011;
        public static final int np_topbar_color = 0x7f06000f;
        public static final int np_transparent = 0x7f060010;
        public static final int tw__blue_default = 0x7f060000;
        public static final int tw__blue_pressed = 0x7f060001;
        public static final int tw__blue_pressed_light = 0x7f060002;
        public static final int tw__light_gray = 0x7f060003;
        public static final int tw__medium_gray = 0x7f060004;
        public static final int tw__solid_white = 0x7f060005;
        public static final int tw__transparent = 0x7f060006;
    }
    public static final class dimen {
        public static final int tw__btn_bar_margin_left = 0x7f070000;
        public static final int tw__btn_bar_margin_right = 0x7f070001;
        public static final int tw__login_btn_drawable_padding = 0x7f070002;
        public static final int tw__login_btn_height = 0x7f070003;
        public static final int tw__login_btn_left_padding = 0x7f070004;
        public static final int tw__login_btn_radius = 0x7f070005;
        public static final int tw__login_btn_right_padding = 0x7f070006;
        public static final int tw__login_btn_text_size = 0x7f070007;
        public static final int tw__padding_permission_horizontal_container = 0x7f070008;
        public static final int tw__padding_permission_vertical_container = 0x7f070009;
        public static final int tw__permission_description_text_size = 0x7f07000a;
        public static final int tw__permission_title_text_size = 0x7f07000b;
    }
    public static final class drawable {
        public static final int app_banner = 0x7f020000;
        public static final int app_icon = 0x7f020001;
        public static final int app_icon_custom_coloured = 0x7f020002;
        public static final int app_icon_custom_white = 0x7f020003;
        public static final int common_full_open_on_phone = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark = 0x7f020005;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020006;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020007;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020008;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020009;
        public static final int common_google_signin_btn_icon_light = 0x7f02000a;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f02000b;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000c;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000d;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000e;
        public static final int common_google_signin_btn_text_dark = 0x7f02000f;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020010;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020011;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020012;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020013;
        public static final int common_google_signin_btn_text_light = 0x7f020014;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020015;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020016;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020017;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020018;
        public static final int ic_launcher = 0x7f020019;
        public static final int np_webview_back_button_normal = 0x7f02001a;
        public static final int np_webview_close_button_normal = 0x7f02001b;
        public static final int np_webview_forward_button_normal = 0x7f02001c;
        public static final int np_webview_reload_button_normal = 0x7f02001d;
        public static final int tw__ic_logo_default = 0x7f02001e;
        public static final int tw__login_btn = 0x7f02001f;
        public static final int tw__login_btn_default = 0x7f020020;
        public static final int tw__login_btn_default_light = 0x7f020021;
        public static final int tw__login_btn_disabled = 0x7f020022;
        public static final int tw__login_btn_light = 0x7f020023;
        public static final int tw__login_btn_pressed = 0x7f020024;
        public static final int tw__login_btn_pressed_light = 0x7f020025;
        public static final int tw__login_btn_text_color_light = 0x7f020026;
        public static final int tw__share_email_header = 0x7f020027;
        public static final int tw__transparent = 0x7f020028;
    }
    public static final class id {
        public static final int adjust_height = 0x7f0b0000;
        public static final int adjust_width = 0x7f0b0001;
        public static final int auto = 0x7f0b0006;
        public static final int dark = 0x7f0b0007;
        public static final int icon_only = 0x7f0b0003;
        public static final int imageView = 0x7f0b0018;
        public static final int light = 0x7f0b0008;
        public static final int none = 0x7f0b0002;
        public static final int np_progressbar_bottom_spacer = 0x7f0b000c;
        public static final int np_progressbar_root = 0x7f0b0009;
        public static final int np_progressbar_spinner = 0x7f0b000b;
        public static final int np_toolbar_back = 0x7f0b000f;
        public static final int np_toolbar_close = 0x7f0b0012;
        public static final int np_toolbar_forward = 0x7f0b0010;
        public static final int np_toolbar_reload = 0x7f0b0011;
        public static final int np_toolbar_top_spacer = 0x7f0b000a;
        public static final int np_topbar_layout = 0x7f0b000e;
        public static final int np_webview_root_layout = 0x7f0b000d;
        public static final int np_webview = 0x7f0b0014;
        public static final int np_webview_frameLayout = 0x7f0b0013;
        public static final int np_webview_closebutton = 0x7f0b0015;
        public static final int standard = 0x7f0b0004;
        public static final int tw__allow_btn = 0x7f0b001b;
        public static final int tw__not_now_btn = 0x7f0b001a;
        public static final int tw__share_email_desc = 0x7f0b0019;
        public static final int tw__spinner = 0x7f0b0017;
        public static final int tw__web_view = 0x7f0b0016;
        public static final int wide = 0x7f0b0005;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0a0000;
    }
    public static final class layout {
        public static final int np_progressbar_layout = 0x7f030000;
        public static final int np_webview_layout = 0x7f030001;
        public static final int tw__activity_oauth = 0x7f030002;
        public static final int tw__activity_share_email = 0x7f030003;
    }
    public static final class raw {
        public static final int nativeplugins = 0x7f050000;
        public static final int tw__cacerts = 0x7f050001;
    }
    public static final class string {
        public static final int Loading = 0x7f080019;
        public static final int app_name = 0x7f080018;
        public static final int com_crashlytics_android_build_id = 0x7f080017;
        public static final int common_google_play_services_enable_button = 0x7f080007;
        public static final int common_google_play_services_enable_text = 0x7f080008;
        public static final int common_google_play_services_enable_title = 0x7f080009;
        public static final int common_google_play_services_install_button = 0x7f08000a;
        public static final int common_google_play_services_install_text = 0x7f08000b;
        public static final int common_google_play_services_install_title = 0x7f08000c;
        public static final int common_google_play_services_notification_ticker = 0x7f08000d;
        public static final int common_google_play_services_unknown_issue = 0x7f080006;
        public static final int common_google_play_services_unsupported_text = 0x7f08000e;
        public static final int common_google_play_services_update_button = 0x7f08000f;
        public static final int common_google_play_services_update_text = 0x7f080010;
        public static final int common_google_play_services_update_title = 0x7f080011;
        public static final int common_google_play_services_updating_text = 0x7f080012;
        public static final int common_google_play_services_wear_update_text = 0x7f080013;
        public static final int common_open_on_phone = 0x7f080014;
        public static final int common_signin_button_text = 0x7f080015;
        public static final int common_signin_button_text_long = 0x7f080016;
        public static final int gameservices_app_misconfigured = 0x7f08001f;
        public static final int gameservices_license_failed = 0x7f080020;
        public static final int gameservices_sign_in_failed = 0x7f08001e;
        public static final int kit_name = 0x7f080000;
        public static final int np_toolbar_back = 0x7f08001a;
        public static final int np_toolbar_done = 0x7f08001d;
        public static final int np_toolbar_forward = 0x7f08001b;
        public static final int np_toolbar_reload = 0x7f08001c;
        public static final int tw__allow_btn_txt = 0x7f080001;
        public static final int tw__login_btn_txt = 0x7f080002;
        public static final int tw__not_now_btn_txt = 0x7f080003;
        public static final int tw__share_email_desc = 0x7f080004;
        public static final int tw__share_email_title = 0x7f080005;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f090006;
        public static final int AppTheme = 0x7f090007;
        public static final int FloatingActivityTheme = 0x7f090008;
        public static final int UnityThemeSelector = 0x7f090009;
        public static final int tw__Button = 0x7f090000;
        public static final int tw__ButtonBar = 0x7f090002;
        public static final int tw__Button_Light = 0x7f090001;
        public static final int tw__Permission_Container = 0x7f090003;
        public static final int tw__Permission_Description = 0x7f090004;
        public static final int tw__Permission_Title = 0x7f090005;
    }
    public static final class styleable {
        public static final int[] LoadingImageView = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 0x7f010003, 0x7f010004, 0x7f010005 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
    public static final class xml {
        public static final int nativeplugins_file_paths = 0x7f040000;
    }
}
