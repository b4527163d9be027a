package com.aldevel.animeson;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131099681;
        public static final int purple_200 = 2131100262;
        public static final int purple_500 = 2131100263;
        public static final int purple_700 = 2131100264;
        public static final int teal_200 = 2131100277;
        public static final int teal_700 = 2131100278;
        public static final int white = 2131100283;

        private color() {}
    }

    public static final class drawable {
        public static final int asuka = 2131230847;
        public static final int aya = 2131230850;
        public static final int gold_ic = 2131230965;
        public static final int harem_bg = 2131230968;
        public static final int ic_discord = 2131230971;
        public static final int ic_gmail = 2131230972;
        public static final int ic_instagram = 2131230973;
        public static final int img = 2131230985;
        public static final int konosuba = 2131230986;
        public static final int login_mask = 2131230987;
        public static final int logo = 2131230988;
        public static final int lose = 2131230989;
        public static final int diamond = 2131230883;
        public static final int premium_hearth = 2131231060;
        public static final int pyramid = 2131231061;
        public static final int onigiri = 2131231059;
        public static final int ic_launcher_background = 2131230975;
        public static final int ic_launcher_foreground = 2131230976;
        public static final int elipse_icon = 2131230885;
        public static final int mask_register = 2131230998;
        public static final int simge = 2131231063;
        public static final int spin = 2131231064;
        public static final int spinfree = 2131231065;
        public static final int star = 2131231066;
        public static final int super_app_button = 2131231067;
        public static final int sw_button_top_image = 2131231068;
        public static final int sw_coupon_big_size = 2131231069;
        public static final int sw_empty_buy_ticket = 2131231070;
        public static final int sw_ic_minus = 2131231071;
        public static final int sw_ic_plus = 2131231072;
        public static final int sw_lose = 2131231073;
        public static final int sw_papel_bg = 2131231074;
        public static final int sw_scratch_overlay_with_logo = 2131231075;
        public static final int sw_win = 2131231076;
        public static final int scratch_text = 2131231062;
        public static final int tanjiro_icon = 2131231077;
        public static final int template = 2131231078;
        public static final int tiage = 2131231080;
        public static final int wheel = 2131231083;
        public static final int zero = 2131231084;

        private drawable() {}
    }

    public static final class font {
        public static final int bebas_regular = 2131296256;
        public static final int bitter_bold = 2131296257;
        public static final int bitter_extra_bold = 2131296258;
        public static final int bitter_light = 2131296259;
        public static final int bitter_medium = 2131296260;
        public static final int bitter_regular = 2131296261;
        public static final int poppins_regular = 2131296262;

        private font() {}
    }

    public static final class layout {
        public static final int activity_video_player = 2131558428;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {}
    }

    public static final class raw {
        public static final int confetti = 2131820544;
        public static final int empty = 2131820546;
        public static final int error = 2131820547;
        public static final int heart = 2131820549;
        public static final int joistick = 2131820550;
        public static final int logo = 2131820551;
        public static final int medal = 2131820552;
        public static final int nekogojo = 2131820553;
        public static final int pochita = 2131820554;
        public static final int scratch_win = 2131820555;
        public static final int scratch_win_ayame = 2131820556;
        public static final int search_bar = 2131820557;
        public static final int shinomiya = 2131820558;

        private raw() {}
    }

    public static final class string {
        public static final int Add = 2131886080;
        public static final int Currently_there_is_no_comment = 2131886081;
        public static final int Twitter = 2131886082;
        public static final int Whatsapp = 2131886083;
        public static final int ad_loading = 2131886111;
        public static final int add = 2131886112;
        public static final int add_your_list = 2131886113;
        public static final int added_on = 2131886114;
        public static final int adults_content = 2131886115;
        public static final int all_animes = 2131886116;
        public static final int already_have_account = 2131886117;
        public static final int animeson_love_you = 2131886119;
        public static final int animeson_reco_home = 2131886120;
        public static final int app_name = 2131886121;
        public static final int apply = 2131886123;
        public static final int attach_photo_desc = 2131886124;
        public static final int attached_image = 2131886125;
        public static final int auth_text = 2131886126;
        public static final int author_me = 2131886127;
        public static final int ban_text = 2131886128;
        public static final int bio = 2131886129;
        public static final int buy = 2131886136;
        public static final int can_not_be_saved = 2131886137;
        public static final int card_number_too_short = 2131886138;
        public static final int change_password = 2131886139;
        public static final int change_profil_desc = 2131886140;
        public static final int change_profile = 2131886141;
        public static final int chat = 2131886145;
        public static final int chat_notification = 2131886146;
        public static final int choose_amount = 2131886147;
        public static final int choose_episode = 2131886148;
        public static final int choose_your_interest = 2131886149;
        public static final int choose_your_interest_text = 2131886150;
        public static final int clip = 2131886152;
        public static final int clipped_success = 2131886153;
        public static final int close = 2131886154;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886158;
        public static final int comments = 2131886159;
        public static final int common_channels = 2131886160;
        public static final int congrats = 2131886179;
        public static final int continue_text = 2131886180;
        public static final int conversations = 2131886181;
        public static final int create = 2131886183;
        public static final int create_harem = 2131886184;
        public static final int dark = 2131886185;
        public static final int default_web_client_id = 2131886188;
        public static final int delete_all = 2131886189;
        public static final int detail = 2131886190;
        public static final int discover = 2131886192;
        public static final int display_name = 2131886193;
        public static final int dm_desc = 2131886194;
        public static final int dont_have_account = 2131886195;
        public static final int dont_have_money = 2131886196;
        public static final int download = 2131886197;
        public static final int downloaded_episodes = 2131886198;
        public static final int edit_profile = 2131886200;
        public static final int email = 2131886201;
        public static final int email_format_not_match = 2131886202;
        public static final int emoji_selector_bt_desc = 2131886203;
        public static final int emoji_selector_desc = 2131886204;
        public static final int emojis_label = 2131886205;
        public static final int empty = 2131886206;
        public static final int empty_ticket = 2131886207;
        public static final int english = 2131886208;
        public static final int episode_Video = 2131886209;
        public static final int error = 2131886210;
        public static final int error_clip_video = 2131886212;
        public static final int error_retry = 2131886214;
        public static final int fill_your_profile = 2131886276;
        public static final int first_download = 2131886277;
        public static final int forgive_me = 2131886278;
        public static final int forgot_password = 2131886279;
        public static final int free_spin_toast = 2131886280;
        public static final int from_a_wise_man = 2131886281;
        public static final int games = 2131886282;
        public static final int gcm_defaultSenderId = 2131886283;
        public static final int genre = 2131886284;
        public static final int get_clio = 2131886285;
        public static final int give_permission = 2131886286;
        public static final int give_permission_text = 2131886287;
        public static final int give_rating = 2131886288;
        public static final int go_back = 2131886289;
        public static final int go_my_ticket = 2131886290;
        public static final int go_on = 2131886291;
        public static final int go_to_my_tickets = 2131886292;
        public static final int go_to_ticket_market = 2131886293;
        public static final int google_api_key = 2131886294;
        public static final int google_app_id = 2131886295;
        public static final int google_crash_reporting_api_key = 2131886296;
        public static final int google_storage_bucket = 2131886297;
        public static final int great_sub = 2131886298;
        public static final int harem = 2131886299;
        public static final int harem_game = 2131886300;
        public static final int have_ticket = 2131886301;
        public static final int help_center = 2131886302;
        public static final int how_to_work = 2131886304;
        public static final int info = 2131886308;
        public static final int join_premium = 2131886310;
        public static final int jumpBottom = 2131886311;
        public static final int keep_scraping = 2131886312;
        public static final int keep_scraping_detail = 2131886313;
        public static final int language = 2131886314;
        public static final int lanugage_success_toast = 2131886315;
        public static final int last_episode = 2131886316;
        public static final int last_searched = 2131886317;
        public static final int last_watched_home = 2131886318;
        public static final int level = 2131886319;
        public static final int light = 2131886320;
        public static final int login = 2131886325;
        public static final int login_button_text = 2131886326;
        public static final int logout = 2131886327;
        public static final int lorem = 2131886328;
        public static final int lorem_ipsum_long = 2131886329;
        public static final int lorem_ipsum_mid = 2131886330;
        public static final int lorem_ipsum_short = 2131886331;
        public static final int map_selector_desc = 2131886343;
        public static final int max_alert = 2131886364;
        public static final int members = 2131886365;
        public static final int menu_gallery = 2131886366;
        public static final int menu_home = 2131886367;
        public static final int menu_slideshow = 2131886368;
        public static final int message = 2131886369;
        public static final int mission_toast = 2131886370;
        public static final int missions = 2131886371;
        public static final int monthly = 2131886372;
        public static final int more_like_this = 2131886373;
        public static final int more_options = 2131886374;
        public static final int multiplier = 2131886431;
        public static final int must_have_internet = 2131886432;
        public static final int my_list = 2131886433;
        public static final int my_tickets = 2131886434;
        public static final int name_contains_non_letter = 2131886435;
        public static final int name_too_long = 2131886436;
        public static final int name_too_short = 2131886437;
        public static final int new_episodes_all = 2131886442;
        public static final int new_episodes_home = 2131886443;
        public static final int next = 2131886444;
        public static final int nick_name = 2131886445;
        public static final int not_available = 2131886446;
        public static final int not_available_subtitle = 2131886447;
        public static final int not_yet = 2131886449;
        public static final int notification = 2131886450;
        public static final int now = 2131886453;
        public static final int off = 2131886454;
        public static final int okay = 2131886462;
        public static final int on = 2131886463;
        public static final int on_going = 2131886464;
        public static final int only_premium_choose_gif = 2131886465;
        public static final int password = 2131886466;
        public static final int passwords_not_match = 2131886468;
        public static final int permission_granted = 2131886473;
        public static final int permission_request = 2131886477;
        public static final int permission_required = 2131886478;
        public static final int play = 2131886479;
        public static final int please_grant = 2131886480;
        public static final int point = 2131886481;
        public static final int point_ranking = 2131886482;
        public static final int point_ranking_title = 2131886483;
        public static final int point_wheel = 2131886484;
        public static final int premium_subtitle = 2131886485;
        public static final int privacy_policy = 2131886486;
        public static final int prize = 2131886487;
        public static final int profile = 2131886488;
        public static final int profile_error = 2131886489;
        public static final int project_id = 2131886490;
        public static final int purchase_ticket = 2131886491;
        public static final int purchased_successfull = 2131886492;
        public static final int rating_successful = 2131886495;
        public static final int rationale_permission = 2131886496;
        public static final int re_password = 2131886497;
        public static final int ready_to_scratch = 2131886498;
        public static final int refund_harem = 2131886499;
        public static final int regist_methods = 2131886500;
        public static final int register_button_text = 2131886501;
        public static final int register_text = 2131886502;
        public static final int release_year = 2131886503;
        public static final int remove = 2131886504;
        public static final int reset = 2131886505;
        public static final int reverse_list = 2131886506;
        public static final int rules = 2131886507;
        public static final int rules_dialog_title = 2131886508;
        public static final int same_epiosde_click = 2131886516;
        public static final int save_me = 2131886517;
        public static final int scratch = 2131886518;
        public static final int scratch_buy_text = 2131886519;
        public static final int scratch_buy_ticket = 2131886520;
        public static final int scratch_buy_ticket_max_alert = 2131886521;
        public static final int scratch_buy_ticket_not_same_ticket_alert = 2131886522;
        public static final int scratch_game = 2131886523;
        public static final int scratch_go_to_basket = 2131886524;
        public static final int scratch_go_to_pay = 2131886525;
        public static final int scratch_question = 2131886526;
        public static final int scratch_ticket = 2131886527;
        public static final int scratch_tickets_sold_out_message = 2131886528;
        public static final int scratch_tickets_sold_out_title = 2131886529;
        public static final int scratch_total_amount = 2131886530;
        public static final int search = 2131886531;
        public static final int search_not_found = 2131886533;
        public static final int search_some_thing = 2131886534;
        public static final int security = 2131886535;
        public static final int see_all_home = 2131886536;
        public static final int selected_point = 2131886538;
        public static final int send = 2131886539;
        public static final int server_error_text = 2131886540;
        public static final int share = 2131886541;
        public static final int show_less_text = 2131886542;
        public static final int show_more_text = 2131886543;
        public static final int soon = 2131886544;
        public static final int sort = 2131886545;
        public static final int sort_filter_title = 2131886546;
        public static final int spin = 2131886547;
        public static final int spin_once = 2131886548;
        public static final int status = 2131886549;
        public static final int stickers_label = 2131886551;
        public static final int submit = 2131886552;
        public static final int subscribe_to_premium = 2131886553;
        public static final int success = 2131886554;
        public static final int sw_played_games = 2131886555;
        public static final int sw_tab_active_tickets = 2131886556;
        public static final int tema = 2131886559;
        public static final int textfield_desc = 2131886561;
        public static final int textfield_hint = 2131886562;
        public static final int theme = 2131886563;
        public static final int theme_change_success = 2131886564;
        public static final int there_is_no_anime = 2131886565;
        public static final int there_is_no_anime_to_release = 2131886566;
        public static final int there_is_no_harem = 2131886567;
        public static final int times_anime_watched = 2131886568;
        public static final int times_watched = 2131886569;
        public static final int timezone = 2131886570;
        public static final int top_hits_today_home = 2131886571;
        public static final int try_again_toast = 2131886572;
        public static final int turkish = 2131886573;
        public static final int twitter = 2131886574;
        public static final int type = 2131886575;
        public static final int understood = 2131886576;
        public static final int unlock_access = 2131886577;
        public static final int update = 2131886578;
        public static final int upgrade = 2131886579;
        public static final int used_ticket = 2131886580;
        public static final int used_ticket_detail = 2131886581;
        public static final int user_name = 2131886582;
        public static final int very_soon = 2131886583;
        public static final int videochat_desc = 2131886584;
        public static final int watched_anime = 2131886585;
        public static final int what_is_animeson = 2131886586;
        public static final int what_is_scratch_game = 2131886587;
        public static final int wheel_desc = 2131886588;
        public static final int wheel_of_point = 2131886589;
        public static final int when_you_downloading = 2131886590;
        public static final int will_add_your_download_list = 2131886591;
        public static final int will_add_your_list = 2131886592;
        public static final int will_add_your_watched_list = 2131886593;
        public static final int will_remove_your_download_list = 2131886594;
        public static final int will_remove_your_list = 2131886595;
        public static final int will_remove_your_watched_list = 2131886596;
        public static final int write_an_episode = 2131886597;
        public static final int yearly = 2131886598;
        public static final int yetersiz_puan = 2131886599;
        public static final int you_can_clip_last_ten = 2131886600;
        public static final int you_have_tickets = 2131886601;
        public static final int you_need_give_permission = 2131886602;
        public static final int you_will_find_your_soulmate_soon = 2131886603;
        public static final int you_won = 2131886604;
        public static final int your_hero = 2131886605;
        public static final int agreement = 2131886606;
        public static final int animeson_premium = 2131886607;
        public static final int coming_soon = 2131886608;
        public static final int continue_ = 2131886609;
        public static final int help_support = 2131886610;
        public static final int ignore = 2131886611;
        public static final int manageSub = 2131886612;
        public static final int permission = 2131886613;
        public static final int ready = 2131886614;
        public static final int register = 2131886615;
        public static final int restore = 2131886616;
        public static final int subscribe = 2131886617;
        public static final int support_animeson = 2131886618;
        public static final int terms = 2131886619;
        public static final int what_you_wanna_do = 2131886620;

        private string() {}
    }

    public static final class style {
        public static final int Theme_AnimesonCompose = 2131952141;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {}
    }
}
