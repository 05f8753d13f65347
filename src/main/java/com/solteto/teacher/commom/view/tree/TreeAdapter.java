package com.solteto.teacher.commom.view.tree;

import android.widget.ListAdapter;

/**
 * A list adapter that shows a tree: rows are the nodes whose ancestors are all expanded.
 * {@link TreeListViewAdapter} is the tree adapter itself.
 */
public interface TreeAdapter extends ListAdapter {

    /**
     * Told when a row of the tree is tapped, after the node has been expanded or collapsed.
     */
    interface OnTreeNodeClickListener {
        /**
         * @param treeNode the tapped node
         * @param nodeId   its id
         */
        void onClick(TreeNode treeNode, int nodeId);
    }

    /**
     * Expands the node of the row at position, or collapses it if it is expanded.
     */
    void expandOrCollapse(int position);

    /**
     * One listener only; setting another replaces it, and null stops the calls.
     */
    void setOnTreeNodeClickListener(OnTreeNodeClickListener listener);
}
