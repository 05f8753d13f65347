/*
 * Holds one homework question as a data bean: its descriptive metadata, the list of content
 * elements, attached micro-lessons, and the student's answers and answer pictures. Most members
 * are plain accessors, and the logic sits in a few helpers near the end. Sub-question answers are
 * stored by position. A second map turns a position into a sub-question id, and that id then keys
 * the per-sub-question picture map. Picture sources are kept both as a key-value map and as a
 * comma-joined string field: setMyAnswerPicFrom rewrites the string from the map, and
 * initMyAnswerPicFrom rebuilds the map from the string when the map is absent.
 */
package com.solteto.teacher.bean.paperHomeWork;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 记录答案
 * 
 */
public class HomeWorkQuestion {

	/**
	 * Defaults to true, so a new question has this flag on until a caller clears it.
	 */
	private boolean showAddErrorView=true;
	public boolean isShowAddErrorView() {
		return showAddErrorView;
	}

	public void setShowAddErrorView(boolean showAddErrorView) {
		this.showAddErrorView = showAddErrorView;
	}

	// 题目Id
	private String origDocID;
	// 试卷Id
	private String origSubjID;
	// 所属学科ID
	private String subject;
	// 试题类型ID
	private String origTypeID;
	// 试题类型
	private String type;
	// 考点ID
	private String origKeyID;
	// 考点
	private String key;
	// 二级考点ID
	private String origKeyCascadeID;
	// 二级考点
	private String keyCascade;
	// 知识点ID
	private String origTeachID;
	// 知识点
	private String teach;
	// 二级知识点ID
	private String origTeachCascadeID;
	// 二级知识点
	private String teachCascade;
	// 年级ID
	private String gradeID;
	// 年级
	private String grade;
	// 难度ID
	private String origDifficultyID;
	// 难度
	private String difficulty;
	// 题目来源ID
	private String origLevelID;
	// 题目来源
	private String level;
	// 省份ID
	private String origProvinceID;
	// 省份
	private String province;
	// 年份ID
	private String origYearID;
	// 年份
	private String year;
	// 来源类型ID
	private String origSourceTypeID;
	// 来源类型
	private String sourceType;
	// 答案时间
	private String anwserTime;
	// 质量ID
	private String origQualityID;
	// 质量
	private String quality;
	// 创建用户ID
	private String createdUserID;
	// 用途ID
	private String origApplyID;
	// 用途
	private String apply;
	// 主文档内容
	private String text;
	// 分值
	private String score;
	// 评论
	private String comments;
	// 子问题数量
	private String subQstNum;
	// 是否公开
	private String isPublic;
	// 是否合格
	private String isMark;
	// 是否显示
	private int isVisible;
	// 创建时间
	private String createdAt;
	// 最近编辑时间
	private String lastModifiedAt;
	// 最近更新用户ID
	private String lastModifiedBy;
	private String id;
	// 题目内容
	private List<QuestionElement> content;
	// 我的答案
	private String myAnswer;
	/**
	 * Read by getMyAnswerCommit only when subQstNum is exactly "0"; for any other value, including
	 * null, that getter returns myAnswer instead.
	 */
	private String myAnswerCommit;
	// 是否有微课
	private int isHaveWk;
	private List<MicroLesson> wkData;
	/**
	 * Stored and set separately from favorite, which has its own accessors below.
	 */
	private boolean collection;
	// 收藏
	private boolean favorite;
	// 主观题图片地址
	private String myAnswerPic;
	/**
	 * Starts as an empty string rather than null, so a fresh object returns "" from
	 * getCommitMyAnswerPic.
	 */
	private String commitMyAnswerPic = "";
	// 图片存储的本地地址
	private String localPath;
	// 小题作答集合
	private Map<Integer, String> subQuestionPositionAnswer;
	// 小题位置对应的小题Id
	public Map<Integer, String> subQuestionPositionQuestionId = new HashMap<Integer, String>();
	// 听力url
	private String listeningUrl;
	// 是否查看过解析
	@JSONField(name="isLookParse")
	private boolean showAnalysis = false;
 
