/*
 * Feeds a ListView of recommended apps from a list of MoreApp.InfoBean records. getView inflates a
 * row or reuses one, then fills in the icon, the title, an edition/size line and a description. It
 * also wires the download icon to system_download_file, which hands the app's download URL to the
 * system through an ACTION_VIEW intent. The adapter keeps the caller's list object itself rather
 * than a copy.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvavex.tiku.assist.MoreAppActivity;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.bean.MoreApp;
import com.pelvavex.tiku.assist.utils.LogUtil;

import java.util.List;

/**
 * 设置页面 热门推荐 适配器
 */

public class MoreAdapter extends BaseAdapter{

    private Activity activity;
    private List<MoreApp.InfoBean> infoBeans;

    public MoreAdapter(MoreAppActivity moreAppActivity, List<MoreApp.InfoBean> more_apps){
        activity = moreAppActivity;
        infoBeans = more_apps;
        // Logs the whole list when the adapter is built, so a null list throws
        // NullPointerException here.
        LogUtil.e("infoBeans", "===" + infoBeans.toString());
    }

    @Override
    public int getCount() {
        return infoBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return infoBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHoler;
        final  MoreApp.InfoBean more_app = infoBeans.get(position);

        // A null convertView means there is no row to reuse, so a row is inflated and its child
        // views are cached in a ViewHolder stored as the tag. A reused row gets its holder back
        // from the tag and skips every findViewById.
        if(convertView == null){

            convertView = activity.getLayoutInflater().inflate(R.layout.item_more_app ,null);
            viewHoler = new ViewHolder();
            viewHoler.appIv=(ImageView) convertView.findViewById(R.id.setting_moreapp_item_icon);
            viewHoler.appName=(TextView) convertView.findViewById(R.id.setting_moreapp_item_name);
            viewHoler.version=(TextView) convertView.findViewById(R.id.setting_moreapp_item_v);
            viewHoler.appInfo = (TextView) convertView.findViewById(R.id.setting_moreapp_item_infos);
            viewHoler.downIm=(ImageView) convertView.findViewById(R.id.setting_moreapp_item_download);
            convertView.setTag(viewHoler);
        }else{
            viewHoler = (ViewHolder) convertView.getTag();
        }
        // Glide loads the icon URL into the row's ImageView, with disk caching of both the fetched
        // and the transformed image.
        Glide.with(activity).load(more_app.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHoler.appIv);
        viewHoler.appName.setText(more_app.getTitle());
        // Joins edition and size with " | ". For example, edition 2.1 and size 12M show as "2.1 |
        // 12M".
        viewHoler.version.setText(more_app.getEdition()+" | "+more_app.getSize());
        viewHoler.appInfo.setText(more_app.getContent());
        // A new listener is set on every bind, so a reused row downloads the app it now shows,
        // held in the final more_app.
        viewHoler.downIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                system_download_file(more_app.getDownload(),more_app.getTitle(),more_app.getContent());

            }
        });
        return convertView;
    }

    static class ViewHolder{
        ImageView appIv;
        TextView appName;
        TextView version;
        TextView appInfo;
        ImageView downIm;
    }

    /**
     * Builds an ACTION_VIEW intent with the parsed URL as its data and starts it from the
     * activity. If no installed app handles that URI, startActivity throws
     * ActivityNotFoundException.
     */
    public void system_download_file(String fileurl,String title,String content) {
        // 交给系统（浏览器）打开下载地址
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse(fileurl));
        activity.startActivity(it);

    }

}
