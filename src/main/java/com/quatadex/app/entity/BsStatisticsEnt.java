/*
 * Holds merchant income and order totals for today, this month, all time and the last seven days.
 * Incomes are Strings such as "0.00", and most order counts are ints.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

public class BsStatisticsEnt implements Serializable {

    /**
     * todayIncome : 0.00
     * thisMonthIncome : 0.00
     * allIncome : 0.00
     * todayOrderNum : 0
     * thisMonthOrderNum : 0
     * allOrderNum : 0
     * recentlySevenDayIncome : 0.00
     * recentlySevenDayOrderNum : 0
     */

    public String todayIncome;
    public String thisMonthIncome;
    public String allIncome;
    public int todayOrderNum;
    public int thisMonthOrderNum;
    /**
     * allOrderNum is a String while the other order counts are ints, so it must be parsed before
     * any arithmetic.
     */
    public String allOrderNum;
    public String recentlySevenDayIncome;
    public int recentlySevenDayOrderNum;
}
