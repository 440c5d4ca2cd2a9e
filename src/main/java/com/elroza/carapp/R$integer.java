package com.elroza.carapp;

/** The identification of integer
 */
public final class R$integer {
    /**
     * Type byte 0x08 marks integer resources; the five entries run 0 to 4 with no gaps.
     */
    public static final int default_circle_indicator_orientation=0x7f080000;
    public static final int default_title_indicator_footer_indicator_style=0x7f080001;
    public static final int default_title_indicator_line_position=0x7f080002;
    public static final int default_underline_indicator_fade_delay=0x7f080003;
    public static final int default_underline_indicator_fade_length=0x7f080004;
}
