/*
 * Serializable record of many string attributes, most grouped as an orig...ID string next to a
 * matching name string, plus free text, score, comments, timestamps, an id and a list of Son
 * entries as content. Every scalar is a String, so values such as score, year and createdAt pass
 * through unparsed, and any format that is set is kept as is. The accessors only read and write
 * fields, so nothing keeps an ID consistent with its paired name. CollectionJson returns lists of
 * these records.
 */
package com.solteto.teacher.model.json.zujuan.collection;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a Test also serializes content, so the List implementation and every Son in it must
 * be serializable; Son is. With no declared serialVersionUID, the shape of the class fixes its
 * stream identity.
 */
public class Test implements Serializable{
	/**
	 * origDocID and id are separate strings; no accessor derives one from the other.
	 */
	private String origDocID;
	// 科目ID
	private String origSubjID;
	private String subject;
    private String origKeyID;
	private String key;
	private String origKeyCascadeID;
	private String keyCascade;
	/**
	 * origDifficultyID is a String like the other orig...ID fields, so it keeps any leading zeros
	 * or non-digit characters exactly as set.
	 */
	private String  origDifficultyID;

	private String difficulty;

	private String origTypeID;

	private String type;

	private String origLevelID;

	private String level;

	private String origTeachID;

	private String teach;
	/**
	 * The property name anwserTime follows this spelling through its accessors, so renaming the
	 * field or its accessors changes the bean property name too.
	 */
	private String anwserTime;

	private  String origQualityID;
	private  String quality;
	private String origApplyID;

	private String apply;

	private String text;
	private  String origSourceTypeID;
	private  String  sourceType;
	/**
	 * score is a String, so sums or comparisons need parsing first, and a non-numeric value is
	 * stored without error.
	 */
	private  String score;
	private String comments;
	/**
	 * subQstNum is text too; nothing here checks it against the size of content.
	 */
	private  String subQstNum;

	/**
	 * createdAt and lastModifiedAt are unparsed strings, so their format and time zone are
	 * whatever was set.
	 */
	private  String   createdAt;
	private  String  lastModifiedAt;

	private  String   lastModifiedBy;
	private  String id;
	private  String origProvinceID;
	private  String  province;
	/**
	 * origYearID and year are both strings here, unlike the int in the Year bean of PaperAllType.
	 */
	private String origYearID;

	private String year;
	/**
	 * content is null when never set, and getContent returns the stored list itself, so callers
	 * that add to it change this Test.
	 */
	private  List<Son> content;



	/**
	 * Each getter and setter maps one to one onto its field with no validation, so null and empty
	 * strings are stored as given.
	 */
	public String getOrigDocID() {
		return origDocID;
	}

	public void setOrigDocID(String origDocID) {
		this.origDocID = origDocID;
	}

	public String getOrigSubjID() {
		return origSubjID;
	}

	public void setOrigSubjID(String origSubjID) {
		this.origSubjID = origSubjID;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getOrigKeyID() {
		return origKeyID;
	}

	public void setOrigKeyID(String origKeyID) {
		this.origKeyID = origKeyID;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getOrigKeyCascadeID() {
		return origKeyCascadeID;
	}

	public void setOrigKeyCascadeID(String origKeyCascadeID) {
		this.origKeyCascadeID = origKeyCascadeID;
	}

	public String getKeyCascade() {
		return keyCascade;
	}

	public void setKeyCascade(String keyCascade) {
		this.keyCascade = keyCascade;
	}

	public String getOrigDifficultyID() {
		return origDifficultyID;
	}

	public void setOrigDifficultyID(String origDifficultyID) {
		this.origDifficultyID = origDifficultyID;
	}

	public String getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(String difficulty) {
		this.difficulty = difficulty;
	}

	public String getOrigTypeID() {
		return origTypeID;
	}

	public void setOrigTypeID(String origTypeID) {
		this.origTypeID = origTypeID;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOrigLevelID() {
		return origLevelID;
	}

	public void setOrigLevelID(String origLevelID) {
		this.origLevelID = origLevelID;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getOrigTeachID() {
		return origTeachID;
	}

	public void setOrigTeachID(String origTeachID) {
		this.origTeachID = origTeachID;
	}

	public String getTeach() {
		return teach;
	}

	public void setTeach(String teach) {
		this.teach = teach;
	}

	public String getAnwserTime() {
		return anwserTime;
	}

	public void setAnwserTime(String anwserTime) {
		this.anwserTime = anwserTime;
	}

	public String getOrigQualityID() {
		return origQualityID;
	}

	public void setOrigQualityID(String origQualityID) {
		this.origQualityID = origQualityID;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getOrigApplyID() {
		return origApplyID;
	}

	public void setOrigApplyID(String origApplyID) {
		this.origApplyID = origApplyID;
	}

	public String getApply() {
		return apply;
	}

	public void setApply(String apply) {
		this.apply = apply;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getOrigSourceTypeID() {
		return origSourceTypeID;
	}

	public void setOrigSourceTypeID(String origSourceTypeID) {
		this.origSourceTypeID = origSourceTypeID;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getSubQstNum() {
		return subQstNum;
	}

	public void setSubQstNum(String subQstNum) {
		this.subQstNum = subQstNum;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getLastModifiedAt() {
		return lastModifiedAt;
	}

	public void setLastModifiedAt(String lastModifiedAt) {
		this.lastModifiedAt = lastModifiedAt;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrigProvinceID() {
		return origProvinceID;
	}

	public void setOrigProvinceID(String origProvinceID) {
		this.origProvinceID = origProvinceID;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getOrigYearID() {
		return origYearID;
	}

	public void setOrigYearID(String origYearID) {
		this.origYearID = origYearID;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public List<Son> getContent() {
		return content;
	}

	public void setContent(List<Son> content) {
		this.content = content;
	}
}
