// 替身：运营商一键登录/短信登录 SDK（cm.pass.sdk.auth）的入口，只含本项目调用的成员。
// 不连运营商：取本机号码（TelephonyManager.getLine1Number），在工作线程上把结果交给 TokenListener；
// 取到号码时 token 为 "cmcc-<号码>"，由服务端替身据此登录。一键登录(1)和短信登录(4)在这里一样。
package cm.pass.sdk.auth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Here appId, appKey and loginType are ignored and the result comes only from the device's own
 * line number, while the carrier SDK uses them to identify the app and choose the login method.
 */
public class AuthnHelper {

    private final Context mContext;

    private AuthnHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    /** 不保存状态，每次按传入的 Context 新建一个 */
    public static AuthnHelper getInstance(Context context) {
        return new AuthnHelper(context);
    }

    public void umcLoginByType(String appId, String appKey, int loginType, final TokenListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenComplete(buildResult(getPhoneNumber()));
            }
        }, "AuthnHelper").start();
    }

    private JSONObject buildResult(String phone) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(phone)) {
                json.put("resultcode", "000");
                json.put("uniqueid", UUID.randomUUID().toString());
                json.put("accessToken", "cmcc-" + phone);
            } else {
                json.put("resultcode", "200002");
                json.put("desc", "无法获取本机号码");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** 本机号码；没有权限或取不到时为 null */
    private String getPhoneNumber() {
        TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }
}
