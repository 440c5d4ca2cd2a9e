package com.elroza.carapp;

public final class R {

/** Application resources id
 */
public static final class id {

	// Others 
	public final static int tagPhoto				= 0x7f0b0000;
	/**
	 * Every value packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte 0x0b for ids, and
	 * a 16-bit entry index. tagPhoto above is entry 0 and none is entry 1. Each value must equal
	 * the id the resource table gives the same name, or a lookup reaches the wrong view or none.
	 * These are compile-time constants, so each value is copied into every class that reads it and
	 * may serve as a switch case label. A changed value reaches a caller only when that caller is
	 * recompiled.
	 */
	public final static int none					= 0x7f0b0001;
	public final static int triangle				= 0x7f0b0002;
	public final static int underline				= 0x7f0b0003;
	public final static int bottom					= 0x7f0b0004;
	public final static int top						= 0x7f0b0005;
	/**
	 * Source order does not follow entry order: content is entry 0x25 (37) and date, one line
	 * below, is 0x24 (36). Check for a free or duplicate entry by value, not by position in this
	 * file.
	 */
	public final static int content					= 0x7f0b0025;
	public final static int date					= 0x7f0b0024;
	public final static int buttonShare				= 0x7f0b001d;
	public final static int textViewCallTo			= 0x7f0b0026;
	public final static int scrollView				= 0x7f0b0007;
	public final static int buttonBack				= 0x7f0b0006;
	public final static int linearLayout			= 0x7f0b000d;
	public final static int imageViewProgress		= 0x7f0b000e;
	/**
	 * agentInsurance is entry 0x79 (121) while the other agent ids run 0x08 to 0x0b, so the agent
	 * ids are not one contiguous range. Stepping from one agent id to the next by adding 1 does
	 * not work.
	 */
	public final static int agentInsurance			= 0x7f0b0079;
	public final static int agentAnnualSurvey		= 0x7f0b0008;
	public final static int agentViolation			= 0x7f0b0009;
	public final static int agentDrivingLicense		= 0x7f0b000a;
	public final static int agentSale				= 0x7f0b000b;
	public final static int webView					= 0x7f0b000c;
	public final static int navigation				= 0x7f0b0012;
	public final static int title					= 0x7f0b0013;
	public final static int buttonRegister			= 0x7f0b001b;
	public final static int buttonLogin				= 0x7f0b0019;
	public final static int buttonRetrievePassword	= 0x7f0b001a;
	public final static int editTextPhoneNumber		= 0x7f0b0016;
	public final static int editTextPassword		= 0x7f0b0018;
	public final static int imageButtonCall			= 0x7f0b001c;
	public final static int container				= 0x7f0b001e;
	public final static int toolbar					= 0x7f0b001f;
	public final static int homePage				= 0x7f0b0020;
	public final static int latestInformation		= 0x7f0b0021;
	public final static int notifyMessage			= 0x7f0b0022;
	public final static int personalCenter			= 0x7f0b0023;
	public final static int contacts				= 0x7f0b0064;
	public final static int shopHours				= 0x7f0b0062;
	public final static int name					= 0x7f0b0061;
	public final static int bankCardAccount			= 0x7f0b002d;
	public final static int bankCardNo				= 0x7f0b002e;
	public final static int bankName				= 0x7f0b002c;
	public final static int fullName				= 0x7f0b002a;
	public final static int identityCard			= 0x7f0b002b;
	public final static int phoneNumber				= 0x7f0b0029;
	public final static int textViewCallFrom		= 0x7f0b000f;
	public final static int buttonAccept			= 0x7f0b0010;
	public final static int buttonReject			= 0x7f0b0011;
	public final static int listView				= 0x7f0b0014;
	public final static int layoutAccount			= 0x7f0b0015;
	public final static int newPassword				= 0x7f0b0031;
	public final static int newPasswordRepeat		= 0x7f0b0032;
	public final static int buttonSave				= 0x7f0b0028;
	public final static int buttonCancel			= 0x7f0b0027;
	public final static int oldPassword				= 0x7f0b0030;
	public final static int plateNumber				= 0x7f0b002f;
	public final static int layoutPassword			= 0x7f0b0017;
	public final static int driver					= 0x7f0b003a;
	public final static int editTextRepeatPassword	= 0x7f0b0034;
	public final static int editTextVerificationCode	= 0x7f0b0035;
	public final static int textViewWarning			= 0x7f0b0033;
	public final static int buttonGetVerificationCode	= 0x7f0b0036;
	public final static int reportPhone				= 0x7f0b0037;
	public final static int reportDate				= 0x7f0b0038;
	public final static int reportState				= 0x7f0b0039;
	public final static int reportDepartment		= 0x7f0b003b;
	public final static int reportAddress			= 0x7f0b003c;
	public final static int reportDescription		= 0x7f0b003d;
	public final static int reportNotes				= 0x7f0b003e;
	public final static int viewPagerPhoto			= 0x7f0b0040;
	public final static int gridView				= 0x7f0b003f;
	public final static int topCenter				= 0x7f0b0042;
	public final static int buttonPrevious			= 0x7f0b0041;
	public final static int buttonNext				= 0x7f0b0043;
	public final static int buttonComplete			= 0x7f0b0044;
	public final static int buttonStepHint			= 0x7f0b0045;
	public final static int layoutLeft				= 0x7f0b0046;
	public final static int layoutRight				= 0x7f0b004d;
	public final static int imageViewStep			= 0x7f0b004c;
	public final static int textViewStep			= 0x7f0b004b;
	public final static int surfaceView				= 0x7f0b0049;
	public final static int	layoutHint				= 0x7f0b004a;
	/**
	 * buttonBack1 (0x47) and buttonBack (0x06) are separate entries, as are buttonComplete1 (0x4e)
	 * and buttonComplete (0x44). A view found under one will not answer to the other.
	 */
	public final static int buttonBack1				= 0x7f0b0047;
	public final static int layoutThumb				= 0x7f0b0048;
	public final static int photoThumb				= 0x7f0b0083;
	public final static int photoSize				= 0x7f0b0084;
	public final static int photoSelected			= 0x7f0b0085;
	public final static int actionbarLayout			= 0x7f0b0086;
	public final static int address					= 0x7f0b0063;
	public final static int phone					= 0x7f0b0065;
	public final static int autoRepair				= 0x7f0b005f;
	public final static int carWash					= 0x7f0b005e;
	public final static int layoutShop				= 0x7f0b0060;
	public final static int scrollViewPager			= 0x7f0b0067;
	public final static int layoutScrollPoint		= 0x7f0b0068;
	public final static int layoutMiddle			= 0x7f0b0066;
	public final static int textViewReportCount		= 0x7f0b006c;
	public final static int layoutBottom			= 0x7f0b0069;
	public final static int buttonSelfReport		= 0x7f0b006a;
	public final static int buttonBuyCar			= 0x7f0b006e;
	public final static int buttonConvenientAgent	= 0x7f0b006d;
	public final static int buttonAutoRepair		= 0x7f0b006f;
	public final static int buttonRoadsideAssistance= 0x7f0b0070;
	public final static int buttonPersonInfo		= 0x7f0b0071;
	public final static int buttonChangePassword	= 0x7f0b0072;
	public final static int buttonLogout			= 0x7f0b0074;
	public final static int textViewMyPoints		= 0x7f0b0073;
	public final static int layoutAssistance		= 0x7f0b0076;
	public final static int imageViewPhone			= 0x7f0b0077;
	public final static int layoutReportProgress	= 0x7f0b006b;
	public final static int carMarketGuide			= 0x7f0b0078;
	public final static int viewpager				= 0x7f0b007c;
	public final static int allName					= 0x7f0b007d;
	public final static int hotline					= 0x7f0b0080;
	/**
	 * qq here is 0x7f0b007e, an id, while R$string.qq is 0x7f0c0041, a string. The type byte keeps
	 * same-named constants in different classes apart, so passing one where the other kind is
	 * expected resolves to nothing or to the wrong resource.
	 */
	public final static int qq						= 0x7f0b007e;
	public final static int weixin					= 0x7f0b007f;
	public final static int photoView				= 0x7f0b0081;
	public final static int buttonCall				= 0x7f0b0053;
	public final static int loadingProgressBar		= 0x7f0b0082;
	public final static int mainRelLayout			= 0x7f0b0087;
	public final static int titleLayout				= 0x7f0b0088;
	public final static int titleEditText			= 0x7f0b0089;
	public final static int closeImageView			= 0x7f0b008a;
	public final static int divider					= 0x7f0b008b;
	public final static int textCounterTextView		= 0x7f0b008e;
	public final static int hScrollView				= 0x7f0b008f;
	public final static int imagesLinearLayout		= 0x7f0b0090;
	public final static int atLayout				= 0x7f0b008d;
	public final static int atTextView				= 0x7f0b0091;
	public final static int atDescTextView			= 0x7f0b0092;
	public final static int imageRemoveBtn			= 0x7f0b0093;
	public final static int backImageView			= 0x7f0b0094;
	public final static int okImageView				= 0x7f0b0095;
	public final static int logoImageView			= 0x7f0b0096;
	public final static int nameTextView			= 0x7f0b0097;
	public final static int checkedImageView		= 0x7f0b0098;
	public final static int head				 	= 0x7f0b0057;
	public final static int close				 	= 0x7f0b0058;
	public final static int buttonDo				= 0x7f0b0059;
	public final static int indicator 				= 0x7f0b005a;
	public final static int swipeRefreshLayout 		= 0x7f0b005b;
	public final static int pager	 				= 0x7f0b005c;
	public final static int bmapView	 			= 0x7f0b005d;
	public final static int textView				= 0x7f0b0055;
	public final static int content_list			= 0x7f0b00a3;
	public final static int imageView				= 0x7f0b0054;
	public final static int editTextPhone			= 0x7f0b0052;
	public final static int rightCenter				= 0x7f0b0050;
	public final static int buttonTakePhoto			= 0x7f0b0051;
	public final static int buttonCustomerService	= 0x7f0b0056;
	public final static int buttonComplete1			= 0x7f0b004e;
	public final static int callService				= 0x7f0b004f;
	public final static int textEditText			= 0x7f0b008c;
	public final static int convenientAgent			= 0x7f0b007a;
	public final static int shopping				= 0x7f0b007b;
	public final static int imageViewText			= 0x7f0b0075;
	/**
	 * The footer_ and header_ ids span 0x99 to 0xa6, but list_item_text (0xa2) and content_list
	 * (0xa3) fall between them, so these ids are not one block. The highest entry of the first
	 * commit is footer_layout at 0xa6 (166); later additions follow it. A new id needs an entry
	 * not already taken, not just one past the last line.
	 */
	public final static int footer_progressbar					= 0x7f0b0099;
	public final static int footer_hint_text					= 0x7f0b009a;
	public final static int footer_arrow						= 0x7f0b009b;
	public final static int header_progressbar					= 0x7f0b00a0;
	public final static int header_arrow						= 0x7f0b00a1;
	public final static int header_content						= 0x7f0b009c;
	public final static int header_text_layout					= 0x7f0b009d;
	public final static int header_hint_text					= 0x7f0b009e;
	public final static int header_hint_time					= 0x7f0b009f;
	public final static int list_item_text						= 0x7f0b00a2;
	public final static int header_layout						= 0x7f0b00a4;
	public final static int content_layout						= 0x7f0b00a5;
	public final static int footer_layout						= 0x7f0b00a6;
	/**
	 * Added after the first commit, from 0xa7 on. btn_wechat_login is looked up by LoginActivity
	 * but never used; no layout holds it, so the lookup returns null. slogan, enterpriseTitle and
	 * enterpriseContent are the insurance_company_item fields InsureListAdapter fills that have no
	 * counterpart among the first commit's ids.
	 */
	public final static int btn_wechat_login					= 0x7f0b00a7;
	public final static int slogan								= 0x7f0b00a8;
	public final static int enterpriseTitle						= 0x7f0b00a9;
	public final static int enterpriseContent					= 0x7f0b00aa;
}

/** Images. Type byte 0x02: the code names some by number, and those keep their values.
 */
public static final class drawable {
    /**
     * The call button's three states, passed to CallManager.onActivityResume as (unregistered,
     * registered, in call): MainActivity names them, SelfHelpReportActivity writes the numbers
     * 0x77, 0x21, 0x78, so the two screens show the same three images.
     */
    public static final int img_call_head = 0x7f020077;    // unregistered: red
    public static final int call_head_gary = 0x7f020021;   // registered, idle: grey
    public static final int call_head_green = 0x7f020078;  // in a call: green
    /** ReportDetailAdapter grid cells 0 and 1: take a photo, pick one from the gallery. */
    public static final int camera_add = 0x7f02002d;
    public static final int img_gallery_add = 0x7f02007a;
    /** MenuFragment: carousel image when no information thumbnail is ready, and its dots. */
    public static final int default_head_image = 0x7f020036;
    public static final int dot_normal = 0x7f02003e;
    public static final int dot_selected = 0x7f02003f;
    /** MapShopFragment shop markers. */
    public static final int marker_selected = 0x7f02003a;
    public static final int marker_normal = 0x7f02003b;
    /**
     * SelfHelpReportActivity step hint images for steps 1 to 11. Their entries follow name order,
     * so step_hint10 and step_hint11 (0x104, 0x105) come right after step_hint1 (0x103).
     */
    public static final int step_hint1 = 0x7f020103;
    public static final int step_hint10 = 0x7f020104;
    public static final int step_hint11 = 0x7f020105;
    public static final int step_hint2 = 0x7f020106;
    public static final int step_hint3 = 0x7f020107;
    public static final int step_hint4 = 0x7f020108;
    public static final int step_hint5 = 0x7f020109;
    public static final int step_hint6 = 0x7f02010a;
    public static final int step_hint7 = 0x7f02010b;
    public static final int step_hint8 = 0x7f02010c;
    public static final int step_hint9 = 0x7f02010d;
    /**
     * Added without a number in the code, from 0x10e on: the share notification icon, and
     * drawables that only layouts use (frame animations, the thumbnail selection frame, the
     * roadside-assistance phone icon, the main screen's tab background).
     */
    public static final int d_logo = 0x7f02010e;
    public static final int anim_loading = 0x7f02010f;
    public static final int anim_call = 0x7f020110;
    public static final int photo_selected_frame = 0x7f020111;
    public static final int ic_phone = 0x7f020112;
    public static final int tab_background = 0x7f020113;
}

/** Colours. Type byte 0x07. The four swipe-refresh colours of LatestInformationListFragment.
 */
/** The identification of integer
 */
public static final class integer {
    /**
     * Type byte 0x08 marks integer resources; the five entries run 0 to 4 with no gaps.
     */
    public static final int default_circle_indicator_orientation=0x7f080000;
    public static final int default_title_indicator_footer_indicator_style=0x7f080001;
    public static final int default_title_indicator_line_position=0x7f080002;
    public static final int default_underline_indicator_fade_delay=0x7f080003;
    public static final int default_underline_indicator_fade_length=0x7f080004;
}

/** The identification of UI
 */
public static final class layout {

