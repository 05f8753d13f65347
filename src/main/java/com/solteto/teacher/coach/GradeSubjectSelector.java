/*
 * Holds one subject-and-grade selection from a picker: subject ids and names, grade ids, the
 * checked subjects for each grade, checkbox states and highlighted rows, all behind plain getters
 * and setters. Static maps translate between list index, grade id and grade name, and
 * getSelectSubjectNamelist splits the "|"-joined names back into a list.
 */
package com.solteto.teacher.coach;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradeSubjectSelector {
	/**
	 * These maps are static and mutable, so every instance shares them; index 0 gives grade 2,
	 * index 1 gives grade 1, and index 2 gives grade 3.
	 */
	public static Map<Integer, Integer> gradeIdByIndex = new HashMap<Integer, Integer>();
	public static Map<Integer, String> gradeNameById = new HashMap<Integer, String>();
	public static Map<String, Integer> gradeIdByName = new HashMap<String, Integer>();

	static {
		gradeIdByIndex.put(0, 2);
		gradeIdByIndex.put(1, 1);
		gradeIdByIndex.put(2, 3);

		gradeNameById.put(2, "高中");
		gradeNameById.put(1, "初中");
		gradeNameById.put(3, "小学");

		// gradeIdByName is the exact inverse of gradeNameById, so any edit to one needs the
		// matching edit to the other.
		gradeIdByName.put("高中", 2);
		gradeIdByName.put("初中", 1);
		gradeIdByName.put("小学", 3);
	}

	private String subjectId;

	private String subjectIds;
	private String subjectNames;
	private int subjectSelectPostion = -1;   //行高亮

	// upPositionGrade 返回列表时显示勾选
	// gradeId 将要提交的gradeid
	// gradeNET 网络上传的年级字段
	// gradeChecked 年级复选框勾选
	// subjectChecked 学科复选框勾选
	// gradeSparseBooleanArray   各个年级勾选的学科

	private int upPostionGrade = -1;
	private int gradeId = -1;
	private String gradeidsNet;

	private int selectCount = 0; //总计选择年级加学科个数

	/**
	 * This field is package-visible and stays null until it is set, unlike the other collections,
	 * which start empty.
	 */
	SparseBooleanArray sparseBooleanArray;
	private List<Integer> gradeIds = new ArrayList<>();
	public Map<Integer, Boolean> gradeChecked = new HashMap<>();
	public Map<String, Boolean> subjectChecked = new HashMap<>();

	private Map<Integer, SparseBooleanArray> gradeSparseBooleanArray = new HashMap<Integer, SparseBooleanArray>();

	public GradeSubjectSelector() {
		subjectNames = "";
	}

	public String getGradeidsNet() {
		return gradeidsNet;
	}

	public void setGradeidsNet(String gradeidsNet) {
		this.gradeidsNet = gradeidsNet;
	}

	public int getSelectCount() {
		return selectCount;
	}

	public void setSelectCount(int selectCount) {
		this.selectCount = selectCount;
	}

	public int getUpPostionGrade() {
		return upPostionGrade;
	}

	public void setUpPostionGrade(int upPostionGrade) {
		this.upPostionGrade = upPostionGrade;
	}

	public Map<Integer, SparseBooleanArray> getGradeSparseBooleanArray() {
		return gradeSparseBooleanArray;
	}

	public void setGradeSparseBooleanArray(Map<Integer, SparseBooleanArray> gradeSparseBooleanArray) {
		this.gradeSparseBooleanArray = gradeSparseBooleanArray;
	}

	/**
	 * The collection getters return the live object, so a caller that changes it changes this
	 * selector's state.
	 */
	public List<Integer> getGradeIds() {
		return gradeIds;
	}

	public void setGradeIds(List<Integer> gradeIds) {
		this.gradeIds = gradeIds;
	}


	public int getGradeId() {
		return gradeId;
	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSubjecId() {
		return subjectId;
	}

	public void setSubjecId(String subjectId) {
		this.subjectId = subjectId;
	}

	public int getSubjectSelectPostion() {
		return subjectSelectPostion;
	}

	public void setSubjectSelectPostion(int subjectSelectPostion) {
		this.subjectSelectPostion = subjectSelectPostion;
	}

	public SparseBooleanArray getSparseBooleanArray() {
		return sparseBooleanArray;
	}

	public void setSparseBooleanArray(SparseBooleanArray sparseBooleanArray) {
		this.sparseBooleanArray = sparseBooleanArray;
	}

	public String getSubjectIds() {
		return subjectIds;
	}

	public void setSubjectIds(String subjectIds) {
		this.subjectIds = subjectIds;
	}

	/**
	 * Returns "" for null, so after a set to null this still reads as empty, and
	 * getSelectSubjectNamelist returns an empty list.
	 */
	public String getSubjectNames() {
		return subjectNames == null ? "" : subjectNames;
	}

	public void setSubjectNames(String subjectNames) {
		this.subjectNames = subjectNames;
	}

	/**
	 * Splits on "|": "A|B" gives [A, B], "A" gives [A] and "" gives an empty list. The pipe is
	 * escaped because a bare "|" in the regex would match the empty string. split drops trailing
	 * empty pieces, so "A|" gives [A].
	 */
	public List<String> getSelectSubjectNamelist() {
		List<String> items = new ArrayList<>();
		if (subjectNames != null) {
			if (subjectNames.contains("|")) {
				String[] strings = subjectNames.split("\\|");
				for (String s : strings) {
					items.add(s);
				}
			} else {
				if (!subjectNames.equals(""))
					items.add(subjectNames);
			}
		}
		return items;
	}
}
