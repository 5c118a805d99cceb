/*
 * Search screen for papers. The user types a query or taps a saved one, and results arrive page by
 * page through the PaperIF callbacks. Past queries are stored per phone number in the user record
 * as one string joined by "<p>". When five are stored, the oldest is dropped for a new one. Every
 * request goes through getDataFromNet, which reads the shared page, searchType and etSearchContent
 * fields. setPaperData or requestError then closes the dialog. A first-page result builds the
 * list, while later pages from the load-more gesture are appended to adapter2 until page passes
 * the last reported total.
 */
package com.pelvavex.tiku.assist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.assist.adapter.SearchAdapter;
import com.pelvavex.tiku.assist.adapter.SearchAdapter2;
import com.pelvavex.tiku.assist.bean.PaperBean;
import com.pelvavex.tiku.assist.bean.PaperCommonDataBean;
import com.pelvavex.tiku.assist.bean.PaperDataBean;
import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.assist.control.PaperControl;
import com.pelvavex.tiku.assist.interfaces.PaperIF;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;
import com.pelvavex.tiku.assist.view.MyLoadLayout;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements PaperIF {

    /**
     * Page of results to request. It is set to 1 for each new query and raised by every load-more
     * gesture, including ones that load nothing.
     */
    private int page = 1;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.llWu)
    LinearLayout llWu;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;


    private SearchAdapter adapter;
    private SearchAdapter2 adapter2;
    private String etSearchContent = "";
    /**
     * Not reassigned in this class, so every request carries this initial value.
     */
    private String searchType = "";
    private boolean isSearch = false;

    /**
     * Set false while handling a query already in the history, so the query is not saved again. It
     * is reset to true at the end of that handling.
     */
    private boolean isNewQuery = true;

    private MyProgressDialog mDialog;//开启progress-dialog
    /**
     * Page count from the last successful response. It is kept as text, parsed when loading more,
     * and null until a response arrives.
     */
    private String total;
    private boolean isRefresh;
    /**
     * Chooses between appending to adapter2 and building a new list in setPaperData. It is set by
     * load-more and not cleared by a new query, so later first-page results also reach addMoreData
     * with page 1.
     */
    private boolean isLoadMore;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Focuses the search box and asks for the soft keyboard so typing can start at once.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etSearch, 0);//强制显示软键盘-非必须

        mDialog = new MyProgressDialog(this);

        // A zero header height with refresh disabled leaves only the bottom load-more gesture,
        // drawn by MyLoadLayout.
        refresh.setHeaderHeight(0);
        refresh.setEnableRefresh(false);//设置是否可以刷新
        refresh.setEnableOverScroll(false);//关闭越界回弹
        MyLoadLayout loadingView = new MyLoadLayout(this);
        refresh.setBottomView(loadingView);//底部刷新样式

        //加载更多
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page is increased before the check, so it stays past total even when nothing is
                // loaded. total is the page count from the last response and is null until one
                // arrives; until then there is nothing more to load.
                page++;
                if (TextUtils.isEmpty(total) || page > Integer.parseInt(total)) {
                    new ToastUtil(SearchActivity.this, "没有更多数据了");
                } else {
                    getDataFromNet();
                }
                isRefresh = false;
                isLoadMore = true;
                // The footer closes right away rather than when the response arrives.
                refresh.finishLoadmore();
            }
        });

        final String phone = UserDataUtil.getPhone(this);
        final TableOfUserinfoBean userInfo = GreenDaoUtil.getUserData(phone);

        // A missing user record is treated like an empty history.
        String record = userInfo == null ? null : userInfo.getSearch_record();

        if (TextUtils.isEmpty(record)) {
            text1.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            text1.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            // String.split drops trailing empty pieces, so "a<p>b<p>" lists a and b.
            String[] entries = record.split("<p>");
            for (int i = 0; i < entries.length; i++) {
                list.add(entries[i]);
            }

            adapter = new SearchAdapter(SearchActivity.this, list);
            rvHistory.setAdapter(adapter);
            rvHistory.setLayoutManager(new LinearLayoutManager(SearchActivity.this));//线性布局
            adapter.setRecyclerViewOnClickListener(new SearchAdapter.RecyclerViewOnClickListener() {
                @Override
                public void onSearchClick(String str) {
                    // A tapped history entry starts a fresh search from page 1 without changing
                    // the stored history.
                    page = 1;
                    isSearch = true;
                    etSearchContent = str;
                    getDataFromNet();
                }
            });
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search action and also IME_ACTION_UNSPECIFIED. Returning
                // true marks the action consumed; false passes other actions on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                    etSearchContent = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(etSearchContent)) {
                        new ToastUtil(SearchActivity.this, "请输入您搜索的内容");
                    } else {
                        // Here userInfo is the record captured when the screen was created. With no
                        // record, the query is searched but not saved.
                        if (userInfo == null) {
                            text1.setVisibility(View.GONE);
                            lineView.setVisibility(View.GONE);
                            page = 1;
                            isSearch = true;
                            getDataFromNet();
                            return true;
                        }
                        String record = userInfo.getSearch_record();
                        // A new bean carrying only the changed search_record is handed to
                        // GreenDaoUtil.updataUserData, keyed by phone.
                        TableOfUserinfoBean bean = new TableOfUserinfoBean();
                        bean.setExamPostion(-1);
                        if (TextUtils.isEmpty(record)) {
                            // First saved query: for example, "math" is stored as "math<p>".
                            String name = etSearchContent + "<p>";
                            bean.setSearch_record(name);
                            GreenDaoUtil.updataUserData(phone, bean);//插入：更新数据

                            page = 1;
                            isSearch = true;
                            getDataFromNet();
                        } else {
                            List<String> list = new ArrayList<>();
                            StringBuffer name = new StringBuffer();
                            String[] entries = record.split("<p>");
                            for (String entry : entries) {
                                // Empty pieces are skipped, so they neither count toward the
                                // five-entry limit nor get written back.
                                if (!TextUtils.isEmpty(entry)) {
                                    list.add(entry);
                                }
                            }
                            for (int i = 0; i < list.size(); i++) {
                                // A query already in the history is searched but not saved again,
                                // so its place in the order is kept.
                                if (list.get(i).equals(etSearchContent)) {
                                    page = 1;
                                    isSearch = true;
                                    getDataFromNet();
                                    isNewQuery = false;
                                }
                            }
                            if (isNewQuery) {
                                // At five entries the oldest, first in the list, is dropped. For
                                // example, "a<p>b<p>c<p>d<p>e" plus "f" becomes
                                // "b<p>c<p>d<p>e<p>f", with no separator after the last entry.
                                if (list.size() == 5) {
                                    list.remove(0);
                                    list.add(etSearchContent);
                                    for (int j = 0; j < list.size(); j++) {
                                        if (j == list.size() - 1) {
                                            name.append(list.get(j));
                                        } else {
                                            name.append(list.get(j) + "<p>");
                                        }
                                    }
                                    bean.setSearch_record(name.toString());
                                    GreenDaoUtil.updataUserData(phone, bean);//插入：更新数据
                                    list.clear();

                                    page = 1;
                                    isSearch = true;
                                    getDataFromNet();
                                } else {
                                    // Under five entries the query is appended. The last entry
                                    // gets no separator unless it is the only one, so "x<p>" plus
                                    // "y" gives "x<p>y".
                                    list.add(etSearchContent);
                                    for (int k = 0; k < list.size(); k++) {
                                        if(k == list.size() - 1 && list.size()>1){
                                            name.append(list.get(k));
                                        }else {
                                            name.append(list.get(k) + "<p>");
                                        }
                                    }
                                    bean.setSearch_record(name.toString());
                                    GreenDaoUtil.updataUserData(phone, bean);//插入：更新数据
                                    list.clear();

                                    page = 1;
                                    isSearch = true;
                                    getDataFromNet();
                                }

                            }

                            // Restores the default so the next submitted query is treated as new.
                            isNewQuery = true;
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The dialog is shown first, and page, searchType and etSearchContent are read at call time.
     * Callers must therefore set page and etSearchContent before calling.
     */
    private void getDataFromNet() {
        mDialog.showDialog();
        new PaperControl(this, this, page, searchType, etSearchContent);
    }

    @OnClick({R.id.tvCancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:

                // Hides the keyboard through the decor view's window token before closing.
                // peekDecorView can return null when no decor view exists yet.
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // A failed first page replaces the history and results with the empty view llWu. A failed
        // later page keeps the shown results and only gives a prompt.
        if(page == 1) {
            llHistory.setVisibility(View.GONE);
            llWu.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.GONE);
        }else{
            new ToastUtil(this,"加载更多失败...");
        }
    }

    @Override
    public void setPaperData(PaperBean data) {
        mDialog.dismissDialog();
        // Flag "1" carries results. total is refreshed from each such response, so the load-more
        // limit follows the latest one.
        if (TextUtils.equals("1", data.getFlag())) {
            PaperCommonDataBean commonData = data.getData();
            total = commonData.getTotal();

            //搜索页面UI展示
            llHistory.setVisibility(View.GONE);
            llWu.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);

            //RV展示:适配器
            List<PaperDataBean> papers = commonData.getData();
            // Appending needs adapter2 from an earlier first-page response; a pull before any result
            // leaves isLoadMore set without one, and then the list is built here.
            if (isLoadMore && adapter2 != null) {
                adapter2.addMoreData(isSearch, page, papers);
            } else {
                // A new adapter and layout manager replace the old list, so results from an
                // earlier query are dropped.
                adapter2 = new SearchAdapter2(SearchActivity.this, papers);
                rvSearch.setAdapter(adapter2);
                rvSearch.setLayoutManager(new LinearLayoutManager(SearchActivity.this));//线性布局
            }

            // Hides the keyboard once results are on screen.
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } else {
            // An unsuccessful first page shows the empty view. On later pages the current list
            // stays as it is.
            if (page == 1) {
                //搜索页面UI展示
                llHistory.setVisibility(View.GONE);
                llWu.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
            }
        }
    }
}
