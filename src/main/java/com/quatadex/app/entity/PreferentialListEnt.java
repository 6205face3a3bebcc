/*
 * Bundles an int, a title string and a list of HomeFourfloor list entries into one item; the
 * constructor stores all three as given, without copying the list.
 */
package com.quatadex.app.entity;

import java.util.List;

public class PreferentialListEnt {
    public int img_ioc;
    public String tilte;
    public List<HomeFourfloor.DataBean.ListBean> list;

    public PreferentialListEnt(int img_ioc, String tilte, List<HomeFourfloor.DataBean.ListBean> list) {
        this.img_ioc = img_ioc;
        this.tilte = tilte;
        this.list = list;
    }
}
