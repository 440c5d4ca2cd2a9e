package com.elroza.carapp;

/** The application style
 */
public final class R$style {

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
