/*
 * Holds the signed fields of a WeChat prepay answer as fastjson maps them. Most properties match
 * their JSON keys by name. packages is tied to the key "package" by annotations on both its getter
 * and its setter, so the value is read and written under that key.
 */
package com.solteto.teacher.bean.Weichatpay;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The signed parameters of a WeChat prepay order, as WeChat's PayReq takes them. The package
 * value comes under the JSON key "package" (a Java keyword, hence getPackages).
 */
public class WeichatpayResult {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packages;
    private String noncestr;
    /**
     * Read as a number, unlike the other fields, which are all strings.
     */
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    /**
     * Without this name, fastjson would use the property name "packages", and the value sent under
     * "package" would not be filled in.
     */
    @JSONField(name = "package")
    public String getPackages() {
        return packages;
    }

    @JSONField(name = "package")
    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
