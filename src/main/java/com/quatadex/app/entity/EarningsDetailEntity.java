/*
 * Holds one page of earnings and balance-change records: pages carries a page count and list
 * carries the rows for that page. Each ListBean is a wide record whose fields are all Strings,
 * covering amounts, several before/after balance pairs, the phones of the parties and several time
 * fields, plus a nested outuserBean. Nothing in the class ties a field to a record type, so the
 * reader decides from type which fields to show. Every level implements Serializable, so a page
 * can be passed whole.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

public class EarningsDetailEntity implements Serializable {

    /**
     * Copied as given; no method here relates it to the size of list.
     */
    private int pages;
    /**
     * Holds only the current page's rows and is null until set, so callers check it before
     * iterating.
     */
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every value is a String such as "0.00", so arithmetic requires parsing, and a null or empty
     * value has to be handled by the caller.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String mid;
        /**
         * A String code, so it is compared as text rather than as a number.
         */
        private String type;
        /**
         * phone, outuser_phone, touser_phone and curent_phone are four independent fields; outuser
         * also carries its own phone, so the same number can appear in two places.
         */
        private String phone;
        private String outuser_phone;
        private String touser_phone;
        /**
         * time, create_at, add_time, ctime and createtime are separate time fields with no
         * conversion between them here; each is read only through its own getter.
         */
        private String time;
        /**
         * money, poundage, dzmoney and aftermoney are stored independently; no method derives one
         * from another, so nothing forces them to agree arithmetically.
         */
        private String money;
        private String poundage;
        private String dzmoney;
        private String aftermoney;
        /**
         * before_hope and after_hope form a before/after pair, as burse and befburse form another.
         */
        private String before_hope;
        private String after_hope;
        private String burse;
        private String befburse;
        private String wallet;
        private String create_at;
        private String cate_name;
        private String bonustype;
        /**
         * consignprice, goods_price, goodsprice and kill_price are distinct fields; goods_price
         * and goodsprice differ only by the underscore and each has its own accessor.
         */
        private String consignprice;
        private String goods_price;
        private String goodsprice;
        private String kill_price;
        private String order_no;
        private String add_time;
        private String curent_phone;
        /**
         * beforegold/afteregold and beforesilver with afteresilver and aftersilver are separate
         * fields; afteresilver and aftersilver both exist and are not linked.
         */
        private String beforegold;
        private String afteregold;
        private String goldmoney;
        private String silvermoney;
        private String ctime;
        private String afteresilver;
        private String beforesilver;
        private String aftersilver;
        /**
         * change_gold, bef_gold and after_gold form a trio that is kept apart from beforegold and
         * afteregold.
         */
        private String change_gold;
        private String bef_gold;
        private String after_gold;
        private String touser;
        private String createtime;
        /**
         * Nested object that is null when not set, so a chained call such as
         * getOutuser().getNickname() needs a null check first.
         */
        private outuserBean outuser;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns createtime only; getCreate_at and getCtime read other fields.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getBefore_hope() {
            return before_hope;
        }

        public void setBefore_hope(String before_hope) {
            this.before_hope = before_hope;
        }

        public String getBurse() {
            return burse;
        }

        public void setBurse(String burse) {
            this.burse = burse;
        }

        public String getAfter_hope() {
            return after_hope;
        }

        public void setAfter_hope(String after_hope) {
            this.after_hope = after_hope;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getOutuser_phone() {
            return outuser_phone;
        }

        public void setOutuser_phone(String outuser_phone) {
            this.outuser_phone = outuser_phone;
        }

        public String getTouser_phone() {
            return touser_phone;
        }

        public void setTouser_phone(String touser_phone) {
            this.touser_phone = touser_phone;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPoundage() {
            return poundage;
        }

        public void setPoundage(String poundage) {
            this.poundage = poundage;
        }

        public String getDzmoney() {
            return dzmoney;
        }

        public void setDzmoney(String dzmoney) {
            this.dzmoney = dzmoney;
        }

        public String getAfteresilver() {
            return afteresilver;
        }

        public void setAfteresilver(String afteresilver) {
            this.afteresilver = afteresilver;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getBeforesilver() {
            return beforesilver;
        }

        public void setBeforesilver(String beforesilver) {
            this.beforesilver = beforesilver;
        }

        public String getAftersilver() {
            return aftersilver;
        }

        public void setAftersilver(String aftersilver) {
            this.aftersilver = aftersilver;
        }

        public String getCurent_phone() {
            return curent_phone;
        }

        public void setCurent_phone(String curent_phone) {
            this.curent_phone = curent_phone;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        /**
         * Reads goodsprice, not goods_price; the two getters are easy to confuse.
         */
        public String getGoodsprice() {
            return goodsprice;
        }

        public void setGoodsprice(String goodsprice) {
            this.goodsprice = goodsprice;
        }

        public String getKill_price() {
            return kill_price;
        }

        public void setKill_price(String kill_price) {
            this.kill_price = kill_price;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getBeforegold() {
            return beforegold;
        }

        public void setBeforegold(String beforegold) {
            this.beforegold = beforegold;
        }

        public String getAfteregold() {
            return afteregold;
        }

        public void setAfteregold(String afteregold) {
            this.afteregold = afteregold;
        }

        public String getGoldmoney() {
            return goldmoney;
        }

        public void setGoldmoney(String goldmoney) {
            this.goldmoney = goldmoney;
        }

        public String getSilvermoney() {
            return silvermoney;
        }

        public void setSilvermoney(String silvermoney) {
            this.silvermoney = silvermoney;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getConsignprice() {
            return consignprice;
        }

        public void setConsignprice(String consignprice) {
            this.consignprice = consignprice;
        }

        public String getBonustype() {
            return bonustype;
        }

        public void setBonustype(String bonustype) {
            this.bonustype = bonustype;
        }

        public String getWallet() {
            return wallet;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        public outuserBean getOutuser() {
            return outuser;
        }

        public void setOutuser(outuserBean outuser) {
            this.outuser = outuser;
        }

        /**
         * Must implement Serializable because ListBean holds it in a non-transient field;
         * otherwise Java serialization of a ListBean would fail with NotSerializableException.
         */
        public static class outuserBean implements Serializable{
            private String nickname;
            private String phone;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * touser is a String kept separate from touser_phone; neither is derived from the other.
         */
        public String getTouser() {
            return touser;
        }

        public void setTouser(String touser) {
            this.touser = touser;
        }

        public String getBefburse() {
            return befburse;
        }

        public void setBefburse(String befburse) {
            this.befburse = befburse;
        }

        public String getAftermoney() {
            return aftermoney;
        }

        public void setAftermoney(String aftermoney) {
            this.aftermoney = aftermoney;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getBef_gold() {
            return bef_gold;
        }

        public void setBef_gold(String bef_gold) {
            this.bef_gold = bef_gold;
        }

        public String getChange_gold() {
            return change_gold;
        }

        public void setChange_gold(String change_gold) {
            this.change_gold = change_gold;
        }

        public String getAfter_gold() {
            return after_gold;
        }

        public void setAfter_gold(String after_gold) {
            this.after_gold = after_gold;
        }
    }
}
