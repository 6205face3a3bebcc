/*
 * Row model for a multi-type list: itemType says which of three row kinds this is, and the
 * matching list field carries that row's data.
 */
package com.quatadex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quatadex.app.busvs.entity.BaCateEnt;

import java.io.Serializable;
import java.util.List;

public class NearbyBsCoustEntity implements MultiItemEntity, Serializable {

    /**
     * These constants are the values getItemType can return; the imported library's
     * MultiItemEntity contract uses that value to pick a row layout, so each kind needs a distinct
     * number.
     */
    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int NORMAL_TYPE = 3;
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<HomeSlideEntity.ListBean> advList;
    public List<BaCateEnt.DataBean.CatesBean> nearbEnts;
    public List<NearbBsList.ListBean.DataBean> bsListList;


    /**
     * All three lists are passed on every construction and stored by reference without copying; a
     * row of one kind may pass null for the lists it does not use.
     */
    public NearbyBsCoustEntity(int itemType, List<HomeSlideEntity.ListBean> advList, List<BaCateEnt.DataBean.CatesBean> nearbEnts, List<NearbBsList.ListBean.DataBean> bsListList) {
        this.itemType = itemType;
        this.advList = advList;
        this.nearbEnts = nearbEnts;
        this.bsListList = bsListList;
    }

}
