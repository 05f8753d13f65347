/*
 * Holds a wallet owner's display data, a full name and a head_pic string, together with three
 * money amounts, all kept as strings and returned unchanged.
 */
package com.solteto.teacher.model.json.wallet;

public class WalletAccount {
    private String full_name;
    private String head_pic;
    /**
     * Any arithmetic needs parsing first: new BigDecimal("12.50") gives an exact 12.50, while null
     * throws NullPointerException and non-numeric text throws NumberFormatException.
     */
    private String balance;//余额
    private String pending_balance;//冻结的
    private String total_balance;//累计收入

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPending_balance() {
        return pending_balance;
    }

    public void setPending_balance(String pending_balance) {
        this.pending_balance = pending_balance;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }
}
