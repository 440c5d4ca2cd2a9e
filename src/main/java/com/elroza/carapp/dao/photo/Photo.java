/*
 * A mutable record for one report photo, with a getter and a setter for each field and no
 * validation. PhotoDao maps each field to one column of the PHOTO table in declaration order. The
 * primitive fields always hold a value, while the object fields, including the coordinates, may be
 * null.
 */
package com.elroza.carapp.dao.photo;

/**
 * One photo of a report: its file, GPS tag and upload state (0 taken, 1 located, 2 uploaded, 3 from the server).
 */
public class Photo {

    /**
     * Null until PhotoDao inserts the photo and writes the assigned row id back.
     */
    private Long id;
    private String task_detail_id;
    private String user;
    private String date;
    private String filename;
    private String directory;
    /**
     * type, size and state are ints, so they default to 0, and PhotoDao stores them in NOT NULL
     * columns.
     */
    private int type;
    private int size;
    private String remark;
    /**
     * PhotoDao stores this as 1 or 0 and reads it back as true for any nonzero value.
     */
    private boolean selected;
    /**
     * A boxed Double, so an unknown position stays null instead of 0.0; PhotoDao writes it as SQL
     * NULL.
     */
    private Double latitude;
    private Double longitude;
    private String address;
    private String gpsTime;
    /**
     * setState accepts any int without checking it against the four states.
     */
    private int state;

    /**
     * Leaves the object fields null, the numbers at 0 and selected false.
     */
    public Photo() {
    }

    /**
     * The argument order is the PHOTO column order, from ordinal 0 (id) to 14 (state);
     * PhotoDao.readEntity passes cursor values in this order.
     */
    public Photo(Long id, String task_detail_id, String user, String date, String filename, String directory, int type, int size, String remark, boolean selected, Double latitude, Double longitude, String address, String gpsTime, int state) {
        this.id = id;
        this.task_detail_id = task_detail_id;
        this.user = user;
        this.date = date;
        this.filename = filename;
        this.directory = directory;
        this.type = type;
        this.size = size;
        this.remark = remark;
        this.selected = selected;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.gpsTime = gpsTime;
        this.state = state;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTask_detail_id() {
        return task_detail_id;
    }

    public void setTask_detail_id(String task_detail_id) {
        this.task_detail_id = task_detail_id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
