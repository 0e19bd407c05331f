/*
 * Shows a list of orders as rows, one row per order, and lets a row open a detail screen or ask
 * for the order to be cancelled. The caller supplies the order list and a return-day value;
 * onCreateViewHolder inflates rows, and onBindViewHolder fills their texts and attaches the click
 * handlers. A cancel tap is passed to an optional CancelOrder listener, and a row tap packs the
 * order's amounts into a Bundle for OrderHistoryDetailActivity. A return request helper calls the
 * API and, on success, opens the order list screen using the context of the last holder created.
 */
package com.brilezo.axiosdemo.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.activity.OrderHistoryActivity;
import com.brilezo.axiosdemo.activity.OrderHistoryDetailActivity;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.orderHistory.Detail;
import com.brilezo.axiosdemo.model.orderHistory.OrderHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so both item count and
     * binding read the caller's list directly.
     */
    ArrayList<OrderHistory> orderHistoryArrayList = new ArrayList<>();
    /**
     * Set to the newest holder each time onCreateViewHolder runs; returnProduct uses it only to
     * get a Context.
     */
    private ViewHolder holder;


    /**
     * Only the order list and return_day are kept; the details argument is not stored.
     */
    public OrderHistoryAdapter(ArrayList<OrderHistory> orderHistoryArrayList, ArrayList<Detail> details, String return_day) {
        this.orderHistoryArrayList = orderHistoryArrayList;
        this.return_day = return_day;


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_orderhistory, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Stays null until setCancelOrder is called; until then cancel taps do nothing.
     */
    CancelOrder cancelOrder;

    /**
     * Passed unchanged to the detail screen under the "return_day" key.
     */
    String return_day;

    public void setCancelOrder(CancelOrder cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception stops binding at the failing step, so views not yet set keep the text from
        // the item this holder showed before.
        try {
            // The name and date come from the first detail; an order without details shows them empty.
            holder.tvOrderHistoryProductname.setText(orderHistoryArrayList.get(position).getDetails().isEmpty() ? "" : orderHistoryArrayList.get(position).getDetails().get(0).getProduct().getName());
            // The text is "Total: ", then the currency string resource, a space, and the payable
            // total.
            holder.tvOrderHistorytotalprice.setText("Total: " + holder.itemView.getContext().getResources().getString(R.string.rupee) + " " + orderHistoryArrayList.get(position).getPayabletotal());
            // Concatenating with "" turns a null status into the text "null".
            holder.tvOrderHistorystatus.setText("" + orderHistoryArrayList.get(position).getStatus());
            holder.tvOrderHistorydeliverystatus.setText("" + orderHistoryArrayList.get(position).getDeliveryStatus());
            holder.tvOrderHistoryorderid.setText("Order id: " + orderHistoryArrayList.get(position).getId());
            // The comparison is exact and case-sensitive. A null delivery status hides the button.
            if ("order placed".equals(orderHistoryArrayList.get(position).getDeliveryStatus())) {
                holder.tvOrderCancel.setVisibility(View.VISIBLE);
                // The listener captures the position at bind time and passes that order's id to
                // the listener.
                holder.tvOrderCancel.setOnClickListener(view -> {
                    if (cancelOrder != null) {
                        cancelOrder.onCancelOrder(orderHistoryArrayList.get(position).getId());
                    }
                });
            } else {
                holder.tvOrderCancel.setVisibility(View.GONE);
            }


            // The margin amount is read once per bind and captured by the click handler below.
            Double margindiscount = orderHistoryArrayList.get(position).getAppliedMarginAmount();

            // A tap packs the order's details, its amounts as strings and the whole order into a
            // Bundle and starts the detail screen from the row's context.
            holder.llorderhistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("data", orderHistoryArrayList.get(position).getDetails());
                    bundle.putString("mrp", String.valueOf(orderHistoryArrayList.get(position).getMrp()));
                    // The space flag prints a leading space for non-negative values, so 12.5
                    // becomes " 12.50"; the default locale decides the decimal separator.
                    bundle.putString("marginamount", String.format("% .2f", margindiscount));
                    bundle.putString("gst", String.valueOf(orderHistoryArrayList.get(position).getGstAmount()));
                    bundle.putString("offeramount", String.valueOf(orderHistoryArrayList.get(position).getAppliedOfferAmount()));
                    bundle.putString("cashdiscountamount", String.valueOf(orderHistoryArrayList.get(position).getCdAmount()));
                    bundle.putString("baseprice", String.valueOf(orderHistoryArrayList.get(position).getBaseprice()));
                    bundle.putString("grandtotal", String.valueOf(orderHistoryArrayList.get(position).getGrandtotal()));
                    bundle.putString("applycreditpoint", String.valueOf(orderHistoryArrayList.get(position).getAppliedCredit()));
                    bundle.putString("payableamount", String.valueOf(orderHistoryArrayList.get(position).getPayabletotal()));
                    bundle.putString("deliverystatus", String.valueOf(orderHistoryArrayList.get(position).getDeliveryStatus()));
                    bundle.putString("return_day", return_day);
                    bundle.putParcelable("order", orderHistoryArrayList.get(position));

                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), OrderHistoryDetailActivity.class).putExtras(bundle));

                }
            });
            // The created-at value of the first detail is split on spaces, so for a "date time"
            // value s[0] is the date part; an order without details yields a single empty part.
            String[] s = orderHistoryArrayList.get(position).getDetails().isEmpty() ? new String[]{""} : orderHistoryArrayList.get(position).getDetails().get(0).getCreatedAt().split(" ");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Today's date is only written to the log, never shown in the row.
            String todaysDate = dateFormat.format(new Date());
            Log.e("date1,date2", s[0] + "cure" + todaysDate);

            holder.tvOrderHistoryDate.setText("Order Date : " + s[0]);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // The count follows the list's current size, so items added to the caller's list appear
        // only once the adapter is notified.
        return orderHistoryArrayList.size();
    }

    /**
     * The annotated fields stay package-visible so the binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderHistoryProductname)
        TextView tvOrderHistoryProductname;
        @BindView(R.id.tvOrderHistoryorderid)
        TextView tvOrderHistoryorderid;
        @BindView(R.id.tvOrderHistorystatus)
        TextView tvOrderHistorystatus;
        @BindView(R.id.tvOrderHistorytotalprice)
        TextView tvOrderHistorytotalprice;
        @BindView(R.id.tvOrderHistorydeliverystatus)
        TextView tvOrderHistorydeliverystatus;
        @BindView(R.id.llorderhistory)
        LinearLayout llorderhistory;
        @BindView(R.id.ll_order_download)
        LinearLayout llOrderDownload;
        @BindView(R.id.adapter_orderhistory_tv_download)
        TextView adapterOrderhistoryTvDownload;
        @BindView(R.id.adapter_orderhistory_img_download)
        ImageView adapterOrderhistoryImgDownload;
        @BindView(R.id.tvOrderHistoryDate)
        TextView tvOrderHistoryDate;
        @BindView(R.id.tvOrderCancel)
        TextView tvOrderCancel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs once per holder, so each recycled row reuses the views it found here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Joins product names with ", " and leaves no separator after the last one, so names A and B
     * give "A, B"; an empty list gives an empty string.
     */
    private String getProductName(List<Detail> details) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < details.size(); i++) {
            if (details.size() > 0) {
                if (i == details.size() - 1) {
                    buffer.append("" + details.get(i).getProduct().getName());
                } else {
                    buffer.append(details.get(i).getProduct().getName() + ", ");
                }
            } else {
                buffer.append("" + details.get(i).getProduct().getName());
            }
        }
        return buffer.toString();

    }

    /**
     * Sends a return request for one product of an order, with the given reason, as an
     * asynchronous call.
     */
    private void returnProduct(int orderid, int productId, String reason) {
        ApiService.createService(ApiService.ApiCall.class).
                returnProduct(orderid, productId, reason)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        // Responses other than HTTP 200, or with a false "status", are ignored
                        // without any message to the user.
                        if (response.code() == 200) {

                            if (response.body().get("status").getAsBoolean()) {
                                Log.d("beforepayment>", response.body().toString());
                                // The context comes from the most recently created holder, not
                                // from any particular row.
                                holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), OrderHistoryActivity.class));
                                // The "data" field of the response is read as a string and shown
                                // as a short toast.
                                Toast.makeText(holder.itemView.getContext(), response.body().get("data").getAsString(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        // A network or parsing failure is only printed; the user sees nothing.
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Receives the id of the order whose cancel button was tapped.
     */
    public interface CancelOrder {
        void onCancelOrder(Integer orderId);
    }
}