	//选填判断题目
	private String judgingText;
	/**
	 * Exposed only through getCh_score and setCh_score, so the accessor property name is ch_score
	 * while the field is chScore.
	 */
	private String chScore;
	/**
	 * Two getter names (getIsInShiTiLan, isInShiTiLan) and two setter names (setIsInShiTiLan,
	 * setInShiTiLan) all read or write this one field.
	 */
	private int inShiTiLan = 0;// 是否已加入试题篮 0 未加入 1 已加入
	
	/**
	 * Created lazily by setMyAnswerPicFrom or initMyAnswerPicFrom. Each key and value is joined
	 * with '.', and entries are joined with ','. Text containing either character will not split
	 * back into the same pairs.
	 */
	public Map<String,String> myAnswerPicSources;//图片来源，
	
	/**
	 * Comma-joined text form of myAnswerPicSources. setMyAnswerPicFrom rewrites it after every
	 * put, and initMyAnswerPicFrom parses it back into the map.
	 */
	public String myAnswerPicFrom;
	
	/**
	 * Keyed by sub-question id, not by position; getSubQuestionMyAnswerPicByPostion reaches it
	 * through subQuestionPositionQuestionId.
	 */
	public Map<String, String> subQuestionAnswerPic = new HashMap<String, String>();// 所有小题的主观题图片信息
	/**
	 * Keyed by String, unlike the Integer-keyed position maps; read and replaced through
	 * getSubQestionMyAnswer and setSubQestionMyAnswer.
	 */
	public Map<String, String> subQuestionMyAnswer = new HashMap<String, String>();

	

	

	public String getCh_score() {
		return chScore;
	}

	public void setCh_score(String chScore) {
		this.chScore = chScore;
	}

	/**
	 * The property name is judging_text while the field is judgingText, as with the ch_score
	 * accessors.
	 */
	public String getJudging_text() {
		return judgingText;
	}

	public void setJudging_text(String judging_text) {
		this.judgingText = judging_text;
	}

	public Map<Integer, String> getSubQuestionPositionAnswer() {
		return subQuestionPositionAnswer;
	}

	public void setSubQuestionPositionAnswer(Map<Integer, String> subQuestionPositionAnswer) {
		this.subQuestionPositionAnswer = subQuestionPositionAnswer;
	}

	public Map<Integer, String> getSubQuestionPositionQuestionId() {
		return subQuestionPositionQuestionId;
	}

	/**
	 * The position lookups below call get on this map without a null check, so the map passed here
	 * must not be null.
	 */
	public void setSubQuestionPositionQuestionId(Map<Integer, String> subQuestionPositionQuestionId) {
		this.subQuestionPositionQuestionId = subQuestionPositionQuestionId;
	}

	/**
	 * The same naming split applies here: the property is listening_url and the field is
	 * listeningUrl.
	 */
	public String getListening_url() {
		return listeningUrl;
	}

	public void setListening_url(String listeningUrl) {
		this.listeningUrl = listeningUrl;
	}

	public void setIsHaveWk(int isHaveWk) {
		this.isHaveWk = isHaveWk;
	}

	public List<MicroLesson> getWkData() {
		return wkData;
	}

	public void setWkData(List<MicroLesson> wkData) {
		this.wkData = wkData;
	}

	public Map<String, String> getSubQestionMyAnswer() {
		return subQuestionMyAnswer;
	}

	public void setSubQestionMyAnswer(Map<String, String> subQuestionMyAnswer) {
		this.subQuestionMyAnswer = subQuestionMyAnswer;
	}


	/**
	 * Returns the raw int rather than a boolean, so callers compare it with the 0 or 1 values.
	 */
	public int getIsInShiTiLan() {

		return inShiTiLan;
	}

	public int getIsHaveWk() {
		return isHaveWk;
	}

	public boolean isCollection() {
		return collection;
	}

	public void setCollection(boolean collection) {
		this.collection = collection;
	}

	public void setIsInShiTiLan(int inShiTiLan) {
		this.inShiTiLan = inShiTiLan;
	}

	public int isInShiTiLan() {
		return inShiTiLan;
	}

	public void setInShiTiLan(int inShiTiLan) {
		this.inShiTiLan = inShiTiLan;
	}

	public String getMyAnswer() {
		return myAnswer;
	}

	public void setMyAnswer(String myAnswer) {
		this.myAnswer = myAnswer;
	}

	/**
	 * Reads favorite, not collection.
	 */
	public boolean isShouCahng() {
		return favorite;
	}

