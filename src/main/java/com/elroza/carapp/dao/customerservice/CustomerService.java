/*
 * Plain entity holding one row of the CUSTOMER_SERVICE table, with every field nullable. The DAO
 * reads and writes it only through the getters, the setters and the seven-argument constructor.
 */
package com.elroza.carapp.dao.customerservice;

/** 客服时间实体类 */
public class CustomerService {

	private Long id;				//主键ID
	private String identity; 			//唯一标识 
	private String displayName;			//显示名称
	private Integer priority; 			//优先级
	/**
	 * Begin and end are kept as strings, and nothing here checks their format or whether begin
	 * comes before end.
	 */
	private String begin;				//开始时间
	private String end; 			//结束时间
	private String lastModifyTime;		//最后修改时间

	public CustomerService() {
	}

	/**
	 * Only the key is set; every other field stays null.
	 */
	public CustomerService(Long id) {
		this.id = id;
	}

	/**
	 * The argument order matches columns 0 to 6 as the DAO's readEntity passes them from the
	 * cursor, so swapping two parameters of the same type would still compile but would mix up
	 * values.
	 */
	public CustomerService(Long id, String identity, String displayName, Integer priority, String begin,String end, String lastModifyTime) {
		this.id = id;
		this.identity = identity;
		this.displayName = displayName;
		this.priority = priority;
		this.begin = begin;
		this.end = end;
		this.lastModifyTime = lastModifyTime;
	}

	public String getBegin() {
		return begin;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getEnd() {
		return end;
	}

	public Long getId() {
		return id;
	}

	public String getIdentity() {
		return identity;
	}

	public String getLastModifyTime() {
		return lastModifyTime;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setBegin(String begin) {
		this.begin = begin;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

}
