// 替身：运营商一键登录/短信登录 SDK（cm.pass.sdk.auth）的结果回调，只含本项目调用的成员
package cm.pass.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {

    /** 取 token 结束；在工作线程上回调 */
    void onGetTokenComplete(JSONObject json);
}
