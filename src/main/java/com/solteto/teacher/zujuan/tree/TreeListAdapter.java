/*
 * Binds each tree Node to a list row. A row layout is inflated once and its views are cached in a
 * ViewHolder; on each bind the level icon, the three connector views (iconTop, iconBottom, line)
 * and the label are set from the node. Nodes whose getIcon() is -1 use the tree1-3 images, and
 * other nodes use the tree_ex or tree_ec images depending on isExpand(). The connector choice
 * walks up the parents to see whether the node ends its branch at every level. The edit icon gets
 * a TreeNodeClickListener that opens PaperActivity for the node.
 */
package com.solteto.teacher.zujuan.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.commom.view.tree.Node;
import com.solteto.teacher.commom.view.tree.TreeListViewAdapter;
import com.solteto.teacher.school.R;

import java.util.List;

public class TreeListAdapter<T> extends TreeListViewAdapter<T> {
    private int selectedPosition;
    /**
     * These pairs fix two mistyped titles; equals needs the whole label to match exactly,
     * including the two spaces after 第3节.
     */
    private final String wrongMotionTitle = "地球的运功";
    private final String motionTitle = "地球的运动";
    private final String wrongBroadcastTitle = "第3节  广播、电势和移动通信";
    private final String broadcastTitle = "第3节  广播、电视和移动通信";

