/*
 * Shows special-practice subjects in a RecyclerView. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the position to MyViewHolder.show. show sets the subject name, the
 * question count and a colored line. A tap on the row opens SpecialPracticeActivity for that
 * subject when the device has a network connection, and shows a toast otherwise. The caller's bean
 * list is kept by reference, and both binding and clicks read it by position.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.SpecialPracticeActivity;
import com.pelvavex.tiku.assist.bean.RefreshSubjectSpecialBean;
import com.pelvavex.tiku.assist.utils.NetMonitorUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;

import java.util.List;

public class RefreshSubjectAdapter extends RecyclerView.Adapter {

    private Activity activity;

    private List<RefreshSubjectSpecialBean> beans;

    private final LayoutInflater mInflater;

    /**
     * Four line backgrounds cycled by position modulo 4. Positions 0, 4 and 8 share the first
     * shape, and position 5 gets the second.
     */
    private int[] drawableIds = {R.drawable.refreshbsubject_line1_shape,R.drawable.refreshbsubject_line2_shape,
            R.drawable.refreshbsubject_line3_shape,R.drawable.refreshbsubject_line4_shape};

    public RefreshSubjectAdapter(Activity mActivity, List<RefreshSubjectSpecialBean> specialBeans){
        activity = mActivity;
        this.beans = specialBeans;
        // One inflater is built from the activity and reused for every row created.
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates against the parent so layout params apply, but passes attachToRoot false
        // because the RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.refreshsubject_listview_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        myViewHolder.show(position);
    }


    @Override
    public long getItemId(int position) {
        // Item ids equal positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        TextView questionNum;
        View lineView;
        RelativeLayout specialPratice;
        public MyViewHolder(View itemView) {
            super(itemView);
            title=(TextView)itemView.findViewById(R.id.title);
            questionNum=(TextView)itemView.findViewById(R.id.questionNum);
            specialPratice=(RelativeLayout)itemView.findViewById(R.id.specialPratice);
            lineView = itemView.findViewById(R.id.lineView);
        }
        public void show(final int position){
            final RefreshSubjectSpecialBean refreshSubjectSpecialBean = beans.get(position);
            title.setText(refreshSubjectSpecialBean.getName());
            // Picks the line color from the row position, not from the subject, so the same
            // subject can change color if its position changes.
            lineView.setBackgroundResource(drawableIds[position%4]);
            // Shows the total as 共N道; for example, a total of 35 gives 共35道.
            questionNum.setText("共"+refreshSubjectSpecialBean.getTotal()+"道");
            // The listener is replaced on every bind, so it always uses the position this holder
            // was last bound to.
            specialPratice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(NetMonitorUtil.isNetworkConnected(activity)){
                        // Reads the bean again by the captured position when the tap happens,
                        // instead of reusing the bean bound above.
                        RefreshSubjectSpecialBean bean = beans.get(position);
                        Intent intent=new Intent();
                        intent.setClass(activity, SpecialPracticeActivity.class);
                        intent.putExtra("id",bean.getId());
                        intent.putExtra("pid_id",bean.getPid_id());
                        // This entry point sends ty and num as empty strings; only id, pid_id and
                        // name carry values.
                        intent.putExtra("ty","");
                        intent.putExtra("num", "");
                        intent.putExtra("name",bean.getName());
                        activity.startActivity(intent);
                    }else{
                        new ToastUtil(activity,"请检查网络设置");
                    }
                }
            });
        }
    }

}
