/*
 * Holds the result of a version check in private fields that have getters but no setters or
 * constructor, so only deserialization fills them. Being Serializable, it can be passed in an
 * Intent or Bundle. The three flags tell whether an update exists, whether it is forced, and
 * whether the current app must be uninstalled.
 */
package com.sylarix.androidframe.Component.download;

import java.io.Serializable;

/**
 * 版本更新信息, as the version check returns it
 */
public class UpdataInfoModel implements Serializable {

    /**
     * 是否有新版本
     */
    private boolean updateFlag;
    /**
     * 是否强制更新
     */
    private boolean forceUpdate;
    /**
     * 是否需要卸载当前应用 (the new version comes as another package)
     */
    private boolean unInstall;
    private String versionCode;
    private String description;
    private String updateUrl;
    private String newPackageName;

    public boolean getUpdateFlag() {
        return updateFlag;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isUnInstall() {
        return unInstall;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getNewPackageName() {
        return newPackageName;
    }
}
