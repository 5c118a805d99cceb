/*
 * Three-level holder: SeekBean carries flag, msg and one DataBeanX; DataBeanX carries a total and
 * a list of DataBean; each DataBean carries one entry's String fields plus an int
 * exampaper_protnum. Both nested classes are static, so each can be created on its own, without an
 * enclosing SeekBean or DataBeanX. No level overrides toString, so printing any of them gives the
 * default Object form.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

public class SeekBean {

    private String flag;
    private String msg;

    private DataBeanX data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Static nested class, so outside SeekBean it is written as SeekBean.DataBeanX and needs no
     * SeekBean instance to exist.
     */
    public static class DataBeanX {
        /**
         * total is a String kept apart from the list, and nothing here keeps it equal to
         * data.size().
         */
        private String total;

        /**
         * Inside DataBeanX the simple name DataBean means the nested class declared below, because
         * a member class shadows the package-level DataBean of the same name.
         */
        private List<DataBean> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Outside this class it must be named SeekBean.DataBeanX.DataBean; the plain name DataBean
         * there refers to the separate package-level class.
         */
        public static class DataBean {
            /**
             * Shares many field names with PaperDataBean, such as answer_id, status and
             * exampaper_id, but adds completion, isvip and ismember and has no user_paper_totals;
             * the two types are unrelated, so converting between them means copying field by
             * field.
             */
            private String answer_id;
            private String status;
            private String answer_num;
            private String completion;
            private String exampaper_id;
            private String exampaper_num;
            private String exampaper_name;
            /**
             * isvip and ismember are Strings, not booleans, and nothing here defines which text
             * counts as yes, so callers compare the raw text.
             */
            private String isvip;
            private String ismember;

            public String getAnswer_id() {
                return answer_id;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAnswer_num() {
                return answer_num;
            }

            public void setAnswer_num(String answer_num) {
                this.answer_num = answer_num;
            }

            public String getCompletion() {
                return completion;
            }

            public void setCompletion(String completion) {
                this.completion = completion;
            }

            public String getExampaper_id() {
                return exampaper_id;
            }

            public void setExampaper_id(String exampaper_id) {
                this.exampaper_id = exampaper_id;
            }

            public String getExampaper_num() {
                return exampaper_num;
            }

            public void setExampaper_num(String exampaper_num) {
                this.exampaper_num = exampaper_num;
            }

            public String getExampaper_name() {
                return exampaper_name;
            }

            public void setExampaper_name(String exampaper_name) {
                this.exampaper_name = exampaper_name;
            }

            public String getIsvip() {
                return isvip;
            }

            public void setIsvip(String isvip) {
                this.isvip = isvip;
            }

            public String getIsmember() {
                return ismember;
            }

            public void setIsmember(String ismember) {
                this.ismember = ismember;
            }

            /**
             * These four fields are declared after the first accessors; where a field sits inside
             * the class does not change behaviour.
             */
            private String difficulty;
            private String paperinfo;
            /**
             * Being an int, this field reads 0 until it is set, while every String field here
             * reads null.
             */
            private int exampaper_protnum;
            private String exampaper_protname;

            public String getDifficulty() {
                return difficulty;
            }

            public void setDifficulty(String difficulty) {
                this.difficulty = difficulty;
            }

            public String getPaperinfo() {
                return paperinfo;
            }

            public void setPaperinfo(String paperinfo) {
                this.paperinfo = paperinfo;
            }

            public int getExampaper_protnum() {
                return exampaper_protnum;
            }

            public void setExampaper_protnum(int exampaper_protnum) {
                this.exampaper_protnum = exampaper_protnum;
            }

            public String getExampaper_protname() {
                return exampaper_protname;
            }

            public void setExampaper_protname(String exampaper_protname) {
                this.exampaper_protname = exampaper_protname;
            }
        }
    }
}
