/*
 * Fills TreeFragment's node list from a tree response and builds the tree, toggling the fragment's
 * empty, error and progress views.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

import com.solteto.teacher.model.json.zujuan.tree.TreeResponse;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.zujuan.tree.TreeNode;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class TreeLoadCallback extends RequestCallBack<String> {
    final TreeFragment fragment;

    TreeLoadCallback(TreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.webLayout.setVisibility(View.GONE);
        fragment.nodes.clear();
        TreeResponse resp = JsonUtils.getObject(responseInfo.result, TreeResponse.class);
        List<com.solteto.teacher.model.json.zujuan.tree.TreeNode> treenodes = resp.getSuccess_response().getTreenodes();
        // A null list leaves valueLayout as it was; only a non-null empty list shows it.
        if (treenodes != null) {
            if (treenodes.size() > 0) {
                fragment.valueLayout.setVisibility(View.GONE);
                for (int i = 0; i < treenodes.size(); i++) {
                    com.solteto.teacher.model.json.zujuan.tree.TreeNode tn = treenodes.get(i);
                    // Parent ids are parsed as given, so a value with an underscore such as "12_3"
                    // throws NumberFormatException here.
                    fragment.nodes.add(new TreeNode(Integer.parseInt(tn.getId()), Integer.parseInt(tn.getPid()), tn.getName()));
                }
                // Built once after every node has been added.
                fragment.buildTree();
            } else {
                fragment.valueLayout.setVisibility(View.VISIBLE);
            }
        }
        // Closes the progress dialog in all success cases, including a null node list.
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Dismissed first, then the error layout is shown for the user to retry.
        fragment.progressDialog.dismiss();
        fragment.webLayout.setVisibility(View.VISIBLE);
    }
}
