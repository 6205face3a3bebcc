/*
 * Plain data holder for one fan record: an id, several text fields and four int counters, each
 * reachable both as a public field and through a getter/setter pair.
 */
package com.quatadex.app.entity;

public class MyFansDet {
    /**
     * Because the fields are public as well as wrapped by accessors, a direct assignment and the
     * matching setter change the same value, and neither path checks its input.
     */
    public int id;
    public String nickname;
    public String headimg;
    public String phone;
    public String gold_horse;
    public String levename;
    /**
     * These counters share their names with the ones in MyFansInfoEntity, but each class stores
     * its own copy and nothing here moves values between them.
     */
    public int fans_count;
    public int partner_count;
    /**
     * slefmoney and moneymonth are ints, so a fractional amount cannot be held; like the other
     * ints they read 0 until set, while unset Strings read null.
     */
    public int slefmoney;
    public int moneymonth;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGold_horse() {
        return gold_horse;
    }

    public void setGold_horse(String gold_horse) {
        this.gold_horse = gold_horse;
    }

    public String getLevename() {
        return levename;
    }

    public void setLevename(String levename) {
        this.levename = levename;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getPartner_count() {
        return partner_count;
    }

    public void setPartner_count(int partner_count) {
        this.partner_count = partner_count;
    }

    public int getSlefmoney() {
        return slefmoney;
    }

    public void setSlefmoney(int slefmoney) {
        this.slefmoney = slefmoney;
    }

    public int getMoneymonth() {
        return moneymonth;
    }

    public void setMoneymonth(int moneymonth) {
        this.moneymonth = moneymonth;
    }
}
