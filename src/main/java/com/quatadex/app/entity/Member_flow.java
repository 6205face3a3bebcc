package com.quatadex.app.entity;

/**
 * All five values are Strings, so parse them before arithmetic or comparison.
 */
public class Member_flow {
    public String withdraw;//'提取现金'
    public String recharge;//'充值'
    public String rush;//'抢单'
    public String income;//'收益'
    public String profit;//'商家收益'
}
