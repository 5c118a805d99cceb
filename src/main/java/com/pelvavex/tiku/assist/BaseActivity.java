/*
 * Base activity for the app's screens. onCreate sets status-bar layout flags, inflates
 * getContentViewId(), binds views, then calls initView and loadData in that order, and registers a
 * connectivity receiver and the default EventBus. onResume and onPause report each screen to two
 * analytics SDKs, and onDestroy undoes both registrations. onEvent reacts to a connected
 * NetworkChangeEvent: while MyApplication.flag is 0, it posts every locally stored, unuploaded
 * answer to the server and marks each accepted row as committed.
 */
package com.pelvavex.tiku.assist;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.SubmitExamBean;
import com.pelvavex.tiku.assist.bean.TableOfMyAnswerBean;
import com.pelvavex.tiku.assist.control.GreenDaoManager;
import com.pelvavex.tiku.assist.event.NetworkChangeEvent;
import com.pelvavex.tiku.assist.greendao.TableOfMyAnswerBeanDao;
import com.pelvavex.tiku.assist.receiver.NetConnectionChangeReceiver;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity  {

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so each activity instance
     * owns one registration.
     */
    private NetConnectionChangeReceiver myReceiver;
    public View decorView;

    /**
     * Layout resource passed to setContentView before view binding runs.
     */
    protected abstract int getContentViewId();

    /**
     * Called after ButterKnife.bind, so bound fields are usable here; savedInstanceState is passed
     * through unchanged.
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Optional hook, empty by default, that runs right after initView.
     */
    protected  void loadData(){
    }
    protected String[] permissions={Manifest.permission.READ_CALENDAR,Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE,Manifest.permission.BODY_SENSORS,Manifest.permission.SEND_SMS,Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);    //友盟,增加统计方式，页面作为基本的分析维度之一
        StatService.onResume(this);      //百度移动统计，增加统计方式，页面作为基本的分析维度之一
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);    //友盟,增加统计方式，页面作为基本的分析维度之一
        StatService.onPause(this);      //百度移动统计，增加统计方式，页面作为基本的分析维度之一
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);          //友盟统计
        LogUtil.e("activityName","========"+getClass().getSimpleName());
        // The layout flags let content draw under the status bar; SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // only takes effect from API 23, so on API 21–22 only the layout flags apply.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
            decorView= getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Must follow setContentView, because binding searches the inflated layout.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        loadData();
        if(myReceiver==null){
            myReceiver=new NetConnectionChangeReceiver();
            //广播监听
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Listens for the system connectivity broadcast; the registration must be undone in
            // onDestroy or the activity leaks.
            registerReceiver(myReceiver,filter);
            LogUtil.e("myReceiver","====="+myReceiver.getResultData());
        }else {
            LogUtil.e("myReceiver","====="+myReceiver.hashCode());
        }

        // Every live subclass instance subscribes, so each one receives NetworkChangeEvent; the
        // flag check in onEvent keeps the upload loop from repeating across them.
        EventBus.getDefault().register(this);
    }


    /**
     * 网络恢复后，首次提交离线时未上传的答题数据，提交成功后更新answerid并标记为已提交
     * @param networkChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(NetworkChangeEvent networkChangeEvent){
        // BACKGROUND mode runs this handler off the main thread, so the database read and request
        // setup do not block the UI.
        final boolean isnetworkConnected=networkChangeEvent.isNetworkConnected();
        if(isnetworkConnected){
            if(MyApplication.flag==0){
                List<TableOfMyAnswerBean> listunuploadanswer= GreenDaoUtil.getAllUnUploadToServerMyAnswers();  //所有数据获取
                // One POST is issued per unuploaded row without waiting for the previous response,
                // so callbacks can complete in any order.
                for(int i=0;i<listunuploadanswer.size();i++){

                    final TableOfMyAnswerBean tableanswerbean =listunuploadanswer.get(i);
                    FormBody.Builder builder_submit = new FormBody.Builder();
                    builder_submit.add("exampaper_id",tableanswerbean.getExampaper_id());
                    builder_submit.add("parameters",tableanswerbean.getParameters());
                    builder_submit.add("status",tableanswerbean.getStatus());
                    //本地生成的answerid（"answerid…"）服务器不认识，按未注册传空
                    builder_submit.add("answerid",tableanswerbean.getAnswer_id().startsWith("answerid")?"":tableanswerbean.getAnswer_id());
                    builder_submit.add("paper_type",tableanswerbean.getPaper_type());
                    builder_submit.add("starttime",tableanswerbean.getStarttime());
                    // Copies the loop index so the callback updates the row that produced this
                    // request, not whatever i holds when the response arrives.
                    final int finalI=i;
                    OkhttpUtil.postDataHttp(builder_submit, "https://api.exam-service.example/publicApp/SubmitAnswer", BaseActivity.this, new BaseIF() {
                        @Override
                        public void getHttpData(String responseResult) {
                            LogUtil.e("DailySubmitrResponseResult",responseResult);
                            Gson gson = new Gson();
                            SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);
                            // A flag of "1" means the server accepted the answer; any other value
                            // only shows a toast and leaves the row's answer id and commit state
                            // unchanged.
                            if(submitExamBean.getFlag().equals("1")){
                                submitExamBean.getData();
                                TableOfMyAnswerBeanDao myAnswerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
                                // The placeholder id is replaced with the server's answerid and
                                // commit_complete is set to "1"; update then writes that entity
                                // back by its key.
                                listunuploadanswer.get(finalI).setAnswer_id(""+submitExamBean.getData().getAnswerid());          //根据服务器返回更新答题状态
                                listunuploadanswer.get(finalI).setCommit_complete("1");
                                myAnswerBeanDao.update(listunuploadanswer.get(finalI));

                            }else {
                                new ToastUtil(MyApplication.getContext(),"交卷失败");
                            }
                        }

                        @Override
                        public void requestError() {
                            // A transport failure only shows a toast; the row stays unuploaded.
                            new ToastUtil(MyApplication.getContext(),"交卷失败,清先连接网络");
                        }

                        @Override
                        public void nologin(String message) {
                            // When the server reports no login, the login screen is opened from
                            // this activity.
                            Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
            // Set on any connected event, whether or not the uploads succeeded, so later connected
            // events skip the loop.
            MyApplication.flag=1;
        }

    }
    @Override
    protected void onDestroy() {
        LogUtil.e("BaseActivity","===="+getClass().getSimpleName());
        // Pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered would throw.
        unregisterReceiver(myReceiver);
        // This clears sticky events for the whole default bus, not just those this activity
        // posted.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

}
