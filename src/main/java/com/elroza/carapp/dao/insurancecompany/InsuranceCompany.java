/*
 * Holds one row of the insurance company list as plain fields with getters and setters.
 * InsuranceCompanyDao fills it from the INSURANCE_COMPANY table and writes it back, and no setter
 * checks the value it is given.
 */
package com.elroza.carapp.dao.insurancecompany;

/**
 * One insurance company of the insurers list, with the number to call.
 */
public class InsuranceCompany {

    /**
     * Null until the row is inserted; InsuranceCompanyDao then sets it to the new row id.
     */
    private Long id;
    private String title;
    private String slogan;
    private String enterpriseTitle;
    private String enterpriseContent;
    private String companyTitle;
    /**
     * Stored as a String exactly as given; nothing here checks or normalizes it.
     */
    private String telephone;

    /**
     * Leaves every field null.
     */
    public InsuranceCompany() {
    }

    /**
     * The argument order matches the table's column order, which InsuranceCompanyDao.readEntity
     * relies on when it passes cursor values by position.
     */
    public InsuranceCompany(Long id, String title, String slogan, String enterpriseTitle, String enterpriseContent, String companyTitle, String telephone) {
        this.id = id;
        this.title = title;
        this.slogan = slogan;
        this.enterpriseTitle = enterpriseTitle;
        this.enterpriseContent = enterpriseContent;
        this.companyTitle = companyTitle;
        this.telephone = telephone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getEnterpriseTitle() {
        return enterpriseTitle;
    }

    public void setEnterpriseTitle(String enterpriseTitle) {
        this.enterpriseTitle = enterpriseTitle;
    }

    public String getEnterpriseContent() {
        return enterpriseContent;
    }

    public void setEnterpriseContent(String enterpriseContent) {
        this.enterpriseContent = enterpriseContent;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
