/*
 * Holds the list of message items returned by a message sync; the class only stores and exposes
 * the list.
 */
package com.elroza.carapp.data;

import java.util.List;

/**
 * 消息同步响应类
 */
public class ResponseDataMessageList {
	
	private List<ResponseDataMessageItem> message;

	public List<ResponseDataMessageItem> getMessage() {
		return message;
	}

	public void setMessage(List<ResponseDataMessageItem> message) {
		this.message = message;
	}

	public ResponseDataMessageList(List<ResponseDataMessageItem> message) {
		super();
		this.message = message;
	}
	
}
