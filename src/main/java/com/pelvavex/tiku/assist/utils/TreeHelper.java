/*
 * Flattens a nested DataSpecialBean hierarchy into a flat list of Node objects and keeps a visible
 * subset of it for an expandable RecyclerView tree. converData2Node builds the full list once.
 * filterVisableDatas rebuilds the visible list from it. expandOrCollapse toggles one node, closes
 * its open descendants when collapsing, re-filters and refreshes the adapter. Both lists belong to
 * the caller and are passed in on every call.
 */
package com.pelvavex.tiku.assist.utils;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.tiku.assist.bean.DataSpecialBean;
import com.pelvavex.tiku.assist.bean.Node;

import java.util.ArrayList;
import java.util.List;

public class TreeHelper {

  public TreeHelper(){

  }

    /**
     * 转换数据
     *
     * @param datas
     * @return
     */
    public List<Node> converData2Node(List<DataSpecialBean> datas) {
        // Each node is appended before its children, so the list is in depth-first pre-order, and
        // the visible list keeps that order.
        List<Node> mAllNodes = new ArrayList<>();
        for (DataSpecialBean data : datas) {
            Node node = new Node();
            node.setId(data.getId());
            node.setFid(data.getFid());
            node.setTotal(data.getTotal());
            // Top-level items are marked root, so filterVisableDatas shows them whatever the
            // expand state.
            node.setIsRoot(true);
            node.setPid_id(data.getPid_id());
            node.setName(data.getName());
            mAllNodes.add(node);
            setChildernData(node, data, mAllNodes);
        }
        return mAllNodes;
    }

    /**
     * Recursively appends the children of data right after their parent, linking each one back to
     * its parent node. For example, A with children B (which holds C) and D gives the list A, B,
     * C, D.
     */
    private void setChildernData(Node node, DataSpecialBean data, List<Node> mAllNodes) {
        List<DataSpecialBean> codes = data.getCode();

        // getCode() must not return null here. An empty list makes the node a leaf.
        if (codes.size() > 0) {
            List<Node> nodeChildrens = new ArrayList<>();
            for (DataSpecialBean codeBean : codes) {
                Node nodeChildren = new Node();
                nodeChildren.setId(codeBean.getId());
                nodeChildren.setFid(codeBean.getFid());
                nodeChildren.setTotal(codeBean.getTotal());
                nodeChildren.setIsRoot(false);
                nodeChildren.setPid_id(codeBean.getPid_id());
                nodeChildren.setParent(node);
                nodeChildren.setName(codeBean.getName());
                nodeChildrens.add(nodeChildren);
                mAllNodes.add(nodeChildren);
                if (codeBean.getCode().size() > 0) {
                    setChildernData(nodeChildren, codeBean, mAllNodes);
                } else {
                    nodeChildren.setLeaf(true);
                }
            }
            node.setChildren(nodeChildrens);
        } else {
            node.setLeaf(true);
        }
    }

  /**
   * 展开或折叠指定位置的节点
   * @param position
   */
  public void expandOrCollapse(int position,List<Node> mVisableNodes,List<Node> mAllNodes,RecyclerView.Adapter adapter) {
      // position indexes the visible list, not the full list.
      Node n = mVisableNodes.get(position);
      if (n != null) {//排除传入参数错误异常
          if (!n.isLeaf()) {
              n.setExpand(!n.isExpand());
              // On collapse, open descendants are closed too, so no nested node stays expanded
              // under a closed one.
              if (!n.isExpand()) {
                  setChildrenExpand(n);
              }
              // The visible list is rebuilt from scratch and the whole adapter is refreshed rather
              // than only the changed range.
              filterVisableDatas(mVisableNodes,mAllNodes);
              adapter.notifyDataSetChanged();
          }
      }
  }

   /**
   * 过滤出节点根据展开状态，获取显示的节点
   */
    public void filterVisableDatas(List<Node> mVisableNodes,List<Node> mAllNodes) {
      mVisableNodes.clear();
      for (Node node : mAllNodes) {
          if (node.isParentExpand() || node.isRoot()) {
              mVisableNodes.add(node);
          }
      }
    }

    /**
     * Recurses only into non-leaf children that were expanded, because closed branches have
     * nothing open below them.
     */
    private void setChildrenExpand(Node n) {
      List<Node> nodes = n.getChildren();
      if (nodes.size() > 0) {
          for (Node node : nodes) {
              if (!node.isLeaf()) {
                  if (node.isExpand()) {
                      node.setExpand(false);
                      setChildrenExpand(node);
                  }
              }
          }
      }
    }


}
