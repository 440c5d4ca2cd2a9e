/*
 * Holds one report record as a mutable bean: a Long id plus eleven text fields, with dates, times
 * and state all kept as plain Strings and never parsed here. It can be built empty, with only an
 * id, or with every field at once, and each field then has a plain getter and setter.
 * ReportDaoSession registers this class against its ReportDao, so instances built here are the
 * objects that DAO works with.
 */
package com.elroza.carapp.dao.report;

public class Report {

    private Long id;
    /**
     * The underscore name is carried into the accessor names getTask_detail_id and
     * setTask_detail_id, so renaming the field means renaming both.
     */
    private String task_detail_id;
    /**
     * Stored as text exactly as given; no format is checked, so any ordering or comparison is up
     * to the caller.
     */
    private String lastModifyTime;
    private String state;
    private String plateNumber;
    private String phone;
    private String driver;
    private String date;
    private String company;
    private String address;
    private String description;
    private String notes;

    public Report() {
    }

    /**
     * Every field other than id stays null after this constructor.
     */
    public Report(Long id) {
        this.id = id;
    }

    /**
     * Arguments are taken positionally in this order; all but id are Strings, so swapping two of
     * them (for example phone and driver) compiles and silently stores values in the wrong fields.
     */
    public Report(Long id, String task_detail_id, String lastModifyTime, String state, String plateNumber, String phone, String driver, String date, String company, String address, String description, String notes) {
        this.id = id;
        this.task_detail_id = task_detail_id;
        this.lastModifyTime = lastModifyTime;
        this.state = state;
        this.plateNumber = plateNumber;
        this.phone = phone;
        this.driver = driver;
        this.date = date;
        this.company = company;
        this.address = address;
        this.description = description;
        this.notes = notes;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCompany() {
        return this.company;
    }

    public String getDate() {
        return this.date;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDriver() {
        return this.driver;
    }

    public Long getId() {
        return this.id;
    }

    public String getLastModifyTime() {
        return this.lastModifyTime;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    public String getState() {
        return this.state;
    }

    public String getTask_detail_id() {
        return this.task_detail_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTask_detail_id(String task_detail_id) {
        this.task_detail_id = task_detail_id;
    }
}