    /**
     * Passes everything to TreeListViewAdapter and rethrows its checked exceptions unchanged.
     */
    public TreeListAdapter(ListView listView, Context context,
            List<T> datas, int defaultExpandLevel) throws IllegalArgumentException,
            IllegalAccessException {
        super(listView, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(Node node, int position, View convertView,
            ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are recycled: a new row is inflated and its holder is stored in the tag, while a
        // reused row returns its holder from the tag. Because a reused row still shows the last
        // node bound to it, each branch below sets all three connector views again.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.tree_item_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.id_treenode_icon);
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.id_treenode_label);
            viewHolder.editIcon = (ImageView) convertView.findViewById(R.id.id_treenode_edit_icon);
            viewHolder.iconTop = (TextView) convertView.findViewById(R.id.id_treenode_icon_top);
            viewHolder.iconBottom = (TextView) convertView.findViewById(R.id.id_treenode_icon_bottom);
            viewHolder.line = (TextView) convertView.findViewById(R.id.id_treenode_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //editIcon的标识，由于editIcon被重复使用，表明该View是状态，0：不做操作   1：MenuList
        viewHolder.editIcon.setTag("1," + node.getName());
        // Here the icon image follows the level only: 0 gets tree1, 1 gets tree2 and any deeper
        // level gets tree3.
        if (node.getIcon() == -1) {
            switch (node.getLevel()) {
                case 0:
                    viewHolder.icon.setImageResource(R.drawable.tree1);
                    break;
                case 1:
                    viewHolder.icon.setImageResource(R.drawable.tree2);
                    break;
                default:
                    viewHolder.icon.setImageResource(R.drawable.tree3);
                    break;
            }

            if (node.getLevel() == 0) {
                viewHolder.iconBottom.setVisibility(View.GONE);
                viewHolder.iconTop.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                // This is the default for a nested node: both connectors are shown and the line is
                // hidden, so the branch continues past this row. The checks below change this only
                // when the node ends its branch.
                viewHolder.iconBottom.setVisibility(View.VISIBLE);
                viewHolder.iconTop.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.GONE);

                //获取父结点值
                Node check = node;
                // lastChildCount tallies how many of the node and its parents are the last entry
                // in their parent's child list, comparing ids. The level is above 0 here, so
                // getParent() is relied on to be non-null.
                int lastChildCount = 0;

                //判断是否为最后一个子结点
                if (node.getId() == ((Node) node.getParent().getChildren().get(node.getParent().getChildren().size() - 1)).getId()) {

                    //首先判断该层数是否大于1
                    if (node.getLevel() > 1) {

                        // The count starts at 1 for the node itself, and the loop climbs level-1
                        // parents, stopping before the root. For example, a level-3 last child
                        // whose parent is last but whose grandparent is not ends with a count of
                        // 2, not 3, so the default connectors stay.
                        lastChildCount = 1;
                        //循环取得所有父级节点，并判断是否为最后一个子结点
                        for (int j = 0; j < node.getLevel() - 1; j++) {

                            check = check.getParent();
                            if (check.getId() == ((Node) check.getParent().getChildren().get(check.getParent().getChildren().size() - 1)).getId()) {
                                lastChildCount++;
                            }

                        }

                        //当所有父级结点都为最后一个子结点隐藏下面结果。
                        if (lastChildCount == node.getLevel()) {
                            viewHolder.iconBottom.setVisibility(View.GONE);
                            viewHolder.iconTop.setVisibility(View.VISIBLE);
                            viewHolder.line.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.iconBottom.setVisibility(View.GONE);
                        viewHolder.iconTop.setVisibility(View.VISIBLE);
                        viewHolder.line.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Only this branch sets the icon visible. The image starts from tree_ex by level and
            // may be replaced below when the node is expanded.
            viewHolder.icon.setVisibility(View.VISIBLE);
            switch (node.getLevel()) {
                case 0:
                    viewHolder.icon.setImageResource(R.drawable.tree_ex1);
                    break;
                case 1:
                    viewHolder.icon.setImageResource(R.drawable.tree_ex2);
                    break;
                default:
                    viewHolder.icon.setImageResource(R.drawable.tree_ex3);
                    break;
            }
            //当为一层时默认显示如下布局，二层或以上时将底部的线当作节点，以节点展开显示为标准。
            if (node.getLevel() == 0) {
                // An expanded root swaps to tree_ec1 and shows only the bottom connector, leading
                // into its children; a collapsed root shows only the line.
                if (node.isExpand()) {
                    viewHolder.icon.setImageResource(R.drawable.tree_ec1);
                    viewHolder.iconBottom.setVisibility(View.VISIBLE);
                    viewHolder.iconTop.setVisibility(View.GONE);
                    viewHolder.line.setVisibility(View.GONE);
                } else {
                    viewHolder.iconBottom.setVisibility(View.GONE);
                    viewHolder.iconTop.setVisibility(View.GONE);
                    viewHolder.line.setVisibility(View.VISIBLE);
                }


            } else {
                if (node.isExpand()) {
                    // Expanded nested nodes always show both connectors, since their children
                    // follow below, so the last-child check is skipped for them.
                    switch (node.getLevel()) {
                        case 1:
                            viewHolder.icon.setImageResource(R.drawable.tree_ec2);
                            break;
                        default:
                            viewHolder.icon.setImageResource(R.drawable.tree_ec3);
                            break;
                    }
                    viewHolder.iconBottom.setVisibility(View.VISIBLE);
                    viewHolder.iconTop.setVisibility(View.VISIBLE);
                    viewHolder.line.setVisibility(View.GONE);
                } else {
                    // Collapsed nested nodes repeat the same last-child walk used above for nodes
                    // whose icon is -1.
                    viewHolder.iconBottom.setVisibility(View.VISIBLE);
                    viewHolder.iconTop.setVisibility(View.VISIBLE);
                    viewHolder.line.setVisibility(View.GONE);

                    //获取父结点值
                    Node check = node;
                    int lastChildCount = 0;

                    //判断是否为最后一个子结点
                    if (node.getId() == ((Node) node.getParent().getChildren().get(node.getParent().getChildren().size() - 1)).getId()) {

                        //首先判断该层数是否大于1
                        if (node.getLevel() > 1) {

                            lastChildCount = 1;
                            //循环取得所有父级节点，并判断是否为最后一个子结点
                            for (int j = 0; j < node.getLevel() - 1; j++) {

                                check = check.getParent();
                                if (check.getId() == ((Node) check.getParent().getChildren().get(check.getParent().getChildren().size() - 1)).getId()) {
                                    lastChildCount++;
                                }

                            }

                            //当所有父级结点都为最后一个子结点隐藏下面结果。
                            if (lastChildCount == node.getLevel()) {
                                viewHolder.iconBottom.setVisibility(View.GONE);
                                viewHolder.iconTop.setVisibility(View.VISIBLE);
                                viewHolder.line.setVisibility(View.VISIBLE);
                            }
                        } else {
                            viewHolder.iconBottom.setVisibility(View.GONE);
                            viewHolder.iconTop.setVisibility(View.VISIBLE);
                            viewHolder.line.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        }
        // A new listener is created on every bind, so a recycled row's edit icon opens the node
        // bound now, not an earlier one.
        viewHolder.editIcon.setOnClickListener(new TreeNodeClickListener(TreeListAdapter.this, node));
        String labelText = node.getName();
        //修正数据中的错别字
        if (labelText.equals(wrongMotionTitle)) {
            labelText = motionTitle;
        }
        // Both typo checks run before whitespace is collapsed, so the double-spaced wrong title
        // still matches; its fixed form then becomes 第3节 广播、电视和移动通信 with one space.
        if (labelText.equals(wrongBroadcastTitle)) {
            labelText = broadcastTitle;
        }
        // Replaces each run of spaces, tabs or line breaks with one space, so a multi-line name
        // shows on one line.
        labelText = labelText.replaceAll("\\s+", " ");
        viewHolder.label.setText(labelText);
        return convertView;
    }

    /**
     * Caches the six views found once per inflated row, so later binds skip findViewById.
     */
    private final class ViewHolder {
        ImageView icon;
        TextView label;
        ImageView editIcon;
        TextView iconTop;
        TextView iconBottom;
        TextView line;
    }

}
