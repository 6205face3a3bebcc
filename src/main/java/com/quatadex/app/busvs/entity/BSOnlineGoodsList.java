/*
 * Pairs an image path with a name, both set once by the constructor.
 */
package com.quatadex.app.busvs.entity;

public class BSOnlineGoodsList {


    public String goods_img;
    public String goods_name;

    public BSOnlineGoodsList(String goods_img, String goods_name) {
        this.goods_img = goods_img;
        this.goods_name = goods_name;
    }

}
