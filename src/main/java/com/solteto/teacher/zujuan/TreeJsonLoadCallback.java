/*
 * Turns a tree response into TreeFragment's node list and builds the tree, toggling the fragment's
 * empty, error and progress views.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.tree.TreeResponse;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.zujuan.tree.TreeNode;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

/**
 * Like TreeLoadCallback, but parent ids may contain underscores, and a null node list is
 * treated as empty.
 */
class TreeJsonLoadCallback extends RequestCallBack<String> {
    final TreeFragment fragment;

    TreeJsonLoadCallback(TreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String json = responseInfo.result;
        // Hides the error layout that onFailure shows, so a retry that succeeds clears it.
        fragment.webLayout.setVisibility(View.GONE);
        // Cleared before refilling, so repeated loads never append duplicate nodes.
        fragment.nodes.clear();
        TreeResponse response = JsonUtils.getObject(responseInfo.result, TreeResponse.class);
        List<com.solteto.teacher.model.json.zujuan.tree.TreeNode> treenodes = response.getSuccess_response().getTreenodes();
        // A null list and an empty list both end in the else branch, showing valueLayout.
        if (treenodes != null && treenodes.size() > 0) {
            fragment.valueLayout.setVisibility(View.GONE);
            for (int i = 0; i < treenodes.size(); i++) {
                com.solteto.teacher.model.json.zujuan.tree.TreeNode tn = treenodes.get(i);
                String pid = tn.getPid();
                // Every underscore is dropped, so a parent id "12_3" becomes "123"; ids and
                // cleaned parent ids must be decimal ints or parseInt throws
                // NumberFormatException.
                if (pid.contains("_")) {
                    pid = pid.replace("_", "");
                }
                fragment.nodes.add(new TreeNode(Integer.parseInt(tn.getId()), Integer.parseInt(pid), tn.getName()));
            }
            // the serialized result is not used
            JSON.toJSONString(this.fragment.nodes);
            // Called only after all nodes are added, so the tree is built from the complete list.
            fragment.buildTree();
        } else {
            fragment.valueLayout.setVisibility(View.VISIBLE);
        }
        // Reached on both branches, so the progress dialog closes whether or not nodes came back.
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Shows the same layout that a later success hides again.
        fragment.progressDialog.dismiss();
        fragment.webLayout.setVisibility(View.VISIBLE);
    }
}