	// Activities
	public final static int activity_start						= 0x7f03000f;
	/**
	 * Type byte 0x03 marks layouts. Entries run without gaps from 0x00 to 0x32, 51 in all, and
	 * follow the alphabetical order of the names rather than the grouping of this file.
	 * activity_start, the last activity by name, is 0x0f.
	 */
	public final static int activity_main						= 0x7f030006;
	public final static int activity_insure						= 0x7f030003;
	public final static int activity_self_help_report			= 0x7f03000d;
	public final static int activity_shopping_mall				= 0x7f03000e;
	public final static int activity_convenient_agent			= 0x7f030000;
	public final static int activity_guide_buy_car				= 0x7f030001;
	public final static int activity_incoming_call				= 0x7f030002;
	public final static int activity_latest_information_detail	= 0x7f030004;
	public final static int activity_login						= 0x7f030005;
	public final static int activity_person_info				= 0x7f030009;
	public final static int activity_person_pass				= 0x7f03000a;
	public final static int activity_report_progress_detail		= 0x7f03000c;
	public final static int activity_notification_message_detail= 0x7f030007;
	public final static int activity_outgoing_call				= 0x7f030008;
	public final static int activity_register					= 0x7f03000b;
	
	// Dialog
	public final static int custom_progress_dialog				= 0x7f030011;
	public final static int dialog_call						    = 0x7f030013;
	public final static int dialog_custom				    = 0x7f030014;
	
