/*
 * Describes a stored file record, with the numeric id, deletion flag and status as ints and the
 * rest as strings, all read and written through accessors with no logic. Snake_case accessor names
 * such as user_id, is_del and file_type fix the bean property names.
 */
package com.solteto.teacher.model.json.bean;

public class FileInfo {
    /**
     * These fields are package-private, so code in this package can bypass the accessors and use
     * them directly.
     */
    int id;
    String title;
    String files;
    String userId;
    String type;
    /**
     * As an int this defaults to 0 when never set, as do id and status, so a value that was never
     * supplied cannot be told apart from an explicit 0.
     */
    int isDel;
    int status;
    String refName;
    String refPath;
    String name;
    String fileType;
    String size;
    String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_del() {
        return isDel;
    }

    public void setIs_del(int isDel) {
        this.isDel = isDel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRef_name() {
        return refName;
    }

    public void setRef_name(String refName) {
        this.refName = refName;
    }

    public String getRef_path() {
        return refPath;
    }

    public void setRef_path(String refPath) {
        this.refPath = refPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile_type() {
        return fileType;
    }

    public void setFile_type(String fileType) {
        this.fileType = fileType;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
