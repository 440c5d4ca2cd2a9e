/*
 * Common supertype for the request payloads that Request carries in its data field.
 */
package com.elroza.carapp.data;

/**
 * 请求数据父类
 */
public abstract class RequestData{

    @Override
    public String toString() {
    	return "这不科学";
    }
}
