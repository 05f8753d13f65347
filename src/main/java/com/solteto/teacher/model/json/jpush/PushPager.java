package com.solteto.teacher.model.json.jpush;

/**
 * Paging of the notice list; notRead counts the notices not read yet.
 */
public class PushPager {

    /**
     * This stays 0 when the key is missing, which looks the same as every notice being read.
     */
    private int notRead;

    public int getNotRead() {
        return notRead;
    }

    public void setNotRead(int notRead) {
        this.notRead = notRead;
    }
}
