/*
 * Replaces the local shop table with the list returned by the server, broadcasts ACTION_SHOP_SYNC
 * to this package, then stops the sync service. A negative code, a parse failure or an empty list
 * leaves the table untouched. Every path ends in stopSelf, either directly or through onError.
 */
package com.elroza.carapp.service;

import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.shop.Shop;
import com.elroza.carapp.data.ResponseDataShopSync;
import com.elroza.carapp.update.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

import logging.core.AppLogger;

class ShopSyncResponseHandler implements ResponseCallback {
    final ShopSync shopSync;

    ShopSyncResponseHandler(ShopSync shopSync) {
        this.shopSync = shopSync;
    }

    @Override
    public void onError(String error) {
        AppLogger.error("ResponseDataShopSync onFailure " + error);
        shopSync.stopSelf();
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            ResponseDataShopSync responseShopSync = new GsonBuilder().serializeNulls().create().fromJson(json.toString(), ResponseDataShopSync.class);
            if (responseShopSync.getCode() < 0) {
                this.onError(responseShopSync.getMsg());
                return;
            }
            List<Shop> shopList = responseShopSync.getData();
            // The table is cleared only when the reply holds at least one shop, so an empty answer
            // never wipes local data.
            if (shopList != null && shopList.size() > 0) {
                // deleteAll runs before and outside the insert transaction. If the insert then
                // throws, the catch below only logs it and the table stays empty.
                DaoManager.shopDao.deleteAll();
                DaoManager.shopDao.insertOrReplaceInTx(shopList, true);
                Intent intent = new Intent("ACTION_SHOP_SYNC");
                intent.setPackage(shopSync.getPackageName());
                shopSync.sendBroadcast(intent);
            }
        } catch (JsonSyntaxException e) {
            AppLogger.error("ResponseDataShopSync JsonSyntaxException " + e.getMessage());
        } catch (Exception e) {
            AppLogger.error("ResponseDataShopSync Exception " + e.getMessage());
        }
        shopSync.stopSelf();
    }
}
