/*
 * Reads and writes cached subject data: each subject's knowledge-point tree and chapter tree, each
 * stored with a version string in the key/value store behind PreferenceHelper. Keys are built from
 * a prefix ("knowledge" or "chapter"), then "M" for 初中 names or "H" for 高中 names, then the subject
 * word, with "Version" appended for the version entry. The two readers, the two writers and init
 * must therefore name the same 18 subjects with the same spelling. init fills every key from
 * bundled JSON files on first run. update compares a stored version with the one in a VersionInfo
 * and, when they differ, starts a QuestionApi request with a callback that receives that
 * VersionInfo.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.model.json.version.VersionInfo;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.StringUtils;

/**
 * Has only static methods and no fields; all shared state lives in the PreferenceHelper keys,
 * which these methods reach by name.
 */
public class SubjectCacheHelper {
	/****
	 * 读取科目的知识点数据或其版本
	 */
	public static String TransformationSubjectKnowledge(Context context,
			String subjectName, boolean isVersion) {
		// Starts as "" so that a subject name with no case returns an empty string rather than
		// null; update treats an empty version as "not cached" and skips it.
		String result = "";
		// A switch on a String throws NullPointerException when subjectName is null, and matching
		// is exact, so a name with extra spaces or different characters falls to default.
		// isVersion picks between the data key and the same key plus "Version": for "高中数学", true
		// reads "knowledgeHMathVersion" and false reads "knowledgeHMath".
		switch (subjectName) {
		// 初中 names use the "M" part of the key; the following cases repeat this pattern for the
		// other eight subjects.
		case "初中数学":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeMMathVersion")
					: PreferenceHelper.getData(context,
							"knowledgeMMath");
			break;
		case "初中地理":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeMGeographyVersion")
					: PreferenceHelper.getData(context,
							"knowledgeMGeography");
			break;
		case "初中化学":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeMChemistryVersion")
					: PreferenceHelper.getData(context,
							"knowledgeMChemistry");
			break;
		case "初中英语":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeMEnglishVersion")
					: PreferenceHelper.getData(context,
							"knowledgeMEnglish");
			break;
		case "初中历史":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeMHistoryVersion")
					: PreferenceHelper.getData(context,
							"knowledgeMHistory");
			break;
		case "初中物理":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeMPhysicsVersion")
					: PreferenceHelper.getData(context,
							"knowledgeMPhysics");
			break;
		case "初中生物":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeMBiologyVersion")
					: PreferenceHelper.getData(context,
							"knowledgeMBiology");
			break;
		case "初中政治":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeMPoliticsVersion")
					: PreferenceHelper.getData(context,
							"knowledgeMPolitics");
			break;
		case "初中语文":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeMChineseVersion")
					: PreferenceHelper.getData(context,
							"knowledgeMChinese");
			break;
		// 高中 names use the "H" part of the key. Any subject added here also needs a matching case
		// in setSubjectKnowledge and a seed in init, or this read finds nothing.
		case "高中数学":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeHMathVersion")
					: PreferenceHelper.getData(context,
							"knowledgeHMath");
			break;
		case "高中地理":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeHGeographyVersion")
					: PreferenceHelper.getData(context,
							"knowledgeHGeography");
			break;
		case "高中化学":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeHChemistryVersion")
					: PreferenceHelper.getData(context,
							"knowledgeHChemistry");
			break;
		case "高中英语":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeHEnglishVersion")
					: PreferenceHelper.getData(context,
							"knowledgeHEnglish");
			break;
		case "高中历史":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeHHistoryVersion")
					: PreferenceHelper.getData(context,
							"knowledgeHHistory");
			break;
		case "高中物理":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeHPhysicsVersion")
					: PreferenceHelper.getData(context,
							"knowledgeHPhysics");
			break;
		case "高中生物":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeHBiologyVersion")
					: PreferenceHelper.getData(context,
							"knowledgeHBiology");
			break;
		case "高中政治":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeHPoliticsVersion")
					: PreferenceHelper.getData(context,
							"knowledgeHPolitics");
			break;
		case "高中语文":
			result = isVersion ? PreferenceHelper.getData(context,
					"knowledgeHChineseVersion")
					: PreferenceHelper.getData(context,
							"knowledgeHChinese");
			break;
		// An unknown subject leaves result as "", so update never asks the server for that
		// subject's tree.
		default:
			break;
		}
		return result;
	}

