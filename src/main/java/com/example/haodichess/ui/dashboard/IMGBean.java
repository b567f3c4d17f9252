/*
 * Holds one banner entry pairing an image URL with a click URL, and supplies a fixed one-item list
 * of such entries.
 */
package com.example.haodichess.ui.dashboard;

import java.util.ArrayList;
import java.util.List;

class IMGBean {
    public String imgUrl;
    public String clickUrl;

    public IMGBean(String imgUrl,String clickUrl){
        this.imgUrl = imgUrl;
        this.clickUrl = clickUrl;
    }

    /**
     * Both accessors read and write imgUrl, the image URL; clickUrl has no accessor.
     */
    public String getImageRes() {
        return imgUrl;
    }

    public void setImageRes(String resource) {
        imgUrl = resource;
    }
    /**
     * Builds a new list on each call, so changes by one caller don't affect the next.
     */
    public static List<IMGBean> getData() {
        List<IMGBean> list = new ArrayList<>();
        list.add(new IMGBean("https://cdn.example/majia/01.png","https://baike.baidu.com/item/%E5%9B%9B%E5%B7%9D%E9%BA%BB%E5%B0%86/1287910?fr=aladdin"));
        return list;
    }

}
