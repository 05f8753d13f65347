/*
 * Plain data holder for one problem: its content, option texts, answer key and analysis, a flag
 * and a list for sub-topics, a choice flag and the student's answer. Values are only stored and
 * returned; nothing is checked or derived.
 */
package com.solteto.teacher.fragment.page;

import java.util.ArrayList;
import java.util.List;

public class ProblemDetail {

    private boolean subTopics;
    private String elementContent;
    /**
     * setOption keeps the given list itself, so later changes to that list show through getOption.
     */
    private ArrayList<String> option;
    private String answer;
    private String analytical;

    private List<Topics> topics;
    /**
     * Choice begins with a capital letter but is reached through isChoice/setChoice.
     */
    private boolean Choice;
    private String myAnswer;

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    /**
     * The subTopics flag is exposed as isSub_topics/setSub_topics; renaming these changes the
     * names that callers use.
     */
    public boolean isSub_topics() {
        return subTopics;
    }

    public void setSub_topics(boolean sub_topics) {
        this.subTopics = sub_topics;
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

    public void setTopics(List<Topics> topics) {
        this.topics = topics;
    }

    public boolean isChoice() {
        return Choice;
    }

    public void setChoice(boolean choice) {
        Choice = choice;
    }
}
