package com.google.admob.integration;

public final class R {
    public static final class id {
        public static final int ivSkImageApp = 2131230762;
        public static final int lvSkAppList = 2131230765;
        public static final int tvSkDescriptionApp = 2131230764;
        public static final int tvSkTitleApp = 2131230763;
    }

    public static final class layout {
        public static final int sk_apps_row = 2130903040;
        public static final int sk_dialog_app_list = 2130903041;
    }

    public static final class string {
        public static final int admob_banner = 2131099694;
        public static final int admob_interstitial = 2131099695;
        public static final int admob_test = 2131099693;
        public static final int app_name = 2131099692;
        public static final int exit_app = 2131099703;
        public static final int exit_message = 2131099708;
        public static final int facebook_id = 2131099697;
        public static final int facebook_page_title = 2131099701;
        public static final int google_analytics = 2131099696;
        public static final int rate_dialog_cancel = 2131099712;
        public static final int rate_dialog_itsok = 2131099713;
        public static final int rate_dialog_message = 2131099710;
        public static final int rate_dialog_ok = 2131099711;
        public static final int rate_dialog_title = 2131099709;
        public static final int rate_dialog_yes = 2131099714;
        public static final int rate_this_app = 2131099700;
        public static final int return_to_app = 2131099704;
        public static final int share_app = 2131099702;
        public static final int share_app_message = 2131099707;
        public static final int share_on_options = 2131099699;
        public static final int share_via = 2131099706;
        public static final int show_other_app = 2131099705;
        public static final int user_play_name = 2131099698;
    }
}
