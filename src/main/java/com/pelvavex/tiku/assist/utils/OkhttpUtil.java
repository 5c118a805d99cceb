/*
 * Sends the app's form-encoded POST requests and plain GET requests with OkHttp, and delivers the
 * response text to a BaseIF callback on the Activity's UI thread. The wrappers postLoginHttp and
 * postDataHttp first add fixed fields and a session id. The id comes from UserDataUtil or, when
 * none is stored, is fetched and stored through setOnGetSidListener before postLoginData or
 * postData is called. Each POST method adds a sign field, sets an OCC-USER-AGENT header and
 * enqueues the call. In the POST methods, status codes outside 200 to 400 and unparseable bodies
 * go to a log endpoint through uploadLog instead of reaching BaseIF; postData and
 * getSlectorHttpData do the same for flags other than 1, 2 or 3. GetNetworkState decides whether a
 * transport failure is worth logging.
 */
package com.pelvavex.tiku.assist.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.LoginActivity;
import com.pelvavex.tiku.assist.MyApplication;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.SidBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and no instance state is kept; each request-making method creates its own
 * OkHttpClient.
 */
public class OkhttpUtil {

    /**
     * Adds php_new_vs=2 and php_new_123sid to the caller's builder in place, then posts through
     * postLoginData. When no sid is stored, the post is sent only after the session request
     * succeeds, and it is sent from OkHttp's callback thread. If that session request fails,
     * neither the post nor baseIF is ever reached.
     */
    public static void postLoginHttp(final FormBody.Builder builder, final String url, final Activity activity, final BaseIF baseIF) {
        builder.add("php_new_vs", "2");
        String sid = UserDataUtil.getSid(activity);
        if (TextUtils.isEmpty(sid)) {
            setOnGetSidListener(new onGetSidListener() {
                @Override
                public void success(String sid) {
                    builder.add("php_new_123sid", sid);
                    postLoginData(url, activity, builder, baseIF);
                }
            });

        } else {
            builder.add("php_new_123sid", sid);
            postLoginData(url, activity, builder, baseIF);
        }

        // This local log is built right after the send step. With a stored sid, postLoginData has
        // already appended sign, so every field shows. While a sid is still being fetched, the log
        // is written before the callback runs and lacks php_new_123sid and sign.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            //判断索引是否是最后一个，防止&乱码
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        LogUtil.e("urlGet", url + "?" + stringBuilder.toString());
    }


    /**
     * Signs and posts the builder's fields to url. Only the JSON shape of the reply is checked
     * here: any body that parses as a JSON object goes to baseIF.getHttpData, whatever its flag.
     */
    public static void postLoginData(final String url, final Activity activity, FormBody.Builder builder, final BaseIF baseIF) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //请求体
        FormBody build = builder.build();

