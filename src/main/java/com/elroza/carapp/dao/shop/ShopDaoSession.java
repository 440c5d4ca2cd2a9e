package com.elroza.carapp.dao.shop;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class ShopDaoSession extends a.a.a.c_2 {
    private final a.a.a.b.a_2 daoConfig;
    private final ShopDao shopDao;

    public ShopDaoSession(SQLiteDatabase database, a.a.a.a.d identityScopeType, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
        super(database);
        // Map.get returns null when ShopDao is missing from the map, so an unregistered DAO fails
        // here with NullPointerException.
        this.daoConfig = daoConfigMap.get(ShopDao.class).a();
        this.daoConfig.a(identityScopeType);
        this.shopDao = new ShopDao(this.daoConfig, this);
        this.a(Shop.class, this.shopDao);
    }

    public ShopDao getShopDao() {
        return this.shopDao;
    }
}
