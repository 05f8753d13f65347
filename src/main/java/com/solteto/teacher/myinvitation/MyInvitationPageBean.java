/*
 * Target object that fastjson fills from the list response's results. It holds the monthly bill,
 * one page of invited persons, the user's invite code and a flag.
 */
package com.solteto.teacher.myinvitation;

import java.util.List;

public class MyInvitationPageBean {

    private int flag;
    private BillBean bill;
    private List<InvitationPersonBean> invitation;
    /**
     * The accessors are named getInvite_code and setInvite_code, so the JSON key invite_code binds
     * to this camel-case field.
     */
    private String inviteCode;//邀请码

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public BillBean getBill() {
        return bill;
    }

    public void setBill(BillBean bill) {
        this.bill = bill;
    }

    public List<InvitationPersonBean> getInvitation() {
        return invitation;
    }

    public void setInvitation(List<InvitationPersonBean> invitation) {
        this.invitation = invitation;
    }

    public String getInvite_code() {
        return inviteCode;
    }

    public void setInvite_code(String invite_code) {
        this.inviteCode = invite_code;
    }

}
