package com.quatadex.app.busvs.util;

/** What the red packet dialog shows: sender name, avatar URL and remark. */
public class RedPacketEntity {
    public String name;
    public String avatar;
    public String remark;

    /**
     * The values are stored as given, and setData passes them on to the views unchanged.
     */
    public RedPacketEntity(String name, String avatar, String remark) {
        this.name = name;
        this.avatar = avatar;
        this.remark = remark;
    }
}
