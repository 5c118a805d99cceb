/*
 * Settings screen: it shows the size of the app's internal cache directory, empties it on request,
 * and sends a password change to ModifyPwdActivity or LoginActivity depending on login state.
 * Logging out shows a progress dialog and starts LoginOutControl, whose callbacks dismiss the
 * dialog. On success they clear the stored user data, open LoginActivity and finish every
 * still-open activity registered in loginoutActivities. The static helpers getFolderSize and
 * getFormatSize turn a directory into a readable size string.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.bean.LoginOutBean;
import com.pelvavex.tiku.assist.control.LoginOutControl;
import com.pelvavex.tiku.assist.interfaces.LoginOutIF;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.SpUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import java.io.File;
import java.math.BigDecimal;

public class SettingActivity extends BaseActivity implements LoginOutIF {


    @BindView(R.id.headBack)
    ImageView headBack;

    @BindView(R.id.headTitle)
    TextView headTitle;

    @BindView(R.id.rl_log_out)
    RelativeLayout rlLogOut;

    @BindView(R.id.cacha_data)
    TextView cacha_data;
    @BindView(R.id.rl_clean_sp)
    RelativeLayout rl_clean_sp;

    private boolean isOpen1 = true;
    private boolean isOpen2 = true;
    /**
     * Created only by the log-out tap; both callbacks dismiss it, so they rely on that tap having
     * happened first.
     */
    private MyProgressDialog mDialog;
    private String exam_type_name;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.loginoutActivities.add(this);
        ActivityCollector.modifypwdActivities.add(this);
        headTitle.setText("更多设置");
        // The log-out row is visible only for a logged-in user.
        if (UserDataUtil.getIsLogin(this)) {
            rlLogOut.setVisibility(View.VISIBLE);
        } else {
            rlLogOut.setVisibility(View.GONE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 将状态栏颜色设为白色
            getWindow().setStatusBarColor(Color.WHITE);
        }

        //初始化缓存文件大小
        try {
            long cacheSize = getFolderSize(getCacheDir());//获得内部缓存目录大小
            String formatSize = getFormatSize(cacheSize);
            // For an empty cache getFormatSize returns "0.0Byte", because the size is a double,
            // and that is shown as "0MB"; any exception leaves the label empty.
            if (formatSize.equals("0.0Byte")) {
                cacha_data.setText("0MB");
            } else {
                cacha_data.setText(formatSize);
            }
        } catch (Exception e) {
            cacha_data.setText("");
        }

    }

    /**
     * 读取目录大小
     */
    public static long getFolderSize(File f) throws Exception {
        // Sums file lengths recursively; File.listFiles returns null for a missing or unreadable
        // directory, and the resulting exception is caught here, so the size gathered so far
        // (often 0) is returned.
        long size = 0;
        try {
            File[] fileList = f.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size += getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 得到格式化的尺寸数据
     */
    public static String getFormatSize(double size) {
        // Divides by 1024 until the value drops below 1 in the next unit, e.g. 1536 bytes gives
        // kiloByte 1.5 and megaByte about 0.0015, so the result is "1.50KB"; 500 bytes gives
        // "500.0Byte".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(kiloByte));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Unlike the smaller units, this branch builds the BigDecimal from the double itself, not
        // from its Double.toString text.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.headBack, R.id.rl_clean_sp, R.id.rl_modify_pwd, R.id.rl_log_out})
    public void onClick(View view) {
        // Built on every tap but only used by the password-change case.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.rl_clean_sp:
                //清除缓存后重新读取缓存文件的大小
                try {
                    // This deletes the cache directory itself as well, so the following size read
                    // finds no directory and, via the caught exception in getFolderSize, reports
                    // 0, shown as "0MB".
                    deleteFilesByDirectory(getCacheDir());
                    long cacheSize = getFolderSize(getCacheDir());
                    String formatSize = getFormatSize(cacheSize);
                    if (formatSize.equals("0.0Byte")) {
                        cacha_data.setText("0MB");
                    } else {
                        cacha_data.setText(formatSize);
                    }
                } catch (Exception e) {
                    cacha_data.setText("");
                }
                break;
            case R.id.rl_modify_pwd:
                //修改密码之前，先判断有没有登录，没登录执行登录操作
                if (UserDataUtil.getIsLogin(this)) {
                    intent.setClass(this, ModifyPwdActivity.class);
                } else {
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl_log_out:
                mDialog = new MyProgressDialog(SettingActivity.this, "正在退出中...");
                mDialog.showDialog();
                //退出登录
                new LoginOutControl(SettingActivity.this, this);
                break;
        }
    }

    /**
     * 递归删除目录下的所有文件及目录本身
     *
     * @param dir
     */
    private static void deleteFilesByDirectory(File dir) {
        // Files go first and the directory last, because File.delete removes a directory only when
        // it is empty.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File item : dir.listFiles()) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                } else {
                    item.delete();
                }
            }
            dir.delete();
        }
    }

    @Override
    public void requestError() {
        // On a failed request the dialog is closed and the user is told to check the network.
        mDialog.dismissDialog();
        new ToastUtil(SettingActivity.this, "退出登录失败,请检查网络");
    }

    @Override
    public void setLoginOutData(LoginOutBean loginOutBean) {
        mDialog.dismissDialog();
        // Any flag other than "1", including null, counts as failure.
        if (TextUtils.equals("1", loginOutBean.getFlag())) {
            UserDataUtil.clearUserData(this);
            SpUtil.removeValueByKey(this, "user_info_data");
            new ToastUtil(SettingActivity.this, "退出登录成功");
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);

            // This activity registered itself in loginoutActivities during initView, so it is
            // finished here too, leaving LoginActivity on top.
            for (Activity activity : ActivityCollector.loginoutActivities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        } else {
            new ToastUtil(SettingActivity.this, "退出登录失败");
        }

    }
}
