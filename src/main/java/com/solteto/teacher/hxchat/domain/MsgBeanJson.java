/*
 * Holds the NewsItem entries of a system message list response, next to whatever BaseJson
 * declares.
 */
package com.solteto.teacher.hxchat.domain;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

/**
 * The system message list response.
 */
public class MsgBeanJson extends BaseJson {

    private List<NewsItem> results;

    public List<NewsItem> getResults() {
        return results;
    }

    public void setResults(List<NewsItem> results) {
        this.results = results;
    }
}
