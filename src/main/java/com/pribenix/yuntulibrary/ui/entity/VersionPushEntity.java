/*
 * Holds one version-update record with read-only accessors. With no setters or constructor
 * arguments, the fields can be filled only through field access such as reflection, and an unset
 * forcibly reads as false.
 */
package com.pribenix.yuntulibrary.ui.entity;

/**
 * 版本更新信息：版本号、安装包地址、名称、更新说明、是否强制更新
 */
public class VersionPushEntity {
    private String version;
    private String source;
    private String name;
    private String remark;
    private boolean forcibly;

    public String getVersion() {
        return version;
    }

    public String getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public boolean getForcibly() {
        return forcibly;
    }
}
