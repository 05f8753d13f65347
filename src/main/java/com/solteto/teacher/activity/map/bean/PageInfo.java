/*
 * Paging details that come with a list response: the total, page count, current page, its size,
 * next and previous flags and page size, all kept as strings. It also holds the page numbers to
 * show in a page bar.
 */
package com.solteto.teacher.activity.map.bean;

import java.util.List;

public class PageInfo {
	/**
	 * Every count and flag here is a string, so callers must parse it themselves and handle null
	 * or non-numeric text.
	 */
	private String total	;// 信息总数
	private String pages;// 总页数
	private String page;// 当前页码数
	private String size	;// 当前页码信息数
	private String next	;// 是否有下一页
	private String prev	;// 是否有上一页
	private String pagesize;// 每页查询数
	/**
	 * Null until set. The getter hands back the stored list itself.
	 */
	private List<Integer> pageArray;// 页码栏数组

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

	public List<Integer> getPageArray() {
		return pageArray;
	}

	public void setPageArray(List<Integer> pageArray) {
		this.pageArray = pageArray;
	}


}
