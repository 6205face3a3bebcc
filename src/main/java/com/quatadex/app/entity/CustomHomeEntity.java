/*
 * One row of a multi-type home list. getItemType returns the itemType passed to the constructor,
 * and the multi-item adapter interface uses that value to choose the row layout. Each row can
 * carry lists for adverts, function menus, market goods, recommended shops and time-limited goods.
 */
package com.quatadex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CustomHomeEntity implements MultiItemEntity, Serializable {

    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int NORMAL_TYPE = 3;
    public static final int FOUR_TYPE = 4;
    public static final int FIVE_TYPE = 5;

    /**
     * Expected to equal one of the five constants above; nothing here checks that the value falls
     * in that range.
     */
    public int itemType;
    public List<HomeSlideEntity.ListBean> advList;//首页广告列表
    public List<HomeFunctionMenuEntity> menuList; //功能列表
    public List<HomeMarketsgoods.ListBean> homeMarkList; //交易市场商品
    public List<HomeBsRecomEnt.DataBean> homebsList;  //推荐商家
    public List<HomeFourfloor.DataBean> preferentialListEnts;  //限时疯抢
    /**
     * Not a constructor argument, so it stays null until a caller assigns it directly.
     */
    public List<LimitedPanicEnt> panicEntList; //循环限时疯抢

    @Override
    public int getItemType() {
        return itemType;
    }


    public CustomHomeEntity(int itemType, List<HomeSlideEntity.ListBean> advList, List<HomeFunctionMenuEntity> menuList,
                            List<HomeMarketsgoods.ListBean> homeMarkList, List<HomeBsRecomEnt.DataBean> homebsList,
                            List<HomeFourfloor.DataBean> preferentialListEnts) {
        this.itemType = itemType;
        this.advList = advList;
        this.menuList = menuList;
        this.homeMarkList = homeMarkList;
        this.homebsList = homebsList;
        this.preferentialListEnts = preferentialListEnts;
    }

}
