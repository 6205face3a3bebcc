/*
 * Category list response with a code, a message and a list of categories. Each DataBean holds an
 * int grade, id and parentId plus a name. code is a String here, while JdListEntity declares its
 * code as an int, so success checks differ between the two.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

public class JdCateEntity implements Serializable {

    /**
     * code : 200
     * data : [{"grade":2,"id":1713,"name":"家电","parentId":0},{"grade":2,"id":1714,"name":"手机通讯","parentId":0},{"grade":2,"id":1715,"name":"运营商","parentId":0},{"grade":2,"id":1716,"name":"数码","parentId":0},{"grade":2,"id":1717,"name":"钟表珠宝","parentId":0},{"grade":2,"id":1718,"name":"女装","parentId":0},{"grade":2,"id":1719,"name":"男装手机通讯","parentId":0},{"grade":2,"id":1720,"name":"内衣配饰","parentId":0},{"grade":2,"id":1721,"name":"女鞋","parentId":0},{"grade":2,"id":1722,"name":"男鞋","parentId":0},{"grade":2,"id":1723,"name":"时尚运动","parentId":0},{"grade":2,"id":1724,"name":"钟表珠宝","parentId":0},{"grade":2,"id":1725,"name":"母婴","parentId":0},{"grade":2,"id":1726,"name":"美妆","parentId":0},{"grade":2,"id":1727,"name":"个护清洁","parentId":0},{"grade":2,"id":1728,"name":"手机","parentId":0},{"grade":2,"id":1729,"name":"电脑","parentId":0},{"grade":2,"id":1730,"name":"汽车用品","parentId":0},{"grade":2,"id":1731,"name":"汽车坐垫","parentId":0},{"grade":2,"id":1732,"name":"座垫","parentId":0},{"grade":2,"id":1733,"name":"床垫套件","parentId":0},{"grade":2,"id":1734,"name":"厨房用具","parentId":0},{"grade":2,"id":1735,"name":"健身器材","parentId":0},{"grade":2,"id":1736,"name":"户外","parentId":0},{"grade":2,"id":1737,"name":"电玩","parentId":0},{"grade":2,"id":1738,"name":"文玩","parentId":0},{"grade":2,"id":1739,"name":"进口食品","parentId":0},{"grade":2,"id":1740,"name":"食品饮料","parentId":0},{"grade":2,"id":1741,"name":"酒水","parentId":0},{"grade":2,"id":1742,"name":"家庭清洁","parentId":0},{"grade":2,"id":1743,"name":"纸品","parentId":0},{"grade":2,"id":1744,"name":"日用品","parentId":0},{"grade":2,"id":1745,"name":"宠物生活","parentId":0},{"grade":2,"id":1746,"name":"生鲜水果","parentId":0},{"grade":2,"id":1747,"name":"文具办公","parentId":0}]
     * msg : success
     */

    public String code;
    public String msg;
    /**
     * Null until set; callers check it before iterating.
     */
    public List<DataBean> data;

    public static class DataBean implements Serializable{
        /**
         * grade : 2
         * id : 1713
         * name : 家电
         * parentId : 0
         */

        public int grade;
        public int id;
        public String name;
        /**
         * Holds an int that can be matched against another entry's id; every sample entry has 0.
         */
        public int parentId;
    }
}
