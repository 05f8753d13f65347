/*
 * Plain data item for the tree list: an id, a parent id and a name marked with the TreeNodeId,
 * TreeNodePid and TreeNodeLabel annotations, plus an unannotated length and description.
 */
package com.solteto.teacher.zujuan.tree;

import com.solteto.teacher.commom.view.tree.TreeNodeId;
import com.solteto.teacher.commom.view.tree.TreeNodeLabel;
import com.solteto.teacher.commom.view.tree.TreeNodePid;

public class TreeNode {
    @TreeNodeId
    private int nodeId;
    @TreeNodePid
    private int parentId;
    @TreeNodeLabel
    private String name;
    private long length;
    private String desc;

    /**
     * Takes the parent id as pid; length stays 0 and desc stays null until their setters run.
     */
    public TreeNode(int nodeId, int pid, String name) {
        this.nodeId = nodeId;
        this.parentId = pid;
        this.name = name;
    }

    /**
     * The id is read and written through get_id and set_id, not through names matching nodeId.
     */
    public int get_id() {
        return nodeId;
    }

    public void set_id(int _id) {
        this.nodeId = _id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
