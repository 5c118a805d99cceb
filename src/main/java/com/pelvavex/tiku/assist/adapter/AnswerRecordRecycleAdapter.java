/*
 * Fills answer-record rows with the paper name, a relative end time, the question count, an
 * optional difficulty and either an accuracy rate or "未提交", depending on status. Tapping a row
 * uses paper_type (0, 1 or 2) and status to pick the next screen: ReportCardActivity for submitted
 * papers, DailyPracticeActivity.actionStart for unsubmitted ones. The record list is the caller's
 * own list held by reference; addMoreData appends to it and rebinds every row.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.tiku.assist.DailyPracticeActivity;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.ReportCardActivity;
import com.pelvavex.tiku.assist.bean.DataOfPrecticeRecordsDataBean;
import com.pelvavex.tiku.assist.utils.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 *答卷记录适配器
 * */
public class AnswerRecordRecycleAdapter extends RecyclerView.Adapter {


    private Activity activity;
    /**
     * Caller's list held by reference; addMoreData mutates it, so the caller sees appended records
     * too.
     */
    private List<DataOfPrecticeRecordsDataBean> beans;
    /**
     * Created once from the activity and reused for every row.
     */
    private final LayoutInflater mInflater;


    public AnswerRecordRecycleAdapter(Activity mActivity, List<DataOfPrecticeRecordsDataBean> specialBeans) {
        super();
        this.activity = mActivity;
        this.beans = specialBeans;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false keeps the item's layout params from the
        // XML while letting RecyclerView attach the view.
        View view = mInflater.inflate(R.layout.precticerecord_listview_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return beans != null ? beans.size(): 0;

    }

    @Override
    public long getItemId(int position) {
        // Returns the base class value, so no stable ids are provided.
        return super.getItemId(position);

    }

    /**
     *添加数据
     * */
    public void addMoreData(List<DataOfPrecticeRecordsDataBean> specialBeansadd){
        // notifyDataSetChanged rebinds all rows, not just the appended ones.
        beans.addAll(specialBeansadd);
        notifyDataSetChanged();

    }


    /**
     *内部类实现具体的条目数据加载
     * */
    class MyViewHolder extends RecyclerView.ViewHolder{

        //试卷名称
        TextView title;

        //试卷日期
        TextView time;

        //试卷题数
        TextView totalnum;

        //难度
        TextView nandu;

        //正确率
        TextView zhengqulu;

        //点击跳转结果页面或继续答题页面
        ImageView prectice_record_imagebtn;
        LinearLayout llData;
        LinearLayout linearLayout;


        public MyViewHolder(View itemView) {
            super(itemView);
            llData = (LinearLayout) itemView.findViewById(R.id.llData);
            title = (TextView) itemView.findViewById(R.id.prectice_record_title);
            time = (TextView) itemView.findViewById(R.id.prectice_record_time);
            totalnum = (TextView) itemView.findViewById(R.id.prectice_record_totalnum);
            nandu = (TextView) itemView.findViewById(R.id.prectice_record_nandu);
            zhengqulu = (TextView) itemView.findViewById(R.id.prectice_record_zhengquelv);
            prectice_record_imagebtn = (ImageView) itemView.findViewById(R.id.prectice_record_imagebtn);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.prectice_record_imagebtn_layout);
        }

        /**
         * 绑定条目数据，并设置点击跳转
         * */
        public void show(int position) {
            final DataOfPrecticeRecordsDataBean dataOfPrecticeRecordsDataBean = beans.get(position);
            title.setText(dataOfPrecticeRecordsDataBean.getName());
            time.setText(formatTimeToView(dataOfPrecticeRecordsDataBean.getEndtime()));
            totalnum.setText("共"+dataOfPrecticeRecordsDataBean.getQtotal()+"题");

            // A null or empty difficulty hides the label with INVISIBLE, so it still takes up its
            // space in the row.
            if (TextUtils.isEmpty(dataOfPrecticeRecordsDataBean.getDifficulty())){
                nandu.setText("");
                nandu.setVisibility(View.INVISIBLE);
            }else {
                nandu.setVisibility(View.VISIBLE);
                nandu.setText("难度"+dataOfPrecticeRecordsDataBean.getDifficulty());
            }

            // Final so the click listener below can read it; the same value chooses both the
            // display and the navigation target.
            final String status = dataOfPrecticeRecordsDataBean.getStatus();

                //status==1 未提交
                //status==0 已提交
                if (TextUtils.equals("0",status)){
                    zhengqulu.setTextColor(activity.getResources().getColor(R.color.color_9));
                    zhengqulu.setText("正确率"+dataOfPrecticeRecordsDataBean.getRate()+"%");
                    prectice_record_imagebtn.setBackground(activity.getResources().getDrawable(R.drawable.exampaper_btn0));
                }else {
                    // Literal ARGB colour, not a resource.
                    zhengqulu.setTextColor(0xfffa5051);
                    zhengqulu.setText("未提交");
                    prectice_record_imagebtn.setBackground(activity.getResources().getDrawable(R.drawable.exampaper_btn1));
                }

                //条目数据的点击事件
                llData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        // Stays -1 when paper_type is empty, and then none of the branches below
                        // match, so the click does nothing. A non-numeric paper_type makes
                        // parseInt throw.
                        int papertype = -1;
                        String exampaper_id = dataOfPrecticeRecordsDataBean.getTestpaperid();
                        String answerid = dataOfPrecticeRecordsDataBean.getTestanswerid();
                        String examname = dataOfPrecticeRecordsDataBean.getName();
                        String paper_type = dataOfPrecticeRecordsDataBean.getPaper_type();

                        if (!TextUtils.isEmpty(paper_type)){
                            papertype = Integer.parseInt(paper_type);
                        }

                        intent.putExtra("exampaper_id",exampaper_id);
                        intent.putExtra("answerid",answerid);
                        intent.putExtra("examname",examname);

                        // The three branches share one shape and differ only in the type number.
                        // Status "0" opens the report card with intent_papertype, status "1"
                        // resumes practice, and any other status does nothing.
                        if (papertype == 0){

                            LogUtil.e("else else if","===="+papertype);
                            if (TextUtils.equals("0",status)) {
                                intent.putExtra("intent_papertype",papertype);
                                intent.setClass(activity, ReportCardActivity.class);
                                activity.startActivity(intent);
                            } else if (TextUtils.equals("1",status)){
                                // This path starts the activity through actionStart with its own
                                // arguments; the extras put on intent above are not used here.
                                DailyPracticeActivity.actionStart(activity, 0, answerid, exampaper_id, examname);
                            }

                        }else if (papertype == 1){

                            if (TextUtils.equals("0",status)) {
                                intent.putExtra("intent_papertype",1);
                                intent.setClass(activity, ReportCardActivity.class);
                                activity.startActivity(intent);
                            } else if (TextUtils.equals("1",status)){
                                DailyPracticeActivity.actionStart(activity, 1, answerid, exampaper_id, examname);
                            }

                        }else if (papertype == 2){

                            if (TextUtils.equals("0",status)) {
                                intent.putExtra("intent_papertype",2);
                                intent.setClass(activity, ReportCardActivity.class);
                                activity.startActivity(intent);
                            } else if (TextUtils.equals("1",status)){
                                DailyPracticeActivity.actionStart(activity, 2, answerid, exampaper_id, examname);
                            }

                        }


                    }
                });
            }

        //时间转换成相应的格式
        private String formatTimeToView(String timestr){
            // Expects "yyyy-MM-dd HH:mm:ss"; index 0 of the split holds the date part and index 1
            // the time part.
            String[] timestrshuzu = timestr.split(" ");
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date timestrdate = df.parse(timestr);
                long timelong = timestrdate.getTime();
                long timenow = System.currentTimeMillis();
                // 按本地日期数天
                timelong += TimeZone.getDefault().getOffset(timelong);
                timenow += TimeZone.getDefault().getOffset(timenow);

                // Same local day: keep hours and minutes of the time part, so "14:05:33" becomes
                // "14:05".
                if (timelong/(1000 * 60 * 60 * 24)==timenow/(1000 * 60 * 60 * 24)){
                    timestr = timestrshuzu[1].split(":")[0]+":"+timestrshuzu[1].split(":")[1];
                }else if((timenow/(1000 * 60 * 60 * 24))-(timelong/(1000 * 60 * 60 * 24))==1){
                    timestr = "昨天";
                }else {
                    // Two or more days back, or a future day: show the date part with dashes
                    // turned into dots.
                    timestr = timestrshuzu[0].replace("-",".");
                }
            } catch (ParseException e) {
                // If parsing fails, the input string is returned unchanged.
                e.printStackTrace();
            }
            return timestr;
        }
    }
}