	/****
	 * 读取科目的章节数据或其版本
	 */
	public static String TransformationSubjectChapter(Context context,
			String subjectName, boolean isVersion) {
		// Uses the same mapping as the knowledge reader but with the "chapter" prefix; for
		// example, "初中物理" with isVersion true reads "chapterMPhysicsVersion". update calls this
		// with isVersion true when the interface name contains "teachTree".
		String result = "";
		// A null subjectName throws NullPointerException here, and a name that matches no case
		// returns "".
		switch (subjectName) {
		// 初中 names map to "chapterM…" keys; the cases below differ only in the subject word.
		case "初中数学":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterMMathVersion")
					: PreferenceHelper.getData(context,
							"chapterMMath");
			break;
		case "初中地理":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterMGeographyVersion")
					: PreferenceHelper.getData(context,
							"chapterMGeography");
			break;
		case "初中化学":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterMChemistryVersion")
					: PreferenceHelper.getData(context,
							"chapterMChemistry");
			break;
		case "初中英语":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterMEnglishVersion")
					: PreferenceHelper.getData(context,
							"chapterMEnglish");
			break;
		case "初中历史":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterMHistoryVersion")
					: PreferenceHelper.getData(context,
							"chapterMHistory");
			break;
		case "初中物理":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterMPhysicsVersion")
					: PreferenceHelper.getData(context,
							"chapterMPhysics");
			break;
		case "初中生物":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterMBiologyVersion")
					: PreferenceHelper.getData(context,
							"chapterMBiology");
			break;
		case "初中政治":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterMPoliticsVersion")
					: PreferenceHelper.getData(context,
							"chapterMPolitics");
			break;
		case "初中语文":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterMChineseVersion")
					: PreferenceHelper.getData(context,
							"chapterMChinese");
			break;
		// 高中 names map to "chapterH…" keys; keep this list the same as setSubjectChapter and the
		// chapter part of init.
		case "高中数学":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterHMathVersion")
					: PreferenceHelper.getData(context,
							"chapterHMath");
			break;
		case "高中地理":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterHGeographyVersion")
					: PreferenceHelper.getData(context,
							"chapterHGeography");
			break;
		case "高中化学":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterHChemistryVersion")
					: PreferenceHelper.getData(context,
							"chapterHChemistry");
			break;
		case "高中英语":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterHEnglishVersion")
					: PreferenceHelper.getData(context,
							"chapterHEnglish");
			break;
		case "高中历史":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterHHistoryVersion")
					: PreferenceHelper.getData(context,
							"chapterHHistory");
			break;
		case "高中物理":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterHPhysicsVersion")
					: PreferenceHelper.getData(context,
							"chapterHPhysics");
			break;
		case "高中生物":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterHBiologyVersion")
					: PreferenceHelper.getData(context,
							"chapterHBiology");
			break;
		case "高中政治":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterHPoliticsVersion")
					: PreferenceHelper.getData(context,
							"chapterHPolitics");
			break;
		case "高中语文":
			result = isVersion ? PreferenceHelper.getData(context,
					"chapterHChineseVersion")
					: PreferenceHelper.getData(context,
							"chapterHChinese");
			break;
		// An unmatched name leaves result as "", which callers of the version form read as "no
		// stored version".
		default:
			break;
		}
		// Returns the stored text as PreferenceHelper gives it back; no parsing is done here, so
		// callers get raw JSON or a raw version string.
		return result;
	}

