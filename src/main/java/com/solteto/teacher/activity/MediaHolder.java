package com.solteto.teacher.activity;

import com.solteto.teacher.model.json.Photo;

/**
 * The album's photos known when the album screen opens: none, since they are loaded afterwards
 * (PhotoListCallback), so the screen starts on its empty view.
 */
class MediaHolder {

    /**
     * Zero-length and never filled, so one array can be shared by every album screen.
     */
    static final Photo[] items = new Photo[0];
}
