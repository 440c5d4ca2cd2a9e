package com.elroza.carapp;

/** Application resources id
 */
public final class R$id {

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
	 * (0xa3) fall between them, so these ids are not one block. The highest entry in this class is
	 * footer_layout at 0xa6 (166). A new id needs an entry not already taken, not just one past
	 * the last line.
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
}
