/*
 * Keeps the primary-school subject names and ids as two parallel static lists and builds
 * SectionItem entries from them. Both getters return the shared lists themselves, so a change made
 * by one caller is seen by every later caller.
 */
package com.solteto.teacher.commom;

import com.solteto.teacher.model.json.zujuan.section.SectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 小学科目
 * 
 */
public class PrimarySubjects {
	private static List<String> subjectIds = new ArrayList<String>();
	static {
		subjectIds.add("204");
		subjectIds.add("203");
		subjectIds.add("205");
	}

	private static List<String> subjectNames = new ArrayList<String>();
	static {
		subjectNames.add("语文");
		subjectNames.add("数学");
		subjectNames.add("英语");
	}

	public static List<String> getXiaoXueSubjectNames() {
		return subjectNames;
	}

	public static List<String> getXiaoXueSubjectIDs() {
		return subjectIds;
	}

	/**
	 * Pairs names and ids by index, so the two lists must stay the same length. Each call builds
	 * new items: the name, the name prefixed with 小学 as subject, and the id at the same index.
	 */
	public static List<SectionItem> getXiaoXueSubjects() {
		List<SectionItem> xiaoxuelist = new ArrayList<SectionItem>();
		for (int i = 0; i < subjectNames.size(); i++) {
			SectionItem itemInfo = new SectionItem();
			itemInfo.setName(subjectNames.get(i));
			itemInfo.setSubject("小学" + subjectNames.get(i));
			itemInfo.setID(subjectIds.get(i));
			xiaoxuelist.add(itemInfo);
		}
		return xiaoxuelist;
	}

	private static List<String> pendingSubjects;
}
