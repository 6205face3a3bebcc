/*
 * Plain public-field holder for one splash or guide record: three image variants, three guide
 * entries, a video, a version string and an int switch flag.
 */
package com.quatadex.app.entity;

public class AppSplashPhote {

    public int id;
    public String package_path;
    public String version_no;
    public String desc;
    public String onex_img;
    public String twoxx_img;
    public String threexxx_img;
    public String guide_noe;
    public String guide_two;
    public String guide_three;
    public String video;
    public String create_at;
    public int switchs;
}
