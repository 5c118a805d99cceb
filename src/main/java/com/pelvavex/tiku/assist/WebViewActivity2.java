package com.pelvavex.tiku.assist;

/**
 * 网页：打开 web_view_url（发现页的轮播图、栏目与文章），与 WebViewActivity 相同
 */
public class WebViewActivity2 extends WebViewActivity {
}
