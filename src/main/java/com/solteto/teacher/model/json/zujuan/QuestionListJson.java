/*
 * Holds the question list a request returns, with an error number and message beside two lists,
 * results and success_response, of the same item type. Each QuestionItem carries many id and name
 * pairs that classify it, a list of QuestionElement parts that make up its content, and two extra
 * fields, a boolean shouCahng and an int inShiTiLan that starts at 0. Items compare equal by
 * origDocID alone, so sets and map keys treat two items with the same origDocID as one.
 */
package com.solteto.teacher.model.json.zujuan;

import java.util.List;

/**
 * Title: QuestionListJson
 * Description:筛选后获取的题目列表
 */

public class QuestionListJson {
    /**
     * err_no is a primitive int, so it reads 0 when never set; err_msg and both lists stay null
     * until set.
     */
    private int err_no;
    private String err_msg;
    /**
     * results and success_response are independent fields; setting one never fills the other, so a
     * reader has to check whichever one the response used.
     */
    private List<QuestionItem> results;
    private List<QuestionItem> success_response;

    public List<QuestionItem> getSuccess_response() {
        return success_response;
    }

    public void setSuccess_response(List<QuestionItem> success_response) {
        this.success_response = success_response;
    }

    public void setErr_no(int err_no) {
        this.err_no = err_no;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setResults(List<QuestionItem> results) {
        this.results = results;
    }

    public int getErr_no() {
        return err_no;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public List<QuestionItem> getResults() {
        return results;
    }

    /**
     * One question with its classification attributes, its content parts and two extra fields;
     * identity in equals and hashCode rests on origDocID only.
     */
    public static class QuestionItem {

        /**
         * Score, counts, flags and timestamps are all strings here except isVisible, so any
         * numeric or date use needs parsing by the caller.
         */
        private String score;
        private String comments;
        private String subQstNum;
        private String createdUserID;
        /**
         * isPublic and isMark are strings rather than booleans, so a test compares text, e.g.
         * "1".equals(getIsPublic()), which returns false instead of throwing when the value is
         * null.
         */
        private String isPublic;
        private String isMark;
        /**
         * isVisible is a primitive int and reads 0 when never set, unlike the string fields beside
         * it, which stay null.
         */
        private int isVisible;
        private String createdAt;
        private String lastModifiedAt;
        private String lastModifiedBy;
        /**
         * id is a separate field from origDocID and plays no part in equals or hashCode.
         */
        private String id;
        /**
         * shouCahng starts false, and only its own getter and setter read or write it.
         */
        private boolean shouCahng;

        /**
         * content holds the question's parts in list order and stays null until set.
         */
        private List<QuestionElement> content;
        /**
         * origDocID is the item's identity: hashCode and equals read only this field, so it has to
         * be set before the item goes into a hash-based collection and must not change while it is
         * there.
         */
        private String origDocID;
        /**
         * From here most attributes come in pairs, an orig...ID string followed by a name string
         * such as origSubjID with subject; gradeID with grade has no orig prefix, while anwserTime
         * and text stand alone.
         */
        private String origSubjID;
        private String subject;
        private String origTypeID;
        private String type;
        private String origKeyID;
        private String key;
        private String origKeyCascadeID;
        private String keyCascade;
        private String origTeachID;
        private String teach;
        private String origTeachCascadeID;
        private String teachCascade;
        private String gradeID;
        private String grade;
        private String origDifficultyID;
        private String difficulty;
        private String origLevelID;
        private String level;
        private String origProvinceID;
        private String province;
        private String origYearID;
        private String year;
        private String origSourceTypeID;
        private String sourceType;
        private String anwserTime;
        private String origQualityID;
        private String quality;
        private String origApplyID;
        private String apply;
        /**
         * text is a plain string kept beside the element list in content; nothing here keeps the
         * two in step.
         */
        private String text;

        public boolean isShouCahng() {
            return shouCahng;
        }

        public void setShouCahng(boolean shouCahng) {
            this.shouCahng = shouCahng;
        }

        /**
         * Returns the int field inShiTiLan despite the is prefix; it reads 0 until setInShiTiLan
         * is called.
         */
        public int isInShiTiLan() {
            return inShiTiLan;
        }

        public void setInShiTiLan(int inShiTiLan) {
            this.inShiTiLan = inShiTiLan;
        }

        /**
         * Declared after its accessors, it is still set to 0 when the item is constructed, before
         * any setter runs.
         */
        private int inShiTiLan =0;

        @Override
        public int hashCode() {
            // Reduces the id's hash to the range -9 to 9, because String.hashCode can be negative
            // and % keeps the sign, so at most 19 distinct values occur; a hash of 123 gives 3 and
            // -47 gives -7. Items that are equal share origDocID and so share this value. A null
            // origDocID throws NullPointerException.
            return origDocID.hashCode()%10;
        }

        @Override
        public boolean equals(Object o) {
            // Compares origDocID only: two items with different ids but identical other fields are
            // unequal, and two with the same id but different content are equal. The cast requires
            // o to be a QuestionItem, and a null origDocID here or a null o throws
            // NullPointerException, since the field is read through the cast reference.
            return origDocID.equals(((QuestionItem)o).origDocID);
        }

        /**
         * Changing the id after the item is stored in a HashSet or used as a HashMap key changes
         * its hash and equality, so lookups may no longer find it.
         */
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

        /**
         * Stores the given list itself, so later changes to the caller's list show through
         * getContent.
         */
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

        /**
         * Returns the stored list, not a copy, so edits by the caller change this item's content.
         */
        public List<QuestionElement> getContent() {
            return content;
        }


        /**
         * One part of a question's content: a name, a content string and several string ids, all
         * null until set; the fields being declared after the accessors does not change how they
         * behave.
         */
        public static class QuestionElement {
            /**
             * elementName is stored exactly as given; nothing here checks it against what the
             * notes below say elementContent or outputIMG should hold.
             */
            private String elementName;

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

            private String elementContent;//是视频或者错题的时候为文件URL
            private String tqID;//表示题目要素ID
            private String outputIMG;//是图片的时候 该值有值
            private String parentID;//表示父级的ID 相当于 该要素内容存在于这个ID指向的内容之间 -》 问题的选项 父id就是问题的ID
            /**
             * docLibID and docID are set and read unchanged, and no check ties docID to the owning
             * item's origDocID.
             */
            private String docLibID;
            private String docID;
        }
    }
}
