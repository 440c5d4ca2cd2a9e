package com.elroza.carapp.dao.shop;

import a.a.a.g;

public class ShopDao$Properties {
    /**
     * The first number in each entry equals the column's readShop offset and its bindShop index
     * minus one. Keep these numbers in CREATE TABLE order. Only Id maps to _id.
     */
    public static final g Id = new g(0, Long.class, "id", true, "_id");
    public static final g ShopId;
    public static final g TypeName;
    public static final g Priority;
    public static final g Name;
    public static final g Address;
    public static final g Longitude;
    public static final g Latitude;
    public static final g Contacts;
    public static final g Phone;
    public static final g Description;
    public static final g ShopHours;

    static {
        ShopId = new g(1, String.class, "shopId", false, "SHOP_ID");
        TypeName = new g(2, String.class, "typeName", false, "TYPE_NAME");
        Priority = new g(3, Integer.class, "priority", false, "PRIORITY");
        Name = new g(4, String.class, "name", false, "NAME");
        Address = new g(5, String.class, "address", false, "ADDRESS");
        Longitude = new g(6, Double.class, "longitude", false, "LONGITUDE");
        Latitude = new g(7, Double.class, "latitude", false, "LATITUDE");
        Contacts = new g(8, String.class, "contacts", false, "CONTACTS");
        Phone = new g(9, String.class, "phone", false, "PHONE");
        Description = new g(10, String.class, "description", false, "DESCRIPTION");
        ShopHours = new g(11, String.class, "shopHours", false, "SHOP_HOURS");
    }
}
