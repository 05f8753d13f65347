/*
 * Applies a child choice from the knowledge popup. The level in selectedLevel takes the tapped
 * child's name, the index is remembered for that level, selectKnowledge gets the next level, and
 * the level list is refreshed.
 */
package com.solteto.teacher.zujuan;

import android.view.View;
import android.widget.AdapterView;

class KnowledgeChildItemClickListener implements AdapterView.OnItemClickListener {
    final KnowledgeGroupItemClickListener parent;

    KnowledgeChildItemClickListener(KnowledgeGroupItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Example: selectedLevel 0 and a tap on child 2 give level 0 the name of child 2, map 0 to
        // 2 in selectedPositions, and call selectKnowledge(1, 2).
        this.parent.fragment.levels.get(this.parent.fragment.selectedLevel).setName(
                this.parent.fragment.levels.get(this.parent.fragment.selectedLevel).getList().get(i).getName());
        this.parent.fragment.selectedPositions.put(this.parent.fragment.selectedLevel, i);
        this.parent.fragment.selectKnowledge(this.parent.fragment.selectedLevel + 1, i);
        this.parent.fragment.spinnerAdapter.notifyDataSetChanged();
    }
}
