package com.quatadex.app.entity;

import java.io.Serializable;

/**
 * goods_logo is not in the sample above, so it stays null when the response lacks it.
 */
public class EditInvoiceDelEnt implements Serializable {

    /**
     * order_no : 20180725140345370399
     * id : 1
     * orderid : 4
     * type : 2
     * inv_title : 1
     * inv_code : qqqqqqqqqqqq
     * inv_money : 0.10
     * company_tel : null
     * addressid : 1
     * bank_code : wwwwwwwwwwwwwwwww
     * bank_name : ees
     * status : 2
     * mid : 32
     * create_at : 1532496331
     * update_at : 1532496910
     * price : 0.10
     * freight : 0.00
     */

    public String goods_logo;
    public String order_no;
    public int id;
    public int orderid;
    public int type;
    public String inv_title;
    public String inv_code;
    public String inv_money;
    public String company_tel;
    public int addressid;
    public String bank_code;
    public String bank_name;
    public int status;
    public int mid;
    public String create_at;
    public String update_at;
    public String price;
    public String freight;
}
