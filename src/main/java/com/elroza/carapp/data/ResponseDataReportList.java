/*
 * Wraps the order items of a task sync.
 */
package com.elroza.carapp.data;

import java.util.List;

/**
 * 任务同步响应类
 */
public class ResponseDataReportList {
	
	/**
	 * The field name order is the JSON key under Gson defaults; the accessors name it Report.
	 */
	private List<ResponseDataReportItem> order;

	public List<ResponseDataReportItem> getReport() {
		return order;
	}

	public void setReport(List<ResponseDataReportItem> order) {
		this.order = order;
	}

	public ResponseDataReportList(List<ResponseDataReportItem> order) {
		super();
		this.order = order;
	}
	
}