	// Fragment
	public final static int fragment_menu						= 0x7f030018;
	public final static int fragment_pager_list					= 0x7f03001a;
	public final static int fragment_personal_center			= 0x7f03001b;
	public final static int fragment_report_progress			= 0x7f03001c;
	public final static int fragment_roadside_assistance		= 0x7f03001d;
	public final static int fragment_map_shop					= 0x7f030017;
	public final static int fragment_latest_information_list	= 0x7f030015;
	public final static int fragment_liability_manual			= 0x7f030016;
	public final static int fragment_notification_message_list	= 0x7f030019;
	public final static int fragment_shopping					= 0x7f03001e;
	
	// Photo
	public final static int photograph_thumb_view				= 0x7f030024;
	public final static int photo_view_pager					= 0x7f030023;

	// View 
	public final static int vw_footer							= 0x7f03002e;
	public final static int vw_header							= 0x7f03002f;
	public final static int vw_list_item						= 0x7f030030;
	public final static int vw_scroll_view_content				= 0x7f030031;
	public final static int head_view_scroll_image				= 0x7f03001f;
	public final static int vw_xscrollview_layout				= 0x7f030032;
	
	/**
	 * test is entry 0x2d in the same unbroken sequence as the rest. Dropping it leaves a gap at
	 * 0x2d among entries that are otherwise contiguous.
	 */
	public final static int test							= 0x7f03002d;
	
