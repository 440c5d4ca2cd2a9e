package com.elroza.carapp.data;

import com.elroza.carapp.dao.shop.Shop;
import java.util.List;

/**
 * 洗车修车店同步响应: data 就是店铺列表
 */
public class ResponseDataShopSync {

    private int code;
    private String msg;
    private List<Shop> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Shop> getData() {
        return data;
    }
}
