/*
 * Groups a list of IntegralRecord entries with paging data, held as a list of PageInfo, and a
 * total_integral string. The three fields are independent, and nothing here checks that the total
 * matches the records.
 */
package com.solteto.teacher.model.json.bean.integral;

import java.util.List;

public class IntegralResult {
    private List<IntegralRecord> results;
    private List<PageInfo> pager;
    private String total_integral;

    public List<IntegralRecord> getResults() {
        return results;
    }

    public void setResults(List<IntegralRecord> results) {
        this.results = results;
    }

    public List<PageInfo> getPager() {
        return pager;
    }

    public void setPager(List<PageInfo> pager) {
        this.pager = pager;
    }

    public String getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(String total_integral) {
        this.total_integral = total_integral;
    }
}
