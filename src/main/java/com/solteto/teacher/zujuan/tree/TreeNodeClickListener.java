/*
 * Opens PaperActivity for the node a row was bound to, passing the node name as the name extra and
 * a type extra built from the node and its parent.
 */
package com.solteto.teacher.zujuan.tree;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.commom.view.tree.Node;
import com.solteto.teacher.pages.PaperActivity;

class TreeNodeClickListener implements View.OnClickListener {
    final Node node;
    final TreeListAdapter adapter;

    TreeNodeClickListener(TreeListAdapter adapter, Node node) {
        this.adapter = adapter;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        String name = node.getName();
        Intent intent = new Intent(adapter.context.getApplicationContext(), PaperActivity.class);
        intent.putExtra("name", name);
        // Only the direct parent is joined, so child B under parent A gives A~B, and a root node
        // sends just its own name.
        if (node.getParent() != null) {
            intent.putExtra("type", node.getParent().getName() + "~" + node.getName());
        } else {
            intent.putExtra("type", node.getName());
        }

        adapter.context.startActivity(intent);
    }
}
