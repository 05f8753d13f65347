/*
 * Holds one save flag, is_save, read through isIs_save and false until set.
 */
package com.solteto.teacher.model.json.zujuan;

public class SaveStatus {
    private boolean is_save;

    public boolean isIs_save() {
        return is_save;
    }

    public void setIs_save(boolean is_save) {
        this.is_save = is_save;
    }
}
