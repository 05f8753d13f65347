package com.solteto.teacher.commom.view.tree;

/**
 * A node of a tree list as a node click listener sees it; {@link Node} is the node itself.
 */
public interface TreeNode {

    /**
     * The row text; for a Node this is "" rather than null when the data had no label.
     */
    String getName();

    /**
     * True when the node has no children.
     */
    boolean isLeaf();
}
