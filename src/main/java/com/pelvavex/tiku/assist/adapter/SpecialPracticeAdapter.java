/*
 * Shows a tree of DataSpecialBean items as a flat list. The constructor converts the data once
 * into mAllNodes through TreeHelper and fills mVisableNodes from it, and only mVisableNodes drives
 * the rows. Each row is indented by its depth, found by walking parent links. A row tap hands the
 * position, both lists and this adapter to treeHelper.expandOrCollapse. The look and reset buttons
 * forward the row's node to the OnAnswerClickListener with type 2 or 1, and reset is shown only
 * when from is 1.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.bean.DataSpecialBean;
import com.pelvavex.tiku.assist.bean.Node;
import com.pelvavex.tiku.assist.utils.DensityUtil;
import com.pelvavex.tiku.assist.utils.TreeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题/收藏知识点树：点节点展开或收起下一级；"查看"看解析（type 2），"重做"抽题（type 1，收藏时没有）
 */
public class SpecialPracticeAdapter extends RecyclerView.Adapter {

    private Activity mActivity;
    /**
     * Only the value 1 shows the reset button; any other value hides it.
     */
    private int from;//1、错题 2、收藏
    private final LayoutInflater inflater;
    /**
     * One helper serves the constructor and every row's expand or collapse tap.
     */
    private TreeHelper treeHelper = new TreeHelper();
    private List<Node> mAllNodes;
    /**
     * This same list instance is filled in the constructor, changed by expandOrCollapse and
     * returned by getmVisableNodes, so replacing it with a new list would break that sharing.
     */
    private List<Node> mVisableNodes = new ArrayList<>();
    private OnAnswerClickListener onAnswerClickListener;

    public SpecialPracticeAdapter(Activity mActivity, List<DataSpecialBean> datas, int from) {
        this.mActivity = mActivity;
        this.from = from;
        inflater = LayoutInflater.from(mActivity);
        // Must run before filterVisableDatas, which reads mAllNodes.
        mAllNodes = treeHelper.converData2Node(datas);
        treeHelper.filterVisableDatas(mVisableNodes, mAllNodes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_error_knowledge, parent, false));
    }

    /**
     * Delegates to the holder's show, which both fills the row and replaces its listeners for this
     * position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        // Counts visible nodes, not all nodes, so collapsed children take no rows.
        return mVisableNodes.size();
    }

    /**
     * 当前显示的节点（展开收起时就地更新）
     */
    public List<Node> getmVisableNodes() {
        return mVisableNodes;
    }

    public void setOnAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    /**
     * Only the values 1 and 2 are sent, from llReset and llLook.
     */
    public interface OnAnswerClickListener {
        /**
         * type 2:查看解析 1:重做
         */
        void setAnswerClick(Node node, int type);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llNode;
        ImageView ivArrow;
        TextView tvName;
        TextView tvTotal;
        LinearLayout llLook;
        LinearLayout llReset;

        /**
         * Views are found with findViewById rather than Butter Knife, so every id must exist in
         * item_error_knowledge or show fails on a null view.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            llNode = (LinearLayout) itemView.findViewById(R.id.ll_node);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTotal = (TextView) itemView.findViewById(R.id.tv_total);
            llLook = (LinearLayout) itemView.findViewById(R.id.ll_look);
            llReset = (LinearLayout) itemView.findViewById(R.id.ll_reset);
        }

        /**
         * position indexes mVisableNodes as it is at bind time.
         */
        public void show(final int position) {
            final Node node = mVisableNodes.get(position);
            //按层级缩进
            int level = 0;
            // Counts ancestors: a root gives 0, its child 1 and a grandchild 2.
            for (Node parent = node.getParent(); parent != null; parent = parent.getParent()) {
                level++;
            }
            // The left value passed to dip2px is 16 + level * 20, so level 0 gives 16 and level 2
            // gives 56; the right value stays 16.
            llNode.setPadding(DensityUtil.dip2px(mActivity, 16 + level * 20), 0, DensityUtil.dip2px(mActivity, 16), 0);
            // INVISIBLE rather than GONE keeps the arrow's space, so leaf names line up with
            // sibling rows that show an arrow.
            ivArrow.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
            ivArrow.setImageResource(node.isExpand() ? R.drawable.review_node_open : R.drawable.review_node_closed);
            tvName.setText(node.getName());
            // For a total of 12 this reads 共12道.
            tvTotal.setText("共" + node.getTotal() + "道");
            // GONE removes the reset button's space when from is not 1.
            llReset.setVisibility(from == 1 ? View.VISIBLE : View.GONE);

            llNode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is passed, so the row must be rebound
                    // whenever mVisableNodes changes under it.
                    treeHelper.expandOrCollapse(position, mVisableNodes, mAllNodes, SpecialPracticeAdapter.this);
                }
            });
            llLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time; with none set, the tap does nothing.
                    if (onAnswerClickListener != null) {
                        onAnswerClickListener.setAnswerClick(node, 2);
                    }
                }
            });
            llReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends type 1; this button is only visible when from is 1.
                    if (onAnswerClickListener != null) {
                        onAnswerClickListener.setAnswerClick(node, 1);
                    }
                }
            });
        }
    }
}
