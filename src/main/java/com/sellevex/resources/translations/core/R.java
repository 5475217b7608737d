package com.sellevex.resources.translations.core;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int ad_advice = 2131886114;

    public static final int all_languages = 2131886116;

    public static final int appliflex_contact_us = 2131886120;

    public static final int auto_detect = 2131886121;

    public static final int base_library_extensions_app_not_available_for_this_action = 2131886132;

    public static final int base_library_generic_error_text = 2131886133;

    public static final int base_library_generic_error_title = 2131886134;

    public static final int btn_no_never_rate = 2131886138;

    public static final int btn_no_rate = 2131886139;

    public static final int button_accept = 2131886140;

    public static final int button_cancel = 2131886141;

    public static final int button_download = 2131886142;

    public static final int button_no_thanks = 2131886143;

    public static final int button_update = 2131886144;

    public static final int click_to_return = 2131886159;

    public static final int close = 2131886160;

    public static final int connect_dictionary_with = 2131886183;

    public static final int contact_us_link = 2131886185;

    public static final int cross_promo_human_translator = 2131886191;

    public static final int cross_promo_human_translator_description = 2131886192;

    public static final int exit_dialog_title = 2131886300;

    public static final int exit_question = 2131886302;

    public static final int force_update = 2131886321;

    public static final int helper_lib_v2_all_number_of_languages = 2131886330;

    public static final int helper_lib_v2_cant_select_from = 2131886331;

    public static final int helper_lib_v2_cant_select_to = 2131886332;

    public static final int helper_lib_v2_number_of_languages = 2131886333;

    public static final int helper_lib_v2_recent_used = 2131886334;

    public static final int know_localized_language = 2131886357;

    public static final int language_suggested = 2131886497;

    public static final int license_apache2 = 2131886558;

    public static final int license_gpl = 2131886559;

    public static final int license_mit = 2131886560;

    public static final int mal_activity_exception = 2131886563;

    public static final int mal_close = 2131886564;

    public static final int mal_content_desc_action_icon = 2131886565;

    public static final int mal_content_desc_application_icon = 2131886566;

    public static final int mal_send_email = 2131886567;

    public static final int mal_title_about = 2131886568;

    public static final int mal_title_licenses = 2131886569;

    public static final int more_app = 2131886593;

    public static final int more_app_link = 2131886594;

    public static final int new_update = 2131886637;

    public static final int no = 2131886638;

    public static final int no_not_really = 2131886639;

    public static final int no_thank_you = 2131886640;

    public static final int not_now_thank_you = 2131886642;

    public static final int offiwiz_contact_us = 2131886646;

    public static final int offiwiz_privacy_policy_url = 2131886647;

    public static final int offiwiz_website_url = 2131886648;

    public static final int ok = 2131886657;

    public static final int please_enjoy = 2131886667;

    public static final int please_take_a_monent_to_rate = 2131886668;

    public static final int privacy_policy = 2131886738;

    public static final int privacy_policy_url = 2131886740;

    public static final int purchase_not_available = 2131886744;

    public static final int rate = 2131886746;

    public static final int rate_app = 2131886747;

    public static final int rate_first_question = 2131886748;

    public static final int rate_question = 2131886750;

    public static final int rate_second_question = 2131886751;

    public static final int rate_us_title = 2131886752;

    public static final int recent_languages = 2131886753;

    public static final int recommended_languages = 2131886754;

    public static final int remind_me_later = 2131886755;

    public static final int remove_ads = 2131886756;

    public static final int return_dialog_content = 2131886758;

    public static final int return_dialog_title = 2131886759;

    public static final int search_history = 2131886771;

    public static final int select_autodetect = 2131886774;

    public static final int share_curiosity = 2131886786;

    public static final int share_sound = 2131886788;

    public static final int priridex_contact_us = 2131886806;

    public static final int priridex_privacy_policy_url = 2131886807;

    public static final int priridex_website_url = 2131886808;

    public static final int zenvafen_contact_us = 2131886817;

    public static final int zenvafen_privacy_policy_url = 2131886818;

    public static final int zenvafen_website_url = 2131886819;

    public static final int toolbar_settings = 2131886820;

    public static final int translate_from = 2131886821;

    public static final int translate_from_dots = 2131886822;

    public static final int translate_to = 2131886823;

    public static final int translate_to_dots = 2131886824;

    public static final int unknow_localized_language = 2131886838;

    public static final int unlock_dictionary = 2131886839;

    public static final int unlock_n_dictionary = 2131886840;

    public static final int up_to_date = 2131886841;

    public static final int update_now = 2131886842;

    public static final int v2v_select_your_language = 2131886844;

    public static final int v2v_select_your_language_dots = 2131886845;

    public static final int we_have_updated = 2131886852;

    public static final int website = 2131886853;

    public static final int website_url = 2131886855;

    public static final int yes = 2131886857;

    public static final int yes_of_course = 2131886858;

    private string() {
    }
  }
}
