/*
 * Immutable holder for one release description: version code and name, release notes in the ZhCn
 * and EnUs fields, download location, package file name, MD5 digest, and whether the update is
 * forced. Every field is set once in the constructor and read through package-private getters, so
 * only code in this package builds or reads it.
 */
package com.elroza.carapp.update;

/**
 * 服务器上的新版本信息 (updatecarapk)
 */
class UpdateInfo {

    private final int versionCode;
    private final String versionName;
    private final String updateInfoZhCn;
    private final String updateInfoEnUs;
    private final String downloadUrl;
    private final String apkFileName;
    private final String apkMd5;
    private final boolean forceUpdate;

    /**
     * Arguments are stored without checks, so a null string passes straight through to its getter.
     */
    UpdateInfo(int versionCode, String versionName, String updateInfoZhCn, String updateInfoEnUs,
            String downloadUrl, String apkFileName, String apkMd5, boolean forceUpdate) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateInfoZhCn = updateInfoZhCn;
        this.updateInfoEnUs = updateInfoEnUs;
        this.downloadUrl = downloadUrl;
        this.apkFileName = apkFileName;
        this.apkMd5 = apkMd5;
        this.forceUpdate = forceUpdate;
    }

    int getVersionCode() {
        return versionCode;
    }

    String getVersionName() {
        return versionName;
    }

    String getUpdateInfoZhCn() {
        return updateInfoZhCn;
    }

    String getUpdateInfoEnUs() {
        return updateInfoEnUs;
    }

    String getDownloadUrl() {
        return downloadUrl;
    }

    String getApkFileName() {
        return apkFileName;
    }

    String getApkMd5() {
        return apkMd5;
    }

    boolean isForceUpdate() {
        return forceUpdate;
    }
}
