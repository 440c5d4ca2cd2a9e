package com.elroza.carapp.dao.customerservice;

import de.greenrobot.dao.Property;

/**
 * Ordinals and column names must match the column order in createTable; ordinal 0 is the primary
 * key _id.
 */
public class CustomerServiceDao$Properties {
    public static final Property id = new Property(0, Long.class, "id", true, "_id");
    public static final Property identity = new Property(1, String.class, "identity", false, "IDENTITY");
    public static final Property displayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
    public static final Property priority = new Property(3, Integer.class, "priority", false, "PRIORITY");
    public static final Property begin = new Property(4, String.class, "begin", false, "BEGIN");
    public static final Property end = new Property(5, String.class, "end", false, "END");
    public static final Property lastModifyTime = new Property(6, String.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
}