        //sign规则   传入 Map 中的参数必须是未经 urlcode 编码
        Map<String, String> map = new TreeMap<>();
        // The TreeMap orders the fields by name and skips empty values, so the signing input does
        // not depend on the order in which fields were added. For example, fields b=2, a=1 and c=
        // give the list [a1, b2].
        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }
        SignLoginUtil signUtil = new SignLoginUtil();
        String sign = signUtil.getSign(mapByList(map));
        // The sign field is appended last and the body is rebuilt, because the FormBody built
        // above is a snapshot taken before sign existed. Sending that snapshot would omit the
        // signature.
        builder.add("sign", sign);
        build = builder.build();

        // Each POST carries OCC-USER-AGENT with the installed versionName, the Android release and
        // APPID:38.
        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " " + "AndroidVersion:" + Build.VERSION.RELEASE + "APPID:38")
                .url(url)
                .post(build)
                .build();

        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the call on OkHttp's worker threads, so both callbacks below switch to the
        // UI thread through runOnUiThread before touching baseIF.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (activity == null) {     //如果activity状态停止请求
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseIF != null) {
                                //如果没有网络，不上传日志
                                if (!GetNetworkState(activity)) {
                                    baseIF.requestError();
                                } else {
                                    uploadLog(url + "," + e.getMessage());
                                    baseIF.requestError();
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                int code = response.code();
                // Codes below 200 or above 400 are logged and the response is closed, and baseIF
                // gets no callback at all, neither data nor requestError. For example, 404 or 500
                // end here, while 400 itself and 3xx codes fall through and their body is read.
                if (code < 200 || code > 400) {
                    uploadLog(url + "," + code + "");
                    response.close();
                    return;
                }
                // The body is read here on the worker thread, because string() blocks and the body
                // can be consumed only once. The UI-thread runnable receives the text that was
                // already read.
                final String result = response.body().string();
                if (activity == null) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseIF != null) {
                                try {
                                    //校验返回数据是否为JSON
                                    new JSONObject(result).optString("flag");
                                    baseIF.getHttpData(result);
                                } catch (JSONException e) {
                                    // A body that is not a JSON object is logged with its text and
                                    // dropped, without calling baseIF.
                                    uploadLog(url + "," + result);
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Follows the same flow as postLoginHttp, but adds ctype=1005 and appty=26 instead of
     * php_new_vs. It sends through postData, which uses the common signature and checks the reply
     * flag.
     */
    public static void postDataHttp(final FormBody.Builder builder, final String url, final Activity activity, final BaseIF baseIF) {
        builder.add("ctype", "1005");
        builder.add("appty", "26");
        String sid = UserDataUtil.getSid(activity);
        if (TextUtils.isEmpty(sid)) {
            setOnGetSidListener(new onGetSidListener() {
                @Override
                public void success(String sid) {
                    builder.add("php_new_123sid", sid);
                    postData(url, activity, builder, baseIF);
                }
            });

        } else {
            builder.add("php_new_123sid", sid);
            postData(url, activity, builder, baseIF);
        }

        // As in postLoginHttp, this log shows every field only when the sid was already stored.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            //判断索引是否是最后一个，防止&乱码
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        TestLog.e("urlGet", url + "?" + stringBuilder.toString());
    }

    /**
     * Posts the builder's fields with a signature from SignCommonUtil, which is computed from the
     * Activity alone. The reply's flag decides whether baseIF receives the reply.
     */
    public static void postData(final String url, final Activity activity, FormBody.Builder builder, final BaseIF baseIF) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //请求体
        FormBody build = builder.build();
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }

        SignCommonUtil signUtil = new SignCommonUtil();
        String sign = signUtil.getSign(activity);
        // As in postLoginData, the body must be rebuilt after sign is added, or the sent form
        // lacks it.
        builder.add("sign", sign);
        build = builder.build();

        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " " + "AndroidVersion:" + Build.VERSION.RELEASE + "APPID:38")
                .url(url)
                .post(build)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (activity == null) {     //如果activity状态停止请求
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseIF != null) {
                                //如果没有网络，不上传日志
                                if (!GetNetworkState(activity)) {
                                    baseIF.requestError();
                                } else {
                                    uploadLog(url + "," + e.getMessage());
                                    baseIF.requestError();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                int code = response.code();
                // This is the same status filter as in postLoginData: outside 200 to 400, the
                // caller gets no callback.
                if (code < 200 || code > 400) {
                    uploadLog(url + "," + code + "");
                    response.close();
                    return;
                }
                final String result = response.body().string();
                if (activity == null) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseIF != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // optString returns an empty string when flag is absent, so a
                                    // reply without a flag takes the path for values other than 1,
                                    // 2 or 3 and is only logged.
                                    String flag = jsonObject.optString("flag");
                                    //flag为不为1,2,3的情况
                                    if (!TextUtils.equals("1", flag) && !TextUtils.equals("2", flag) && !TextUtils.equals("3", flag)) {

                                        // Flag -1 logs the reply, opens LoginActivity and finishes
                                        // the current Activity; baseIF is not called.
                                        if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {//-1情况
                                            uploadLog(url + "," + result);
                                            Intent intent = new Intent();
                                            intent.setClass(activity, LoginActivity.class);
                                            activity.startActivity(intent);
                                            activity.finish();
                                        } else {//非-1情况
                                            uploadLog(url + "," + result);
                                        }
                                    } else {
                                        //正确情况（flag是1、2、3）
                                        baseIF.getHttpData(result);
                                    }
                                } catch (JSONException e) {
                                    uploadLog(url + "," + result);
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts without waiting for a session fetch: the stored sid is added unchecked, together with
     * appty=26 and the common sign, so the logged parameters include every sent field. Reply
     * handling matches postData: flags 1 to 3 reach baseIF, -1 also sends the user to
     * LoginActivity, and any other flag is only logged.
     */
    public static void getSlectorHttpData(FormBody.Builder builder, final String url, final Activity activity, final BaseIF baseIF) {
        OkHttpClient mOkHttpClient = new OkHttpClient();

        String sid = UserDataUtil.getSid(activity);
        builder.add("php_new_123sid", sid);
        builder.add("appty", "26");

        SignCommonUtil signUtil = new SignCommonUtil();
        String sign = signUtil.getSign(activity);
        builder.add("sign", sign);

        //把参数拼接为字符串方便查看
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            //判断索引是否是最后一个，防止&乱码
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        TestLog.e("urlGet", url + "?" + stringBuilder.toString());
        //请求体
        final FormBody build = builder.build();

        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " " + "AndroidVersion:" + Build.VERSION.RELEASE + "APPID:38")
                .url(url)
                .post(build)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (activity == null) {     //如果activity状态停止请求
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseIF != null) {
                                //如果没有网络，不上传日志
                                if (!GetNetworkState(activity)) {
                                    baseIF.requestError();
                                } else {
                                    uploadLog(url + "," + e.getMessage());
                                    baseIF.requestError();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                int code = response.code();
                if (code < 200 || code > 400) {
                    uploadLog(url + "," + code + "");
                    response.close();
                    return;
                }
                final String result = response.body().string();
                if (activity == null) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseIF != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String flag = jsonObject.optString("flag");
                                    if (!TextUtils.equals("1", flag) && !TextUtils.equals("2", flag) && !TextUtils.equals("3", flag)) {
                                        uploadLog(url + "," + result);
                                        if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {//-1错误
                                            Intent intent = new Intent();
                                            intent.setClass(activity, LoginActivity.class);
                                            activity.startActivity(intent);
                                            activity.finish();
                                        }
                                    } else {
                                        baseIF.getHttpData(result);
                                    }
                                } catch (JSONException e) {
                                    uploadLog(url + "," + result);
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends a plain GET with no header, signature or status check, so any response body, including
     * error pages, is passed to responseIF.getHttpData. activity must be non-null, because both
     * callbacks call runOnUiThread on it directly.
     */
    public static void getDataHttp(final String url, final Activity activity, final BaseIF responseIF) {
        OkHttpClient mOkHttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            if (!GetNetworkState(activity)) {
                                responseIF.requestError();
                            } else {
                                uploadLog(url + "," + e.getMessage());
                                responseIF.requestError();
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            responseIF.getHttpData(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns true only when there is an active network that reports isConnected and the state
     * CONNECTED. A missing ConnectivityManager, no active network or any exception gives false.
     */
    public static boolean GetNetworkState(Context context) {
        try {
            //获取手机所有连接管理对象
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                //获取网络连接管理的对象
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    //判断当前网络是否已经连接
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取版本号
     */
    private static String getVersionName(Context c) {
        // Reads versionName from the app's own package; the flag 0 asks for no extra package
        // details.
        PackageManager pm = c.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionName;
    }


    /**
     * Turns each entry into its key followed directly by its value, with no separator, in the
     * map's iteration order. With a TreeMap that is ascending key order, so {a=1, b=x} gives [a1,
     * bx].
     */
    public static List<String> mapByList(Map<String, String> map) {
        List<String> data = new ArrayList<>();
        Set<Map.Entry<String, String>> set = map.entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            data.add(entry.getKey() + entry.getValue());
        }
        return data;
    }

    /**
     * Reports an error string to NetConfig.getErrorMsgUrl() as a form post tagged URL_ERROR,
     * together with the app and Android versions and the stored phone and email. It uses the
     * application context, so it works from background callbacks that have no Activity. Callers
     * pass the url followed by a comma and then the message, status code or reply text.
     */
    private static void uploadLog(String errorMsg) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("app", "38");
        builder.add("app_v", getVersionName(MyApplication.getContext()));
        builder.add("v", Build.VERSION.RELEASE + "");
        builder.add("from", "Android");
        builder.add("content", errorMsg);
        // The stored phone number is sent twice, once as name and once as phone.
        builder.add("name", UserDataUtil.getPhone(MyApplication.getContext()));
        builder.add("is_info", "URL_ERROR");//错误归属
        builder.add("phone", UserDataUtil.getPhone(MyApplication.getContext()));//用户电话
        builder.add("email", UserDataUtil.getEmail(MyApplication.getContext()));//用户邮箱
        builder.add("s", "Android");
        builder.add("request_type", "pelvavex_app_log");

        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody build = builder.build();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            //判断索引是否是最后一个，防止&乱码
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        LogUtil.e("urlGet", NetConfig.getErrorMsgUrl() + "?" + stringBuilder.toString());

        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(MyApplication.getContext()) + " " + "AndroidVersion:" + Build.VERSION.RELEASE + " APPID:38")
                .url(NetConfig.getErrorMsgUrl())
                .post(build)
                .build();

        Call call = mOkHttpClient.newCall(request);
        // A failed upload is dropped and never triggers another upload, so it cannot loop; a
        // response is only closed.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                response.close();
            }
        });
    }

    /**
     * Posts an empty form to the session endpoint. When the reply flag is 1, 2 or 3, it stores the
     * returned sid through UserDataUtil and passes it to the listener. success runs on OkHttp's
     * worker thread, not on the UI thread. On a transport failure, a bad status, bad JSON or any
     * other flag, the reply is only logged and the listener is never called.
     */
    static void setOnGetSidListener(final onGetSidListener onGetSidListener) {
        FormBody.Builder builder = new FormBody.Builder();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody build = builder.build();
        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(MyApplication.getContext()) + " " + "AndroidVersion:" + Build.VERSION.RELEASE + " APPID:38")
                .url("https://login.sample-portal.example/app_user/get_session_id/")
                .post(build)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uploadLog("https://login.sample-portal.example/app_user/get_session_id/" + "," + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code < 200 || code > 400) {
                    uploadLog("https://login.sample-portal.example/app_user/get_session_id/" + "," + code + "");
                    response.close();
                    return;
                }
                final String data = response.body().string();
                try {
                    Gson gson = new Gson();
                    SidBean getsidBean = gson.fromJson(data, SidBean.class);
                    String flag = "";
                    // The flag is turned into text, whatever its type, so it can be compared with
                    // "1", "2" and "3". A null bean leaves flag empty, which counts as a failure.
                    if (getsidBean != null && !TextUtils.isEmpty(getsidBean.getFlag() + "")) {
                        flag = String.valueOf(getsidBean.getFlag());
                    }
                    if (!TextUtils.equals("1", flag) && !TextUtils.equals("2", flag) && !TextUtils.equals("3", flag)) {
                        uploadLog("https://login.sample-portal.example/app_user/get_session_id/" + "," + data);
                    } else {
                        String sid = getsidBean.getData().getSid();
                        // The sid is stored before success is called, so later requests find it in
                        // UserDataUtil and skip this fetch.
                        UserDataUtil.setSid(MyApplication.getContext(), sid);
                        onGetSidListener.success(sid);
                    }
                } catch (JsonSyntaxException e) {
                    uploadLog("https://login.sample-portal.example/app_user/get_session_id/" + "," + data);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 监听请求返回sid的结果
     */
    interface onGetSidListener {
        /**
         * Called once with the new sid after it has been stored; there is no matching failure
         * callback.
         */
        void success(String sid);
    }

}
