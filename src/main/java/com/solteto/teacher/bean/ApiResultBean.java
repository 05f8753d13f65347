/*
 * Models a paged list response with an error number, a message and results, where results hold
 * change records and pager entries. Unlike the other beans here it does not extend BaseJson, and
 * it declares err_no and err_msg itself. Record values, including amounts and timestamps, stay
 * Strings as sent, while pager entries hold int counters plus a String notRead.
 */
package com.solteto.teacher.bean;

import java.util.List;

public class ApiResultBean {

    /**
     * err_no : 0
     * err_msg : OK
     * results : {"results":[{"id":"45","change_type":"2","learn_num":"-400400","create_time":"1449997627","money":"-40.04"},{"id":"47","change_type":"2","learn_num":"-400400","create_time":"1449998003","money":"-40.04"},{"id":"48","change_type":"2","learn_num":"-40000","create_time":"1450255873","money":"-4"}],"pager":[{"total":3,"notRead":0,"pages":1,"page":1,"size":15,"next":1,"prev":0,"pagesize":15,"pageArray":[1]}]}
     */
    private int errNo;
    /**
     * errNo above defaults to 0 when err_no is missing. That is the same value the sample carries
     * together with OK, so a missing key reads like the sample's success case.
     */
    private String errMsg;
    /**
     * Null if the response has no results object.
     */
    private ApiResultsEntity results;

    public int getErr_no() {
        return errNo;
    }

    public void setErr_no(int err_no) {
        this.errNo = err_no;
    }

    public String getErr_msg() {
        return errMsg;
    }

    public void setErr_msg(String err_msg) {
        this.errMsg = err_msg;
    }

    public ApiResultsEntity getResults() {
        return results;
    }

    public void setResults(ApiResultsEntity results) {
        this.results = results;
    }

    /**
     * Pairs one page of records with pager metadata. pager is a list even though the sample holds
     * a single entry, so callers usually read index 0.
     */
    public static class ApiResultsEntity {
        /**
         * total : 3
         * notRead : 0
         * pages : 1
         * page : 1
         * size : 15
         * next : 1
         * prev : 0
         * pagesize : 15
         * pageArray : [1]
         */
        private List<PagerEntity> pager;
        /**
         * id : 45
         * change_type : 2
         * learn_num : -400400
         * create_time : 1449997627
         * money : -40.04
         */
        private List<ChangeRecordEntity> results;

        /**
         * Returns the deserialized list itself rather than a copy, and returns null when the key
         * was absent.
         */
        public List<ChangeRecordEntity> getResults() {
            return results;
        }

        public void setResults(List<ChangeRecordEntity> results) {
            this.results = results;
        }

        public List<PagerEntity> getPager() {
            return pager;
        }

        public void setPager(List<PagerEntity> pager) {
            this.pager = pager;
        }

        /**
         * Values are stored as sent with nothing computed here; for example, the sample's total 3
         * and size 15 arrive with pages 1, next 1 and prev 0.
         */
        public static class PagerEntity {
            private int total;
            /**
             * notRead is a String while the other counters are int, so it must be parsed before
             * any numeric use.
             */
            private String notRead;
            private int pages;
            private int page;
            private int size;
            private int next;
            private int prev;
            private int pagesize;
            /**
             * Lists the page numbers on offer, for example [1] when there is a single page.
             */
            private List<Integer> pageArray;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getNotRead() {
                return notRead;
            }

            public void setNotRead(String notRead) {
                this.notRead = notRead;
            }

            public int getPages() {
                return pages;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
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

            public int getPagesize() {
                return pagesize;
            }

            public void setPagesize(int pagesize) {
                this.pagesize = pagesize;
            }

            public List<Integer> getPageArray() {
                return pageArray;
            }

            public void setPageArray(List<Integer> pageArray) {
                this.pageArray = pageArray;
            }
        }

        /**
         * One balance change. Every value is a String, so the sample's money "-40.04" and
         * learn_num "-400400" need parsing before arithmetic.
         */
        public static class ChangeRecordEntity {
            private String id;
            private String changeType;
            private String learnNum;
            /**
             * create_time arrives as a digit string such as "1449997627", and any conversion to a
             * date is left to the caller.
             */
            private String createTime;
            private String money;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getChange_type() {
                return changeType;
            }

            public void setChange_type(String change_type) {
                this.changeType = change_type;
            }

            public String getLearn_num() {
                return learnNum;
            }

            public void setLearn_num(String learn_num) {
                this.learnNum = learn_num;
            }

            public String getCreate_time() {
                return createTime;
            }

            public void setCreate_time(String create_time) {
                this.createTime = create_time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
