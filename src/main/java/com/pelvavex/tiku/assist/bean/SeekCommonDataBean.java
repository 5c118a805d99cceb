/*
 * Holds a paged list of exam-paper entries as a three-level tree: an outer object with a flag and
 * a message, a DataBeanX with a total and a list, and one DataBean per paper. Each field is plain
 * mutable state behind a getter and setter pair, with no validation or derived values. Callers
 * walk getData(), then getData() on that, then each entry in turn. Unset fields stay null, except
 * exampaper_protnum, which starts at 0.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

public class SeekCommonDataBean {
    private String flag;
    private String msg;
    /**
     * May be null if never set, so check it before calling getData() on it to reach the list.
     */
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

    public static class DataBeanX {
        /**
         * The total is kept as a String, not a number, so any arithmetic needs parsing first.
         * Nothing here checks it against the size of the list next to it.
         */
        private String total;
        /**
         * The setter stores the caller's list reference itself, so later changes to that list show
         * through getData().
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
         * Has the same field names and types as SeekDataBean in this package, but the two are
         * separate types with no conversion between them.
         */
        public static class DataBean {
            private String exampaper_id;
            private String exampaper_num;
            private String exampaper_name;
            private String isvip;
            private String ismember;
            private String difficulty;
            private String answer_num;
            private String completion;
            private String answer_id;
            private String status;
            private String paperinfo;
            /**
             * This is the only int field in the entry, so an unset value reads as 0 rather than
             * null and looks the same as a real 0.
             */
            private int exampaper_protnum;
            private String exampaper_protname;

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