	//list item
	public final static int latest_information_list_item		= 0x7f030021;
	public final static int notification_message_list_item		= 0x7f030022;
	public final static int report_progress_list_item		  	= 0x7f030026;
	public final static int report_progress_detail_photo		= 0x7f030025;
	public final static int customer_service_item				= 0x7f030012;
	public final static int insurance_company_item				= 0x7f030020;
	/**
	 * call_phone_input is 0x10, between activity_start (0x0f) and custom_progress_dialog (0x11),
	 * where its name sorts.
	 */
	public final static int call_phone_input					= 0x7f030010;
	
	//layout
	public final static int skyblue_share_platform_list			= 0x7f03002b;	//分享平台列表布局
	public final static int skyblue_share_platform_list_item	= 0x7f03002c;	//分享平台列表项布局
	public final static int skyblue_editpage					= 0x7f030027;	//编辑页布局
	public final static int skyblue_share_actionbar			    = 0x7f03002a;	//编辑页上方动作条
	public final static int skyblue_editpage_at_layout			= 0x7f030028;	//at列表布局
	public final static int skyblue_editpage_inc_image_layout	= 0x7f030029;	//图片区域布局

}

/** Raw resources id
 */
public static final class raw {
    /**
     * Type byte 0x05 marks raw files; the first commit's eight entries run 0 to 7, in name order.
     */
    public static final int incoming_chat=0x7f050000;
    public static final int linphonerc_default=0x7f050001;
    public static final int linphonerc_factory=0x7f050002;
    public static final int lpconfig=0x7f050003;
    public static final int oldphone_mono=0x7f050004;
    public static final int ringback=0x7f050005;
    public static final int rootca=0x7f050006;
    public static final int toy_mono=0x7f050007;
    /**
     * Added after the first commit at the first free entry, 0x08 (CallManager copies it to error.wav).
     */
    public static final int error=0x7f050008;
}

/** String content for internal
 */
public static final class string {

