package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.AdvertBean;

import java.util.List;

/**
 * The banners that the home page turns through.
 */
public class BannerResponse {

    /**
     * Stays null when the response has no "banner" field, since no default list is set.
     */
    private List<AdvertBean> banner;

    public List<AdvertBean> getBanner() {
        return banner;
    }

    public void setBanner(List<AdvertBean> banner) {
        this.banner = banner;
    }
}
