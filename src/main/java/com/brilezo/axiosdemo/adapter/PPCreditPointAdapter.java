/*
 * Lists credit-point records, one row per record. Each row shows the points, the reason, a colored
 * Credit or Debit label and the creation time. The caller's list is stored directly, and
 * getItemCount and onBindViewHolder read it by position.
 */
package com.brilezo.axiosdemo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.model.PPCreditPoints;

import java.util.ArrayList;

public class PPCreditPointAdapter extends RecyclerView.Adapter<PPCreditPointAdapter.ViewHolder> {

    /**
     * Replaced by the constructor argument, so later changes to the caller's list show after the
     * adapter is notified.
     */
    private ArrayList<PPCreditPoints> pointList = new ArrayList<>();
    /**
     * Last holder made by onCreateViewHolder. It is only assigned here.
     */
    private ViewHolder holder;

    public PPCreditPointAdapter(ArrayList<PPCreditPoints> pointList) {
        this.pointList = pointList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ppcredit_point,parent,false);
        holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvText1.setText("Points: "+pointList.get(position).getPoints());
        holder.tvText2.setText(pointList.get(position).getReason());
        // Only type "1" counts as credit. Any other string, "" included, shows a red "Debit". A
        // null type throws here.
        if(pointList.get(position).getType().equals("1")){
            holder.tvText3.setText("Credit");
            holder.tvText3.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorGreen));
        }else {
            holder.tvText3.setText("Debit");
            holder.tvText3.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorRed));
        }
        // createdAt is shown exactly as received, with no formatting.
        holder.tvText4.setText(pointList.get(position).getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return pointList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvText1)
        TextView tvText1;
        @BindView(R.id.tvText2)
        TextView tvText2;
        @BindView(R.id.tvText3)
        TextView tvText3;
        @BindView(R.id.tvText4)
        TextView tvText4;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
