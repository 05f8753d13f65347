/*
 * Mutable bean for one question item, holding strings for content, answer, myAnswer, analytical
 * and tqID, an option list, two boolean flags and a list of Topics.
 */
package com.solteto.teacher.model.json.zujuan.collection;

import java.util.ArrayList;
import java.util.List;

public class QuestionItem {

    /**
     * sub_topics and the topics list are set independently; nothing here keeps the flag in step
     * with whether topics is null or empty.
     */
    private boolean sub_topics;
    private String elementContent;
    /**
     * option is declared as ArrayList, so setOption accepts only ArrayList instances, unlike
     * Topics, whose option field is any List.
     */
    private ArrayList<String> option;
    private String answer;

    private String myAnswer;
    private String analytical;

    private List<Topics> topics;

    /**
     * Both booleans default to false when no setter runs.
     */
    private boolean choice;
    private String   tqID;


    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public boolean isSub_topics() {
        return sub_topics;
    }

    public void setSub_topics(boolean sub_topics) {
        this.sub_topics = sub_topics;
    }

    public String getElementContent() {
        return elementContent;
    }

    public void setElementContent(String elementContent) {
        this.elementContent = elementContent;
    }

    public ArrayList<String> getOption() {
        return option;
    }

    public void setOption(ArrayList<String> option) {
        this.option = option;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalytical() {
        return analytical;
    }

    public void setAnalytical(String analytical) {
        this.analytical = analytical;
    }

    public List<Topics> getTopics() {
        return topics;
    }

    /**
     * setTopics stores the given reference, so later edits to the caller's list show up here.
     */
    public void setTopics(List<Topics> topics) {
        this.topics = topics;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getTqID() {
        return tqID;
    }

    public void setTqID(String tqID) {
        this.tqID = tqID;
    }
}
