/*
 * Builds a spec group in memory: a title with its option items, each carrying a title and a
 * selection flag. Both classes implement Serializable.
 */
package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

public class SpecsBean implements Serializable{
    public String title;//规格的名字
    public List<ItemsBean> items;//规格里包含的选项内容



    public SpecsBean(String title, List<ItemsBean> items) {
        this.title = title;
        // Stores the caller's list itself, so later changes to that list show through items.
        this.items = items;
    }

    public  static class ItemsBean implements Serializable{
        public String title;//规格选项的名字
        public boolean isCheck=false;//是否被选中

        public ItemsBean(String title, boolean isCheck) {
            this.title = title;
            this.isCheck = isCheck;
        }


    }
}
