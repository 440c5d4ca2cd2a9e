package com.elroza.carapp;

/** Raw resources id
 */
public final class R$raw {
    /**
     * Type byte 0x05 marks raw files; the eight entries run 0 to 7, in name order.
     */
    public static final int incoming_chat=0x7f050000;
    public static final int linphonerc_default=0x7f050001;
    public static final int linphonerc_factory=0x7f050002;
    public static final int lpconfig=0x7f050003;
    public static final int oldphone_mono=0x7f050004;
    public static final int ringback=0x7f050005;
    public static final int rootca=0x7f050006;
    public static final int toy_mono=0x7f050007;
}