	/****
	 * 设置知识点数据或其版本
	 */
	public static void setSubjectKnowledge(Context context,
			String subjectName, String subjectKnowledge, boolean isVersion) {
		// Writes subjectKnowledge under the key that TransformationSubjectKnowledge reads for the
		// same name and flag, so storing under "高中化学" with isVersion false is returned by
		// TransformationSubjectKnowledge("高中化学", false). A data write and its version write are
		// two separate calls, and this method never touches the other entry.
		switch (subjectName) {
		// 初中 names write "knowledgeM…" keys; with isVersion true the value goes to the key ending
		// in "Version".
		case "初中数学":
			if (isVersion)
				PreferenceHelper.setData(context,
						"knowledgeMMathVersion",
						subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeMMath",
						subjectKnowledge);
			break;
		case "初中地理":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeMGeographyVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeMGeography",
						subjectKnowledge);
			break;
		case "初中化学":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeMChemistryVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeMChemistry",
						subjectKnowledge);
			break;
		case "初中英语":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeMEnglishVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeMEnglish",
						subjectKnowledge);
			break;
		case "初中历史":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeMHistoryVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeMHistory",
						subjectKnowledge);
			break;
		case "初中物理":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeMPhysicsVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeMPhysics",
						subjectKnowledge);
			break;
		case "初中生物":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeMBiologyVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeMBiology",
						subjectKnowledge);
			break;
		case "初中政治":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeMPoliticsVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeMPolitics",
						subjectKnowledge);
			break;
		case "初中语文":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeMChineseVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeMChinese",
						subjectKnowledge);
			break;
		// 高中 names write "knowledgeH…" keys, following the same data-or-version choice.
		case "高中数学":
			if (isVersion)
				PreferenceHelper.setData(context,
						"knowledgeHMathVersion",
						subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeHMath",
						subjectKnowledge);
			break;
		case "高中地理":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeHGeographyVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeHGeography",
						subjectKnowledge);
			break;
		case "高中化学":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeHChemistryVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeHChemistry",
						subjectKnowledge);
			break;
		case "高中英语":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeHEnglishVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeHEnglish",
						subjectKnowledge);
			break;
		case "高中历史":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeHHistoryVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeHHistory",
						subjectKnowledge);
			break;
		case "高中物理":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeHPhysicsVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeHPhysics",
						subjectKnowledge);
			break;
		case "高中生物":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeHBiologyVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeHBiology",
						subjectKnowledge);
			break;
		case "高中政治":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeHPoliticsVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeHPolitics",
						subjectKnowledge);
			break;
		case "高中语文":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"knowledgeHChineseVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"knowledgeHChinese",
						subjectKnowledge);
			break;
		// An unmatched subject name writes nothing and reports no error, so the caller cannot tell
		// that the value was dropped.
		default:
			break;
		}
	}

	/****
	 * 设置章节数据或其版本
	 */
	public static void setSubjectChapter(Context context, String subjectName,
			String subjectKnowledge, boolean isVersion) {
		// Stores into the "chapter" keys even though the value parameter is named
		// subjectKnowledge; it pairs with TransformationSubjectChapter. For example, "高中语文" with
		// isVersion true writes "chapterHChineseVersion". A null subjectName throws
		// NullPointerException at this switch.
		switch (subjectName) {
		// 初中 names write "chapterM…" keys; each case writes exactly one key.
		case "初中数学":
			if (isVersion)
				PreferenceHelper.setData(context,
						"chapterMMathVersion",
						subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterMMath",
						subjectKnowledge);
			break;
		case "初中地理":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterMGeographyVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterMGeography",
						subjectKnowledge);
			break;
		case "初中化学":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterMChemistryVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterMChemistry",
						subjectKnowledge);
			break;
		case "初中英语":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterMEnglishVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterMEnglish",
						subjectKnowledge);
			break;
		case "初中历史":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterMHistoryVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterMHistory",
						subjectKnowledge);
			break;
		case "初中物理":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterMPhysicsVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterMPhysics",
						subjectKnowledge);
			break;
		case "初中生物":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterMBiologyVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterMBiology",
						subjectKnowledge);
			break;
		case "初中政治":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterMPoliticsVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterMPolitics",
						subjectKnowledge);
			break;
		case "初中语文":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterMChineseVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterMChinese",
						subjectKnowledge);
			break;
		// 高中 names write "chapterH…" keys.
		case "高中数学":
			if (isVersion)
				PreferenceHelper.setData(context,
						"chapterHMathVersion",
						subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterHMath",
						subjectKnowledge);
			break;
		case "高中地理":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterHGeographyVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterHGeography",
						subjectKnowledge);
			break;
		case "高中化学":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterHChemistryVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterHChemistry",
						subjectKnowledge);
			break;
		case "高中英语":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterHEnglishVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterHEnglish",
						subjectKnowledge);
			break;
		case "高中历史":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterHHistoryVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterHHistory",
						subjectKnowledge);
			break;
		case "高中物理":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterHPhysicsVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterHPhysics",
						subjectKnowledge);
			break;
		case "高中生物":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterHBiologyVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterHBiology",
						subjectKnowledge);
			break;
		case "高中政治":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterHPoliticsVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterHPolitics",
						subjectKnowledge);
			break;
		case "高中语文":
			if (isVersion)
				PreferenceHelper
						.setData(
								context,
								"chapterHChineseVersion",
								subjectKnowledge);
			else
				PreferenceHelper.setData(context,
						"chapterHChinese",
						subjectKnowledge);
			break;
		// Unknown names fall through without writing, just as in setSubjectKnowledge.
		default:
			break;
		}
	}

	/****
	 * 初始化本地缓存文件
	 */
	public static void init(Context context) {
		// Only the "knowledgeHBiology" entry is checked as the first-run marker. When it holds any
		// text, none of the other keys are written, even if some of them are empty.
		String data = PreferenceHelper.getData(context,
				"knowledgeHBiology");
		// On first run this copies 36 subject trees (18 knowledge, 18 chapter) plus three shared
		// lists from bundled JSON files, and gives each one a version string. Those seeded
		// versions are what later let update act, because update skips entries whose stored
		// version is empty.
		if (StringUtils.isEmpty(data)) {
			// The marker key is the first one written, so once this line has stored non-empty
			// text, a later call skips the whole block.
			PreferenceHelper.setData(context,
					"knowledgeHBiology", JsonUtils
							.getJson(context, "knowledge/knowledgeHBiology.Json"));
			// "1.0" is the starting version. update compares by string equality only, so any other
			// server string, higher or lower, such as "0.9" or "1.2", leads to a refetch.
			PreferenceHelper.setData(context,
					"knowledgeHBiologyVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeHChemistry", JsonUtils
							.getJson(context, "knowledge/knowledgeHChemistry.Json"));
			PreferenceHelper.setData(context,
					"knowledgeHChemistryVersion",
					"1.0");
			PreferenceHelper.setData(context,
					"knowledgeHChinese", JsonUtils
							.getJson(context, "knowledge/knowledgeHChinese.Json"));
			PreferenceHelper.setData(context,
					"knowledgeHChineseVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeHEnglish", JsonUtils
							.getJson(context, "knowledge/knowledgeHEnglish.Json"));
			PreferenceHelper.setData(context,
					"knowledgeHEnglishVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeHGeography", JsonUtils
							.getJson(context, "knowledge/knowledgeHGeography.Json"));
			PreferenceHelper
					.setData(context,
							"knowledgeHGeographyVersion",
							"1.0");
			PreferenceHelper.setData(context,
					"knowledgeHHistory", JsonUtils
							.getJson(context, "knowledge/knowledgeHHistory.Json"));
			PreferenceHelper.setData(context,
					"knowledgeHHistoryVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeHMath", JsonUtils
							.getJson(context, "knowledge/knowledgeHMath.Json"));
			PreferenceHelper.setData(context,
					"knowledgeHMathVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeHPhysics", JsonUtils
							.getJson(context, "knowledge/knowledgeHPhysics.Json"));
			PreferenceHelper.setData(context,
					"knowledgeHPhysicsVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeHPolitics", JsonUtils
							.getJson(context, "knowledge/knowledgeHPolitics.Json"));
			PreferenceHelper.setData(context,
					"knowledgeHPoliticsVersion", "1.0");
			// The 初中 knowledge trees follow, read from the same "knowledge/" folder with "M" in
			// both the key and the file name.
			PreferenceHelper.setData(context,
					"knowledgeMBiology", JsonUtils
							.getJson(context, "knowledge/knowledgeMBiology.Json"));
			PreferenceHelper.setData(context,
					"knowledgeMBiologyVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeMChemistry", JsonUtils
							.getJson(context, "knowledge/knowledgeMChemistry.Json"));
			PreferenceHelper.setData(context,
					"knowledgeMChemistryVersion",
					"1.0");
			PreferenceHelper.setData(context,
					"knowledgeMChinese", JsonUtils
							.getJson(context, "knowledge/knowledgeMChinese.Json"));
			PreferenceHelper.setData(context,
					"knowledgeMChineseVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeMEnglish", JsonUtils
							.getJson(context, "knowledge/knowledgeMEnglish.Json"));
			PreferenceHelper.setData(context,
					"knowledgeMEnglishVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeMGeography", JsonUtils
							.getJson(context, "knowledge/knowledgeMGeography.Json"));
			PreferenceHelper
					.setData(context,
							"knowledgeMGeographyVersion",
							"1.0");
			PreferenceHelper.setData(context,
					"knowledgeMHistory", JsonUtils
							.getJson(context, "knowledge/knowledgeMHistory.Json"));
			PreferenceHelper.setData(context,
					"knowledgeMHistoryVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeMMath", JsonUtils
							.getJson(context, "knowledge/knowledgeMMath.Json"));
			PreferenceHelper.setData(context,
					"knowledgeMMathVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeMPhysics", JsonUtils
							.getJson(context, "knowledge/knowledgeMPhysics.Json"));
			PreferenceHelper.setData(context,
					"knowledgeMPhysicsVersion", "1.0");
			PreferenceHelper.setData(context,
					"knowledgeMPolitics", JsonUtils
							.getJson(context, "knowledge/knowledgeMPolitics.Json"));
			PreferenceHelper.setData(context,
					"knowledgeMPoliticsVersion", "1.0");

			// The chapter trees come from the "chapter/" folder and use the keys that
			// TransformationSubjectChapter reads; for example, "chapter/chapterHMath.Json" goes
			// into "chapterHMath".
			PreferenceHelper.setData(context,
					"chapterHBiology", JsonUtils
							.getJson(context, "chapter/chapterHBiology.Json"));
			PreferenceHelper.setData(context,
					"chapterHBiologyVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterHChemistry", JsonUtils
							.getJson(context, "chapter/chapterHChemistry.Json"));
			PreferenceHelper.setData(context,
					"chapterHChemistryVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterHChinese", JsonUtils
							.getJson(context, "chapter/chapterHChinese.Json"));
			PreferenceHelper.setData(context,
					"chapterHChineseVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterHEnglish", JsonUtils
							.getJson(context, "chapter/chapterHEnglish.Json"));
			PreferenceHelper.setData(context,
					"chapterHEnglishVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterHGeography", JsonUtils
							.getJson(context, "chapter/chapterHGeography.Json"));
			PreferenceHelper
					.setData(context,
							"chapterHGeographyVersion",
							"1.0");
			PreferenceHelper.setData(context,
					"chapterHHistory", JsonUtils
							.getJson(context, "chapter/chapterHHistory.Json"));
			PreferenceHelper.setData(context,
					"chapterHHistoryVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterHMath", JsonUtils
							.getJson(context, "chapter/chapterHMath.Json"));
			PreferenceHelper.setData(context,
					"chapterHMathVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterHPhysics", JsonUtils
							.getJson(context, "chapter/chapterHPhysics.Json"));
			PreferenceHelper.setData(context,
					"chapterHPhysicsVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterHPolitics", JsonUtils
							.getJson(context, "chapter/chapterHPolitics.Json"));
			PreferenceHelper.setData(context,
					"chapterHPoliticsVersion", "1.0");
			// The 初中 chapter trees use "chapterM…" keys and are seeded with version "1.0" like the
			// rest.
			PreferenceHelper.setData(context,
					"chapterMBiology", JsonUtils
							.getJson(context, "chapter/chapterMBiology.Json"));
			PreferenceHelper.setData(context,
					"chapterMBiologyVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterMChemistry", JsonUtils
							.getJson(context, "chapter/chapterMChemistry.Json"));
			PreferenceHelper.setData(context,
					"chapterMChemistryVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterMChinese", JsonUtils
							.getJson(context, "chapter/chapterMChinese.Json"));
			PreferenceHelper.setData(context,
					"chapterMChineseVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterMEnglish", JsonUtils
							.getJson(context, "chapter/chapterMEnglish.Json"));
			PreferenceHelper.setData(context,
					"chapterMEnglishVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterMGeography", JsonUtils
							.getJson(context, "chapter/chapterMGeography.Json"));
			PreferenceHelper
					.setData(context,
							"chapterMGeographyVersion",
							"1.0");
			PreferenceHelper.setData(context,
					"chapterMHistory", JsonUtils
							.getJson(context, "chapter/chapterMHistory.Json"));
			PreferenceHelper.setData(context,
					"chapterMHistoryVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterMMath", JsonUtils
							.getJson(context, "chapter/chapterMMath.Json"));
			PreferenceHelper.setData(context,
					"chapterMMathVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterMPhysics", JsonUtils
							.getJson(context, "chapter/chapterMPhysics.Json"));
			PreferenceHelper.setData(context,
					"chapterMPhysicsVersion", "1.0");
			PreferenceHelper.setData(context,
					"chapterMPolitics", JsonUtils
							.getJson(context, "chapter/chapterMPolitics.Json"));
			PreferenceHelper.setData(context,
					"chapterMPoliticsVersion", "1.0");

			// The paper-type list is read by update when the entry id is "5".
			PreferenceHelper.setData(context,
					"paperAllTypes", JsonUtils
							.getJson(context, "PaperAllTypes.Json"));
			// Seeded as "1.1" rather than "1.0". A server reporting "1.0" for this list would
			// therefore still differ and cause a fetch.
			PreferenceHelper.setData(context,
					"paperAllTypesVersion", "1.1");

			// The question-type list is checked by update when the entry id is "4".
			PreferenceHelper.setData(context,
					"questionTypeList", JsonUtils
							.getJson(context, "questionTypeList.Json"));
			PreferenceHelper.setData(context,
					"questionTypeListVersion", "1.0");

			// The subject list is checked by update when the entry id is "3".
			PreferenceHelper.setData(context,
					"subject", JsonUtils.getJson(
							context, "Subject.Json"));
			PreferenceHelper.setData(context,
					"subjectVersion", "1.0");

		}
	}

	/***
	 * 获取最新的资源文件数据
	 */
	public static void update(Context context, VersionInfo versionInfo) {
		// Holds the stored version string for whichever branch runs; it is compared with
		// versionInfo.getInterface_version() by equals.
		String version;
		// A non-empty upsubject means the entry is about one subject's tree. That name goes to the
		// Transformation readers, so it must exactly match one of the 18 case labels to produce a
		// non-empty version.
		if (!StringUtils.isEmpty(versionInfo.getInterface_upsubject())) {// 有科目需要加载;
			// "teachTree" is tested before "knowledgeTree", so a name containing both takes the
			// chapter path. A null interface name throws NullPointerException here.
			if (versionInfo.getInterface_name().contains("teachTree")) {
				// 获取该科目章节的版本信息
				version = TransformationSubjectChapter(context,
						versionInfo.getInterface_upsubject(), true);
				// Both conditions must hold: an empty stored version (never seeded, or an unknown
				// subject) skips the fetch, and equal strings mean the cache is current. For
				// example, a stored "1.0" against a server "1.2" fetches, but against "1.0" does
				// nothing. The id passed on is everything before the last "teachTree", so
				// "27teachTree" gives "27".
				if (!StringUtils.isEmpty(version)
						&& !version.equals(versionInfo.getInterface_version())) {
					// 更新章节
					QuestionApi
							.getChapterTreeBySubjectId(
									versionInfo.getInterface_name().substring(
											0,
											versionInfo.getInterface_name()
													.lastIndexOf("teachTree")),
									new SubjectChapterCallback(context,
											context, versionInfo));
				}
			} else if (versionInfo.getInterface_name().contains("knowledgeTree")) {
				//获取该科目知识点的版本信息
				version = TransformationSubjectKnowledge(context,
						versionInfo.getInterface_upsubject(), true);
				// The knowledge path applies the same empty-or-equal test. It fetches by subject
				// name rather than by an id cut from the interface name, so the name is passed on
				// unchanged.
				if (!StringUtils.isEmpty(version)
						&& !version.equals(versionInfo.getInterface_version())) {
					//更新知识点
					QuestionApi.getKnowledgeTreeBySubjectName(
							versionInfo.getInterface_upsubject(),
							new SubjectKnowledgeCallback(context, context, versionInfo));
				}
			}
		} else {// 没有科目需要加载
			// With no subject, the entry is identified by its id. A null id throws
			// NullPointerException at the switch below.
			String id = versionInfo.getId();
			// -1 marks "no list to check" and falls to the default branch of the second switch.
			int type = -1;
			// Maps ids to lists: "3" is the subject list, "4" the question types and "5" the paper
			// types. "6" becomes 3, which has no case below, so it leads to no request either.
			switch (id) {
			case "3":
				type = 0;
				break;
			case "4":
				type = 1;
				break;
			case "5":
				type = 2;
				break;
			case "6":
				type = 3;
				break;
			default :
				break;
			}
			// Each case reads its own version key, seeded by init, and starts a request only when
			// that stored value is non-empty and differs from the server's.
			switch (type) {
			case 0:
				version = PreferenceHelper.getData(context,
						"subjectVersion");
				// For example, if "subjectVersion" is "1.0" and the server sends "1.1", the
				// subject list is requested; an identical string leaves it alone.
				if (!StringUtils.isEmpty(version)
						&& !version.equals(versionInfo.getInterface_version())) {
					//更新科目;
					QuestionApi.getChapterSubjectList(new SubjectCallback(context, context, versionInfo));
				}
				break;
			case 1:
				version = PreferenceHelper.getData(context,
						"questionTypeListVersion");
				// Same test against "questionTypeListVersion"; the request takes only the callback
				// and no subject argument.
				if (!StringUtils.isEmpty(version)
						&& !version.equals(versionInfo.getInterface_version())) {
					//更新题目类型;
					QuestionApi.getQuestionTypeBySubjectName(new QuestionTypeListCallback(context, context, versionInfo));
				}
				break;
			case 2:
				version = PreferenceHelper.getData(context,
						"paperAllTypesVersion");
				// Same test against "paperAllTypesVersion", which init seeds as "1.1".
				if (!StringUtils.isEmpty(version)
						&& !version.equals(versionInfo.getInterface_version())) {
					//更新试卷类型;
					QuestionApi.getPaperAllTypes(new PaperTypesCallback(context, context, versionInfo));
				}
				break;
			// Types -1 and 3 end here without contacting the server.
			default :
				break;
			}
		}
	}

}
