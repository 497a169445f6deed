package com.work.realwork;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int alpha = 0x7f010000;
        public static final int coordinatorLayoutStyle = 0x7f010004;
        public static final int font = 0x7f010005;
        public static final int fontProviderAuthority = 0x7f010006;
        public static final int fontProviderCerts = 0x7f010007;
        public static final int fontProviderPackage = 0x7f01000a;
        public static final int fontProviderQuery = 0x7f01000b;
        public static final int fontVariationSettings = 0x7f01000d;
        public static final int fontWeight = 0x7f01000e;
        public static final int keylines = 0x7f010011;
        public static final int layout_anchor = 0x7f010012;
        public static final int layout_behavior = 0x7f010014;
        public static final int layout_keyline = 0x7f010017;
        public static final int statusBarBackground = 0x7f010019;
        public static final int ttcIndex = 0x7f01001a;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 0x7f02000b;
        public static final int notification_icon_bg_color = 0x7f02000c;
        public static final int ripple_material_light = 0x7f02000d;
        public static final int secondary_text_default_material_light = 0x7f02000e;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 0x7f030000;
        public static final int compat_button_inset_vertical_material = 0x7f030001;
        public static final int compat_button_padding_horizontal_material = 0x7f030002;
        public static final int compat_button_padding_vertical_material = 0x7f030003;
        public static final int compat_control_corner_material = 0x7f030004;
        public static final int compat_notification_large_icon_max_height = 0x7f030005;
        public static final int compat_notification_large_icon_max_width = 0x7f030006;
        public static final int notification_action_icon_size = 0x7f030007;
        public static final int notification_action_text_size = 0x7f030008;
        public static final int notification_big_circle_margin = 0x7f030009;
        public static final int notification_content_margin_start = 0x7f03000a;
        public static final int notification_large_icon_height = 0x7f03000b;
        public static final int notification_large_icon_width = 0x7f03000c;
        public static final int notification_main_column_padding_top = 0x7f03000d;
        public static final int notification_media_narrow_margin = 0x7f03000e;
        public static final int notification_right_icon_size = 0x7f03000f;
        public static final int notification_right_side_padding_top = 0x7f030010;
        public static final int notification_small_icon_background_padding = 0x7f030011;
        public static final int notification_small_icon_size_as_large = 0x7f030012;
        public static final int notification_subtext_size = 0x7f030013;
        public static final int notification_top_pad = 0x7f030014;
        public static final int notification_top_pad_large_text = 0x7f030015;
    }

    public static final class drawable {
        private drawable() {}

        public static final int login_close_bg_nor = 0x7f040091;
        public static final int notification_action_background = 0x7f040016;
        public static final int notification_bg = 0x7f040017;
        public static final int notification_bg_low = 0x7f040018;
        public static final int notification_bg_low_normal = 0x7f040019;
        public static final int notification_bg_low_pressed = 0x7f04001a;
        public static final int notification_bg_normal = 0x7f04001b;
        public static final int notification_bg_normal_pressed = 0x7f04001c;
        public static final int notification_icon_background = 0x7f04001d;
        public static final int notification_template_icon_bg = 0x7f04001e;
        public static final int notification_template_icon_low_bg = 0x7f04001f;
        public static final int notification_tile_bg = 0x7f040020;
        public static final int notify_panel_notification_icon_bg = 0x7f040021;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 0x7f050000;
        public static final int action_divider = 0x7f050001;
        public static final int action_image = 0x7f050002;
        public static final int action_text = 0x7f050003;
        public static final int actions = 0x7f050004;
        public static final int bottom = 0x7f05000b;
        public static final int chronometer = 0x7f05000f;
        public static final int content = 0x7f05006c;
        public static final int exit_game = 0x7f050078;
        public static final int icon = 0x7f050018;
        public static final int icon_group = 0x7f050019;
        public static final int info = 0x7f05001b;
        public static final int line1 = 0x7f05001f;
        public static final int line3 = 0x7f050020;
        public static final int login_btn = 0x7f0500c1;
        public static final int login_close = 0x7f0500c2;
        public static final int login_et1 = 0x7f0500c3;
        public static final int login_et2 = 0x7f0500c4;
        public static final int login_register = 0x7f0500c5;
        public static final int none = 0x7f050021;
        public static final int notification_background = 0x7f050023;
        public static final int notification_main_column = 0x7f050024;
        public static final int notification_main_column_container = 0x7f050025;
        public static final int qc_yhxy = 0x7f050175;
        public static final int right_icon = 0x7f050027;
        public static final int right_side = 0x7f050028;
        public static final int tag_transition_group = 0x7f05002b;
        public static final int tag_unhandled_key_event_manager = 0x7f05002c;
        public static final int tag_unhandled_key_listeners = 0x7f05002d;
        public static final int text = 0x7f05002e;
        public static final int text2 = 0x7f05002f;
        public static final int time = 0x7f050030;
        public static final int title = 0x7f050031;
        public static final int user_agreement = 0x7f05030a;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 0x7f060001;
    }

    public static final class layout {
        private layout() {}

        public static final int dialog_login = 0x7f07000b;
        public static final int dialog_user_agreement = 0x7f07000e;
        public static final int notification_action = 0x7f070000;
        public static final int notification_action_tombstone = 0x7f070001;
        public static final int notification_template_custom_big = 0x7f070002;
        public static final int notification_template_icon_group = 0x7f070003;
        public static final int notification_template_part_chronometer = 0x7f070004;
        public static final int notification_template_part_time = 0x7f070005;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 0x7f090014;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 0x7f0a0003;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0a0004;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0a0005;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0a0006;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0a0007;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0a000b;
        public static final int Widget_Compat_NotificationActionText = 0x7f0a000c;
        public static final int Widget_Support_CoordinatorLayout = 0x7f0a000d;
        public static final int real_name_dialog = 0x7f0a0021;
    }
}
