package com.pridavik.mywayapp;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int rotate = 2130837552;

    public static int slide_in_bottom = 2130837556;

    public static int slide_in_bottom2 = 2130837557;

    public static int slide_in_left = 2130837558;

    public static int slide_in_right = 2130837559;

    public static int slide_out_bottom = 2130837560;

    public static int slide_out_left = 2130837561;

    public static int slide_out_right = 2130837562;

    public static int slide_up = 2130837563;
  }

  public static final class animator {
    private animator() {}

    public static int rotate_animation = 2130903078;
  }

  public static final class array {
    private array() {}

    public static int apartmentType = 2130968576;

    public static int job_field_earliest_time_now = 2130968577;

    public static int job_field_latest_time_any = 2130968578;
  }

  public static final class color {
    private color() {}

    public static int activeRouteButtonColor = 2131099675;

    public static int activeRouteColor = 2131099676;

    public static int active_color = 2131099677;

    public static int appBackgroundColor = 2131099680;

    public static int app_material_color = 2131099681;

    public static int arrived_color = 2131099682;

    public static int black = 2131099687;

    public static int bottomSheetColor = 2131099688;

    public static int colorBlue = 2131099703;

    public static int colorBlueBackground = 2131099704;

    public static int colorBluePolylineBackground = 2131099705;

    public static int colorBrown = 2131099706;

    public static int colorBrownBackground = 2131099707;

    public static int colorBrownPolylineBackground = 2131099708;

    public static int colorGreen = 2131099709;

    public static int colorGreenBackground = 2131099710;

    public static int colorGreenPolylineBackground = 2131099711;

    public static int colorLightBlue = 2131099712;

    public static int colorLightBlueBackground = 2131099713;

    public static int colorLightPolylineBlueBackground = 2131099714;

    public static int colorMainBackground = 2131099715;

    public static int colorMainPolylineBackground = 2131099716;

    public static int colorOrange = 2131099717;

    public static int colorOrangeBackground = 2131099718;

    public static int colorOrangeBackground2 = 2131099719;

    public static int colorOrangePolylineBackground2 = 2131099720;

    public static int colorPink = 2131099721;

    public static int colorPinkBackground = 2131099722;

    public static int colorPinkPolylineBackground = 2131099723;

    public static int colorPurple = 2131099724;

    public static int colorPurpleBackground = 2131099725;

    public static int colorPurplePolylineBackground = 2131099726;

    public static int colorRed = 2131099727;

    public static int colorRedBackground = 2131099728;

    public static int colorRedPolylineBackground = 2131099729;

    public static int colorYellow = 2131099730;

    public static int colorYellowBackground = 2131099731;

    public static int colorYellowPolylineBackground = 2131099732;

    public static int color_main = 2131099733;

    public static int completedScreenColor = 2131099745;

    public static int customMapPin = 2131099746;

    public static int custom_selected_color = 2131099747;

    public static int defaultStopProgressColor = 2131099749;

    public static int default_color = 2131099750;

    public static int dot_color = 2131099793;

    public static int editStopNameBack = 2131099796;

    public static int errorRed = 2131099797;

    public static int failed_color = 2131099800;

    public static int green_color = 2131099804;

    public static int mainBackground = 2131100246;

    public static int mainBackgroundColor = 2131100247;

    public static int mainButtonTextColor = 2131100248;

    public static int mainColor = 2131100249;

    public static int mainColorSetting = 2131100250;

    public static int mainSecondaryColor = 2131100251;

    public static int mainTextColor = 2131100252;

    public static int mainTextColorStatic = 2131100253;

    public static int materialSecondColor = 2131100254;

    public static int myway_background = 2131100474;

    public static int optimizationMainTextColor = 2131100477;

    public static int optimizationSheetColor = 2131100478;

    public static int party_color1 = 2131100479;

    public static int party_color2 = 2131100480;

    public static int party_color3 = 2131100481;

    public static int party_color4 = 2131100482;

    public static int red = 2131100502;

    public static int redSecondary = 2131100503;

    public static int secondaryMainColor = 2131100506;

    public static int secondaryTextColor = 2131100507;

    public static int serviceTimeIconColor = 2131100512;

    public static int settingLastFieldBack = 2131100513;

    public static int snaceBarColor = 2131100514;

    public static int snacebarColor = 2131100515;

    public static int staticWhite = 2131100516;

    public static int statusBarColor = 2131100517;

    public static int subscription_text_color = 2131100518;

    public static int successGreen = 2131100519;

    public static int success_color = 2131100520;

    public static int swipeSkipColor = 2131100521;

    public static int tabLayoutBackground = 2131100528;

    public static int tabSelectedBtnColor = 2131100529;

    public static int tab_stroke_color = 2131100530;

    public static int thirdTextColor = 2131100531;

    public static int timeWindowDefaultBackground = 2131100532;

    public static int timeWindowWarningBackground = 2131100533;

    public static int transparent = 2131100536;

    public static int transparentBlur = 2131100537;

    public static int unselected_location_color = 2131100538;

    public static int warningFieldColor = 2131100539;

    public static int white = 2131100540;

    public static int whiteStatic = 2131100541;

    public static int zoomControlColor = 2131100542;
  }

  public static final class dimen {
    private dimen() {}

    public static int bottomSheet = 2131166030;

    public static int bottomSheetTitleMargin = 2131166031;

    public static int buttonHeight = 2131166032;

    public static int collapsedPeekHeight = 2131166037;

    public static int defaultPeekHeight = 2131166046;

    public static int doubleHorizontalMargin = 2131166097;

    public static int halfHorizontalMargin = 2131166101;

    public static int horizontalMargin = 2131166109;

    public static int mainButtonHeight = 2131166501;

    public static int middleHorizontalMargin = 2131166539;

    public static int optimizationPmTextSize = 2131166753;

    public static int optimizationTextSize = 2131166754;

    public static int optimizationTimeTextSize = 2131166755;

    public static int popup_width = 2131166757;

    public static int quarterHorizontalMargin = 2131166759;

    public static int statusBarHeight = 2131166768;

    public static int stopNumberSize = 2131166769;

    public static int strokeWith = 2131166770;

    public static int tabLayoutTextSize = 2131166771;

    public static int textSizeHuge = 2131166772;

    public static int textSizeLarge = 2131166773;

    public static int textSizeLastSize = 2131166774;

    public static int textSizeMedium = 2131166775;

    public static int textSizeSmall = 2131166776;

    public static int textSizeTiny = 2131166777;

    public static int textSize_10 = 2131166778;

    public static int textSize_12 = 2131166779;

    public static int textSize_13 = 2131166780;

    public static int textSize_14 = 2131166781;

    public static int textSize_6 = 2131166782;

    public static int textSize_8 = 2131166783;

    public static int toolbarTextSize = 2131166784;
  }

  public static final class drawable {
    private drawable() {}

    public static int active_stop_back = 2131230840;

    public static int active_stop_number_back = 2131230841;

    public static int active_vehicle_back = 2131230842;

    public static int add_folder = 2131230843;

    public static int add_user_new_2 = 2131230844;

    public static int address_book = 2131230845;

    public static int arrow_back_up_undo = 2131230848;

    public static int arrow_download = 2131230849;

    public static int arrows_down_up = 2131230850;

    public static int asap2 = 2131230851;

    public static int asap_selected = 2131230852;

    public static int attachments_empty_background = 2131230853;

    public static int attachments_not_empty_background = 2131230854;

    public static int award = 2131230857;

    public static int back_button = 2131230858;

    public static int bg_preference_fields_selector = 2131230859;

    public static int bike = 2131230860;

    public static int bookmarks = 2131230861;

    public static int bottom_sheet_back = 2131230862;

    public static int box_seam = 2131230863;

    public static int brand_facebook = 2131230864;

    public static int building_2x = 2131230873;

    public static int button_back = 2131230874;

    public static int calendar_time = 2131230875;

    public static int car = 2131230876;

    public static int check_btn = 2131230877;

    public static int clear_button = 2131230878;

    public static int clock = 2131230879;

    public static int clock_mage = 2131230880;

    public static int color_icon = 2131230881;

    public static int color_rounded_background = 2131230882;

    public static int company = 2131230902;

    public static int completed_location_icon2x = 2131230905;

    public static int copy_icon = 2131230906;

    public static int copy_plus = 2131230907;

    public static int crown = 2131230908;

    public static int custom_fields_background = 2131230909;

    public static int custom_popup_background = 2131230910;

    public static int custom_ratingbar = 2131230911;

    public static int custom_search_view_back = 2131230912;

    public static int dashed_background = 2131230913;

    public static int debug_icon = 2131230914;

    public static int default_white_back = 2131230915;

    public static int delete_icon = 2131230916;

    public static int delete_outlined = 2131230917;

    public static int delete_svg_for_menu = 2131230918;

    public static int disabled_location = 2131230924;

    public static int discount_background = 2131230925;

    public static int distance_text_back = 2131230926;

    public static int distance_text_unselected = 2131230927;

    public static int divider = 2131230928;

    public static int door = 2131230929;

    public static int dot = 2131230930;

    public static int dots_vertical = 2131230931;

    public static int double_check_2x = 2131230932;

    public static int down_image = 2131230935;

    public static int download_2x = 2131230936;

    public static int download_icon = 2131230937;

    public static int drawer_icon = 2131230938;

    public static int dublicate_add_icon = 2131230939;

    public static int duplicate_files = 2131230940;

    public static int earliest_time_back = 2131230941;

    public static int edit = 2131230942;

    public static int edit_outline = 2131230943;

    public static int edit_route_name_dashline = 2131230944;

    public static int edit_text_back = 2131230945;

    public static int error_badge_background = 2131230947;

    public static int eta_time_back = 2131230948;

    public static int ex_icon = 2131230949;

    public static int file_csv = 2131230950;

    public static int file_gpx = 2131230951;

    public static int file_pdf = 2131230952;

    public static int file_upload = 2131230953;

    public static int file_xlsx = 2131230954;

    public static int filter = 2131230956;

    public static int fit_all_2x = 2131230957;

    public static int fit_two_stops_2x = 2131230958;

    public static int flag = 2131230959;

    public static int ftitem_rename = 2131230960;

    public static int google_map_image = 2131230961;

    public static int grid_icon = 2131230964;

    public static int heart = 2131230965;

    public static int help_circle = 2131230966;

    public static int here_we_go = 2131230967;

    public static int home = 2131230968;

    public static int home_icon_back = 2131230969;

    public static int hourglass = 2131230970;

    public static int human_walk = 2131230971;

    public static int ic_launcher_background = 2131230982;

    public static int ic_launcher_foreground = 2131230983;

    public static int ic_rotate = 2131230991;

    public static int ic_splash_inset = 2131230993;

    public static int ic_star_empty = 2131230994;

    public static int ic_star_filled = 2131230995;

    public static int ic_sync_anim = 2131230996;

    public static int image_123 = 2131230998;

    public static int img_black = 2131230999;

    public static int import_route_icon = 2131231000;

    public static int info_circle = 2131231002;

    public static int instagram_svg = 2131231003;

    public static int intermediate_stop_icon = 2131231004;

    public static int layer_image = 2131231005;

    public static int list_search2x = 2131231006;

    public static int list_sort_desc = 2131231007;

    public static int list_sort_desc2x = 2131231008;

    public static int loading2x = 2131231009;

    public static int loading_3x = 2131231010;

    public static int location_plus = 2131231011;

    public static int logistic_truck_icon = 2131231012;

    public static int mail = 2131231024;

    public static int mail_svg = 2131231025;

    public static int main_bottomsheet_back = 2131231026;

    public static int map_default_dark = 2131231027;

    public static int map_default_light = 2131231028;

    public static int map_litte_dots = 2131231029;

    public static int map_location2x = 2131231030;

    public static int map_new_puck = 2131231031;

    public static int map_pin_check_fill_2x2 = 2131231032;

    public static int map_pin_circle_back = 2131231033;

    public static int map_pin_done = 2131231034;

    public static int map_pin_icon = 2131231035;

    public static int map_satellite = 2131231036;

    public static int map_square_icon = 2131231037;

    public static int map_streets_dark = 2131231038;

    public static int map_streets_light = 2131231039;

    public static int map_style_back = 2131231040;

    public static int map_style_back_main = 2131231041;

    public static int map_zoom_control_back = 2131231042;

    public static int marker_vaild_address_icon = 2131231043;

    public static int menu_divider = 2131231054;

    public static int menu_drawer2x = 2131231055;

    public static int message2x = 2131231056;

    public static int message_circle = 2131231057;

    public static int message_circle_svg = 2131231058;

    public static int message_report = 2131231059;

    public static int message_square = 2131231060;

    public static int minus = 2131231061;

    public static int mobile_svg = 2131231062;

    public static int more_horiz = 2131231063;

    public static int more_horizontal = 2131231064;

    public static int my_map = 2131231102;

    public static int my_map_inner = 2131231103;

    public static int my_way_main_icon = 2131231104;

    public static int my_way_main_icon_transparent = 2131231105;

    public static int myway_car = 2131231106;

    public static int native_delete_icon = 2131231107;

    public static int native_map_pin = 2131231108;

    public static int new_pin = 2131231110;

    public static int next = 2131231111;

    public static int next_big_icon = 2131231112;

    public static int next_icon = 2131231113;

    public static int next_middle_icon = 2131231114;

    public static int next_skip_icon = 2131231115;

    public static int non_selected_background = 2131231116;

    public static int not_disturb = 2131231117;

    public static int notes = 2131231118;

    public static int optimization_round_back = 2131231132;

    public static int optimization_stroke_back = 2131231133;

    public static int organic = 2131231134;

    public static int outline_circle = 2131231135;

    public static int outline_map = 2131231136;

    public static int outline_navigation = 2131231137;

    public static int package_export = 2131231138;

    public static int package_import = 2131231139;

    public static int phone_for_adapter = 2131231140;

    public static int phone_svg = 2131231141;

    public static int photo_icon = 2131231142;

    public static int pin_check_fill_2x = 2131231145;

    public static int pin_crossed_2x = 2131231146;

    public static int plus = 2131231147;

    public static int plus_back = 2131231148;

    public static int popup_menu_background = 2131231149;

    public static int progress_back = 2131231150;

    public static int progress_map_pin = 2131231151;

    public static int push_shadow = 2131231152;

    public static int rabbit2x = 2131231153;

    public static int radio_button_color_selector = 2131231154;

    public static int real_filled_star = 2131231155;

    public static int real_unfilled_star = 2131231156;

    public static int refund = 2131231157;

    public static int renews_text_background = 2131231158;

    public static int repeat = 2131231159;

    public static int report_problem = 2131231160;

    public static int restart_route_icon = 2131231161;

    public static int ripple_circle = 2131231162;

    public static int road_icon = 2131231163;

    public static int round_bookmarks = 2131231164;

    public static int round_check_circle = 2131231165;

    public static int round_check_circle_outlined = 2131231166;

    public static int round_clear = 2131231167;

    public static int round_crop = 2131231168;

    public static int round_navigation = 2131231169;

    public static int round_redo = 2131231170;

    public static int round_star = 2131231171;

    public static int round_star_border = 2131231172;

    public static int round_star_border_white = 2131231173;

    public static int round_star_white = 2131231174;

    public static int rounded_checkbox = 2131231175;

    public static int rounded_top_left_corner = 2131231176;

    public static int route_icon = 2131231177;

    public static int route_item_back = 2131231178;

    public static int route_line = 2131231179;

    public static int sand_clock = 2131231180;

    public static int saved_icon = 2131231181;

    public static int search_icon = 2131231182;

    public static int search_view_back = 2131231183;

    public static int select_icon = 2131231184;

    public static int select_icon_full = 2131231185;

    public static int selected_address = 2131231186;

    public static int selected_background = 2131231187;

    public static int selected_color_border = 2131231188;

    public static int selected_location_icon = 2131231189;

    public static int selector_route_background = 2131231190;

    public static int send_to_2x = 2131231191;

    public static int setting_active_back = 2131231192;

    public static int setting_back = 2131231193;

    public static int settings = 2131231194;

    public static int settings_item_background = 2131231195;

    public static int settings_route_back = 2131231196;

    public static int share = 2131231197;

    public static int share_icon = 2131231198;

    public static int sheet_icon = 2131231199;

    public static int shipment_selected_back = 2131231200;

    public static int shipment_selector_back = 2131231201;

    public static int sigh_up_layout_back = 2131231202;

    public static int sign_icon = 2131231203;

    public static int silver = 2131231204;

    public static int simple_dark_map = 2131231205;

    public static int skip = 2131231206;

    public static int skipped_icon = 2131231207;

    public static int square_back_6dp_radius = 2131231208;

    public static int square_rounded_corners = 2131231209;

    public static int standart_dark_map = 2131231210;

    public static int standart_map_style = 2131231211;

    public static int stop_number_back = 2131231212;

    public static int street_2x = 2131231213;

    public static int stroke_shape = 2131231214;

    public static int subscription_car = 2131231215;

    public static int success_map_pin = 2131231216;

    public static int sync_icon = 2131231217;

    public static int tab_background_selected = 2131231218;

    public static int tab_bar_background = 2131231219;

    public static int tab_indicator_back = 2131231220;

    public static int tab_layout_background_selected = 2131231221;

    public static int tab_layout_bg = 2131231222;

    public static int tab_routes_bac = 2131231223;

    public static int target_2x = 2131231224;

    public static int telegram_svg = 2131231225;

    public static int time = 2131231227;

    public static int time_window_warning_background = 2131231228;

    public static int time_zone_back = 2131231229;

    public static int tracking_id_back = 2131231232;

    public static int traffic_lights = 2131231233;

    public static int trash_native = 2131231234;

    public static int trash_red = 2131231235;

    public static int truck = 2131231236;

    public static int underline = 2131231237;

    public static int user_svg = 2131231238;

    public static int van = 2131231239;

    public static int waze = 2131231240;

    public static int whatsapp_svg = 2131231241;

    public static int world_2x = 2131231242;
  }

  public static final class font {
    private font() {}

    public static int roboto_black = 2131296256;

    public static int roboto_black_italic = 2131296257;

    public static int roboto_bold = 2131296258;

    public static int roboto_bold_italic = 2131296259;

    public static int roboto_italic = 2131296260;

    public static int roboto_light = 2131296261;

    public static int roboto_light_italic = 2131296262;

    public static int roboto_medium = 2131296263;

    public static int roboto_medium_italic = 2131296264;

    public static int roboto_regular = 2131296265;

    public static int roboto_thin = 2131296266;

    public static int roboto_thin_italic = 2131296267;
  }

  public static final class id {
    private id() {}

    public static int ProstaTest = 2131361803;

    public static int aboutFields = 2131361813;

    public static int accessTokenField = 2131361816;

    public static int accessTokenText = 2131361817;

    public static int action_completeRouteFragment_to_chatFragment = 2131361861;

    public static int action_completeRouteFragment_to_talkToUsSheet = 2131361862;

    public static int action_contactFragment_to_editAddressFragment = 2131361863;

    public static int action_contactSheet_to_serachFragment = 2131361864;

    public static int action_mainFragment_to_avoidFragment = 2131361869;

    public static int action_mainFragment_to_completeRouteFragment = 2131361870;

    public static int action_mainFragment_to_editAddressFragment = 2131361871;

    public static int action_mainFragment_to_exportFragment = 2131361872;

    public static int action_mainFragment_to_mapStyleFragment = 2131361873;

    public static int action_mainFragment_to_navigateSheet = 2131361874;

    public static int action_mainFragment_to_optimizationModeFragment = 2131361875;

    public static int action_mainFragment_to_proofOfDeliverSheet = 2131361876;

    public static int action_mainFragment_to_proofOfDelivery_2 = 2131361877;

    public static int action_mainFragment_to_proofOfDelivery_22 = 2131361878;

    public static int action_mainFragment_to_renameRouteFragment = 2131361879;

    public static int action_mainFragment_to_roadSideFragment = 2131361880;

    public static int action_mainFragment_to_serachFragment = 2131361881;

    public static int action_mainFragment_to_settingFragment = 2131361882;

    public static int action_mainFragment_to_stopDetailsFragment = 2131361883;

    public static int action_mainFragment_to_subscriptionFragment = 2131361884;

    public static int action_mainFragment_to_timeFragment = 2131361885;

    public static int action_mainFragment_to_vehicleFragment = 2131361886;

    public static int action_mainFragment_to_webViewBottomSheetFragment = 2131361887;

    public static int action_pagerListFragment_to_mainFragment = 2131361893;

    public static int action_pagerMapFragment_to_locationDetailsFragment = 2131361894;

    public static int action_preferencesFragment_to_changeMapFragment = 2131361895;

    public static int action_preferencesFragment_to_geocodingProviderFragment = 2131361896;

    public static int action_preferencesFragment_to_percisionFragment = 2131361897;

    public static int action_proofOfDeliverSheet_to_signatureFragment = 2131361898;

    public static int action_routeFragment_to_createNewRouteSheet = 2131361899;

    public static int action_routeFragment_to_mainFragment = 2131361900;

    public static int action_savedPlaceFragment_to_contactSheet = 2131361901;

    public static int action_savedPlaceFragment_to_stopDetailsFragment = 2131361902;

    public static int action_serachFragment_to_editAddressFragment = 2131361903;

    public static int action_serachFragment_to_locationDetailsFragment = 2131361904;

    public static int action_settingFragment_to_chatFragment = 2131361905;

    public static int action_settingFragment_to_developmentFragment = 2131361906;

    public static int action_settingFragment_to_preferencesFragment = 2131361907;

    public static int action_settingFragment_to_routeFragment = 2131361908;

    public static int action_settingFragment_to_savedPlaceFragment = 2131361909;

    public static int action_settingFragment_to_subscriptionFragment = 2131361910;

    public static int action_stopDetailsFragment_to_helpFragment = 2131361911;

    public static int action_stopDetailsFragment_to_searchFragment = 2131361912;

    public static int action_talkToUsSheet_to_completeRouteFragment = 2131361913;

    public static int action_talkToUsSheet_to_mainFragment = 2131361914;

    public static int action_vehicleFragment_to_webViewBottomSheetFragment = 2131361916;

    public static int activeChangeStatusField = 2131361918;

    public static int activeCollapsedHeader = 2131361919;

    public static int activeHeader = 2131361920;

    public static int activeLocationNumber = 2131361921;

    public static int activeStop = 2131361922;

    public static int activeStopDetails = 2131361923;

    public static int activeStopDetailsField = 2131361924;

    public static int activeStopField = 2131361925;

    public static int activeStopFieldForHome = 2131361926;

    public static int activeStopNexBtn = 2131361927;

    public static int activeStopNumber = 2131361928;

    public static int addContactBtn = 2131361931;

    public static int addPlace = 2131361932;

    public static int addPlacesBtn = 2131361933;

    public static int addSavedPlaceBtn = 2131361934;

    public static int addStartLocation = 2131361935;

    public static int addStopField = 2131361936;

    public static int addStopFiled = 2131361937;

    public static int addressDetailText = 2131361938;

    public static int addressField = 2131361939;

    public static int addressFieldIcon = 2131361940;

    public static int addressFieldIcon2 = 2131361941;

    public static int addressFragment = 2131361942;

    public static int addressIcon = 2131361943;

    public static int addressImage = 2131361944;

    public static int addressLine = 2131361945;

    public static int addressLine1 = 2131361946;

    public static int addressLine2 = 2131361947;

    public static int addressListFields = 2131361948;

    public static int addressListRecycler = 2131361949;

    public static int addressMain = 2131361950;

    public static int addressMapRecyclerView = 2131361951;

    public static int addressName = 2131361952;

    public static int addressName2 = 2131361953;

    public static int addressNameField = 2131361954;

    public static int addressRecyclerView = 2131361955;

    public static int addressText = 2131361956;

    public static int addressTitle = 2131361957;

    public static int allDistanceText = 2131361963;

    public static int allStopText = 2131361965;

    public static int allStopsText = 2131361966;

    public static int allTimeText = 2131361967;

    public static int allTimeTextEditMode = 2131361968;

    public static int allowField = 2131361969;

    public static int allowText = 2131361970;

    public static int allowUTurns = 2131361971;

    public static int andText = 2131361975;

    public static int annualPriceTextView = 2131361979;

    public static int anyRoadSide = 2131361982;

    public static int anyRoadSide2 = 2131361983;

    public static int anyRoadSideField = 2131361984;

    public static int anyRoadSideText = 2131361985;

    public static int apartment = 2131361986;

    public static int apartmentField = 2131361987;

    public static int apartmentShortText = 2131361988;

    public static int apartmentText = 2131361989;

    public static int appBarLayout = 2131361990;

    public static int arcGisField = 2131361992;

    public static int arcGisImage = 2131361993;

    public static int arrivedBtn = 2131361994;

    public static int arrivedField = 2131361995;

    public static int arrivedIcon = 2131361996;

    public static int arrivedText = 2131361997;

    public static int arrivedTimeText = 2131361998;

    public static int arrowIcon = 2131361999;

    public static int asapBtn = 2131362001;

    public static int asapField = 2131362002;

    public static int asapIcon = 2131362003;

    public static int asapText = 2131362004;

    public static int assignBtn = 2131362005;

    public static int attachmentsField = 2131362007;

    public static int authKeyField = 2131362008;

    public static int authKeyText = 2131362009;

    public static int avoidFragment = 2131362015;

    public static int backBtn = 2131362017;

    public static int backBtn2 = 2131362018;

    public static int backButton = 2131362019;

    public static int badResult = 2131362021;

    public static int bottomNavigationCard = 2131362030;

    public static int bottomRecView = 2131362031;

    public static int bottomSheet = 2131362032;

    public static int bottomSheetDialog = 2131362033;

    public static int bottomSheetLayout = 2131362034;

    public static int bottom_navigation = 2131362035;

    public static int boxCount = 2131362041;

    public static int boxIconDelivery = 2131362042;

    public static int btnApartment = 2131362043;

    public static int btnEnd = 2131362044;

    public static int cancel = 2131362051;

    public static int cancelBtn = 2131362052;

    public static int cancelBtnTrackingId = 2131362053;

    public static int cancelMapDialog = 2131362054;

    public static int cancelRouteBtn = 2131362055;

    public static int carField = 2131362057;

    public static int carImage = 2131362058;

    public static int carName = 2131362059;

    public static int changeEditAddress = 2131362069;

    public static int changeMapFragment = 2131362070;

    public static int chatFragment = 2131362071;

    public static int chatWebView = 2131362072;

    public static int checkRoute = 2131362073;

    public static int checkedIcon = 2131362076;

    public static int checkedImageCar = 2131362077;

    public static int clearBtn = 2131362080;

    public static int closeBtn = 2131362085;

    public static int collapsedDistanceText = 2131362088;

    public static int collapsedEtaTimeText = 2131362089;

    public static int collapsedLine = 2131362090;

    public static int collapsedTimeDot = 2131362091;

    public static int collapsedTimeText = 2131362092;

    public static int collectIcon = 2131362093;

    public static int colorBtn = 2131362094;

    public static int colorField = 2131362095;

    public static int colorImage = 2131362096;

    public static int colorRecyclerView = 2131362097;

    public static int completeRoute = 2131362100;

    public static int completeRouteBtn = 2131362101;

    public static int completeRouteFragment = 2131362102;

    public static int completedAt = 2131362103;

    public static int completedDetails = 2131362104;

    public static int completedDistanceText = 2131362105;

    public static int completedField = 2131362106;

    public static int completedIcon = 2131362107;

    public static int completedList = 2131362108;

    public static int completedStopField = 2131362109;

    public static int completedStopText = 2131362110;

    public static int completedText = 2131362111;

    public static int completedTimeText = 2131362112;

    public static int connectionErrorField = 2131362115;

    public static int constraint = 2131362116;

    public static int constraintLayout = 2131362117;

    public static int contact = 2131362118;

    public static int contact2 = 2131362119;

    public static int contactFields = 2131362120;

    public static int contactFragment = 2131362121;

    public static int contactIcon = 2131362122;

    public static int contactName = 2131362123;

    public static int contactNameField = 2131362124;

    public static int contactNameText = 2131362125;

    public static int contactNumberText = 2131362126;

    public static int contactNumberText2 = 2131362127;

    public static int contactRecyclerView = 2131362128;

    public static int contactSheet = 2131362129;

    public static int continueBtn = 2131362134;

    public static int continueField = 2131362135;

    public static int coordinateText = 2131362137;

    public static int coordinatesField = 2131362138;

    public static int coordinatesImage = 2131362139;

    public static int coordinatesTextView = 2131362140;

    public static int coordinatesTextView2 = 2131362141;

    public static int coordinatesTextViewLine = 2131362142;

    public static int copyBtn = 2131362144;

    public static int copyNewRouteIcon = 2131362145;

    public static int copyNewRouteText = 2131362146;

    public static int copyStops = 2131362147;

    public static int copyStopsBtn = 2131362148;

    public static int countryName = 2131362151;

    public static int countryText = 2131362152;

    public static int createBtn = 2131362154;

    public static int createNew = 2131362155;

    public static int createNewRouteBtn = 2131362156;

    public static int createNewRouteField = 2131362157;

    public static int createNewRouteSheet = 2131362158;

    public static int createRouteBtn = 2131362159;

    public static int createdAt = 2131362160;

    public static int csv = 2131362161;

    public static int currentField = 2131362162;

    public static int currentIcon = 2131362163;

    public static int currentLocationBtn = 2131362164;

    public static int currentLocationField = 2131362165;

    public static int currentRoute = 2131362166;

    public static int customActiveMapIconInner = 2131362169;

    public static int customField = 2131362170;

    public static int customMapIcon = 2131362171;

    public static int customMapIconInner = 2131362172;

    public static int customName = 2131362173;

    public static int customPin = 2131362175;

    public static int customPinEnd = 2131362176;

    public static int customPinScheduled = 2131362177;

    public static int customPinStart = 2131362178;

    public static int customStopName = 2131362179;

    public static int dash = 2131362182;

    public static int dateField = 2131362184;

    public static int dateName = 2131362185;

    public static int deepLink = 2131362192;

    public static int deepLinkFragment = 2131362193;

    public static int deeplinklayout = 2131362194;

    public static int defaultHeader = 2131362195;

    public static int defaultSubscriptionField = 2131362196;

    public static int delete = 2131362198;

    public static int deleteBtn = 2131362199;

    public static int deleteButton = 2131362200;

    public static int deleteContact = 2131362201;

    public static int deleteContainer = 2131362202;

    public static int deleteField = 2131362203;

    public static int deliveryIcon = 2131362204;

    public static int deliveryText = 2131362205;

    public static int departNowText = 2131362207;

    public static int detailsDialog = 2131362214;

    public static int detailsField = 2131362215;

    public static int detailsField2 = 2131362216;

    public static int detailsLayout = 2131362217;

    public static int detailsText = 2131362218;

    public static int detailsTitle = 2131362219;

    public static int developmentFragment = 2131362220;

    public static int deviceCountry = 2131362221;

    public static int devlopmentField = 2131362222;

    public static int directionField = 2131362226;

    public static int discountText = 2131362231;

    public static int dismissBtn = 2131362233;

    public static int distanceField = 2131362234;

    public static int distanceText = 2131362235;

    public static int distandeDot = 2131362236;

    public static int divider = 2131362237;

    public static int doneBtn = 2131362238;

    public static int doneBtn2 = 2131362239;

    public static int doneBtn8 = 2131362240;

    public static int doneBtnField = 2131362241;

    public static int dotsLine = 2131362242;

    public static int dotsLine1 = 2131362243;

    public static int dotsLine2 = 2131362244;

    public static int doubleCheckIcon = 2131362245;

    public static int downloadCard = 2131362246;

    public static int drawerIcon = 2131362255;

    public static int drawerMenuBtn = 2131362256;

    public static int duplicate = 2131362259;

    public static int duplicateRoute = 2131362260;

    public static int earliestText = 2131362261;

    public static int earliestTime = 2131362262;

    public static int earliestTimeFields = 2131362263;

    public static int edit = 2131362269;

    public static int edit3 = 2131362270;

    public static int editAddressFragment = 2131362271;

    public static int editBtn = 2131362272;

    public static int editField = 2131362273;

    public static int editId = 2131362274;

    public static int editImage = 2131362275;

    public static int editLocationBtn = 2131362276;

    public static int editModeDot1 = 2131362277;

    public static int editModeDot2 = 2131362278;

    public static int editModeTextField = 2131362279;

    public static int editNotes = 2131362280;

    public static int editRoute = 2131362281;

    public static int editRouteBtn = 2131362282;

    public static int editText = 2131362283;

    public static int edit_route_name_dash = 2131362285;

    public static int editeBtn = 2131362287;

    public static int email = 2131362289;

    public static int emailField = 2131362290;

    public static int emailLogin = 2131362291;

    public static int emailText = 2131362292;

    public static int emptyField = 2131362294;

    public static int emptyRouteLinear = 2131362295;

    public static int emptySpaceForLateness = 2131362296;

    public static int emptyTextView = 2131362297;

    public static int emptyView = 2131362298;

    public static int errorBadge = 2131362303;

    public static int errorField = 2131362304;

    public static int errorTextField = 2131362305;

    public static int errorTv = 2131362306;

    public static int etaTimeText = 2131362308;

    public static int exportFragment = 2131362312;

    public static int exportRoute = 2131362313;

    public static int facebook = 2131362314;

    public static int failedBtn = 2131362316;

    public static int failedCount = 2131362317;

    public static int failedField = 2131362318;

    public static int failedIcon = 2131362319;

    public static int failedProgress = 2131362320;

    public static int failedText = 2131362321;

    public static int failedTimeText = 2131362322;

    public static int failureBtn = 2131362323;

    public static int failureField = 2131362324;

    public static int failureReasonField = 2131362325;

    public static int feedBackButton = 2131362326;

    public static int ferries = 2131362327;

    public static int firstField = 2131362332;

    public static int firstLine = 2131362333;

    public static int firstLinear = 2131362334;

    public static int fixBtn = 2131362340;

    public static int floatingActionButton = 2131362346;

    public static int free_days = 2131362350;

    public static int geocoderTextMain = 2131362354;

    public static int geocoderTextSub = 2131362355;

    public static int geocodingProvider = 2131362356;

    public static int geocodingProviderDialog = 2131362357;

    public static int geocodingProviderField = 2131362358;

    public static int geocodingProviderFragment = 2131362359;

    public static int getPremiumFields = 2131362360;

    public static int gg = 2131362361;

    public static int goCard = 2131362369;

    public static int googleDownloadIcon = 2131362371;

    public static int googleFields = 2131362372;

    public static int googleText = 2131362373;

    public static int gpsTitle = 2131362374;

    public static int gpx = 2131362375;

    public static int guidLine = 2131362381;

    public static int guideHorizontal = 2131362382;

    public static int guideInnerHorizontal = 2131362383;

    public static int guideInnerHorizontal1 = 2131362384;

    public static int guideVertical = 2131362385;

    public static int guidline = 2131362386;

    public static int header = 2131362388;

    public static int helpBtn = 2131362390;

    public static int helpFields = 2131362391;

    public static int helpFragment = 2131362392;

    public static int helpImage = 2131362393;

    public static int helpMainLayout = 2131362394;

    public static int hereAutoComplete = 2131362395;

    public static int hereAutoCompleteImage = 2131362396;

    public static int hereAutoSuggest = 2131362397;

    public static int hereAutoSuggestImage = 2131362398;

    public static int hereDownloadIcon = 2131362399;

    public static int hereField = 2131362400;

    public static int hereImage = 2131362401;

    public static int hereSuggestionField = 2131362402;

    public static int hereText = 2131362403;

    public static int hereWeGoFields = 2131362404;

    public static int hh = 2131362405;

    public static int highways = 2131362408;

    public static int historyField = 2131362409;

    public static int historyRV = 2131362410;

    public static int homeIcon = 2131362413;

    public static int homeIcon2 = 2131362414;

    public static int horizontalLine = 2131362417;

    public static int hourPicker = 2131362419;

    public static int icon = 2131362422;

    public static int idField = 2131362425;

    public static int idText = 2131362426;

    public static int image = 2131362430;

    public static int image123 = 2131362431;

    public static int imageCar = 2131362432;

    public static int imageDone = 2131362433;

    public static int imageDropdown = 2131362434;

    public static int imageView = 2131362435;

    public static int indicator = 2131362439;

    public static int infoBtn = 2131362441;

    public static int innerLinear = 2131362442;

    public static int instagram = 2131362443;

    public static int invalidField = 2131362444;

    public static int isActiveField = 2131362447;

    public static int isActiveText = 2131362448;

    public static int itemContainer = 2131362450;

    public static int itemMenu = 2131362451;

    public static int jj = 2131362453;

    public static int jobTaskActiveMapPinStroke = 2131362454;

    public static int jobTaskMapPinStroke = 2131362455;

    public static int kk = 2131362458;

    public static int konfettiView = 2131362459;

    public static int latestIcon = 2131362461;

    public static int latestText = 2131362462;

    public static int latestTime = 2131362463;

    public static int leftGuidline = 2131362466;

    public static int letsGoBtn = 2131362469;

    public static int letsGoBtnField = 2131362470;

    public static int line = 2131362472;

    public static int linear = 2131362475;

    public static int linear2 = 2131362476;

    public static int linear3 = 2131362477;

    public static int linkText = 2131362478;

    public static int ll = 2131362481;

    public static int loadMore = 2131362482;

    public static int loading = 2131362483;

    public static int loadingField = 2131362484;

    public static int locationButton = 2131362486;

    public static int locationCard = 2131362487;

    public static int locationCheckbox = 2131362488;

    public static int locationDetails = 2131362489;

    public static int locationDetailsFragment = 2131362490;

    public static int locationField = 2131362491;

    public static int locationIcon = 2131362492;

    public static int locationImage = 2131362493;

    public static int locationResponseFragment = 2131362494;

    public static int locationText = 2131362495;

    public static int locationText2 = 2131362496;

    public static int locationTextDetail = 2131362497;

    public static int locationTextField = 2131362498;

    public static int locationTextPager = 2131362499;

    public static int locationTextSkip = 2131362500;

    public static int loginField = 2131362501;

    public static int logoutField = 2131362502;

    public static int mainActivity = 2131362506;

    public static int mainCurrentField = 2131362507;

    public static int mainField = 2131362508;

    public static int mainFragment = 2131362509;

    public static int mainItem = 2131362510;

    public static int mainLinear = 2131362511;

    public static int mainOptimizedField = 2131362512;

    public static int mainProgress = 2131362513;

    public static int mainScreen = 2131362514;

    public static int mainTextFields = 2131362515;

    public static int manageSubscriptionField = 2131362516;

    public static int manifestField = 2131362517;

    public static int map = 2131362518;

    public static int mapCardFields = 2131362519;

    public static int mapControlBtn = 2131362520;

    public static int mapDeeplink = 2131362521;

    public static int mapField = 2131362522;

    public static int mapImage = 2131362523;

    public static int mapMain = 2131362524;

    public static int mapStyleBtn = 2131362525;

    public static int mapStyleField = 2131362526;

    public static int mapStyleFragment = 2131362527;

    public static int mapStyleSatellite = 2131362528;

    public static int mapStyleSimple = 2131362529;

    public static int mapStyleStandart = 2131362530;

    public static int mapStyleText = 2131362531;

    public static int mapText = 2131362532;

    public static int mapView = 2131362533;

    public static int mapViewDeeplink = 2131362534;

    public static int mapViewPager = 2131362535;

    public static int mapZoomControlBtn = 2131362536;

    public static int map_images = 2131362537;

    public static int map_pin_icon = 2131362538;

    public static int markerView = 2131362539;

    public static int markerViewDot = 2131362540;

    public static int maxStopsCount = 2131362566;

    public static int maybeLaterBtn = 2131362568;

    public static int menu = 2131362569;

    public static int menuBtn = 2131362570;

    public static int menuBtnForHome = 2131362571;

    public static int menuButton = 2131362572;

    public static int menuIcon = 2131362573;

    public static int menuSubtitle = 2131362574;

    public static int menuTitle = 2131362575;

    public static int menu_filter = 2131362576;

    public static int menu_select = 2131362577;

    public static int message = 2131362578;

    public static int minus = 2131362581;

    public static int minusImage = 2131362582;

    public static int minusText = 2131362583;

    public static int minutePicker = 2131362584;

    public static int mobile = 2131362586;

    public static int monthlyPlanField = 2131362594;

    public static int monthlyPriceTextView = 2131362595;

    public static int more = 2131362596;

    public static int moreBtn = 2131362597;

    public static int name = 2131362623;

    public static int nameField = 2131362624;

    public static int nameText = 2131362625;

    public static int navHostFragment = 2131362626;

    public static int navigateBtn = 2131362629;

    public static int navigateSheet = 2131362630;

    public static int navigatinAppField = 2131362631;

    public static int navigatinPercisionField = 2131362632;

    public static int navigation = 2131362633;

    public static int navigationBtn = 2131362634;

    public static int navigationBtnForHome = 2131362635;

    public static int navigationCard = 2131362636;

    public static int nestedScroll = 2131362644;

    public static int nextBtn = 2131362648;

    public static int nextIcon = 2131362649;

    public static int oppositeSide = 2131362678;

    public static int oppositeSide2 = 2131362679;

    public static int oppositeSideField = 2131362680;

    public static int oppositeSideText = 2131362681;

    public static int optimizationEtaText = 2131362682;

    public static int optimizationFragment = 2131362683;

    public static int optimizationIcon = 2131362684;

    public static int optimizationLatenessTime = 2131362685;

    public static int optimizationModeFragment = 2131362686;

    public static int optimizationOptionDialog = 2131362687;

    public static int optimizationServiceTime = 2131362688;

    public static int optimizationTimeDifference = 2131362689;

    public static int optimizationTimeText = 2131362690;

    public static int optimize = 2131362691;

    public static int optimizeDistance = 2131362692;

    public static int optimizeForDistanceTitle = 2131362693;

    public static int optimizeForTimeTitle = 2131362694;

    public static int optimizeTime = 2131362695;

    public static int optimizeWithStatus = 2131362696;

    public static int optimizeWithoutStatus = 2131362697;

    public static int optimizedField = 2131362698;

    public static int optimizedIcon = 2131362699;

    public static int optimizedMenu = 2131362700;

    public static int optimizedRoute = 2131362701;

    public static int organicDownloadIcon = 2131362702;

    public static int organicMapsFields = 2131362703;

    public static int organicText = 2131362704;

    public static int organizationNameField = 2131362705;

    public static int organizationNameText = 2131362706;

    public static int outerLinear = 2131362707;

    public static int packageCountAmountText = 2131362711;

    public static int packageCountText = 2131362712;

    public static int pagerListFragment = 2131362714;

    public static int pagerMapFragment = 2131362715;

    public static int password = 2131362721;

    public static int passwordLogin = 2131362722;

    public static int paymentText = 2131362726;

    public static int pdf = 2131362727;

    public static int perBottomSheet = 2131362729;

    public static int percisionFragment = 2131362731;

    public static int personContact = 2131362732;

    public static int phone = 2131362733;

    public static int photoField = 2131362734;

    public static int photoField2 = 2131362735;

    public static int photoImage = 2131362736;

    public static int pickUpIcon = 2131362737;

    public static int pickUpText = 2131362738;

    public static int pinCircle = 2131362746;

    public static int pinDot = 2131362747;

    public static int pinIcon = 2131362748;

    public static int placesFragment = 2131362749;

    public static int playMarketBtn = 2131362750;

    public static int plus = 2131362751;

    public static int plusBtn = 2131362752;

    public static int plusButton = 2131362753;

    public static int plusImage = 2131362754;

    public static int popupMenuContainer = 2131362755;

    public static int prefFragment = 2131362758;

    public static int preferenceFields = 2131362759;

    public static int preferencesFragment = 2131362760;

    public static int premiumImage = 2131362761;

    public static int premiumSubscriptionField = 2131362762;

    public static int privacyPolicyText = 2131362764;

    public static int progress = 2131362765;

    public static int progressBack = 2131362766;

    public static int progressBar = 2131362767;

    public static int progressField = 2131362768;

    public static int progressPin = 2131362769;

    public static int progressRoute = 2131362770;

    public static int progressRouteRoot = 2131362771;

    public static int progressText = 2131362772;

    public static int progressView = 2131362773;

    public static int proofOfDeliverSheet = 2131362776;

    public static int proofOfDeliveryBtn = 2131362777;

    public static int proofOfDelivery_2 = 2131362778;

    public static int proofText = 2131362779;

    public static int proofView = 2131362780;

    public static int provider = 2131362781;

    public static int radioAddress = 2131362783;

    public static int radioByAddress = 2131362784;

    public static int radioByAddress2 = 2131362785;

    public static int radioByAddressField = 2131362786;

    public static int radioByGps = 2131362787;

    public static int radioByGps2 = 2131362788;

    public static int radioByGpsField = 2131362789;

    public static int radioCustomer = 2131362790;

    public static int radioOptimizeDistanceField = 2131362791;

    public static int radioOptimizeTimeField = 2131362792;

    public static int radioParcel = 2131362793;

    public static int rateIcon = 2131362794;

    public static int rateMainText = 2131362795;

    public static int rateText = 2131362796;

    public static int rateUsButton = 2131362797;

    public static int rateUsField = 2131362798;

    public static int rateUsRatingBarBad = 2131362799;

    public static int rateUsRatingBarGood = 2131362800;

    public static int rateUsRatingBarThanks = 2131362801;

    public static int ratingBar = 2131362802;

    public static int ratingBarField = 2131362803;

    public static int realName = 2131362805;

    public static int recyclerView = 2131362807;

    public static int recyclerViewField = 2131362808;

    public static int recyclerViewSettings = 2131362809;

    public static int refreshBtn = 2131362810;

    public static int removeBtn = 2131362811;

    public static int removeStops = 2131362812;

    public static int renameRoute = 2131362813;

    public static int renameRouteFragment = 2131362814;

    public static int renameRouteText = 2131362815;

    public static int renameTextInputLayout = 2131362816;

    public static int renewsField = 2131362817;

    public static int renewsText = 2131362818;

    public static int reoptimizeBtn = 2131362819;

    public static int reoptimizeRoute = 2131362820;

    public static int reoptimizeRouteField = 2131362821;

    public static int reoptimizeRouteRadioButton = 2131362822;

    public static int repeatPassword = 2131362823;

    public static int reportProblem = 2131362824;

    public static int requestRefundField = 2131362826;

    public static int resetAuthField = 2131362827;

    public static int restartRoute = 2131362829;

    public static int restoreBtn = 2131362830;

    public static int restorePurchaseFields = 2131362831;

    public static int returnStartBtn = 2131362832;

    public static int revealBtn = 2131362833;

    public static int reverseRoute = 2131362835;

    public static int rightGuidline = 2131362838;

    public static int roadSideFragment = 2131362842;

    public static int routeField = 2131362844;

    public static int routeFragment = 2131362845;

    public static int routeIcon = 2131362846;

    public static int routeIcon2 = 2131362847;

    public static int routeName = 2131362848;

    public static int routeNextIcon = 2131362849;

    public static int routeNextIcon2 = 2131362850;

    public static int routeVehicle = 2131362851;

    public static int routesField = 2131362852;

    public static int routesRecyclerView = 2131362853;

    public static int sameSide = 2131362858;

    public static int sameSide2 = 2131362859;

    public static int sameSideField = 2131362860;

    public static int sameSideText = 2131362861;

    public static int satelliteCard = 2131362863;

    public static int satelliteText = 2131362864;

    public static int saveDistanceText = 2131362865;

    public static int saveJson = 2131362866;

    public static int saveTextField = 2131362867;

    public static int saveTime = 2131362868;

    public static int saveTimeAndDistanceField = 2131362869;

    public static int savedAddress = 2131362872;

    public static int savedField = 2131362873;

    public static int savedPlaceFragment = 2131362874;

    public static int savedPlaceIcon = 2131362875;

    public static int savedPlaceIcon2 = 2131362876;

    public static int savedPlaceRecyclerView = 2131362877;

    public static int scrollView = 2131362884;

    public static int searchBar = 2131362886;

    public static int searchBtn = 2131362887;

    public static int searchFragment = 2131362888;

    public static int searchTypeIcon = 2131362889;

    public static int searchView = 2131362890;

    public static int searchViewEdit = 2131362891;

    public static int secondLinear = 2131362902;

    public static int secondaryValue = 2131362903;

    public static int segmentedProgressBar = 2131362904;

    public static int selectAll = 2131362905;

    public static int selectAllBtn = 2131362906;

    public static int selectField = 2131362907;

    public static int selectGeocodeFiled = 2131362908;

    public static int selectGeocoderBtn = 2131362909;

    public static int selectGeocoderBtn2 = 2131362910;

    public static int selectPlaceBtn = 2131362911;

    public static int selectedAddressRV = 2131362914;

    public static int selectedBorder = 2131362915;

    public static int selectedCountTV = 2131362916;

    public static int selectedField = 2131362917;

    public static int selectedItemsCount = 2131362918;

    public static int selectedMapText = 2131362919;

    public static int selectedPrecisionText = 2131362920;

    public static int sequenceField = 2131362922;

    public static int sequenceName = 2131362923;

    public static int serachFragment = 2131362924;

    public static int serviceTime = 2131362925;

    public static int setEndField = 2131362926;

    public static int setHomeField = 2131362927;

    public static int setRatingField = 2131362928;

    public static int settingFields = 2131362929;

    public static int settingFragment = 2131362930;

    public static int share = 2131362931;

    public static int shareAppField = 2131362932;

    public static int shareBtn = 2131362933;

    public static int shareFields = 2131362934;

    public static int shareRouteCopyField = 2131362935;

    public static int shareRouteProgress = 2131362936;

    public static int sharedRouteText = 2131362937;

    public static int sheet_icon = 2131362943;

    public static int sheet_icon2 = 2131362944;

    public static int sheet_icon3 = 2131362945;

    public static int shipmentCountField = 2131362946;

    public static int shipmentDelivery = 2131362947;

    public static int shipmentField = 2131362948;

    public static int shipmentPickup = 2131362949;

    public static int shipmentText = 2131362950;

    public static int showImageDialog = 2131362954;

    public static int showImageViewLayout = 2131362955;

    public static int signUpField = 2131362957;

    public static int signUpText = 2131362958;

    public static int signatureField = 2131362959;

    public static int signatureField2 = 2131362960;

    public static int signatureFragment = 2131362961;

    public static int signatureImage = 2131362962;

    public static int signatureText = 2131362963;

    public static int signatureView = 2131362964;

    public static int signatureViewLayout = 2131362965;

    public static int simpleCard = 2131362966;

    public static int simpleMapImage = 2131362967;

    public static int simpleText = 2131362968;

    public static int skipBtn = 2131362970;

    public static int skipField = 2131362972;

    public static int skipLine = 2131362973;

    public static int snapField = 2131362981;

    public static int snapText = 2131362983;

    public static int snapToRoadBtn = 2131362984;

    public static int sodiqjon = 2131362985;

    public static int spinnerTextTv = 2131362993;

    public static int standartCard = 2131363005;

    public static int standartMapImage = 2131363006;

    public static int standartText = 2131363007;

    public static int startLocationText = 2131363010;

    public static int startNowBtn = 2131363011;

    public static int startedAt = 2131363014;

    public static int stopCount = 2131363018;

    public static int stopCountField = 2131363019;

    public static int stopDetails = 2131363020;

    public static int stopDetailsFragment = 2131363021;

    public static int stopName = 2131363022;

    public static int stopNotes = 2131363023;

    public static int stopNumber = 2131363024;

    public static int stopNumber2 = 2131363025;

    public static int stopNumberCard = 2131363026;

    public static int stopPosition = 2131363027;

    public static int stopTags = 2131363028;

    public static int stopTrackingId = 2131363029;

    public static int stopsCount = 2131363030;

    public static int stopsCountDot = 2131363031;

    public static int stopsCountText = 2131363032;

    public static int stopsDoneCount = 2131363033;

    public static int stopsLeftText = 2131363034;

    public static int stopsLinear = 2131363035;

    public static int subscribeField = 2131363039;

    public static int subscriptionDialogFragment = 2131363040;

    public static int subscriptionFragment = 2131363041;

    public static int subscriptionMainLayout = 2131363042;

    public static int subscriptionText = 2131363043;

    public static int subscriptionUi = 2131363044;

    public static int subtitleText = 2131363045;

    public static int success = 2131363046;

    public static int successBtn = 2131363047;

    public static int successCount = 2131363048;

    public static int successField = 2131363049;

    public static int successIcon = 2131363050;

    public static int successProgress = 2131363051;

    public static int successText = 2131363052;

    public static int successTimeText = 2131363053;

    public static int syncIcon = 2131363055;

    public static int systemAddress = 2131363056;

    public static int tabLayout = 2131363059;

    public static int tagsField = 2131363074;

    public static int tagsImage = 2131363075;

    public static int tagsMoreBtn = 2131363076;

    public static int talkMainText = 2131363077;

    public static int talkText = 2131363078;

    public static int talkToUsField = 2131363079;

    public static int talkToUsSheet = 2131363080;

    public static int telegram = 2131363081;

    public static int termsOfUseText = 2131363082;

    public static int text = 2131363084;

    public static int text2 = 2131363085;

    public static int textAddress = 2131363086;

    public static int textAddress2 = 2131363087;

    public static int textAddressLine = 2131363088;

    public static int textApartment = 2131363089;

    public static int textAt = 2131363090;

    public static int textAuto = 2131363091;

    public static int textCompleted = 2131363092;

    public static int textCompleted2 = 2131363093;

    public static int textCompletedRouteDate = 2131363094;

    public static int textCompletedTime = 2131363095;

    public static int textContact = 2131363096;

    public static int textCountry = 2131363097;

    public static int textCurrent = 2131363098;

    public static int textCurrentDistance = 2131363099;

    public static int textCurrentFin = 2131363100;

    public static int textCurrentTime = 2131363101;

    public static int textDate = 2131363102;

    public static int textDetails = 2131363103;

    public static int textDistance = 2131363104;

    public static int textEarliest = 2131363105;

    public static int textEmpty = 2131363106;

    public static int textEmptySearch = 2131363107;

    public static int textEquals = 2131363109;

    public static int textFailureReason = 2131363110;

    public static int textField = 2131363111;

    public static int textForAddress = 2131363112;

    public static int textForCoordinates = 2131363113;

    public static int textKilometr = 2131363114;

    public static int textLatest = 2131363115;

    public static int textMiles = 2131363116;

    public static int textMonthly = 2131363117;

    public static int textNotes = 2131363118;

    public static int textOptimized = 2131363119;

    public static int textOptimizedDistance = 2131363120;

    public static int textOptimizedTime = 2131363121;

    public static int textPercentage = 2131363122;

    public static int textRate = 2131363123;

    public static int textRoute = 2131363124;

    public static int textRouteCount = 2131363125;

    public static int textRouteCount2 = 2131363126;

    public static int textSavedPlace = 2131363127;

    public static int textSorry2 = 2131363128;

    public static int textSorry3 = 2131363129;

    public static int textStopName = 2131363133;

    public static int textStops = 2131363134;

    public static int textStopsTime = 2131363135;

    public static int textThanks = 2131363136;

    public static int textThanksSubText = 2131363137;

    public static int textTime = 2131363138;

    public static int textTimeMin = 2131363139;

    public static int textTitle = 2131363140;

    public static int textView = 2131363142;

    public static int textView1 = 2131363143;

    public static int textView2 = 2131363144;

    public static int textViewNavigate = 2131363145;

    public static int textYearly = 2131363147;

    public static int thanksYouField = 2131363157;

    public static int time = 2131363158;

    public static int time2 = 2131363159;

    public static int timeAtStopField = 2131363160;

    public static int timeAtStopText = 2131363161;

    public static int timeDot = 2131363162;

    public static int timeFragment = 2131363163;

    public static int timeIcon = 2131363164;

    public static int timeIcon2 = 2131363165;

    public static int timeIcon3 = 2131363166;

    public static int timeIcon4 = 2131363167;

    public static int timePicker = 2131363168;

    public static int timeText = 2131363169;

    public static int timeWindow = 2131363170;

    public static int timeWindowField = 2131363171;

    public static int timeZone = 2131363172;

    public static int timeZoneText = 2131363173;

    public static int title = 2131363174;

    public static int titleStopNumber = 2131363176;

    public static int titleText = 2131363177;

    public static int titleText3 = 2131363178;

    public static int titleTextView = 2131363179;

    public static int to_exportRoute = 2131363181;

    public static int to_optimisationDialog = 2131363182;

    public static int tollRoads = 2131363184;

    public static int toolbar = 2131363185;

    public static int toolbarBackButton = 2131363186;

    public static int toolbarCalendarButton = 2131363187;

    public static int toolbarPlusButton = 2131363188;

    public static int toolbarSettings = 2131363189;

    public static int toolbarTitle = 2131363190;

    public static int trackingIdField = 2131363194;

    public static int trackingText = 2131363195;

    public static int trafficCheckbox = 2131363196;

    public static int trafficField = 2131363197;

    public static int trafficIcon = 2131363198;

    public static int trafficText = 2131363199;

    public static int truck = 2131363211;

    public static int tunnels = 2131363212;

    public static int typeName = 2131363213;

    public static int unDoBtn = 2131363214;

    public static int updateRouteField = 2131363219;

    public static int updateRouteRadioButton = 2131363220;

    public static int updatedAt = 2131363221;

    public static int userIdField = 2131363223;

    public static int userIdText = 2131363224;

    public static int value = 2131363225;

    public static int vehicleFragment = 2131363226;

    public static int vehicleImage = 2131363227;

    public static int versionName = 2131363228;

    public static int verticalLine = 2131363230;

    public static int verticalLine1 = 2131363231;

    public static int verticalLine2 = 2131363232;

    public static int verticalWhiteLine = 2131363233;

    public static int viewPager = 2131363235;

    public static int warningText = 2131363244;

    public static int wazeDownloadIcon = 2131363245;

    public static int wazeFields = 2131363246;

    public static int wazeText = 2131363247;

    public static int webView = 2131363248;

    public static int webViewBottomSheetFragment = 2131363249;

    public static int webViewField = 2131363250;

    public static int webViewLayout = 2131363251;

    public static int whatsapp = 2131363254;

    public static int xls = 2131363266;

    public static int yearlyPlanField = 2131363268;
  }

  public static final class layout {
    private layout() {}

    public static int active_route_add = 2131558428;

    public static int active_route_footer = 2131558429;

    public static int active_route_header = 2131558430;

    public static int active_stop_map_pin = 2131558431;

    public static int activity_main = 2131558432;

    public static int address_item = 2131558433;

    public static int address_list_item = 2131558434;

    public static int address_map_item = 2131558435;

    public static int bottom_sheet_persistent = 2131558441;

    public static int button_done = 2131558444;

    public static int change_address_item = 2131558445;

    public static int change_geocoding_item = 2131558446;

    public static int change_item = 2131558447;

    public static int color_item = 2131558448;

    public static int completed_button_ui = 2131558449;

    public static int completed_route_item = 2131558450;

    public static int completed_route_ui = 2131558451;

    public static int contact_item = 2131558452;

    public static int contact_static_item = 2131558453;

    public static int custom_address_icon = 2131558454;

    public static int custom_flag_pin = 2131558456;

    public static int custom_map_pin2 = 2131558457;

    public static int custom_pin_home = 2131558458;

    public static int custom_pin_home_active = 2131558459;

    public static int custom_route_dialog = 2131558460;

    public static int custom_skip_pin = 2131558461;

    public static int custom_tab_item = 2131558462;

    public static int drop_down_item = 2131558479;

    public static int edit_route_name_layout = 2131558480;

    public static int finished_stop_map_pin = 2131558481;

    public static int fragment_address = 2131558482;

    public static int fragment_avoid = 2131558483;

    public static int fragment_change_address = 2131558484;

    public static int fragment_change_map = 2131558485;

    public static int fragment_chat = 2131558486;

    public static int fragment_complated_routes = 2131558487;

    public static int fragment_complete_route = 2131558488;

    public static int fragment_contact = 2131558489;

    public static int fragment_contact_sheet = 2131558490;

    public static int fragment_create_new_route_sheet = 2131558491;

    public static int fragment_current_routes = 2131558492;

    public static int fragment_deep_link = 2131558493;

    public static int fragment_details_dialog = 2131558494;

    public static int fragment_development = 2131558495;

    public static int fragment_edit_address = 2131558496;

    public static int fragment_export = 2131558497;

    public static int fragment_geocoding_provider = 2131558498;

    public static int fragment_geocoding_provider_dialog = 2131558499;

    public static int fragment_help = 2131558500;

    public static int fragment_location_details = 2131558501;

    public static int fragment_location_response = 2131558502;

    public static int fragment_main = 2131558503;

    public static int fragment_map_style = 2131558504;

    public static int fragment_navigate_sheet = 2131558505;

    public static int fragment_number_picker = 2131558506;

    public static int fragment_optimization = 2131558507;

    public static int fragment_optimization_mode = 2131558508;

    public static int fragment_optimization_option_dialog = 2131558509;

    public static int fragment_pager_list = 2131558510;

    public static int fragment_pager_map = 2131558511;

    public static int fragment_percision = 2131558512;

    public static int fragment_places = 2131558513;

    public static int fragment_preferences = 2131558514;

    public static int fragment_proof_of_deliver_sheet = 2131558515;

    public static int fragment_proof_of_delivery = 2131558516;

    public static int fragment_proof_of_delivery_2 = 2131558517;

    public static int fragment_rename_route = 2131558518;

    public static int fragment_road_side = 2131558519;

    public static int fragment_route = 2131558520;

    public static int fragment_saved_place = 2131558521;

    public static int fragment_search = 2131558522;

    public static int fragment_setting = 2131558523;

    public static int fragment_show_image_dialog = 2131558524;

    public static int fragment_signature = 2131558525;

    public static int fragment_spinner_time = 2131558526;

    public static int fragment_stop_details = 2131558527;

    public static int fragment_subscription = 2131558528;

    public static int fragment_subscription_dialog = 2131558529;

    public static int fragment_talk_to_us_sheet = 2131558530;

    public static int fragment_time = 2131558531;

    public static int fragment_vehicle = 2131558532;

    public static int fragment_web_view_bottom_sheet = 2131558533;

    public static int header_layout = 2131558534;

    public static int history_address_item = 2131558535;

    public static int item_bottom_sheet_menu = 2131558538;

    public static int item_popup_menu_contact = 2131558539;

    public static int login_layout = 2131558540;

    public static int map_install_dialog = 2131558546;

    public static int optimized_view_route = 2131558599;

    public static int phone_contact_item = 2131558601;

    public static int places_item = 2131558602;

    public static int proof_of_delivery_view = 2131558603;

    public static int right_swipe_layout = 2131558604;

    public static int route_address_item = 2131558605;

    public static int route_setting_item_recycler = 2131558606;

    public static int route_without_map_item = 2131558607;

    public static int routes_header = 2131558608;

    public static int routes_item = 2131558609;

    public static int routes_toolbar = 2131558610;

    public static int saved_place_header = 2131558611;

    public static int saved_place_item = 2131558612;

    public static int saved_place_toolbar = 2131558613;

    public static int selected_address_item = 2131558618;

    public static int settings_list_item = 2131558619;

    public static int sign_up_layout = 2131558620;

    public static int simple_toolbar = 2131558621;

    public static int skip_and_delete_item = 2131558623;

    public static int supporting_item = 2131558628;

    public static int supporting_layout = 2131558629;

    public static int tracking_id_dialog = 2131558630;

    public static int unknown_address_item = 2131558631;

    public static int vehicle_item = 2131558632;
  }

  public static final class menu {
    private menu() {}

    public static int completed_route_menu = 2131689472;

    public static int contact_menu = 2131689473;

    public static int menu = 2131689474;

    public static int optimized_menu = 2131689475;

    public static int route_list_item_menu = 2131689476;

    public static int routes_menu = 2131689477;

    public static int saved_place_popup_menu = 2131689478;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755009;

    public static int myway = 2131755010;

    public static int myway_foreground = 2131755011;

    public static int myway_round = 2131755012;
  }

  public static final class navigation {
    private navigation() {}

    public static int navigation = 2131820544;
  }

  public static final class plurals {
    private plurals() {}

    public static int app_number_of_items_items = 2131886084;

    public static int delete_selected_addresses_message = 2131886085;

    public static int route_number_of_issues_issues = 2131886087;

    public static int route_number_of_stops_stops = 2131886088;

    public static int saved_places_number_of_places_places = 2131886089;
  }

  public static final class raw {
    private raw() {}

    public static int map_dark_standart_style = 2131951620;

    public static int map_default_style = 2131951621;

    public static int map_silver_dark_style = 2131951622;

    public static int map_standart_style = 2131951623;

    public static int silver_style = 2131951624;
  }

  public static final class string {
    private string() {}

    public static int CFBundleDisplayName = 2132017152;

    public static int CFBundleName = 2132017153;

    public static int NSCameraUsageDescription = 2132017154;

    public static int NSContactsUsageDescription = 2132017155;

    public static int NSLocationAlwaysAndWhenInUseUsageDescription = 2132017156;

    public static int NSLocationWhenInUseUsageDescription = 2132017157;

    public static int NSPhotoLibraryUsageDescription = 2132017158;

    public static int any = 2132017187;

    public static int app_action_clear = 2132017188;

    public static int app_action_close = 2132017189;

    public static int app_action_continue = 2132017190;

    public static int app_action_continue_changes = 2132017191;

    public static int app_action_delete = 2132017192;

    public static int app_action_deselect_all = 2132017193;

    public static int app_action_discard = 2132017194;

    public static int app_action_done = 2132017195;

    public static int app_action_edit = 2132017196;

    public static int app_action_more = 2132017197;

    public static int app_action_reset = 2132017198;

    public static int app_action_select = 2132017199;

    public static int app_action_select_all = 2132017200;

    public static int app_cancel = 2132017201;

    public static int app_discard_description = 2132017202;

    public static int app_error = 2132017203;

    public static int app_help = 2132017204;

    public static int app_name = 2132017205;

    public static int app_no = 2132017206;

    public static int app_not_found_description = 2132017207;

    public static int app_not_found_title = 2132017208;

    public static int app_notification_coordinates_copied = 2132017209;

    public static int app_number_of_items = 2132017210;

    public static int app_of = 2132017211;

    public static int app_ok = 2132017212;

    public static int app_select_title = 2132017213;

    public static int app_selected = 2132017214;

    public static int app_yes = 2132017215;

    public static int asap = 2132017217;

    public static int at = 2132017218;

    public static int auto = 2132017219;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017237;

    public static int completion_finish = 2132017256;

    public static int completion_percent_completed = 2132017257;

    public static int completion_rate_negative_action = 2132017258;

    public static int completion_rate_negative_description = 2132017259;

    public static int completion_rate_negative_title = 2132017260;

    public static int completion_rate_positive_action = 2132017261;

    public static int completion_rate_positive_description = 2132017262;

    public static int completion_rate_positive_title = 2132017263;

    public static int completion_rate_skip = 2132017264;

    public static int completion_rate_title = 2132017265;

    public static int completion_stops_done = 2132017266;

    public static int completion_stops_failed = 2132017267;

    public static int completion_stops_success = 2132017268;

    public static int completion_stops_total = 2132017269;

    public static int completion_title = 2132017270;

    public static int contact_authorization_description = 2132017271;

    public static int contacts_access_denied_action = 2132017272;

    public static int contacts_access_denied_description = 2132017273;

    public static int contacts_access_denied_title = 2132017274;

    public static int contacts_action_add_to_saved_places = 2132017275;

    public static int contacts_empty_description = 2132017276;

    public static int contacts_empty_title = 2132017277;

    public static int contacts_processing = 2132017278;

    public static int contacts_resolve_warning_message = 2132017279;

    public static int contacts_search_placeholder = 2132017280;

    public static int contacts_title = 2132017281;

    public static int day_label = 2132017282;

    public static int default_web_client_id = 2132017283;

    public static int delete_all_stops_alert_message = 2132017284;

    public static int email = 2132017286;

    public static int email_login = 2132017287;

    public static int enums_apartment_abbr_apartment = 2132017288;

    public static int enums_apartment_abbr_building = 2132017289;

    public static int enums_apartment_abbr_mailbox = 2132017290;

    public static int enums_apartment_abbr_other = 2132017291;

    public static int enums_apartment_abbr_penthouse = 2132017292;

    public static int enums_apartment_abbr_room = 2132017293;

    public static int enums_apartment_abbr_suite = 2132017294;

    public static int enums_apartment_abbr_unit = 2132017295;

    public static int enums_apartment_apartment = 2132017296;

    public static int enums_apartment_building = 2132017297;

    public static int enums_apartment_mailbox = 2132017298;

    public static int enums_apartment_other = 2132017299;

    public static int enums_apartment_penthouse = 2132017300;

    public static int enums_apartment_room = 2132017301;

    public static int enums_apartment_suite = 2132017302;

    public static int enums_apartment_unit = 2132017303;

    public static int enums_direction_mode_distance = 2132017304;

    public static int enums_direction_mode_distance_description = 2132017305;

    public static int enums_direction_mode_time = 2132017306;

    public static int enums_direction_mode_time_description = 2132017307;

    public static int enums_distance_km = 2132017308;

    public static int enums_distance_mi = 2132017309;

    public static int enums_map_satellite = 2132017310;

    public static int enums_map_simple = 2132017311;

    public static int enums_map_standard = 2132017312;

    public static int enums_road_restriction_ferries = 2132017313;

    public static int enums_road_restriction_highways = 2132017314;

    public static int enums_road_restriction_tolls = 2132017315;

    public static int enums_road_side_any = 2132017316;

    public static int enums_road_side_opposite = 2132017317;

    public static int enums_road_side_same = 2132017318;

    public static int enums_road_side_same_opposite_description = 2132017319;

    public static int enums_vehicle_bicycle = 2132017320;

    public static int enums_vehicle_car = 2132017321;

    public static int enums_vehicle_pedestrian = 2132017322;

    public static int enums_vehicle_small_truck = 2132017323;

    public static int enums_vehicle_truck = 2132017324;

    public static int enums_vehicle_van = 2132017325;

    public static int facebook = 2132017331;

    public static int file_import_action_browse = 2132017332;

    public static int file_import_action_link = 2132017333;

    public static int file_import_example_description = 2132017334;

    public static int file_import_link_error_message = 2132017335;

    public static int file_import_link_prompt_title = 2132017336;

    public static int file_import_open_example_action = 2132017337;

    public static int file_import_processing_label = 2132017338;

    public static int file_import_save_example_action = 2132017339;

    public static int file_import_send_example_action = 2132017340;

    public static int file_import_title = 2132017341;

    public static int file_import_unsupported_file_error_message = 2132017342;

    public static int formatter_after = 2132017343;

    public static int formatter_before = 2132017344;

    public static int from = 2132017345;

    public static int gcm_defaultSenderId = 2132017346;

    public static int google_api_key = 2132017347;

    public static int google_app_id = 2132017348;

    public static int google_crash_reporting_api_key = 2132017349;

    public static int google_maps = 2132017350;

    public static int google_storage_bucket = 2132017351;

    public static int hello_blank_fragment = 2132017352;

    public static int here_wego = 2132017353;

    public static int hour_label = 2132017355;

    public static int hour_long_label = 2132017356;

    public static int imported_route_error_text = 2132017358;

    public static int instagram = 2132017359;

    public static int job_action_add_new_saved_place = 2132017361;

    public static int job_action_add_notes = 2132017362;

    public static int job_action_add_to_saved_places = 2132017363;

    public static int job_action_delete = 2132017364;

    public static int job_action_edit = 2132017365;

    public static int job_action_edit_location = 2132017366;

    public static int job_action_schedule = 2132017367;

    public static int job_action_skip = 2132017368;

    public static int job_action_sync_saved_place = 2132017369;

    public static int job_action_unlink_saved_place = 2132017370;

    public static int job_action_update_existing_saved_place = 2132017371;

    public static int job_action_update_saved_pace = 2132017372;

    public static int job_added = 2132017373;

    public static int job_camera = 2132017374;

    public static int job_contact = 2132017375;

    public static int job_default = 2132017376;

    public static int job_delivery = 2132017377;

    public static int job_earliest_time = 2132017378;

    public static int job_early_label = 2132017379;

    public static int job_error_invalid_asap = 2132017380;

    public static int job_error_invalid_time_window = 2132017381;

    public static int job_error_unreachable = 2132017382;

    public static int job_field_apartment = 2132017383;

    public static int job_field_earliest_time = 2132017384;

    public static int job_field_latest_time = 2132017385;

    public static int job_field_location = 2132017386;

    public static int job_field_name = 2132017387;

    public static int job_field_notest = 2132017388;

    public static int job_field_parcel_count = 2132017389;

    public static int job_field_person_company = 2132017390;

    public static int job_field_person_name = 2132017391;

    public static int job_field_place_in_vehicle = 2132017392;

    public static int job_field_tracking_id = 2132017393;

    public static int job_gallery = 2132017394;

    public static int job_late_label = 2132017395;

    public static int job_latest_time = 2132017396;

    public static int job_mobile_phone = 2132017397;

    public static int job_phone = 2132017398;

    public static int job_photo = 2132017399;

    public static int job_pickup = 2132017400;

    public static int job_saved_place_added = 2132017401;

    public static int job_saved_place_synced = 2132017402;

    public static int job_saved_place_unlinked = 2132017403;

    public static int job_saved_place_updated = 2132017404;

    public static int job_service_time = 2132017405;

    public static int job_shipment = 2132017406;

    public static int job_time_window = 2132017407;

    public static int job_time_window_description = 2132017408;

    public static int job_time_zone_alert = 2132017409;

    public static int job_title = 2132017410;

    public static int job_update_service_time = 2132017411;

    public static int job_update_service_time_description = 2132017412;

    public static int job_update_service_time_success = 2132017413;

    public static int job_update_tracking_id_action = 2132017414;

    public static int job_update_tracking_id_description = 2132017415;

    public static int job_update_tracking_id_success = 2132017416;

    public static int job_warning_duplicate = 2132017417;

    public static int job_warning_early_arrival = 2132017418;

    public static int job_warning_far_away = 2132017419;

    public static int job_warning_late_arrival = 2132017420;

    public static int job_warning_other_country = 2132017421;

    public static int layers_my_location = 2132017422;

    public static int layers_saved_places = 2132017423;

    public static int layers_title = 2132017424;

    public static int layers_traffic = 2132017425;

    public static int location_authorization_action = 2132017426;

    public static int location_authorization_description = 2132017427;

    public static int location_authorization_title = 2132017428;

    public static int login = 2132017429;

    public static int maps_me = 2132017446;

    public static int max_stops_limit_message = 2132017469;

    public static int meter_label = 2132017470;

    public static int min = 2132017471;

    public static int minute_label = 2132017472;

    public static int misc_about = 2132017473;

    public static int misc_chat = 2132017474;

    public static int misc_chat_description = 2132017475;

    public static int misc_contact = 2132017476;

    public static int misc_help = 2132017477;

    public static int misc_mileage_analytics = 2132017478;

    public static int misc_places = 2132017479;

    public static int misc_rate = 2132017480;

    public static int misc_rate_description = 2132017481;

    public static int misc_redeem_code = 2132017482;

    public static int misc_refund = 2132017483;

    public static int misc_settings = 2132017484;

    public static int misc_share = 2132017485;

    public static int misc_share_text = 2132017486;

    public static int misc_subscription = 2132017487;

    public static int misc_support = 2132017488;

    public static int misc_title = 2132017489;

    public static int misc_whatsnew = 2132017490;

    public static int myway_route_planner = 2132017553;

    public static int navigation_precision_address = 2132017556;

    public static int navigation_precision_address_description = 2132017557;

    public static int navigation_precision_address_warning_message = 2132017558;

    public static int navigation_precision_address_warning_title = 2132017559;

    public static int navigation_precision_coordinates = 2132017560;

    public static int navigation_precision_coordinates_description = 2132017561;

    public static int navigation_precision_description = 2132017562;

    public static int navigation_precision_title = 2132017563;

    public static int navigation_title = 2132017564;

    public static int no_internet_connection = 2132017565;

    public static int now = 2132017566;

    public static int offline_message = 2132017567;

    public static int optimization_action_keep = 2132017568;

    public static int optimization_action_optimize = 2132017569;

    public static int optimization_calculation_in_progress_message = 2132017570;

    public static int optimization_calculation_message = 2132017571;

    public static int optimization_current_item = 2132017572;

    public static int optimization_finish = 2132017573;

    public static int optimization_finish_time = 2132017574;

    public static int optimization_issues_warning_action = 2132017575;

    public static int optimization_issues_warning_message = 2132017576;

    public static int optimization_optimized_item = 2132017577;

    public static int optimization_save = 2132017578;

    public static int optimization_save_separator = 2132017579;

    public static int optimization_stops_limit_alert_message = 2132017580;

    public static int optimization_stops_limit_alert_title = 2132017581;

    public static int optimization_title = 2132017582;

    public static int organic_maps = 2132017583;

    public static int password = 2132017584;

    public static int placemark_add_stop_action = 2132017593;

    public static int placemark_set_end_action = 2132017594;

    public static int placemark_set_start_action = 2132017595;

    public static int playmarket = 2132017596;

    public static int preferences_allow_uturns = 2132017597;

    public static int preferences_allow_uturns_description = 2132017598;

    public static int preferences_directions_title = 2132017599;

    public static int preferences_distance_notation = 2132017600;

    public static int preferences_geocoding_provider_description = 2132017601;

    public static int preferences_geocoding_provider_detailed_description = 2132017602;

    public static int preferences_geocoding_provider_title = 2132017603;

    public static int preferences_maps_title = 2132017604;

    public static int preferences_navigation_app = 2132017605;

    public static int preferences_navigation_app_description = 2132017606;

    public static int preferences_navigation_app_not_installed_description = 2132017607;

    public static int preferences_navigation_app_not_installed_title = 2132017608;

    public static int preferences_navigation_title = 2132017609;

    public static int preferences_proof_of_delivery_description = 2132017610;

    public static int preferences_service_time = 2132017611;

    public static int preferences_snap_to_road = 2132017612;

    public static int preferences_snap_to_road_description = 2132017613;

    public static int preferences_stops_title = 2132017614;

    public static int preferences_title = 2132017615;

    public static int press_back_again_to_leave = 2132017616;

    public static int processing_address = 2132017617;

    public static int project_id = 2132017618;

    public static int proofs_clear_details_action = 2132017619;

    public static int proofs_create_failure_reason_prompt_placeholder = 2132017620;

    public static int proofs_create_failure_reason_prompt_title = 2132017621;

    public static int proofs_delete_photo_confirmation_action = 2132017622;

    public static int proofs_delete_photo_confirmation_message = 2132017623;

    public static int proofs_details = 2132017624;

    public static int proofs_failure_reason = 2132017625;

    public static int proofs_failure_reason_address_not_found = 2132017626;

    public static int proofs_failure_reason_customer_is_not_available = 2132017627;

    public static int proofs_failure_reason_parcel_is_wrong = 2132017628;

    public static int proofs_photo = 2132017629;

    public static int proofs_setup_alert_message = 2132017630;

    public static int proofs_signature = 2132017631;

    public static int proofs_signature_description_label = 2132017632;

    public static int proofs_title = 2132017633;

    public static int purchase_continue = 2132017634;

    public static int purchase_disclaimer = 2132017635;

    public static int purchase_discount = 2132017636;

    public static int purchase_feature1 = 2132017637;

    public static int purchase_feature2 = 2132017638;

    public static int purchase_feature3 = 2132017639;

    public static int purchase_feature4 = 2132017640;

    public static int purchase_get_premium = 2132017641;

    public static int purchase_introductory = 2132017642;

    public static int purchase_manage_subscription = 2132017643;

    public static int purchase_monthly_equals = 2132017644;

    public static int purchase_nothing_to_restore = 2132017645;

    public static int purchase_privacy_policy = 2132017646;

    public static int purchase_restore = 2132017647;

    public static int purchase_restore_purchases = 2132017648;

    public static int purchase_restored_title = 2132017649;

    public static int purchase_subscribe_now = 2132017650;

    public static int purchase_terms_of_use = 2132017651;

    public static int purchase_then = 2132017652;

    public static int purchase_title = 2132017653;

    public static int purchase_trial = 2132017654;

    public static int repeat_password = 2132017655;

    public static int route_action_add_end = 2132017656;

    public static int route_action_add_start = 2132017657;

    public static int route_action_add_stop = 2132017658;

    public static int route_action_clear = 2132017659;

    public static int route_action_complete = 2132017660;

    public static int route_action_copy_jobs = 2132017661;

    public static int route_action_create = 2132017662;

    public static int route_action_delete = 2132017663;

    public static int route_action_delete_all_stops = 2132017664;

    public static int route_action_delete_done_stops = 2132017665;

    public static int route_action_duplicate = 2132017666;

    public static int route_action_edit = 2132017667;

    public static int route_action_export = 2132017668;

    public static int route_action_feedback = 2132017669;

    public static int route_action_optimize = 2132017670;

    public static int route_action_rename = 2132017671;

    public static int route_action_reoptimize = 2132017672;

    public static int route_action_restart = 2132017673;

    public static int route_action_reverse = 2132017674;

    public static int route_action_share = 2132017675;

    public static int route_action_start = 2132017676;

    public static int route_action_update = 2132017677;

    public static int route_add_stops_message = 2132017678;

    public static int route_all_completed = 2132017679;

    public static int route_cancelled = 2132017680;

    public static int route_complete_start_alert_message = 2132017681;

    public static int route_completed = 2132017682;

    public static int route_copy_jobs_all_jobs_item = 2132017683;

    public static int route_copy_jobs_completed_jobs_item = 2132017684;

    public static int route_copy_jobs_failed_jobs_item = 2132017685;

    public static int route_copy_jobs_finish_action = 2132017686;

    public static int route_copy_jobs_not_completed_and_failed_jobs_item = 2132017687;

    public static int route_copy_jobs_not_completed_jobs_item = 2132017688;

    public static int route_copy_jobs_title = 2132017689;

    public static int route_create_new = 2132017690;

    public static int route_depart_at = 2132017691;

    public static int route_depart_now = 2132017692;

    public static int route_departure_time = 2132017693;

    public static int route_direction_mode = 2132017694;

    public static int route_edit_route_confirmation_accept_action = 2132017695;

    public static int route_edit_route_confirmation_message = 2132017696;

    public static int route_edit_route_confirmation_title = 2132017697;

    public static int route_export_manifest_item = 2132017698;

    public static int route_export_report_item = 2132017699;

    public static int route_export_title = 2132017700;

    public static int route_finish_confirmation_action = 2132017701;

    public static int route_finish_confirmation_message = 2132017702;

    public static int route_finish_end_confirmation = 2132017703;

    public static int route_finished_stops = 2132017704;

    public static int route_naming_creation_date_item = 2132017705;

    public static int route_naming_creation_date_template = 2132017706;

    public static int route_naming_custom_item = 2132017707;

    public static int route_naming_custom_item_description = 2132017708;

    public static int route_naming_custom_item_prompt_title = 2132017709;

    public static int route_naming_sequence_number_item = 2132017710;

    public static int route_naming_sequence_number_template = 2132017711;

    public static int route_naming_title = 2132017712;

    public static int route_no_start_alert_action = 2132017713;

    public static int route_no_start_alert_message = 2132017714;

    public static int route_no_start_alert_title = 2132017715;

    public static int route_number_of_issues = 2132017716;

    public static int route_number_of_stops = 2132017717;

    public static int route_number_of_stops_left = 2132017718;

    public static int route_optimization_cancelled_message = 2132017719;

    public static int route_placeholder_search_end = 2132017720;

    public static int route_placeholder_search_place = 2132017721;

    public static int route_placeholder_search_start = 2132017722;

    public static int route_restart_confirmation_message = 2132017723;

    public static int route_reverse_confirmation_action = 2132017724;

    public static int route_reverse_confirmation_message = 2132017725;

    public static int route_road_restriction = 2132017726;

    public static int route_road_side = 2132017727;

    public static int route_saved_notification = 2132017728;

    public static int route_section_finished = 2132017729;

    public static int route_section_scheduled = 2132017730;

    public static int route_section_settings = 2132017731;

    public static int route_section_skipped = 2132017732;

    public static int route_state_active = 2132017733;

    public static int route_state_completed = 2132017734;

    public static int route_state_draft = 2132017735;

    public static int route_suggest_roundtrip_alert_message = 2132017736;

    public static int route_temporary_start = 2132017737;

    public static int route_vehicle = 2132017738;

    public static int routing_error = 2132017739;

    public static int saved_places_action_add_stop = 2132017740;

    public static int saved_places_action_add_to_route = 2132017741;

    public static int saved_places_action_delete = 2132017742;

    public static int saved_places_action_filter = 2132017743;

    public static int saved_places_actions_add_missing_to_route = 2132017744;

    public static int saved_places_add_title = 2132017745;

    public static int saved_places_add_to_current_route = 2132017746;

    public static int saved_places_add_to_recent_routes = 2132017747;

    public static int saved_places_added_to_route = 2132017748;

    public static int saved_places_delete_confirmation = 2132017749;

    public static int saved_places_delete_message = 2132017750;

    public static int saved_places_edit_title = 2132017751;

    public static int saved_places_empty_action = 2132017752;

    public static int saved_places_empty_description = 2132017753;

    public static int saved_places_field_location = 2132017754;

    public static int saved_places_field_tags = 2132017755;

    public static int saved_places_import_contacts_description = 2132017756;

    public static int saved_places_import_contacts_title = 2132017757;

    public static int saved_places_location_warning_action = 2132017758;

    public static int saved_places_location_warning_title = 2132017759;

    public static int saved_places_missing_filter_description = 2132017760;

    public static int saved_places_missing_filter_title = 2132017761;

    public static int saved_places_number_of_places = 2132017762;

    public static int saved_places_search_placeholder = 2132017763;

    public static int saved_places_title = 2132017764;

    public static int saved_routes_action_continue = 2132017765;

    public static int saved_routes_completed = 2132017766;

    public static int saved_routes_create_new_description = 2132017767;

    public static int saved_routes_date_soon = 2132017768;

    public static int saved_routes_date_this_week = 2132017769;

    public static int saved_routes_date_today = 2132017770;

    public static int saved_routes_date_yesterday = 2132017771;

    public static int saved_routes_delete_confirmation_message = 2132017772;

    public static int saved_routes_duplicate_confirmation_message = 2132017773;

    public static int saved_routes_duplicate_success_notification = 2132017774;

    public static int saved_routes_empty_completed_description = 2132017775;

    public static int saved_routes_empty_title = 2132017776;

    public static int saved_routes_new_route = 2132017777;

    public static int saved_routes_scheduled = 2132017778;

    public static int saved_routes_select_date_action = 2132017779;

    public static int saved_routes_title = 2132017780;

    public static int search_action_return_to_start = 2132017781;

    public static int search_add_stops_action = 2132017782;

    public static int search_added_stops = 2132017783;

    public static int search_address_resolve_warning_action = 2132017784;

    public static int search_address_resolve_warning_message = 2132017785;

    public static int search_address_resolve_warning_title = 2132017786;

    public static int search_address_unresolved_label = 2132017787;

    public static int search_apple_geocoding_search_nearby = 2132017788;

    public static int search_cant_find_address_action = 2132017789;

    public static int search_cant_find_address_description = 2132017790;

    public static int search_cant_find_address_title = 2132017791;

    public static int search_contacts_placeholder = 2132017792;

    public static int search_current_location = 2132017793;

    public static int search_custom_address_placeholder = 2132017794;

    public static int search_list_description_label = 2132017795;

    public static int search_map_placeholder = 2132017796;

    public static int search_not_found_description = 2132017798;

    public static int search_not_found_title = 2132017799;

    public static int search_recent_places = 2132017800;

    public static int search_saved_places_placeholder = 2132017801;

    public static int search_search_address = 2132017802;

    public static int search_search_button = 2132017803;

    public static int search_search_coordinates = 2132017804;

    public static int search_select_place_button = 2132017805;

    public static int search_source_address = 2132017806;

    public static int search_source_contacts = 2132017807;

    public static int search_source_file = 2132017808;

    public static int search_source_list = 2132017809;

    public static int search_source_map = 2132017810;

    public static int search_source_saved_paces = 2132017811;

    public static int sharing_import_route_action = 2132017815;

    public static int sharing_import_route_description = 2132017816;

    public static int sharing_import_route_loading = 2132017817;

    public static int sharing_import_route_title = 2132017818;

    public static int sharing_scheduled_stops = 2132017819;

    public static int sharing_share_alert_accept_action = 2132017820;

    public static int sharing_share_alert_message = 2132017821;

    public static int sharing_share_alert_title = 2132017822;

    public static int sharing_skipped_stops = 2132017823;

    public static int sign_up = 2132017826;

    public static int something_went_wrong = 2132017827;

    public static int step_action_delete = 2132017829;

    public static int step_action_details = 2132017830;

    public static int step_action_done = 2132017831;

    public static int step_action_edit = 2132017832;

    public static int step_action_go = 2132017833;

    public static int step_action_navigate = 2132017834;

    public static int step_action_next = 2132017835;

    public static int step_action_reveal = 2132017836;

    public static int step_action_schedule = 2132017837;

    public static int step_action_skip = 2132017838;

    public static int step_action_start = 2132017839;

    public static int step_action_undo = 2132017840;

    public static int step_arrived_state = 2132017841;

    public static int step_contact = 2132017842;

    public static int step_delete_action_confirmation_title = 2132017843;

    public static int step_delete_finished_start_failed_alert_message = 2132017844;

    public static int step_delete_start_failed_alert_message = 2132017845;

    public static int step_delete_start_failed_alert_title = 2132017846;

    public static int step_done_failed_notification = 2132017847;

    public static int step_failed_state = 2132017848;

    public static int step_next_action_confirmation_accept_action = 2132017849;

    public static int step_next_action_confirmation_message = 2132017850;

    public static int step_next_action_confirmation_reject_action = 2132017851;

    public static int step_next_action_confirmation_title = 2132017852;

    public static int step_person_call_action = 2132017853;

    public static int step_person_send_email_action = 2132017854;

    public static int step_person_send_message_action = 2132017855;

    public static int step_success_state = 2132017856;

    public static int step_undo_start_failed_alert_message = 2132017857;

    public static int step_undo_start_failed_alert_title = 2132017858;

    public static int stop_error_unreachable = 2132017859;

    public static int telegram = 2132017860;

    public static int this_is_unknown_are = 2132017861;

    public static int time_at_stop_hour = 2132017862;

    public static int time_at_stop_min = 2132017863;

    public static int unauthorized = 2132017864;

    public static int upgrading_save = 2132017865;

    public static int upgrading_title = 2132017866;

    public static int upgrading_upgrade = 2132017867;

    public static int upgrading_upgrade_later = 2132017868;

    public static int waze = 2132017869;

    public static int whats_spp = 2132017870;

    public static int winback_cancel_offer = 2132017871;

    public static int winback_offer_free_months = 2132017872;

    public static int winback_offer_half_year_discount = 2132017873;

    public static int winback_offer_monthly_discount = 2132017874;

    public static int winback_offer_yearly_discount = 2132017875;

    public static int winback_reason_another_app = 2132017876;

    public static int winback_reason_details_bugs = 2132017877;

    public static int winback_reason_details_no_features = 2132017878;

    public static int winback_reason_free_version = 2132017879;

    public static int winback_reason_has_bugs = 2132017880;

    public static int winback_reason_mistake = 2132017881;

    public static int winback_reason_no_features = 2132017882;

    public static int winback_reason_no_use = 2132017883;

    public static int winback_reason_title = 2132017884;

    public static int winback_reason_too_expensive = 2132017885;

    public static int winback_redeem_offer = 2132017886;

    public static int winback_redemption_title = 2132017887;

    public static int winback_send = 2132017888;

    public static int winback_title = 2132017889;

    public static int yandex_maps = 2132017890;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_MyWayApp = 2132082808;

    public static int BottomSheetDialogTheme = 2132082983;

    public static int CustomAlertDialogTheme = 2132082987;

    public static int CustomButtonStyle = 2132082988;

    public static int CustomDialogMessage = 2132082989;

    public static int CustomDialogTitle = 2132082990;

    public static int CustomMaterialDialog = 2132082991;

    public static int CustomPopupMenu = 2132082992;

    public static int CustomRatingBar = 2132082993;

    public static int CustomTabTextStyle = 2132082994;

    public static int FullScreenBottomSheet = 2132082995;

    public static int FullScreenBottomSheetDialogTheme = 2132082996;

    public static int MyAlertDialogBodyText = 2132083017;

    public static int MyAlertDialogButton = 2132083018;

    public static int MyAlertDialogTheme = 2132083019;

    public static int MyAlertDialogTitle = 2132083020;

    public static int MyPopupMenuTextAppearance = 2132083021;

    public static int MyTabLayoutTextAppearance = 2132083022;

    public static int NumberPickerStyle = 2132083023;

    public static int SearchViewStyle = 2132083055;

    public static int Theme_App_Starting = 2132083238;

    public static int Theme_MyWayApp = 2132083344;

    public static int TransparentBottomSheetDialogTheme = 2132083463;

    public static int roundedCornersImageView = 2132083851;

    public static int tabFont = 2132083852;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2132213764;

    public static int my_rules = 2132213766;
  }
}
