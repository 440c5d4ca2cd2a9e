package com.elroza.carapp.dao.shop;

/**
 * One car-wash or repair shop (typeName) with its place on the map.
 */
public class Shop {

    private Long id;
    private String shopId;
    private String typeName;
    private Integer priority;
    private String name;
    private String address;
    private Double longitude;
    private Double latitude;
    private String contacts;
    private String phone;
    private String description;
    private String shopHours;

    public Shop() {
    }

    public Shop(Long id, String shopId, String typeName, Integer priority, String name, String address, Double longitude, Double latitude, String contacts, String phone, String description, String shopHours) {
        this.id = id;
        this.shopId = shopId;
        this.typeName = typeName;
        this.priority = priority;
        this.name = name;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.contacts = contacts;
        this.phone = phone;
        this.description = description;
        this.shopHours = shopHours;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShopHours() {
        return shopHours;
    }

    public void setShopHours(String shopHours) {
        this.shopHours = shopHours;
    }
}
