/*
 * Inflates fragment_material as its view and adds nothing to the base class's loading step.
 */
package com.pelvavex.tiku.assist.fragment;

import android.view.View;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.base.BaseFragment;

public class MaterialFragment extends BaseFragment {

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_material, null);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
    }
}
