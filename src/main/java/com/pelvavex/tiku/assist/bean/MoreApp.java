/*
 * Models the more-apps response. flag is the status and info is a list of nested InfoBean entries,
 * one per app. Every value is a string, including size and edition, so nothing here parses or
 * compares them.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

/**
 * 更多应用接口的返回：info 是应用列表。
 */
public class MoreApp {

    private String flag;
    private List<InfoBean> info;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * 一个应用：图标、名称、版本、大小、简介和下载地址。
     */
    public static class InfoBean {

        private String icon;
        private String title;
        /**
         * Version text. Compared as strings, versions order by character, so "10" sorts before
         * "9".
         */
        private String edition;
        /**
         * Text as sent, so any size comparison or sorting needs the caller to parse it first.
         */
        private String size;
        private String content;
        /**
         * The download address as a plain string. Nothing in this class checks its format.
         */
        private String download;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }
    }
}
