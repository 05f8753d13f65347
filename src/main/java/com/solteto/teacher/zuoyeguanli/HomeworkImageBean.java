/*
 * Holds one homework image record: a comma-joined URL string, a batch number, per-image beans and
 * nested resource lists. The accessors use underscore names such as img_url and batch_num, so
 * bean-based JSON mapping matches those keys rather than the field names.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.job.bean.JobDetailsJson;

import java.util.ArrayList;
import java.util.List;

public class HomeworkImageBean {
	private String imgUrl;
	private int batchNum;
	private List<ImgBean> imgSet;
	private List<List<JobDetailsJson.ResultsEntity.SourceEntity.ImgResourceEntity>> resource;

	public List<List<JobDetailsJson.ResultsEntity.SourceEntity.ImgResourceEntity>> getResource() {
		return resource;
	}

	public void setResource(List<List<JobDetailsJson.ResultsEntity.SourceEntity.ImgResourceEntity>> resource) {
		this.resource = resource;
	}

	public List<ImgBean> getImg_set() {
		return imgSet;
	}

	public void setImg_set(List<ImgBean> img_set) {
		this.imgSet = img_set;
	}

	public int getBatch_num() {
		return batchNum;
	}

	public void setBatch_num(int batch_num) {
		this.batchNum = batch_num;
	}

	public void setImg_url(String img_url) {
		this.imgUrl = img_url;
	}

	public String getImg_url() {
		return imgUrl;
	}

	/**
	 * Splits imgUrl on commas, e.g. "a.jpg,b.jpg" gives two entries; a value without a comma gives
	 * a one-entry list, and null is first replaced by "" in the field itself. A lone "," gives an
	 * empty list, because split drops trailing empty strings.
	 */
	public ArrayList<String> getImgList() {
		ArrayList<String> imgList = new ArrayList<String>();
		if (imgUrl != null && imgUrl.contains(",")) {
			String[] urls = imgUrl.split(",");
			for (String url : urls) {
				imgList.add(url);
			}
		} else {
			if (imgUrl == null) {
				imgUrl = "";
			}
			imgList.add(imgUrl);
		}
		return imgList;
	}
}
