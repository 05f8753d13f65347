/*
 * Groups content into two parallel volumes, each with a title, a notes string and a list of
 * QuestionInfo entries, all stored as given with no checks or copying. The bean property names
 * come from the snake_case accessors, not the fields. Renaming a field leaves first_volume_content
 * and the others unchanged; renaming an accessor changes them.
 */
package com.solteto.teacher.model.json.bean;

import java.util.List;

public class BookVolumes {
    private String firstVolumeTitle;
    private String firstVolumeNotes;
    private List<QuestionInfo> firstVolumeContent;
    private String secondVolumeTitle;
    private String secondVolumeNotes;
    private List<QuestionInfo> secondVolumeContent;

    /**
     * The list reference is stored and returned as is, so a caller's later changes to that list
     * show up here. A volume whose list was never set yields null.
     */
    public List<QuestionInfo> getSecond_volume_content() {
        return secondVolumeContent;
    }

    public void setSecond_volume_content(List<QuestionInfo> secondVolumeContent) {
        this.secondVolumeContent = secondVolumeContent;
    }

    public String getFirst_volume_title() {
        return firstVolumeTitle;
    }

    public void setFirst_volume_title(String firstVolumeTitle) {
        this.firstVolumeTitle = firstVolumeTitle;
    }

    public String getFirst_volume_notes() {
        return firstVolumeNotes;
    }

    public void setFirst_volume_notes(String firstVolumeNotes) {
        this.firstVolumeNotes = firstVolumeNotes;
    }

    public List<QuestionInfo> getFirst_volume_content() {
        return firstVolumeContent;
    }

    public void setFirst_volume_content(List<QuestionInfo> firstVolumeContent) {
        this.firstVolumeContent = firstVolumeContent;
    }

    public String getSecond_volume_title() {
        return secondVolumeTitle;
    }

    public void setSecond_volume_title(String secondVolumeTitle) {
        this.secondVolumeTitle = secondVolumeTitle;
    }

    public String getSecond_volume_notes() {
        return secondVolumeNotes;
    }

    public void setSecond_volume_notes(String secondVolumeNotes) {
        this.secondVolumeNotes = secondVolumeNotes;
    }
}
