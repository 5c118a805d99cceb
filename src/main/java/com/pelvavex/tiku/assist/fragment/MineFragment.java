/*
 * Shows a profile tab with the stored user's avatar and phone number, plus rows that open the
 * settings, about, help, feedback, agreement and more-apps screens. The phone number is read again
 * on every resume, but the avatar is loaded only in loadData, so a changed avatar appears only
 * after loadData runs again. Every row click goes through the single onClick handler, whose switch
 * picks the activity to start.
 */
package com.pelvavex.tiku.assist.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvavex.tiku.assist.AboutYTActivity;
import com.pelvavex.tiku.assist.AgreementActivity;
import com.pelvavex.tiku.assist.FeedBackActivity;
import com.pelvavex.tiku.assist.MoreAppActivity;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.SettingActivity;
import com.pelvavex.tiku.assist.UsingHelpActivity;
import com.pelvavex.tiku.assist.base.BaseFragment;
import com.pelvavex.tiku.assist.utils.UserDataUtil;
import com.pelvavex.tiku.assist.view.CircleImageView;

public class MineFragment extends BaseFragment {

    @BindView(R.id.rl_userPhoto)
    RelativeLayout rlUserPhoto;
    @BindView(R.id.userPhoto)
    CircleImageView userPhoto;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    private String userImg;
    private String phoneNum;

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_mine, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The stored phone number stands in as the displayed user name and is refreshed each time
        // the tab resumes.
        phoneNum = UserDataUtil.getPhone(mActivity);
        userName.setText(phoneNum);
    }

    @Override
    public void loadData() {
        //用户头像
        userImg = UserDataUtil.getUserImg(mActivity);
        // DiskCacheStrategy.ALL lets Glide reuse the avatar from its disk cache on later loads.
        Glide.with(mActivity).load(userImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(userPhoto);
    }

    /**
     * One handler serves seven ids; each case sets the target class on the shared Intent, apart
     * from the more-apps case, which builds its own.
     */
    @OnClick({R.id.rl_more, R.id.rl_userPhoto, R.id.rl_about_yt, R.id.rl_using_help, R.id.rlFeedBack,R.id.rl_moreApp, R.id.rl_agreement})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_more:
                intent.setClass(mActivity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_userPhoto:

                break;
            case R.id.rl_about_yt:
                intent.setClass(mActivity, AboutYTActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_using_help:
                intent.setClass(mActivity, UsingHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.rlFeedBack:
                intent.setClass(mActivity, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_agreement:
                //服务协议
                intent.setClass(mActivity,AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_moreApp:
                    //更多应用
                Intent intentMore = new Intent(mActivity, MoreAppActivity.class);
                startActivity(intentMore);
                break;
        }
    }
}
