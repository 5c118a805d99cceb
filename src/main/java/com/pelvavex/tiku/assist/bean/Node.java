/*
 * Represents one node of a linked knowledge point tree. Each node knows its parent and its
 * children and carries expand, root and leaf flags that are stored rather than derived.
 * isParentExpand reads the parent's expand flag, which lets a caller decide whether the node
 * should be shown.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点树的节点（由 TreeHelper 从 DataSpecialBean 转换而来，不是接口数据）。
 */
public class Node {

    private String id;
    private String fid;
    private String pid_id;
    private String name;
    private String total;
    /**
     * Set through setIsRoot. Nothing here ties it to parent being null, so the two can disagree if
     * they are set inconsistently.
     */
    private boolean isRoot;
    /**
     * A stored flag, not computed from children, so a caller must keep it in step with the
     * children list.
     */
    private boolean isLeaf;
    private boolean isExpand;
    private Node parent;
    /**
     * Starts as an empty list, so a new node can take children without a null check.
     * setChildren(null) removes that guarantee.
     */
    private List<Node> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getPid_id() {
        return pid_id;
    }

    public void setPid_id(String pid_id) {
        this.pid_id = pid_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setIsRoot(boolean isRoot) {
        this.isRoot = isRoot;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setLeaf(boolean isLeaf) {
        this.isLeaf = isLeaf;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    /**
     * True when the parent exists and is expanded; a root node has no parent.
     */
    public boolean isParentExpand() {
        // Only the direct parent is checked. With a collapsed grandparent and an expanded parent,
        // this still returns true.
        return parent != null && parent.isExpand();
    }
}
