/*
 * Gives fragments one setup path. onAttach stores the host context and activity, then onCreateView
 * takes the subclass's view from initView, binds its annotated fields and calls loadData.
 */
package com.pelvavex.tiku.assist.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类：子类提供布局(initView)，绑定控件后调用loadData
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater argument is not passed on, so initView must build the view itself,
        // typically from mContext, which onAttach has set earlier in the fragment lifecycle.
        View view = initView();
        //子类在onDestroyView中仍会用到控件，所以不解绑
        ButterKnife.bind(this, view);
        // Runs after binding, so loadData may use the bound views.
        loadData();
        return view;
    }

    protected abstract View initView();

    public void loadData() {
    }
}
