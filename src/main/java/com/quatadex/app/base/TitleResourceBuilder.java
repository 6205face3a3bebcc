/*
 * Collects title-bar settings through chained setters and packs them into a Bundle under fixed
 * string keys. For each text slot, a non-empty string wins over a string resource id, and the id
 * is resolved through the context only when the string is empty. A text slot that ends up empty
 * gets no key at all. Icon slots are always written, with zero meaning unset, except the back
 * icon, which falls back to a default mipmap. One Bundle is kept per builder, so each build call
 * returns that same object with current values.
 */
package com.quatadex.app.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.quatadex.app.R;

/**
 * 标题栏对外提供Api
 *
 */

public class TitleResourceBuilder {
    private String previousName;
    private int previousNameRes;
    private String titleText;
    private int titleTextRes;
    private String titleRightText;
    private int titleRightTextRes;
    private int backIconRes;
    private int titleDrawableLeft;
    private int titleRightImageRes;

    private Context context;
    /**
     * Created once per builder and returned by every build call, so keys written by an earlier
     * build stay in it.
     */
    private Bundle bundle=new Bundle();

    /**
     * The context is used only in build, to resolve string resource ids.
     */
    public TitleResourceBuilder(Context context) {
        this.context=context;
    }

    public TitleResourceBuilder setBackIconRes(int backIconRes) {
        this.backIconRes = backIconRes;
        return this;
    }

    public TitleResourceBuilder setPreviousName(String previousName) {
        this.previousName = previousName;
        return this;
    }

    public TitleResourceBuilder setPreviousNameRes(int previousNameRes) {
        this.previousNameRes = previousNameRes;
        return this;
    }

    public TitleResourceBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TitleResourceBuilder setTitleTextRes(int titleTextRes) {
        this.titleTextRes = titleTextRes;
        return this;
    }

    public TitleResourceBuilder setTitleRightText(String titleRightText) {
        this.titleRightText = titleRightText;
        return this;

    }

    public TitleResourceBuilder setTitleRightTextRes(int titleRightTextRes) {
        this.titleRightTextRes = titleRightTextRes;
        return this;
    }

    public TitleResourceBuilder setTitleRightImageRes(int titleRightImageRes) {
        this.titleRightImageRes = titleRightImageRes;
        return this;
    }

    public TitleResourceBuilder setTitleDrawableLeft(int titleDrawableLeft) {
        this.titleDrawableLeft = titleDrawableLeft;
        return this;
    }




    public Bundle build(){
        //设置带图片的左窗口
        bundle.putInt("BackIcon", backIconRes!=0 ? backIconRes : R.mipmap.icon_back);
        //设置前一个窗口标题名称
        String previous = null;
        // Example: setPreviousName("") with setPreviousNameRes(id) treats the empty string as
        // unset and uses the resource text. With neither set, previous stays null.
        if (!TextUtils.isEmpty(previousName)){
            previous = previousName;
        }else if (previousNameRes != 0){
            previous=context.getResources().getString(previousNameRes);
        }
        // A resource that resolves to an empty string also leaves the key out.
        if (!TextUtils.isEmpty(previous)) {
            bundle.putString("PreviousName", previous);
        }
        //设置窗口标题
        String ttt = null;
        if (!TextUtils.isEmpty(titleText)) {
            ttt = titleText;
        } else if (titleTextRes != 0) {
            ttt = context.getResources().getString(titleTextRes);
        }
        if (!TextUtils.isEmpty(ttt)) {
            bundle.putString ("TitleText", ttt);
        }
        // Written even when zero, so a reader gets 0 for no icon.
        bundle.putInt("TitleDrawableLeftIcon",titleDrawableLeft);
        //设置右侧子窗口名称
        String trr=null;
         if (!TextUtils.isEmpty(titleRightText)) {
             trr=titleRightText;
        } else if (titleRightTextRes != 0) {
             trr=context .getResources().getString(titleRightTextRes);
        }
        if (!TextUtils.isEmpty(trr) ) {
            bundle.putString("TitleRightText", trr);
        }
        // Zero here likewise means no right-side image.
        bundle.putInt("TitleRightIcon",titleRightImageRes);

        return bundle;
    }

}
