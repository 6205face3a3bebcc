/*
 * One row of a multi-type list; getItemType returns the stored type, which should match one of the
 * seven constants. The constructor takes all seven menu lists at once and each is reachable
 * through its own getter and setter. goldshare_status and transfer_poundage are extra public ints
 * outside the constructor and stay 0 until a caller assigns them.
 */
package com.quatadex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MineMultiItemEntity implements MultiItemEntity, Serializable {

    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int NORMAL_TYPE = 3;
    public static final int FOURTH_TYPE = 4;
    public static final int FIFTH_TYPE = 5;
    public static final int SIXTH_TYPE = 6;
    public static final int SEVEN_TYPE = 7;

    /**
     * Neither field is set by the constructor; both start at 0 until assigned directly.
     */
    public int goldshare_status = 0;
    public int transfer_poundage = 0;


    /**
     * Private and reached through getItemType and setItemType; a value outside 1 to 7 matches no
     * constant.
     */
    private int itemType;

    /**
     * Arguments map by position, so the second list becomes menuList1 and so on up to menuList7;
     * all share one type, so swapping two arguments compiles and silently puts a menu in the wrong
     * section.
     */
    public MineMultiItemEntity(int itemType, List<MineMenuEntity> menuList1, List<MineMenuEntity> menuList2, List<MineMenuEntity> menuList3,
                               List<MineMenuEntity> menuList4, List<MineMenuEntity> menuList5,
                               List<MineMenuEntity> menuList6, List<MineMenuEntity> menuList7) {
        this.itemType = itemType;
        this.menuList1 = menuList1;
        this.menuList2 = menuList2;
        this.menuList3 = menuList3;
        this.menuList4 = menuList4;
        this.menuList5 = menuList5;
        this.menuList6 = menuList6;
        this.menuList7 = menuList7;


    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Lets a row change its layout type after construction.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Each menuList field is declared beside its accessors and is null when null is passed to the
     * constructor; the same holds for menuList2 to menuList7.
     */
    private List<MineMenuEntity> menuList1;

    public List<MineMenuEntity> getMenuList1() {
        return menuList1;
    }

    public void setMenuList1(List<MineMenuEntity> menuList1) {
        this.menuList1 = menuList1;
    }

    private List<MineMenuEntity> menuList2;

    public List<MineMenuEntity> getMenuList2() {
        return menuList2;
    }

    public void setMenuList2(List<MineMenuEntity> menuList2) {
        this.menuList2 = menuList2;
    }

    private List<MineMenuEntity> menuList3;

    public List<MineMenuEntity> getMenuList3() {
        return menuList3;
    }

    public void setMenuList3(List<MineMenuEntity> menuList3) {
        this.menuList3 = menuList3;
    }

    private List<MineMenuEntity> menuList4;

    public List<MineMenuEntity> getMenuList4() {
        return menuList4;
    }

    public void setMenuList4(List<MineMenuEntity> menuList4) {
        this.menuList4 = menuList4;
    }

    private List<MineMenuEntity> menuList5;

    public List<MineMenuEntity> getMenuList5() {
        return menuList5;
    }

    public void setMenuList5(List<MineMenuEntity> menuList5) {
        this.menuList5 = menuList5;
    }

    private List<MineMenuEntity> menuList6;

    public List<MineMenuEntity> getMenuList6() {
        return menuList6;
    }

    public void setMenuList6(List<MineMenuEntity> menuList6) {
        this.menuList6 = menuList6;
    }

    private List<MineMenuEntity> menuList7;

    public List<MineMenuEntity> getMenuList7() {
        return menuList7;
    }

    public void setMenuList7(List<MineMenuEntity> menuList7) {
        this.menuList7 = menuList7;
    }


}
