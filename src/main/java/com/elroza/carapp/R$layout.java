package com.elroza.carapp;

/** The identification of UI
 */
public final class R$layout {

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