	/**
	 * Type byte 0x0c marks strings, so appName 0x7f0c0060 is string entry 0x60 (96). Entry order
	 * is unrelated to source order, and the highest entry of the first commit is
	 * hintInputNewPasswordRepeat at 0xe2 (226); later additions follow it. Like every constant in this class, the value is copied into callers at compile
	 * time.
	 */
	public final static int appName									= 0x7f0c0060;
	/**
	 * The three refresh strings are entries 0x0b, 0x0c and 0x0d in the order pull, release,
	 * refreshing, not the order written here.
	 */
	public final static int pull_to_refresh							= 0x7f0c000b;
	public final static int refreshing								= 0x7f0c000d;
	public final static int release_to_refresh						= 0x7f0c000c;
	
	public final static int ok										= 0x7f0c0061;
	public final static int cancel									= 0x7f0c0010;
	public final static int use_login_button						= 0x7f0c005f;
	public final static int exit									= 0x7f0c0064;
	public final static int exitConfirm								= 0x7f0c0066;
	public final static int waiting									= 0x7f0c0063;
	public final static int back									= 0x7f0c0062;
	public final static int submit									= 0x7f0c0065;
	public final static int submitConfirm							= 0x7f0c0067;
	public final static int enterAccount							= 0x7f0c0068;
	public final static int enterPassword							= 0x7f0c0069;
    public final static int registerAccount							= 0x7f0c006d;
    public final static int logout									= 0x7f0c006c;
    public final static int retrievePassword						= 0x7f0c006e;
    public final static int password								= 0x7f0c0072;
    public final static int warningPhoneError						= 0x7f0c006f;
    /**
     * phoneNumber, plateNumber, driver and other names also exist in R$id with type byte 0x0b.
     * Only the 0x0c values here resolve as strings.
     */
    public final static int phoneNumber								= 0x7f0c0070;
    public final static int hintInputPhoneNumber					= 0x7f0c0071;
    public final static int hintInputPassword						= 0x7f0c0073;
    public final static int login									= 0x7f0c006a;
    public final static int logging									= 0x7f0c006b;
    public final static int updating								= 0x7f0c00cd;
    public final static int downloading								= 0x7f0c00a9;
    public final static int hintInputNewPassword					= 0x7f0c00e1;
    public final static int hintInputNewPasswordRepeat				= 0x7f0c00e2;
    public final static int hintInputOldPassword					= 0x7f0c00e0;
	public final static int finish									= 0x7f0c0001;
    public final static int reportPhone								= 0x7f0c008d;
    public final static int reportDepartment						= 0x7f0c008c;
    public final static int reportAddress							= 0x7f0c008e;
    public final static int reportDescription						= 0x7f0c008f;
    public final static int reportNotes								= 0x7f0c0090;
    public final static int repeatPassword							= 0x7f0c0074;
    public final static int verificationCode						= 0x7f0c0076;
	public final static int hintInputRepeatPassword					= 0x7f0c0075;
	public final static int hintInputVerificationCode				= 0x7f0c0077;
	public final static int getVerificationCode						= 0x7f0c0078;
	public final static int gettingVerificationCode					= 0x7f0c0079;
	public final static int register								= 0x7f0c007a;
	public final static int registering								= 0x7f0c007b;
	public final static int selfHelpReport							= 0x7f0c007c;
	public final static int reportProgress							= 0x7f0c007d;
	public final static int latestInformation						= 0x7f0c007e;
	public final static int notificationMessage						= 0x7f0c007f;
	public final static int personalCenter							= 0x7f0c0080;
	public final static int previous								= 0x7f0c0081;
    public final static int next									= 0x7f0c0082;
	public final static int unaudited								= 0x7f0c0084;
	public final static int driver									= 0x7f0c008b;
	public final static int plateNumber								= 0x7f0c0088;
	public final static int reportState								= 0x7f0c0089;
	public final static int reportTime								= 0x7f0c008a;
	public final static int read									= 0x7f0c0092;
	public final static int all										= 0x7f0c0093;
	public final static int unread									= 0x7f0c0091;
	/**
	 * step1 to step10 take consecutive entries 0x94 to 0x9d, so step n is 0x7f0c0093 + n; for
	 * example, step4 is 0x7f0c0097. Arithmetic like that holds only while the ten stay consecutive
	 * and in this order.
	 */
	public final static int step1									= 0x7f0c0094;
	public final static int step2									= 0x7f0c0095;
	public final static int step3									= 0x7f0c0096;
	public final static int step4									= 0x7f0c0097;
	public final static int step5									= 0x7f0c0098;
	public final static int step6									= 0x7f0c0099;
	public final static int step7									= 0x7f0c009a;
	public final static int step8									= 0x7f0c009b;
	public final static int step9									= 0x7f0c009c;
	public final static int step10									= 0x7f0c009d;
	/**
	 * complete is 0x83, right after previous (0x81) and next (0x82), not after step10 at 0x9d.
	 */
	public final static int complete								= 0x7f0c0083;
	
