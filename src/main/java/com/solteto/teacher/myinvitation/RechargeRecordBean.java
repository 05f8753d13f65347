/*
 * Target object that fastjson fills for one recharge record. The snake-case setter setCreate_time
 * binds the JSON key create_time to createTime.
 */
package com.solteto.teacher.myinvitation;

import com.solteto.teacher.utils.CalendarUtils;

public class RechargeRecordBean {

    private String money;
    private String createTime;
    private String mobile;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCreate_time(String create_time) {
        this.createTime = create_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        // The raw stored value is converted on every read through CalendarUtils using the pattern
        // "yyyy.MM.dd HH:mm:ss"; null yields "".
        return createTime == null ? "" : CalendarUtils.longToStringTime(createTime, "yyyy.MM.dd HH:mm:ss");
    }

    public String getMobile() {
        return mobile;
    }

}
