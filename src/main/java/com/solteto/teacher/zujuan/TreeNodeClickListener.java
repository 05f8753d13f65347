/*
 * Reacts to taps in the tree: a leaf node's name is shown in a toast, and taps on other nodes are
 * ignored.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.solteto.teacher.commom.view.tree.TreeAdapter;
import com.solteto.teacher.commom.view.tree.TreeNode;

class TreeNodeClickListener implements TreeAdapter.OnTreeNodeClickListener {
    final TreeFragment fragment;

    TreeNodeClickListener(TreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(TreeNode treeNode, int nodeId) {
        // Branch nodes fall through with no action in this listener.
        if (treeNode.isLeaf()) {
            // The application context is used for the toast.
            Toast.makeText(fragment.getActivity().getApplicationContext(), treeNode.getName(), Toast.LENGTH_SHORT).show();
        }
    }
}