	/**
	 * The header hints run normal 0x11, ready 0x12, loading 0x13 and time 0x14, and the footer
	 * hints follow at 0x15 and 0x16. The other refresh strings above are 0x0b to 0x0d.
	 */
	public final static int footer_hint_load_normal					= 0x7f0c0015;
	public final static int footer_hint_load_ready					= 0x7f0c0016;
	public final static int header_hint_refresh_time				= 0x7f0c0014;
	public final static int header_hint_refresh_loading				= 0x7f0c0013;
	public final static int header_hint_refresh_ready				= 0x7f0c0012;
	public final static int header_hint_refresh_normal				= 0x7f0c0011;
	public final static int baidutieba_client_inavailable			= 0x7f0c002b;
	public final static int google_plus_client_inavailable			= 0x7f0c0022;
	public final static int instagram_client_inavailable			= 0x7f0c0025;
	public final static int instapager_email_or_password_incorrect	= 0x7f0c0056;
	public final static int instapager_login_html					= 0x7f0c0000;
	public static final int kakaostory_client_inavailable			= 0x7f0c0029;
	public static final int kakaotalk_client_inavailable			= 0x7f0c0028;
	public static final int line_client_inavailable					= 0x7f0c0027;
	public final static int pinterest_client_inavailable			= 0x7f0c0024;
	public final static int qq_client_inavailable					= 0x7f0c0023;
	public final static int wechat_client_inavailable				= 0x7f0c0021;
	public final static int whatsapp_client_inavailable				= 0x7f0c002a;
	public final static int yixin_client_inavailable				= 0x7f0c0026;
	public final static int facebook								= 0x7f0c0032;
	public final static int twitter									= 0x7f0c0033;
	
