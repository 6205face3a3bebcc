/*
 * Groups a section's icon resource id, title and goods from HomeFourfloor groups, all three set
 * once by the constructor.
 */
package com.quatadex.app.entity;

import java.util.List;

public class LimitedPanicEnt{

        public int img_ioc;
        public String tilte;
        public List<HomeFourfloor.DataBean.ListBean> list;

        public LimitedPanicEnt(int img_ioc, String tilte, List<HomeFourfloor.DataBean.ListBean> list) {
                this.img_ioc = img_ioc;
                this.tilte = tilte;
                this.list = list;
        }
}
