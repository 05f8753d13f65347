/*
 * Holds paging numbers for a result list through plain accessors, with every int defaulting to 0.
 * No value is computed from another, so total, pages, next and prev must be set consistently by
 * whoever fills them.
 */
package com.solteto.teacher.model.json.bean;

import java.util.List;

public class Pager {
    /** total : 6 pages : 1 page : 1 pagesize : 5 next : 2 previous : 0 */
    int total;

    int pages;

    int page;

    /**
     * size and pagesize are separate fields with their own accessors; setting one leaves the other
     * unchanged.
     */
    int size;

    int pagesize;

    int next;
    /**
     * Exposed through getPrev and setPrev, so its property name is prev.
     */
    int prev;
    List<Integer> pageArray; // 分页用的数组

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Integer> getPageArray() {
        return pageArray;
    }

    public void setPageArray(List<Integer> pageArray) {
        this.pageArray = pageArray;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }


    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }


    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getPrev() {
        return prev;
    }

    public void setPrev(int prev) {
        this.prev = prev;
    }

}
