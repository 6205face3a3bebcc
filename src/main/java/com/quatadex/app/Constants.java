package com.quatadex.app;

/** App-wide links and the list request modes. */
public class Constants {

    /** Goods share page; the goods id and "&agentid=" + user id are appended. */
    public static final String share_url = "https://api.shop.example/index/reg/goods_share?goodid=";
    /** Second-hand market goods share page; the goods id and "&agentid=" + user id are appended. */
    public static final String market_goods_share_url = "https://api.shop.example/index/reg/market_share?goodid=";
    /** Image shown with QQ-zone shares. */
    public static final String imgUrl = "http://img.example/static/share/logo.png";
    /** JD goods detail page; the sku id is appended. */
    public static final String jd_productdetail = "https://item.jd.example/product/";
    /** Public-welfare fund H5 page. */
    public static final String public_welfare_URL = "http://shop.example/static/welfare/#/index";
    /** Membership H5 page. */
    public static final String vipUrl = "http://shop.example/static/vip/#/member";

    /** First page (refresh) or next page of a list. */
    public enum RequestMode {
        /**
         * Enum constant names are fixed: renaming one changes what name() returns and what
         * valueOf() accepts, so keep the spelling as it stands.
         */
        FRIST,
        LOAD_MORE
    }
}
