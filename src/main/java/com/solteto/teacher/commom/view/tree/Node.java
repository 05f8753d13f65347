package com.solteto.teacher.commom.view.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a tree list: its id, its parent's id, the text shown, and its place in the tree
 * (parent, children, depth, expanded or not). The icon is 0 or above for a node with children and
 * -1 for a leaf.
 */
public class Node implements TreeNode {

    /**
     * A leaf keeps this value; a node with children gets a drawable id from the adapter, which
     * draws the arrow.
     */
    public static final int ICON_NONE = -1;

    private final int id;
    private final int pId;
    private final String name;
    private boolean expand;
    private int icon = ICON_NONE;
    private Node parent;
    /**
     * getChildren returns this list itself, and the adapter adds children to it directly while
     * linking the tree.
     */
    private final List<Node> children = new ArrayList<Node>();

    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    @Override
    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * The depth of the node: 0 for a root.
     */
    public int getLevel() {
        // Walks up the parent chain on every call, so the cost grows with depth; the chain must
        // end at a root.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Collapsing a node collapses its whole subtree too.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
        // Only collapsing cascades. Expanding opens this node alone, so its children stay as they
        // were, collapsed if a collapse passed through them.
        if (!expand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    /**
     * True when every ancestor is expanded, so the node shows in the list.
     */
    public boolean isParentExpand() {
        // Checks the whole chain, because an expanded node under a collapsed ancestor is still
        // hidden.
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
