package com.elroza.carapp.data;

import com.elroza.carapp.dao.information.Information;
import java.util.List;

/**
 * 资讯同步响应
 */
public class ResponseInformationSync {

    private int code;
    private String msg;
    private Informations data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Informations getData() {
        return data;
    }

    public static class Informations {
        private List<Information> informations;

        public List<Information> getInformations() {
            return informations;
        }
    }
}
