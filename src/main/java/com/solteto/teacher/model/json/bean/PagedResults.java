/*
 * Carries one page of OrderListBean results with its paging data. That data comes either as a
 * pager list or as the two ints current and pageCount. Both lists are stored and returned by
 * reference.
 */
package com.solteto.teacher.model.json.bean;

import java.util.List;

public class PagedResults {

    /** results : [] pager : [{"total":6,"pages":1,"page":1,"pagesize":5,"next":2,"previous":0}] */
    private List<OrderListBean> results;
    private List<Pager> pager;
    /** Page number of these results and the number of pages in all (v2 API). */
    private int current;
    /**
     * Both ints default to 0 until set, so 0 can mean the values were never supplied.
     */
    private int pageCount;

    public void setResults(List<OrderListBean> results) {
        this.results = results;
    }

    public void setPager(List<Pager> pager) {
        this.pager = pager;
    }

    public List<OrderListBean> getResults() {
        return results;
    }

    public List<Pager> getPager() {
        return pager;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}
