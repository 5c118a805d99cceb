/*
 * Stores and reads the user's profile and session values as key-value pairs through SpUtil, with
 * one static getter and setter per key. Each getter casts SpUtil's result to the type of the
 * default it passes, so every key is expected to hold that type. saveUserData removes the session
 * keys and then writes the new login data. clearUserData removes only isLogin, userImg, userId,
 * isVip and isStudent, so sid, userName, phone, email, password, isRemember and studentId outlive
 * it.
 */
package com.pelvavex.tiku.assist.utils;

import android.content.Context;

public class UserDataUtil {

    public static String getSid(Context context){
        // Returns the empty-string default when no sid has been saved.
        return (String) SpUtil.get(context,"sid","");
    }
    public static void setSid(Context context,String sid){
        SpUtil.put(context,"sid",sid);
    }

    public static boolean getIsLogin(Context context){
        // The result is unboxed to boolean, with false as the default when nothing is stored.
        return (Boolean) SpUtil.get(context,"isLogin",false);
    }
    public static void setIsLogin(Context context,boolean isLogin){
        SpUtil.put(context,"isLogin",isLogin);
    }

    public static String getUserName(Context context){
        return (String) SpUtil.get(context,"userName","");
    }
    public static void setUserName(Context context,String userName){
        SpUtil.put(context,"userName",userName);
    }

    public static String getPhone(Context context){
        return (String) SpUtil.get(context,"phone","");
    }
    public static void setPhone(Context context,String phone){
        SpUtil.put(context,"phone",phone);
    }

    public static String getEmail(Context context){
        return (String) SpUtil.get(context,"email","");
    }
    public static void setEmail(Context context,String email){
        SpUtil.put(context,"email",email);
    }

    public static void setUserImg(Context context, String img){
        SpUtil.put(context,"userImg",img);
    }
    public static String getUserImg(Context context){
        return (String) SpUtil.get(context,"userImg","");
    }

    public static void setPassword(Context context, String password){
        SpUtil.put(context,"password",password);
    }
    public static String getPassword(Context context){
        return (String) SpUtil.get(context,"password","");
    }

    public static void setIsRemember(Context context, boolean isRemember, String password){
        SpUtil.put(context,"isRemember",isRemember);
    }
    public static boolean getIsRemember(Context context){
        return (Boolean) SpUtil.get(context,"isRemember",false);
    }

    public static void setUserId(Context context, String userId){
        SpUtil.put(context,"userId",userId);
    }
    public static String getUserId(Context context){
        return (String) SpUtil.get(context,"userId","");
    }

    public static void setStudentId(Context context, String studentId){
        SpUtil.put(context,"studentId",studentId);
    }
    public static String getStudentId(Context context){
        return (String) SpUtil.get(context,"studentId","");
    }

    /**
     * isVip and isStudent are kept as strings, not booleans, so their default is the empty string.
     */
    public static void setIsVip(Context context, String isVip){
        SpUtil.put(context,"isVip",isVip);
    }
    public static String getIsVip(Context context){
        return (String) SpUtil.get(context,"isVip","");
    }

    public static void setIsStudent(Context context, String isStudent){
        SpUtil.put(context,"isStudent",isStudent);
    }
    public static String getIsStudent(Context context){
        return (String) SpUtil.get(context,"isStudent","");
    }
    /**
     * The five removed keys are rewritten at once. phone is not removed but is overwritten, and
     * userName, email, sid, password and studentId stay as they were.
     */
    public static void saveUserData(Context context,boolean isLogin,String phone,String userImg,String userId,String isVip,String isStudent){
        clearUserData(context);
        SpUtil.put(context,"isLogin",isLogin);
        SpUtil.put(context,"phone",phone);
        SpUtil.put(context,"userImg",userImg);
        SpUtil.put(context,"userId",userId);
        SpUtil.put(context,"isVip",isVip);
        SpUtil.put(context,"isStudent",isStudent);
    }

    /**
     * With isLogin removed, getIsLogin falls back to its default instead of returning the value
     * stored earlier.
     */
    public static void clearUserData(Context context){
        SpUtil.removeValueByKey(context,"isLogin");
        SpUtil.removeValueByKey(context,"userImg");
        SpUtil.removeValueByKey(context,"userId");
        SpUtil.removeValueByKey(context,"isVip");
        SpUtil.removeValueByKey(context,"isStudent");
    }
}
