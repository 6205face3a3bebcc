/*
 * Serializable bean holding identity fields, amount totals and limit text, mostly private behind
 * getter/setter pairs. The class does no calculation and keeps no rule among its amounts.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

public class WithdrawEntity implements Serializable{

    private int uid;
    private String real_name;
    private String yhk_number;
    private String yhk_name;
    /**
     * yhk_img is typed Object, so its getter returns whatever was stored and callers must check
     * the type before casting.
     */
    private Object yhk_img;
    private int ismr;
    private String yhk_zhname;
    private int deleted;
    /**
     * The four amount fields are doubles, so sums built from them carry binary rounding; unset
     * values read 0.0.
     */
    private double all_sumprice;
    private double day_sumprice;
    private double poundage;
    private double curearn;
    /**
     * single_withdraw and withdraw_time are Strings, so comparing them with the double amounts
     * needs parsing first.
     */
    private String single_withdraw;
    private String withdraw_time;
    private String bankid;
    /**
     * These three fields are public with no getter or setter, so they are read and written
     * directly and read null until assigned.
     */
    public String cardNo;
    public String custName;
    public String idNo;

    /**
     * bankid is a String here, while uid, ismr and deleted are ints.
     */
    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getYhk_number() {
        return yhk_number;
    }

    public void setYhk_number(String yhk_number) {
        this.yhk_number = yhk_number;
    }

    public String getYhk_name() {
        return yhk_name;
    }

    public void setYhk_name(String yhk_name) {
        this.yhk_name = yhk_name;
    }

    /**
     * Returns the stored reference unchanged; no copy or type conversion happens.
     */
    public Object getYhk_img() {
        return yhk_img;
    }

    public void setYhk_img(Object yhk_img) {
        this.yhk_img = yhk_img;
    }

    public int getIsmr() {
        return ismr;
    }

    public void setIsmr(int ismr) {
        this.ismr = ismr;
    }

    public String getYhk_zhname() {
        return yhk_zhname;
    }

    public void setYhk_zhname(String yhk_zhname) {
        this.yhk_zhname = yhk_zhname;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public double getAll_sumprice() {
        return all_sumprice;
    }

    public void setAll_sumprice(double all_sumprice) {
        this.all_sumprice = all_sumprice;
    }

    public double getDay_sumprice() {
        return day_sumprice;
    }

    public void setDay_sumprice(double day_sumprice) {
        this.day_sumprice = day_sumprice;
    }

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public double getCurearn() {
        return curearn;
    }

    public void setCurearn(double curearn) {
        this.curearn = curearn;
    }

    public String getSingle_withdraw() {
        return single_withdraw;
    }

    public void setSingle_withdraw(String single_withdraw) {
        this.single_withdraw = single_withdraw;
    }

    public String getWithdraw_time() {
        return withdraw_time;
    }

    public void setWithdraw_time(String withdraw_time) {
        this.withdraw_time = withdraw_time;
    }
}
