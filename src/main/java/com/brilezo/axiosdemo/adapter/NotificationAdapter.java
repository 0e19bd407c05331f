/*
 * Lists notifications in a RecyclerView, with each row showing the title, the message and the
 * creation time text. Each bind reads the item at the row's position from the list passed in, and
 * getItemCount uses that list's size. Tapping a row's layout starts NotificationViewActivity with
 * the notification's id as the "id" extra. Row holders get their views through ButterKnife binding
 * in their constructor.
 */
package com.brilezo.axiosdemo.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.activity.NotificationViewActivity;
import com.brilezo.axiosdemo.model.Notification;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private NotificationAdapter.ViewHolder holder;
    /**
     * The constructor replaces this empty list with the caller's list, so the rows follow that
     * list directly.
     */
    private ArrayList<Notification> pointList = new ArrayList<>();

    public NotificationAdapter(ArrayList<Notification> pointList) {
        this.pointList = pointList;
    }

    @NonNull
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        holder = new NotificationAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.ViewHolder holder, int position) {
        holder.tvText1.setText(pointList.get(position).getTitle());
        holder.tvText2.setText(pointList.get(position).getMessage());
        // Shows the creation time exactly as getCreatedAt returns it, with no formatting here.
        holder.tvText3.setText(pointList.get(position).getCreatedAt());
        // The context comes from the row's itemView, so starting the activity needs no stored
        // context. The id is taken from the item at the position given to this bind.
        holder.llorderhistory.setOnClickListener(v -> holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(),NotificationViewActivity.class).putExtra("id", pointList.get(position).getId())));
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return pointList.size();
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor, before
     * onBindViewHolder uses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText1)
        TextView tvText1;
        @BindView(R.id.tvText2)
        TextView tvText2;
        @BindView(R.id.tvText3)
        TextView tvText3;
        @BindView(R.id.llorderhistory)
        LinearLayout llorderhistory;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
