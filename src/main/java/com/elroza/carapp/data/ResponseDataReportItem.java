/*
 * Holds one order record from an order-sync response: an id, the task detail id, its state and
 * last-modify time, vehicle and driver details, location, text notes and a list of photo strings.
 * The class only stores values; it does no parsing or checking, and dates and states stay plain
 * strings.
 */
package com.elroza.carapp.data;

import java.util.List;

/**
 * 订单同步响应item
 */
public class ResponseDataReportItem {

    /**
     * Boxed Long, so a record can lack an id and hold null instead of 0.
     */
    private Long id;
    /**
     * Same key name as the task_detail_id sent in RequestDataOrderCommit.
     */
    private String task_detail_id;
    private String lastModifyTime;
    /**
     * State is a free string here; nothing limits it to known values.
     */
    private String state;
    private String plateNumber;
    private String phone;
    private String driver;
    private String date;
    private String department;
    private String address;
    private String description;
    private String notes;
    /**
     * Each photo is a string; the list is kept as the reference given, not copied.
     */
    private List<String> photo;

    /**
     * Thirteen arguments, eleven of them String in a row, so swapping two of them still compiles;
     * for example, passing phone where driver goes stores the phone number as the driver.
     */
    public ResponseDataReportItem(Long id, String task_detail_id, String lastModifyTime, String state, String plateNumber, String phone, String driver, String date, String department, String address, String description, String notes, List<String> photo) {
        this.id = id;
        this.task_detail_id = task_detail_id;
        this.lastModifyTime = lastModifyTime;
        this.state = state;
        this.plateNumber = plateNumber;
        this.phone = phone;
        this.driver = driver;
        this.date = date;
        this.department = department;
        this.address = address;
        this.description = description;
        this.notes = notes;
        this.photo = photo;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getDepartment() {
        return department;
    }

    public String getDescription() {
        return description;
    }

    public String getDriver() {
        return driver;
    }

    public Long getId() {
        return id;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getState() {
        return state;
    }

    public String getTask_detail_id() {
        return task_detail_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDepartment(String department) {
        this.department = department;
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

    public void setPhoto(List<String> photo) {
        this.photo = photo;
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
