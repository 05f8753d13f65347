package com.solteto.teacher.bean;

/**
 * A way to pay offered on the order screen: its code (sent to the server), name, icon and
 * whether it is the chosen one.
 */
public class PayType {

    private int payType;
    private String payName;
    private int payImg;
    private boolean checked;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public int getPayImg() {
        return payImg;
    }

    public void setPayImg(int payImg) {
        this.payImg = payImg;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The setter is named setIsChecked but the getter is isChecked, so tools that pair accessors
     * by name may not see them as one property.
     */
    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // payImg is left out of this text.
        return "PayType{payType=" + payType + ", payName='" + payName + "', checked=" + checked
                + "}";
    }
}
