/*
 * Feeds a RecyclerView from a list of strings: onCreateViewHolder inflates
 * education_rv_item_layout into a new holder, and the holder finds its title TextView once.
 * onBindViewHolder then writes the string at the row's position into that view. The adapter keeps
 * the list object it was given, not a copy, and getItemCount reports that list's current size.
 */
package com.example.alexi.babybee.UserInterface.EducationPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.alexi.babybee.R;

import java.util.List;

/**
 * Shows each string of the list in its own row.
 */
public class EducationRVAdapter extends RecyclerView.Adapter<EducationRVAdapter.EducationViewHolder> {

    private Context context;
    private List<String> items;

    public EducationRVAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public EducationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.education_rv_item_layout, parent, false);
        return new EducationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EducationViewHolder holder, int position) {
        holder.tvTitle.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class EducationViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public EducationViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvEducationItemTitle);
        }
    }
}
