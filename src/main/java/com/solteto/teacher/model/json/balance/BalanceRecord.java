package com.solteto.teacher.model.json.balance;

/**
 * One entry of the wallet statement: what it was (income, withdrawal ...), the amount (negative
 * for money out) and when.
 */
public class BalanceRecord {

    private String id;
    /**
     * The change type is free text from the server; no codes are mapped here.
     */
    private String change_type;
    /**
     * The amount stays a string as sent, sign included, so the minus for money out survives
     * without any number parsing.
     */
    private String money;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChange_type() {
        return change_type;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
