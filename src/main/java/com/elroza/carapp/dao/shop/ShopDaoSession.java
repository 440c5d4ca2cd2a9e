/*
 * Gives one session its own ShopDao: copies the master's ShopDao config, sets the chosen identity
 * scope on that copy, and registers the DAO for Shop entities.
 */
package com.elroza.carapp.dao.shop;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class ShopDaoSession extends AbstractDaoSession {
    private final DaoConfig daoConfig;
    private final ShopDao shopDao;

    public ShopDaoSession(SQLiteDatabase database, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(database);
        // Cloning keeps this session's identity scope separate from the master's config and from
        // any other session.
        this.daoConfig = daoConfigMap.get(ShopDao.class).clone();
        this.daoConfig.initIdentityScope(identityScopeType);
        this.shopDao = new ShopDao(this.daoConfig, this);
        // Registration lets the session's generic entity methods find this DAO from a Shop
        // instance.
        this.registerDao(Shop.class, this.shopDao);
    }

    public ShopDao getShopDao() {
        return this.shopDao;
    }
}
