/*
 * Serializable holder for one month's bill, passed to AccountDetailActivity as an intent extra and
 * read from JSON inside BillBeanJson. The accessors use underscore names over camel-case fields.
 */
package com.solteto.teacher.myinvitation;

import java.io.Serializable;

public class BillBean implements Serializable
{
    /**账单时间 格式yyyy-MM*/
    private String billingDate;
    /**账单收入*/
    private String income;
    /**用户id*/
    private int userId;
    /**充值*/
    private String recharge;
    /**2已结，其他未结*/
    private int isSettle;
    /**创建时间*/
    private int createTime;

    public void setUser_id(int userId)
    {
        this.userId = userId;
    }

    public String getRecharge()
    {
        return recharge;
    }

    public void setRecharge(String recharge)
    {
        this.recharge = recharge;
    }

    public String getIncome()
    {
        return income;
    }

    public void setIncome(String income)
    {
        this.income = income;
    }

    public void setBilling_date(String billing_date)
    {
        this.billingDate = billing_date;
    }

    public void setIs_settle(int is_settle)
    {
        this.isSettle = is_settle;
    }

    public void setCreate_time(int create_time)
    {
        this.createTime = create_time;
    }

    public int getUser_id()
    {
        return userId;
    }

    /**
     * Turns the stored yyyy-MM text into yyyy年MM月 by replacing every hyphen with 年 and appending
     * 月; a null date gives an empty string, not null.
     */
    public String getBilling_date()
    {
        return billingDate==null?"":billingDate.replace("-","年")+"月";
    }

    /**
     * 2 means settled; the screens treat every other value as unsettled.
     */
    public int getIs_settle()
    {
        return isSettle;
    }

    public int getCreate_time()
    {
        return createTime;
    }


}
