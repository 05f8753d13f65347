/*
 * Describes paging state as strings (total, pages, page, size, next, prev and pagesize) plus a
 * list of strings in page_array. Every accessor passes its value through without parsing or
 * checking, so a caller that needs numbers has to parse them and deal with null itself.
 */
package com.solteto.teacher.model.json.bean.integral;

import java.util.List;

public class PageInfo {
    private String total;
    private String pages;
    private String page;
    private String size;
    private String next;
    private String prev;
    private String pagesize;
    private List<String> page_array;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    /**
     * Returns the list held in page_array itself, so any change made through the returned list
     * also shows up in this object.
     */
    public List<String> getPageArray() {
        return page_array;
    }

    public void setPageArray(List<String> page_array) {
        this.page_array = page_array;
    }
}
