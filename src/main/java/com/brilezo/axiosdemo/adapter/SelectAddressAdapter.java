/*
 * Adapter that shows each AddressModel as one line of text and forwards row taps to the
 * SelectAddress activity through the ItemClick interface. The activity passed to the constructor
 * is stored only as its ItemClick listener. The position it receives indexes the same list the
 * adapter binds from.
 */
package com.brilezo.axiosdemo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.activity.SelectAddress;
import com.brilezo.axiosdemo.model.AddressModel;

import java.util.ArrayList;

/**
 * One row per saved address; a tap reports the row's position to the activity.
 */
public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.ViewHolder> {

    ArrayList<AddressModel> addressList;
    ItemClick itemClick;

    /**
     * Assigning the activity to an ItemClick field compiles only because SelectAddress implements
     * ItemClick.
     */
    public SelectAddressAdapter(SelectAddress context, ArrayList<AddressModel> addressList) {
        this.itemClick = context;
        this.addressList = addressList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressModel address = addressList.get(position);
        // Joins the fields as "line1, street, city, state - pin"; string concatenation renders a
        // null field as the word null, e.g. "12, Main Rd, null, ...".
        holder.tvSelectAddress.setText(address.getAddressLine1() + ", " + address.getStreetAddress() + ", "
                + address.getCity() + ", " + address.getState() + " - " + address.getPinCode());
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelectAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSelectAddress = itemView.findViewById(R.id.tvSelectAddress);
            // getAdapterPosition is read at tap time rather than bind time, so the reported index
            // follows the row after moves; it can be RecyclerView.NO_POSITION (-1) while a layout
            // is pending.
            itemView.setOnClickListener(v -> itemClick.onItemClick(getAdapterPosition()));
        }
    }

    /**
     * Callback the hosting activity implements to learn which address row was tapped.
     */
    public interface ItemClick {
        void onItemClick(int position);
    }
}
