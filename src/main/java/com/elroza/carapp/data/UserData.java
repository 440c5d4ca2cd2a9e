/*
 * Stores one user's profile and account details and persists them in app preferences: save turns
 * the object into JSON with toString, seals it with PrefsCipher and stores it under the userData
 * key, and read takes the same steps backwards, opening the text and parsing it with Gson. Both
 * hold the UserData class lock, so a read and a save in this process do not run at the same time.
 * The same object is also the payload of RequestDataUserSync.
 */
package com.elroza.carapp.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import logging.core.AppLogger;

import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.elroza.carapp.app.ThisApp;

/**
 * 用户属性
 */
public class UserData {

    /**
     * A primitive int, so a stored JSON object without userType reads back as 0.
     */
    private int userType; // 用户类型
    private String userTypeName; // 用户类型
    private String identity; // 用户身份 identity
    /**
     * save stores whatever toString produces, so any field included there, this one too, lands in
     * the preferences file, sealed by PrefsCipher.
     */
    private String password; // 用户密码 password
    private String userName; // 用户姓名 username
    private String idCard;
    private String bankName;
    private String bankCardAccount;
    private String bankCardNo;
    private String plateNumber; // 车牌号 platenumber
    private String integral;
    private String lastModifyTime;

    /**
     * Gson can build an instance through this no-argument constructor, which leaves every field at
     * its default before parsing fills it.
     */
    public UserData() {
    }

    /**
     * Eleven String arguments follow the int, so mixing up two of them still compiles.
     */
    public UserData(int userType, String userTypeName, String identity, String password, String userName, String idCard, String bankName, String bankCardAccount, String bankCardNo, String plateNumber, String integral, String lastModifyTime) {
        this.userType = userType;
        this.userTypeName = userTypeName;
        this.identity = identity;
        this.password = password;
        this.userName = userName;
        this.idCard = idCard;
        this.bankName = bankName;
        this.bankCardAccount = bankCardAccount;
        this.bankCardNo = bankCardNo;
        this.plateNumber = plateNumber;
        this.integral = integral;
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * 读取用户数据
     */
    public static UserData read() {
        synchronized (UserData.class) {
            SharedPreferences settings = ThisApp.appContext.getSharedPreferences("appPreferences",
                    Activity.MODE_PRIVATE);
            // When nothing is stored, the default null is passed straight to PrefsCipher.open; the
            // empty check below covers both a null and an empty result.
            String userDataString = PrefsCipher.open(settings.getString("userData", null));
            if (!TextUtils.isEmpty(userDataString)) {
                try {
                    // A fresh instance is parsed on every call and nothing is cached, so changes
                    // to a returned object are not stored until save is called.
                    return new GsonBuilder().serializeNulls().create().fromJson(userDataString, UserData.class);
                } catch (JsonSyntaxException e) {
                    AppLogger.d("UserData read JsonSyntaxException " + e.getMessage());
                }
            }
            // Null means nothing is stored, the stored text is empty or can't be opened, or parsing failed.
            return null;
        }
    }

    /**
     * 保存用户数据
     */
    public static boolean save(UserData userData) {
        synchronized (UserData.class) {
            SharedPreferences.Editor editor = ThisApp.appContext.getSharedPreferences("appPreferences",
                    Activity.MODE_PRIVATE).edit();
            // userData must not be null, since its toString is called directly; the whole stored
            // text is replaced each time.
            editor.putString("userData", PrefsCipher.seal(userData.toString()));
            // commit writes synchronously and returns whether the write succeeded, and that result
            // is passed back to the caller.
            return editor.commit();
        }
    }

    public String getBankCardAccount() {
        return bankCardAccount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIntegral() {
        return integral;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getPassword() {
        return password;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setBankCardAccount(String bankCardAccount) {
        this.bankCardAccount = bankCardAccount;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    /**
     * Every non-transient field is written, and serializeNulls keeps null fields as explicit null
     * entries, so a saved profile lists each key.
     */
    @Override
    public String toString() {
        // read parses what this produces through the same Gson setup. Changing the output can make
        // saved data unreadable.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
