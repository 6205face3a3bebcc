/*
 * Maps the newest app version: its version number, the address of its package and a description,
 * each returned unchanged by a getter.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

/** The newest app version. */
public class VersionUpdatesEntity implements Serializable {
    public String version_no;
    public String package_path;
    public String desc;

    public String getVersion_no() {
        return version_no;
    }

    public String getPackage_path() {
        return package_path;
    }

    public String getDesc() {
        return desc;
    }
}
