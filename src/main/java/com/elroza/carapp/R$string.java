package com.elroza.carapp;

/** String content for internal
 */
public final class R$string {

	/**
	 * Type byte 0x0c marks strings, so appName 0x7f0c0060 is string entry 0x60 (96). Entry order
	 * is unrelated to source order, and the highest entry here is hintInputNewPasswordRepeat at
	 * 0xe2 (226). Like every constant in this class, the value is copied into callers at compile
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


}