	public void setShouCahng(boolean favorite) {
		this.favorite = favorite;
	}

	@Override
	public int hashCode() {
		// Java's % keeps the sign of the dividend, so the result lies between -9 and 9. Equal
		// origDocID strings give equal results, which keeps this consistent with equals. A null
		// origDocID throws here.
		return origDocID.hashCode() % 10;
	}

	@Override
	public boolean equals(Object o) {
		// Equality depends only on origDocID. Both this and hashCode need origDocID set before the
		// object goes into a hashed collection or is compared. The argument is cast to
		// HomeWorkQuestion only after a type check.
		return o instanceof HomeWorkQuestion && origDocID.equals(((HomeWorkQuestion) o).origDocID);
	}

	public void setOrigDocID(String origDocID) {
		this.origDocID = origDocID;
	}

	public void setOrigSubjID(String origSubjID) {
		this.origSubjID = origSubjID;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setOrigTypeID(String origTypeID) {
		this.origTypeID = origTypeID;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setOrigKeyID(String origKeyID) {
		this.origKeyID = origKeyID;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setOrigKeyCascadeID(String origKeyCascadeID) {
		this.origKeyCascadeID = origKeyCascadeID;
	}

	public void setKeyCascade(String keyCascade) {
		this.keyCascade = keyCascade;
	}

	public void setOrigTeachID(String origTeachID) {
		this.origTeachID = origTeachID;
	}

	public void setTeach(String teach) {
		this.teach = teach;
	}

	public void setOrigTeachCascadeID(String origTeachCascadeID) {
		this.origTeachCascadeID = origTeachCascadeID;
	}

	public void setTeachCascade(String teachCascade) {
		this.teachCascade = teachCascade;
	}

	public void setGradeID(String gradeID) {
		this.gradeID = gradeID;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setOrigDifficultyID(String origDifficultyID) {
		this.origDifficultyID = origDifficultyID;
	}

	public void setDifficulty(String difficulty) {
		this.difficulty = difficulty;
	}

	public void setOrigLevelID(String origLevelID) {
		this.origLevelID = origLevelID;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setOrigProvinceID(String origProvinceID) {
		this.origProvinceID = origProvinceID;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setOrigYearID(String origYearID) {
		this.origYearID = origYearID;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setOrigSourceTypeID(String origSourceTypeID) {
		this.origSourceTypeID = origSourceTypeID;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public void setAnwserTime(String anwserTime) {
		this.anwserTime = anwserTime;
	}

	public void setOrigQualityID(String origQualityID) {
		this.origQualityID = origQualityID;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public void setOrigApplyID(String origApplyID) {
		this.origApplyID = origApplyID;
	}

	public void setApply(String apply) {
		this.apply = apply;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setSubQstNum(String subQstNum) {
		this.subQstNum = subQstNum;
	}

	public void setCreatedUserID(String createdUserID) {
		this.createdUserID = createdUserID;
	}

	public void setIsPublic(String isPublic) {
		this.isPublic = isPublic;
	}

	public void setIsMark(String isMark) {
		this.isMark = isMark;
	}

	public void setIsVisible(int isVisible) {
		this.isVisible = isVisible;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setLastModifiedAt(String lastModifiedAt) {
		this.lastModifiedAt = lastModifiedAt;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setContent(List<QuestionElement> content) {
		this.content = content;
	}

	public String getOrigDocID() {
		return origDocID;
	}

	public String getOrigSubjID() {
		return origSubjID;
	}

	public String getSubject() {
		return subject;
	}

	public String getOrigTypeID() {
		return origTypeID;
	}

	public String getType() {
		return type;
	}

	public String getOrigKeyID() {
		return origKeyID;
	}

	public String getKey() {
		return key;
	}

	public String getOrigKeyCascadeID() {
		return origKeyCascadeID;
	}

	public String getKeyCascade() {
		return keyCascade;
	}

	public String getOrigTeachID() {
		return origTeachID;
	}

	public String getTeach() {
		return teach;
	}

	public String getOrigTeachCascadeID() {
		return origTeachCascadeID;
	}

	public String getTeachCascade() {
		return teachCascade;
	}

	public String getGradeID() {
		return gradeID;
	}

	public String getGrade() {
		return grade;
	}

	public String getOrigDifficultyID() {
		return origDifficultyID;
	}

	public String getDifficulty() {
		return difficulty;
	}

	public String getOrigLevelID() {
		return origLevelID;
	}

	public String getLevel() {
		return level;
	}

	public String getOrigProvinceID() {
		return origProvinceID;
	}

	public String getProvince() {
		return province;
	}

	public String getOrigYearID() {
		return origYearID;
	}

	public String getYear() {
		return year;
	}

	public String getOrigSourceTypeID() {
		return origSourceTypeID;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getAnwserTime() {
		return anwserTime;
	}

	public String getOrigQualityID() {
		return origQualityID;
	}

	public String getQuality() {
		return quality;
	}

	public String getOrigApplyID() {
		return origApplyID;
	}

	public String getApply() {
		return apply;
	}

	public String getText() {
		return text;
	}

	public String getScore() {
		return score;
	}

	public String getComments() {
		return comments;
	}

	public String getSubQstNum() {
		return subQstNum;
	}

	public String getCreatedUserID() {
		return createdUserID;
	}

	public String getIsPublic() {
		return isPublic;
	}

	public String getIsMark() {
		return isMark;
	}

	public int getIsVisible() {
		return isVisible;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getLastModifiedAt() {
		return lastModifiedAt;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public String getId() {
		return id;
	}

	public List<QuestionElement> getContent() {
		return content;
	}

	/**
	 * 判断是否已答某一小题
	 * 
	 * @param position
	 * @return
	 */
	public boolean isAnswerTheSubQuestion(int position) {
		// A position counts as answered once its key exists, even if the value stored for it is
		// null. A map that was never created means no sub-question is answered.
		return subQuestionPositionAnswer == null ? false : subQuestionPositionAnswer.containsKey(position);
	}

	/**
	 * 记录某一位置小题的作答
	 * 
	 * @param position
	 * @param questionId
	 */
	public void setSubQuestionPositionAnswer(int position, String questionId) {
		// The map is created on the first write, so the readers above and below can treat null as
		// no answers yet. A second call for the same position overwrites the earlier value.
		if (subQuestionPositionAnswer == null) {
			subQuestionPositionAnswer = new HashMap<Integer, String>();
		}
		subQuestionPositionAnswer.put(position, questionId);
	}

	public String getSubQuestionIdByPostion(int position) {
		// Returns null when no sub-question id was recorded for this position.
		return subQuestionPositionQuestionId.get(position);
	}

	/**
	 * 根据位置获取小题，已答内容
	 * 
	 * @param position
	 * @return
	 */
	public String getSubQuestionMyAnswerByPostion(int position) {
		// Returns null both when nothing was ever stored and when this position has no entry.
		return subQuestionPositionAnswer == null ? null : subQuestionPositionAnswer.get(position);
	}

	/**
	 * 根据位置获取已传图片
	 * 
	 * @param position
	 * @return
	 */
	public String getSubQuestionMyAnswerPicByPostion(int position) {
		// Two-step lookup: the position gives a sub-question id, and the id gives the picture. For
		// example, position 2 mapped to "q7" returns subQuestionAnswerPic.get("q7"). An unmapped
		// position returns null without touching the picture map.
		String ids = subQuestionPositionQuestionId.get(position);
		return ids == null ? null : subQuestionAnswerPic.get(ids);
	}

	public String getMyAnswerCommit() {
		// Example: subQstNum "0" returns myAnswerCommit, while subQstNum "3" returns myAnswer.
		return "0".equals(subQstNum) ? myAnswerCommit : myAnswer;
	}

	public void setMyAnswerCommit(String myAnswerCommit) {
		this.myAnswerCommit = myAnswerCommit;
	}

	public boolean isShowAnalysis() {
		return showAnalysis;
	}

	public void setShowAnalysis(boolean showAnalysis) {
		this.showAnalysis = showAnalysis;
	}

	public String getMyAnswerPic() {
		return myAnswerPic;
	}

	public void setMyAnswerPic(String myAnswerPic) {
		// Appends instead of replacing. From null or "", setting "a.jpg" gives "a.jpg", and then
		// setting "b.jpg" gives "a.jpg,b.jpg". This setter cannot clear the value.
		this.myAnswerPic = this.myAnswerPic == null || "".equals(this.myAnswerPic) ? myAnswerPic : this.myAnswerPic + "," + myAnswerPic;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public Map<String, String> getSubQuestionAnswerPic() {
		return subQuestionAnswerPic;
	}

	public void setSubQuestionAnswerPic(Map<String, String> subQuestionAnswerPic) {
		this.subQuestionAnswerPic = subQuestionAnswerPic;
	}

	public String getMyAnswerPicFrom(){
		// A map that was never created gives null, while an empty map gives "".
		if (myAnswerPicSources==null) {
			return null;
		}
		String result="";
		// Entries come out in HashMap iteration order, not insertion order, so the same pairs can
		// produce differently ordered strings.
		Iterator<String> iterator = myAnswerPicSources.keySet().iterator();
		while (iterator.hasNext()) {
			String key =iterator.next();
			// An empty result marks the first entry, which gets no leading comma. For example,
			// {a=1, b=2} gives "a.1,b.2" or "b.2,a.1".
			if (result.equals("")) {
				result=key+"."+myAnswerPicSources.get(key);
			}else {
				result+=(","+key+"."+myAnswerPicSources.get(key));
			}
		}
		return result;
	}
	
	public void setMyAnswerPicFrom(String key,String value){
		// Created on first use so a caller can add sources without calling initMyAnswerPicFrom
		// first.
		if (myAnswerPicSources==null) {
			myAnswerPicSources=new HashMap<String, String>();
		}
		// Putting an existing key replaces its value instead of adding a second entry.
		myAnswerPicSources.put(key, value);
		// Recomputes the public string after every put, so the field always matches the map after
		// this setter runs.
		myAnswerPicFrom=getMyAnswerPicFrom();
	}
	
	public void initMyAnswerPicFrom(){
		// Runs only while the map is absent. Once the map exists, the string is never parsed
		// again, and later direct edits to myAnswerPicFrom do not reach the map.
		if (myAnswerPicSources==null) {
			myAnswerPicSources=new HashMap<String, String>();
			// A null string, or one with no '.', leaves an empty map in place and returns.
			if (myAnswerPicFrom!=null&&myAnswerPicFrom.contains(".")) {
				if (myAnswerPicFrom.contains(",")) {
					String[] split = myAnswerPicFrom.split(",");
					for (int i = 0; i < split.length; i++) {
						// Every comma-separated entry must contain a '.', or split2[1] does not
						// exist. Only the first two dot pieces are kept. For example, "a.1,b.2"
						// gives a→1 and b→2, and "a.1.x" gives a→1.
						String[] split2 = split[i].split("\\.");
						myAnswerPicSources.put(split2[0], split2[1]);
					}
				}else {
					// A single entry is parsed like one loop step: "a.1" gives a→1.
					String[] split2 = myAnswerPicFrom.split("\\.");
					myAnswerPicSources.put(split2[0], split2[1]);
				}
			}else {
				return;
			}

		}
	}
	
	public String getCommitMyAnswerPic() {
		return commitMyAnswerPic;
	}

	public void setCommitMyAnswerPic(String commitMyAnswerPic) {
		this.commitMyAnswerPic = commitMyAnswerPic;
	}

	/**
	 * Holds one element of the question's content list, with only setters and getters and no logic
	 * of its own.
	 */
	public static class QuestionElement {
		private String elementName;
		private String elementContent;
		private String tqID;
		/** 是否支持生成图片 */
		private String outputIMG;
		private String parentID;
		private String docLibID;
		private String docID;

		public void setElementName(String elementName) {
			this.elementName = elementName;
		}

		public void setElementContent(String elementContent) {
			this.elementContent = elementContent;
		}

		public void setTqID(String tqID) {
			this.tqID = tqID;
		}

		public void setOutputIMG(String outputIMG) {
			this.outputIMG = outputIMG;
		}

		public void setParentID(String parentID) {
			this.parentID = parentID;
		}

		public void setDocLibID(String docLibID) {
			this.docLibID = docLibID;
		}

		public void setDocID(String docID) {
			this.docID = docID;
		}

		public String getElementName() {
			return elementName;
		}

		public String getElementContent() {
			return elementContent;
		}

		public String getTqID() {
			return tqID;
		}

		public String getOutputIMG() {
			return outputIMG;
		}

		public String getParentID() {
			return parentID;
		}

		public String getDocLibID() {
			return docLibID;
		}

		public String getDocID() {
			return docID;
		}
	}

}
