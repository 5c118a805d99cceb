/*
 * Lists search strings, one per item_search_history row. A tap on a row's text passes that exact
 * string to the RecyclerViewOnClickListener. The listener is optional and may be set after the
 * rows are bound. The records list is the caller's own and is read on each bind and count.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.tiku.assist.R;

import java.util.List;

/**
 * 搜索历史：每行一条，点击后按这条再搜索
 */
public class SearchAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private List<String> records;
    /**
     * Null until setRecyclerViewOnClickListener is called; taps before that do nothing.
     */
    private RecyclerViewOnClickListener listener;

    public SearchAdapter(Activity mContext, List<String> records) {
        this.records = records;
        inflater = LayoutInflater.from(mContext);
    }

    public void setRecyclerViewOnClickListener(RecyclerViewOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the tap handler below captures the string of this row, not a later one.
        final String record = records.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvHistory.setText(record);
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set later also serves rows already on screen.
        viewHolder.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSearchClick(record);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // records must be non-null; an empty list shows no rows.
        return records.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHistory)
        TextView tvHistory;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RecyclerViewOnClickListener {
        void onSearchClick(String str);
    }
}
