package com.solteto.teacher.commom.view.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree in a ListView. The data objects mark their id, parent id and label fields with
 * {@link TreeNodeId}, {@link TreeNodePid} and {@link TreeNodeLabel}; the adapter links them into
 * {@link Node}s, lists the nodes depth first and shows those whose ancestors are expanded. Tapping
 * a row expands or collapses its node. Subclasses make the row for a node in getConvertView; the
 * row is indented by the node's depth.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter implements TreeAdapter {

    /**
     * Left padding per depth level, in raw pixels rather than dp: depth 2 gives 60 px.
     */
    private static final int INDENT_PX = 30;
    private static final int PADDING_PX = 3;

    public Context context;
    protected LayoutInflater inflater;
    /** Every node, depth first. */
    protected List<Node> allNodes;
    /** The nodes shown now: those whose ancestors are all expanded. */
    protected List<Node> visibleNodes;
    private final ListView listView;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    /**
     * @param defaultExpandLevel nodes above this depth start expanded (1 expands the roots)
     */
    public TreeListViewAdapter(ListView listView, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        this.context = context;
        this.listView = listView;
        this.inflater = LayoutInflater.from(context);
        // allNodes must exist before the visible list is built from it.
        this.allNodes = sortedNodes(datas, defaultExpandLevel);
        this.visibleNodes = visibleNodes(allNodes);
        // The adapter takes over the ListView's item click listener; setting another one on the
        // list stops taps from expanding nodes.
        listView.setOnItemClickListener(new TreeItemClickListener(this));
    }

    @Override
    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        this.onTreeNodeClickListener = listener;
    }

    @Override
    public void expandOrCollapse(int position) {
        if (position < 0 || position >= visibleNodes.size()) {
            return;
        }
        Node node = visibleNodes.get(position);
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            // Icons are redone for every node, because a collapse also changes descendants.
            updateIcons(allNodes);
            // The visible list is replaced, so positions shift for all rows below this node.
            visibleNodes = visibleNodes(allNodes);
            notifyDataSetChanged();
        }
    }

    /**
     * A tap on a row: its node opens or closes, then the listener is told.
     */
    void onRowClick(int listPosition) {
        // ListView positions count header views, and this index must not. With one header, a tap
        // at 3 is visible node 2.
        int position = listPosition - listView.getHeaderViewsCount();
        if (position < 0 || position >= visibleNodes.size()) {
            return;
        }
        // Read before toggling, because expandOrCollapse replaces visibleNodes.
        Node node = visibleNodes.get(position);
        expandOrCollapse(position);
        if (onTreeNodeClickListener != null) {
            onTreeNodeClickListener.onClick(node, node.getId());
        }
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the row position, so it changes whenever a node above opens or closes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = visibleNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // This overrides any padding the subclass set on the row.
        convertView.setPadding(node.getLevel() * INDENT_PX, PADDING_PX, PADDING_PX, PADDING_PX);
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    /**
     * Builds the nodes from the annotated fields of the data, links parents and children, and
     * lists them depth first, roots in data order.
     */
    private static <T> List<Node> sortedNodes(List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> nodes = new ArrayList<Node>();
        if (datas != null) {
            for (T data : datas) {
                nodes.add(toNode(data));
            }
        }
        // Links every pair, so it takes n² steps. The other != node check keeps a node whose pId
        // is its own id from becoming its own child. With duplicate ids, a child joins each
        // match's list and keeps the last match as parent.
        for (Node node : nodes) {
            for (Node other : nodes) {
                if (other != node && other.getpId() == node.getId()) {
                    node.getChildren().add(other);
                    other.setParent(node);
                }
            }
        }
        List<Node> result = new ArrayList<Node>();
        for (Node node : nodes) {
            // Nodes whose pId matches no node are roots. Nodes in a parent cycle have no root and
            // are never listed.
            if (node.isRoot()) {
                // Roots start at level 1, so defaultExpandLevel 1 expands only roots and 0 expands
                // nothing.
                addDepthFirst(result, node, defaultExpandLevel, 1);
            }
        }
        // Runs after the expansion above, so the arrows match the initial state.
        updateIcons(result);
        return result;
    }

    private static void addDepthFirst(List<Node> result, Node node, int defaultExpandLevel, int level) {
        result.add(node);
        if (defaultExpandLevel >= level) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addDepthFirst(result, child, defaultExpandLevel, level + 1);
        }
    }

    private static Node toNode(Object data) throws IllegalAccessException {
        Integer id = null;
        Integer pId = null;
        String label = null;
        // Subclass fields are scanned before superclass fields, and the first annotated field of
        // each kind wins.
        for (Class<?> type = data.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Because of the else-if chain, a field carrying several of the annotations counts
                // only for the first matching one.
                if (field.getAnnotation(TreeNodeId.class) != null && id == null) {
                    field.setAccessible(true);
                    id = toInt(field.get(data));
                } else if (field.getAnnotation(TreeNodePid.class) != null && pId == null) {
                    field.setAccessible(true);
                    pId = toInt(field.get(data));
                } else if (field.getAnnotation(TreeNodeLabel.class) != null && label == null) {
                    field.setAccessible(true);
                    Object value = field.get(data);
                    label = value == null ? "" : value.toString();
                }
            }
        }
        // The label may be missing and shows as "", but both ids are required.
        if (id == null || pId == null) {
            throw new IllegalArgumentException(data.getClass().getName()
                    + " has no @TreeNodeId or @TreeNodePid field");
        }
        return new Node(id, pId, label == null ? "" : label);
    }

    /**
     * Numbers are narrowed with intValue, so a long is truncated and a double loses its fraction.
     * Other values are parsed from trimmed text, so " 12 " gives 12 and "abc" throws
     * NumberFormatException.
     */
    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            throw new IllegalArgumentException("a tree node id is null");
        }
        return Integer.parseInt(value.toString().trim());
    }

    /**
     * Nodes with children get the expanded or collapsed arrow, leaves none.
     */
    private static void updateIcons(List<Node> nodes) {
        for (Node node : nodes) {
            if (node.isLeaf()) {
                node.setIcon(Node.ICON_NONE);
            } else {
                node.setIcon(node.isExpand() ? android.R.drawable.arrow_up_float
                        : android.R.drawable.arrow_down_float);
            }
        }
    }

    private static List<Node> visibleNodes(List<Node> nodes) {
        List<Node> result = new ArrayList<Node>();
        for (Node node : nodes) {
            // The depth-first order is kept, so shown children still follow their parent.
            if (node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * Row taps of the tree's ListView.
     */
    static class TreeItemClickListener implements AdapterView.OnItemClickListener {
        final TreeListViewAdapter<?> adapter;

        TreeItemClickListener(TreeListViewAdapter<?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            adapter.onRowClick(position);
        }
    }
}
