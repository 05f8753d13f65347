/*
 * Carries one BannerResponse object as results, beside the BaseJson error fields.
 */
package com.solteto.teacher.model.json;

public class JsonShufflingFigure extends BaseJson {
    private BannerResponse results;

    public BannerResponse getResults() {
        return results;
    }

    public void setResults(BannerResponse results) {
        this.results = results;
    }
}
