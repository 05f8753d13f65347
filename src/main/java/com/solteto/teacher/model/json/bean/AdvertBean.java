package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * A banner of the home page: its picture and its type (what a tap on it opens).
 */
public class AdvertBean implements Serializable {

    /**
     * Being Serializable lets a whole banner travel in an Intent or Bundle extra.
     */
    private String id;
    private String img;
    /**
     * An int code for what a tap opens. It reads as 0 when the JSON omits it, because an int has
     * no null.
     */
    private int type;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