	public final static int instapaper_logining						= 0x7f0c0055;
	public final static int instapaper_email						= 0x7f0c0052;
	public final static int instapaper_pwd							= 0x7f0c0053;
	public final static int instapaper_login						= 0x7f0c0054;
	public static final int instapaper								= 0x7f0c0051;
	public final static int pocket									= 0x7f0c0050;
	public static final int whatsapp								= 0x7f0c004f;
	public final static int line									= 0x7f0c004d;
	public final static int linkedin								= 0x7f0c003e;
	public final static int flickr									= 0x7f0c0043;
	public final static int tumblr									= 0x7f0c0044;
	public final static int dropbox									= 0x7f0c0045;
	public final static int vkontakte								= 0x7f0c0046;
	public final static int instagram								= 0x7f0c0047;
	public final static int yixin									= 0x7f0c0048;
	public final static int yixinmoments							= 0x7f0c0049;
	public final static int mingdao									= 0x7f0c004a;
	public final static int facebookmessenger						= 0x7f0c0057;
	public final static int pinterest								= 0x7f0c0042;
	public final static int	qq										= 0x7f0c0041;
	public final static int evernote								= 0x7f0c003d;
	public final static int googleplus								= 0x7f0c003f;
	public final static int foursquare								= 0x7f0c0040;
	public final static int youdao									= 0x7f0c003c;
	public final static int douban									= 0x7f0c003b;
	public final static int neteasemicroblog						= 0x7f0c003a;
	public final static int sohusuishenkan							= 0x7f0c0039;
	public final static int sohumicroblog							= 0x7f0c0038;
	public final static int email									= 0x7f0c0036;
	public final static int shortmessage							= 0x7f0c0037;
	public final static int kaixin									= 0x7f0c0035;
	public final static int renren									= 0x7f0c0034;
    public final static int website									= 0x7f0c001f;
    public final static int tencentweibo							= 0x7f0c002d;
    public final static int sinaweibo								= 0x7f0c002c;
    public final static int qzone									= 0x7f0c002e;
    public final static int wechat									= 0x7f0c002f;
    public final static int wechatmoments							= 0x7f0c0030;
    public final static int wechatfavorite							= 0x7f0c0031;
    public final static int weibo_upload_content					= 0x7f0c0020;
    public final static int weibo_oauth_regiseter					= 0x7f0c001e;
    /**
     * The soft-update strings use 0x17 to 0x1d. softUpdateTitle is the lowest at 0x17 even though
     * it is written fourth.
     */
    public final static int softUpdating							= 0x7f0c001a;
    public final static int softUpdateLater							= 0x7f0c0019;
    public final static int softUpdateImmediately					= 0x7f0c0018;
    public final static int softUpdateTitle							= 0x7f0c0017;
    public final static int softUpdateCancel						= 0x7f0c001b;
    public final static int softUpdateDownloadError					= 0x7f0c001c;
    public final static int softUpdateDownloadErrorButton			= 0x7f0c001d;
    public final static int sendAgain								= 0x7f0c0087;
    public final static int backlog									= 0x7f0c0085;
    public final static int completed								= 0x7f0c0086;
    
    public static final int call									= 0x7f0c00ae;
    public static final int identityCard							= 0x7f0c00a3;
    public static final int fullName								= 0x7f0c00a2;
    public static final int bankName								= 0x7f0c00a4;
    public static final int bankCardNo								= 0x7f0c00a6;
    public static final int bankCardAccount							= 0x7f0c00a5;
    public static final int myPoints								= 0x7f0c00a0;

    public static final int changePassword							= 0x7f0c009f;
    public static final int roadsideAssistance						= 0x7f0c00ad;
    public static final int convenientAgent							= 0x7f0c00aa;
    public static final int buyCar									= 0x7f0c00ab;
    public static final int personInfo								= 0x7f0c009e;
    public static final int setting									= 0x7f0c00a1;	
    public static final int plateNumber1							= 0x7f0c00a7;
    public static final int plateNumber2							= 0x7f0c00a8;
    
    public static final int insure									= 0x7f0c00bd;
    public static final int insuranceClaims							= 0x7f0c00c5;
    public static final int insureSun								= 0x7f0c00bb;
    public static final int insureSunDescription					= 0x7f0c00bc;
    
    public static final int cheYouShopping							= 0x7f0c00dd;
    public static final int liabilityManual							= 0x7f0c00dc;
    public static final int hotline									= 0x7f0c00db;
    public static final int autoRepair								= 0x7f0c00ac;
    public static final int address									= 0x7f0c00da;
    public static final int allName									= 0x7f0c00d8;
    public static final int weixin									= 0x7f0c00d9;
    /**
     * The six car strings take consecutive entries 0xbe to 0xc3 in the order written.
     */
    public static final int carbaoma								= 0x7f0c00be;
    public static final int carbenchi								= 0x7f0c00bf;
    public static final int carbieke								= 0x7f0c00c0;
    public static final int cardazhong								= 0x7f0c00c1;
    public static final int carfengtian								= 0x7f0c00c2;
    public static final int carrichang								= 0x7f0c00c3;
    public static final int save									= 0x7f0c00d4;
    public static final int carMarketGuide							= 0x7f0c00d5;
    public static final int company									= 0x7f0c00d7;
    public static final int shopping								= 0x7f0c00d6;
    public static final int newPassword						 		= 0x7f0c00df;
    public static final int oldPassword						 		= 0x7f0c00de;
    
    public static final int autoCare								= 0x7f0c00c6;
    public static final int openStepHint							= 0x7f0c00c8;
    public final static int closeStepHint							= 0x7f0c00c7;
    public static final int takePhoto								= 0x7f0c00c9;
    public static final int accept									= 0x7f0c00ca;
    public static final int reject									= 0x7f0c00cb;
    public final static int hintInputAccount						= 0x7f0c00cc;
    public static final int hintInputName							= 0x7f0c00ce;
    public static final int hintInputIdCard							= 0x7f0c00cf;
    public static final int hintInputBankName						= 0x7f0c00d0;
    public static final int hintInputBankCardAccount				= 0x7f0c00d1;
    public static final int hintInputBankCardNo						= 0x7f0c00d2;
    public static final int hintInputPlateNumber					= 0x7f0c00d3;
    
