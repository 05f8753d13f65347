/*
 * Serializable record of one invited person, handed to InvitationPersonDetailActivity under the
 * "InvitationPersonBean" extra. Every field is a string, the two timestamps included, and the
 * setters store values unchanged. Three getters convert the stored value or substitute a default
 * instead of returning it as stored, so their results cannot always be fed back into the matching
 * setters.
 */
package com.solteto.teacher.myinvitation;

import com.solteto.teacher.utils.CalendarUtils;

import java.io.Serializable;

public class InvitationPersonBean implements Serializable {
    /**记录id*/
    private String id;
    private String businessId;
    /**手机号*/
    private String mobile;
    /**用户id*/
    private String userId;
    /**姓名*/
    private String userName;
    /**邀请码*/
    private String inviteCode;
    /**创建时间时间戳*/
    private String createTime;
    /**注册时间时间戳*/
    private String registTime;
    /**学校名称*/
    private String unitT;

    /**
     * A null school name becomes an empty string, so the result can be shown directly.
     */
    public String getUnit_t() {
        return unitT==null?"":unitT;
    }

    public void setUnit_t(String unit_t)
    {
        this.unitT = unit_t;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setBusiness_id(String business_id)
    {
        this.businessId = business_id;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setUser_id(String user_id)
    {
        this.userId = user_id;
    }

    public void setUser_name(String user_name)
    {
        this.userName = user_name;
    }

    public void setInvite_code(String invite_code)
    {
        this.inviteCode = invite_code;
    }

    public void setCreate_time(String create_time)
    {
        this.createTime = create_time;
    }

    public void setRegist_time(String regist_time)
    {
        this.registTime = regist_time;
    }

    public String getId()
    {
        return id;
    }

    public String getBusiness_id()
    {
        return businessId;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getUser_id()
    {
        return userId;
    }

    public String getUser_name()
    {
        return userName;
    }

    public String getInvite_code()
    {
        return inviteCode;
    }

    /**
     * Formats the stored timestamp text with CalendarUtils as yyyy-MM-dd; null gives an empty
     * string.
     */
    public String getCreate_time()
    {
        return createTime==null?"":CalendarUtils.longToStringTime(createTime,"yyyy-MM-dd");
    }

    public String getRegist_time()
    {
        // Unlike the creation time, a null registration time gives the placeholder 暂无, and a
        // non-null one uses the yyyy年MM月dd日 pattern.
        return registTime==null?"暂无":CalendarUtils.longToStringTime(registTime,"yyyy年MM月dd日");
    }
}
