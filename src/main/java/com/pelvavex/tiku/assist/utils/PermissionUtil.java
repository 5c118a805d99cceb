/*
 * Wraps AndPermission runtime permission requests for an Activity or a support Fragment behind one
 * shared instance. A request call stores the caller's OurPermissionListener and host, then starts
 * AndPermission with listeners held by this object. Grants go to onRequestPermissionSuccess,
 * denials show a dialog pointing to settings, and a rationale dialog lets the user resume or
 * cancel. Each call overwrites the stored listener and host, so results of an earlier request that
 * is still pending are delivered to the latest caller.
 */
package com.pelvavex.tiku.assist.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.pelvavex.tiku.assist.interfaces.OurPermissionListener;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class PermissionUtil {

    private static PermissionUtil mPermissionUtil;
    private OurPermissionListener mOurPermissionListener;
    private Activity mActivity;
    private Fragment mFragment;
    /**
     * These request codes also select the denial message in getTishiyu. Code 101 is the only one
     * for which the Activity path shows no settings dialog.
     */
    public static final int REQUEST_ACCESS_COARSE_LOCATION = 101;
    public static final int REQUEST_CODE_READ_EXTRASTORAGE = 102;
    public static final int REQUEST_PHONE_PERMISSION = 103;
    public static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Handles results for the Activity path. Failures are never passed to OurPermissionListener;
     * they only lead to a dialog.
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            //父接口权限申请成功
            mOurPermissionListener.onRequestPermissionSuccess(requestCode);

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            Log.e("dsad", "asdasdasd");


            if (requestCode == REQUEST_ACCESS_COARSE_LOCATION) {
                //定位权限被拒绝时不弹设置提示

            } else {
                // The dialog text comes from getTishiyu for the failed request code and is shown
                // over the stored Activity.
                AndPermission.defaultSettingDialog(mActivity, requestCode)
                        .setTitle("权限申请失败")
                        .setMessage(getTishiyu(requestCode))
                        .setPositiveButton("好，去设置")
                        .setNegativeButton(null, null)
                        .show();
            }


        }
    };
    /**
     * Handles results for the Fragment path. Unlike the Activity path, every denied request code,
     * including location, shows the settings dialog.
     */
    private PermissionListener mPermissionListenerForFragment = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            //父接口权限申请成功
            mOurPermissionListener.onRequestPermissionSuccess(requestCode);
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            AndPermission.defaultSettingDialog(mFragment, requestCode)
                    .setTitle("权限申请失败")
                    .setMessage(getTishiyu(requestCode))
                    .setPositiveButton("好，去设置")
                    .setNegativeButton(null, null)
                    .show();
        }
    };

    /**
     * Shown when AndPermission asks for a rationale. Each button closes the dialog first; the
     * positive one then resumes the pending request and the negative one cancels it.
     */
    private RationaleListener mRationale = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(mActivity)
                    .setTitle("提示")
                    .setMessage("我们需要的一些必要权限被禁止，请授权给我们。")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("就不", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    /**
     * Shows the same dialog as mRationale, but hosted by the Fragment's Activity, so mFragment
     * must still be attached when it appears.
     */
    private RationaleListener mRationaleForFragment = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(mFragment.getActivity())
                    .setTitle("提示")
                    .setMessage("我们需要的一些必要权限被禁止，请授权给我们。")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("就不", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    private PermissionUtil() {

    }


    /**
     * Creates the single instance on first use, checking again inside the class lock before
     * constructing it.
     */
    public static PermissionUtil getInstance() {

        if (mPermissionUtil == null) {

            synchronized (PermissionUtil.class) {
                if (mPermissionUtil == null) {
                    mPermissionUtil = new PermissionUtil();
                }
            }
        }
        return mPermissionUtil;
    }

    /**
     * The listener and host are stored before start(), so the shared callbacks above can reach
     * them when results arrive.
     */
    public void requestPermissions(Activity mActivity, OurPermissionListener mOurPermissionListener, int requestCode, String... permissions) {
        this.mOurPermissionListener = mOurPermissionListener;
        this.mActivity = mActivity;
        AndPermission.with(mActivity)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(mPermissionListener)
                .rationale(mRationale)
                .start();
    }

    /**
     * Same as the Activity overload, but it records the Fragment and uses the Fragment-specific
     * listener and rationale.
     */
    public void requestPermissions(Fragment fragment, OurPermissionListener mOurPermissionListener, int requestCode, String... permissions) {
        this.mOurPermissionListener = mOurPermissionListener;
        this.mFragment = fragment;
        AndPermission.with(fragment)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(mPermissionListenerForFragment)
                .rationale(mRationaleForFragment)
                .start();
    }


    /**
     * Maps the location, storage and phone request codes to a message naming that permission; any
     * other code gets a generic message. Every message asks the user to enable the permission in
     * Settings.
     */
    private String getTishiyu(int requestCode) {
        String returnString;
        switch (requestCode) {
            case REQUEST_ACCESS_COARSE_LOCATION:
                returnString = "您还未开'定位'权限,app不能继续使用,请到'设置'中开启后再使用";
                break;
            case REQUEST_CODE_READ_EXTRASTORAGE:
                returnString = "您还未开启'存储'权限,app不能继续使用,请到'设置'中开启后再使用";
                break;
            case REQUEST_PHONE_PERMISSION:
                returnString = "您还未开启'电话'权限,app不能继续使用,请到'设置'中开启后再使用";
                break;
            default:
                returnString = "您还未开启某权限,app不能继续使用,请到'设置'中开启后再使用";
                break;
        }
        return returnString;
    }


}
