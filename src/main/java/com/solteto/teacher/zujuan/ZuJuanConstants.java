/*
 * Holds shared constants for composing papers, plus two lookup maps from subject name to id and to
 * code built once when the class loads.
 */
package com.solteto.teacher.zujuan;

import java.util.HashMap;
import java.util.Map;

public class ZuJuanConstants {
	public static final int PAGE_SIZE = 45;
	public static final int DEFAULT_LIMIT = 5;
	public static final String QUESTION_TYPE_KEY = "tixing";

	/**
	 * Filter label compared against or offered as the no-restriction choice.
	 */
	public static final String ANY_FILTER = "不限";
	/**
	 * A JSON paper template kept as one string literal; its embedded quotes are escaped, so any
	 * edit must keep the JSON valid.
	 */
	public static final String TEST_PAPER_TEMPLATE = "{\"test_paper_head\":{\"test_paper_type\":\"D\",\"security_label\":\"绝密★启用前\",\"main_title\":\"2016-2017 xxx 学校模拟考试\",\"sub_title\":\"试卷副标题\",\"test_paper_info\":\"考试范围：xxx；考试时间：100分钟；命题人：xxx\",\"candidate_input\":\"学校：<u>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>姓名：<u>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>班级：<u>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>考号：<u>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>\",\"score_bar\":\"1\",\"matters_need_attention\":\"1．答题前填写好自己的姓名、班级、考号等信息<br>2．请将答案正确填写在答题卡上\"},\"test_paper_body\":{\"first_volume_title\":\"第I卷（选择题）\",\"first_volume_notes\":\"\",\"first_volume_content\":[{\"question_type\":\"选择题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"}],\"second_volume_title\":\"第II卷（非选择题）\",\"second_volume_notes\":\"\",\"second_volume_content\":[{\"question_type\":\"填空题\",\"question_Notes\":\"\",\"question_item\":\"389465\",\"display_set\":\"0\",\"score_display\":\"0\"},{\"question_type\":\"判断题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"},{\"question_type\":\"解答题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"},{\"question_type\":\"证明题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"},{\"question_type\":\"计算题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"},{\"question_type\":\"作图题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"}]},\"display_info\":\",1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0\"}\n";

	public static final String SUBJECT_NAME_KEY = "xuekeName";
	public static final String SUBJECT_ID_KEY = "xuekeId";
	/**
	 * Filled from SUBJECT_NAMES and SUBJECT_IDS by the static block below.
	 */
	public static final Map<String, String> SUBJECT_NAME_TO_ID = new HashMap<String, String>();
	/**
	 * Filled from SUBJECT_NAMES and SUBJECT_CODES by the static block below.
	 */
	public static final Map<String, String> SUBJECT_NAME_TO_CODE = new HashMap<String, String>();
	/**
	 * The three subject arrays are parallel: entry i of each belongs to the same subject, so all
	 * three must keep the same order and each holds 18 entries.
	 */
	private static String[] SUBJECT_IDS = new String[] { "96577", "96578", "96579", "96580", "96581", "96582",
			"96583", "96584", "96585", "96586", "96587", "96588", "96589", "96590", "96591", "96592", "96593", "96594" };
	private static String[] SUBJECT_NAMES = new String[] { "高中语文", "高中数学", "高中英语", "高中物理", "高中化学", "高中生物",
			"高中政治", "高中历史", "高中地理", "初中语文", "初中数学", "初中英语", "初中物理", "初中化学", "初中生物", "初中政治", "初中历史",
			"初中地理" };

	private static String[] SUBJECT_CODES = new String[] { "109", "161", "165", "166", "167", "168", "169", "170",
			"171", "189", "193", "194", "195", "196", "197", "198", "199", "200" };
	static {
		// Both loops stop at SUBJECT_NAMES.length, so the id and code arrays must be at least as
		// long; a repeated name would keep only its last value. For example, index 1 maps 高中数学 to
		// id 96578 and to code 161.
		for (int i = 0; i < SUBJECT_NAMES.length; i++) {
			SUBJECT_NAME_TO_ID.put(SUBJECT_NAMES[i], SUBJECT_IDS[i]);
		}
		for (int i = 0; i < SUBJECT_NAMES.length; i++) {
			SUBJECT_NAME_TO_CODE.put(SUBJECT_NAMES[i], SUBJECT_CODES[i]);
		}
	}

	/**
	 * Cache key shared by ShiTiLanBridge, which reads and rewrites the basket, and
	 * ClearShiTiLanListener, which removes it.
	 */
	public static final String SHITI_LAN_KEY = "shitilan";
}
