/*
 * Pairs one HomeHotre big-image entry with a list of small-image entries; the constructor stores
 * both references as given.
 */
package com.quatadex.app.entity;

import java.util.List;

public class PopularAvd {
    public HomeHotre.BigimgBean bigimg;
    public List<HomeHotre.SmallimgBean> smallimg;

    public PopularAvd(HomeHotre.BigimgBean bigimg, List<HomeHotre.SmallimgBean> smallimg) {
        this.bigimg = bigimg;
        this.smallimg = smallimg;
    }
}
