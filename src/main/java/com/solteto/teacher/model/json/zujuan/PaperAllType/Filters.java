/*
 * Groups four lists, of Difficulty, Area, Source and Year beans, into the one object that
 * DataListJson exposes as results.
 */
package com.solteto.teacher.model.json.zujuan.PaperAllType;

import java.util.List;

public class Filters {

	// 难度
	private List<Difficulty> difficulty;
	// 地区
	private List<Area> area;
	// 来源
	private List<Source> source;
	// 时间
	private List<Year> years;

	/**
	 * Each getter returns the stored list itself, and each setter keeps the caller's list without
	 * copying it, so changes on either side are shared; a list that was never set is null.
	 */
	public List<Difficulty> getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(List<Difficulty> difficulty) {
		this.difficulty = difficulty;
	}

	public List<Area> getArea() {
		return area;
	}

	public void setArea(List<Area> area) {
		this.area = area;
	}

	public List<Source> getSource() {
		return source;
	}

	public void setSource(List<Source> source) {
		this.source = source;
	}

	public List<Year> getYears() {
		return years;
	}

	public void setYears(List<Year> years) {
		this.years = years;
	}
}