    /**
     * Each agent title and its description are exactly 5 entries apart: agentInsurance 0xaf with
     * its description at 0xb4, and agentDrivingLicense 0xb2 with 0xb7. agentCarSale at 0xb3 has no
     * Description constant, and 0xb3 + 5 is agentSale at 0xb8.
     */
    public static final int	 agentInsurance							= 0x7f0c00af;
    public static final int	 agentInsuranceDescription				= 0x7f0c00b4;
    public static final int	 agentAnnualSurvey						= 0x7f0c00b0;
    public static final int	 agentAnnualSurveyDescription			= 0x7f0c00b5;
    public static final int	 agentViolation							= 0x7f0c00b1;
    public static final int	 agentViolationDescription				= 0x7f0c00b6;
    public static final int	 agentDrivingLicense					= 0x7f0c00b2;
    public static final int	 agentDrivingLicenseDescription			= 0x7f0c00b7;
    public static final int	 agentCarSale							= 0x7f0c00b3;
    public static final int	 agentSale								= 0x7f0c00b8;
    public static final int	 dialogHint								= 0x7f0c00ba;
    public static final int	 serviceUnsupported						= 0x7f0c00b9;
    public static final int	 merchantPreferential					= 0x7f0c00c4;
    
    
	/**
	 * The share strings sit low in the table, from sharing at 0x02 to select_a_friend at 0x0f.
	 * share_to and share are 0x03 and 0x04.
	 */
	public static final int 		share_to 		= 0x7f0c0003;
	public static final int 		share 			= 0x7f0c0004;
	public final static int 		baidutieba 		= 0x7f0c0058;
	public final static int 		mingdao_share_content 		= 0x7f0c005c;
	public final static int 		share_to_qzone_default = 0x7f0c005e;
	public final static int 		share_to_qzone = 0x7f0c005a;
	public final static int 		share_to_qq = 0x7f0c005b;
	public final static int 		share_to_mingdao = 0x7f0c005d;
	public final static int 		kakaostory = 0x7f0c004c;
	public final static int 		kakaotalk = 0x7f0c004b;
	public final static int 		bluetooth = 0x7f0c004e;
	public final static int 		shake2share = 0x7f0c000e;
	
	public final static int 		list_friends = 0x7f0c0009;
	public final static int 		share_to_baidutieba = 0x7f0c0059;
	public final static int 		share_canceled = 0x7f0c0007;
	public final static int 		share_completed = 0x7f0c0006;
	public final static int 		multi_share = 0x7f0c0005;
	public final static int 		select_one_plat_at_least = 0x7f0c0008;
	public final static int 		share_failed = 0x7f0c000a;
	
 
	public final static int 		sharing = 0x7f0c0002;
	
	public final static int 		select_a_friend = 0x7f0c000f;

	/**
	 * Added after the first commit, from 0xe3 on: the home tab label, the call/ toast, the map's
	 * car-wash button, the outgoing-call hang-up button and the liability manual's lines.
	 */
	public final static int homePage								= 0x7f0c00e3;
	public final static int no_call_history							= 0x7f0c00e4;
	public final static int carWash									= 0x7f0c00e5;
	public final static int hangUp									= 0x7f0c00e6;
	public final static int liabilityManualText1					= 0x7f0c00e7;
	public final static int liabilityManualText2					= 0x7f0c00e8;
	public final static int liabilityManualText3					= 0x7f0c00e9;
	public final static int liabilityManualText4					= 0x7f0c00ea;


}

/** The application style
 */
public static final class style {

    /**
     * Type byte 0x0a marks styles. Entries 0x00 to 0x0c, 13 in all, have no gaps, and 0x03 and
     * 0x04 are written swapped below.
     */
    public static final int   Theme_PageIndicatorDefaults=0x7f0a0000;
    
    public static final int   Widget=0x7f0a0001;
    public static final int   Widget_TabPageIndicator=0x7f0a0002;
    public static final int   Widget_IconPageIndicator=0x7f0a0004;
    public static final int   TextAppearance_TabPageIndicator=0x7f0a0003;
 
    public static final int   AppTheme = 0x7f0a0005;

	public static final int anim_activity = 0x7f0a0006;
	
	public static final int myDialogTheme = 0x7f0a0007;
	public static final int CustomTabPageIndicator = 0x7f0a0008;
	public static final int CustomTabPageIndicator_Text = 0x7f0a0009;
	
	public static final int CustomDialog = 0x7f0a000a;
	public static final int CustomProgressDialog = 0x7f0a000b;
	public static final int Widget_GifView = 0x7f0a000c;//gif
}

}
