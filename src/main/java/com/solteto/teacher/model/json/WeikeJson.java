/*
 * Carries one WeikeInfo, a title, description and URL, as results beside the BaseJson error
 * fields.
 */
package com.solteto.teacher.model.json;

public class WeikeJson extends BaseJson {
	private WeikeInfo results;
	public WeikeInfo getResults() {
		return results;
	}
	public void setResults(WeikeInfo results) {
		this.results = results;
	}
	public static class WeikeInfo{
		private String weikeTitle;
		private String desc;
		private String url;
		/**
		 * The title is exposed as property weike_title, while the other two fields keep their own
		 * names.
		 */
		public String getWeike_title() {
			return weikeTitle;
		}
		public void setWeike_title(String weikeTitle) {
			this.weikeTitle = weikeTitle;
		}
		public String getDesc() {
			return desc;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
	}

}
