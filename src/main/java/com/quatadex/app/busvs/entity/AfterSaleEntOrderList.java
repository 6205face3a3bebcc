/*
 * Carries one image path, set once through the constructor.
 */
package com.quatadex.app.busvs.entity;

public class AfterSaleEntOrderList {

    public String img_path;

    public AfterSaleEntOrderList(String img_path) {
        this.img_path = img_path;
    }
}
