/*
 * One row of a multi-type list. getItemType returns the stored itemType, which should be one of
 * the three constants, and dataList3 carries the goods for the row.
 */
package com.quatadex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomeMultiItemEntity implements MultiItemEntity, Serializable {

    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int NORMAL_TYPE = 3;

    private int itemType;

    /**
     * Leaves itemType at 0, which matches none of the constants, and dataList3 null, so
     * setItemType and dataList3 must be assigned before the row is shown.
     */
    public HomeMultiItemEntity() {

    }

    public HomeMultiItemEntity(int itemType, List<GoodsbyCateidList.ListBean> dataList3) {
        this.itemType = itemType;
        this.dataList3 = dataList3;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Public, and it can be replaced directly without going through the constructor.
     */
    public List<GoodsbyCateidList.ListBean> dataList3;
}
