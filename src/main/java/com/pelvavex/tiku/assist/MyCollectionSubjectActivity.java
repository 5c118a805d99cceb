/*
 * Reuses the wrong-answer subject screen, changing only the list type sent to the server to "2"
 * and the title.
 */
package com.pelvavex.tiku.assist;

/**
 * 我的收藏：按科目列出收藏的题数，可查看解析，点科目进入知识点；与我的错题同一页面，只是列表不同
 */
public class MyCollectionSubjectActivity extends MyWrongSubjectActivity {

    @Override
    protected String getStartType() {
        return "2";
    }

    @Override
    protected String getTitleName() {
        return "我的收藏";
    }
}
