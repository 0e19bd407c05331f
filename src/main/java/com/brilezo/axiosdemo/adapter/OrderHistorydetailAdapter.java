/*
 * Adapter that shows one order's detail lines in a RecyclerView and lets the user ask to return a
 * delivered product. onBindViewHolder fills each row and decides whether the row shows a return
 * button. The button is shown only when delivery_status is "delivered" and the whole days since
 * the line's updatedAt date do not exceed return_day. Tapping it copies that row's order and
 * product ids into adapter fields and opens a reason dialog. A non-empty reason is sent by
 * returnProduct, which reopens OrderHistoryActivity on success. The dialog, the toasts and the
 * activity start all take their Context from the last holder created.
 */
package com.brilezo.axiosdemo.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.activity.OrderHistoryActivity;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.orderHistory.Detail;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistorydetailAdapter extends RecyclerView.Adapter<OrderHistorydetailAdapter.ViewHoolder> {
    /**
     * Set by every onCreateViewHolder call, so it points at the most recently created holder
     * rather than the tapped one. showdialog and returnProduct need at least one holder to exist.
     */
    private ViewHoolder holder;
    /**
     * The constructor replaces this with the caller's list. getItemCount and every bind index into
     * it directly.
     */
    ArrayList<Detail> orderHistoryDetailArrayList = new ArrayList<>();
    /**
     * return_day must be a decimal integer string. Integer.parseInt throws NumberFormatException
     * otherwise, and the catch in onBindViewHolder only handles ParseException.
     */
    String delivery_status, return_day;
    /**
     * A new instance is made on every bind, so returnProduct shows and dismisses the one from the
     * latest bind.
     */
    private ProgressDialogUtils progressDialogUtils;
    int orderid, productid;
    /**
     * Written by printDifference and read straight after it in onBindViewHolder.
     */
    long elapsedDays;

    public OrderHistorydetailAdapter(ArrayList<Detail> orderHistoryDetailArrayList, String delivery_status, String return_day) {
        this.orderHistoryDetailArrayList = orderHistoryDetailArrayList;
        this.delivery_status = delivery_status;
        this.return_day = return_day;
    }

    @NonNull
    @Override
    public ViewHoolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_orderhistory_detail, viewGroup, false);
        holder = new ViewHoolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoolder viewHolder, int i) {
        progressDialogUtils = new ProgressDialogUtils(viewHolder.itemView.getContext());
        // The logo is shown when the product has no images or its first image URL is the empty
        // string. Otherwise the first image is loaded, with the logo as placeholder and error
        // image.
        if (orderHistoryDetailArrayList.get(i).getProduct().getImages().size() == 0 || orderHistoryDetailArrayList.get(i).getProduct().getImages().get(0).getImage().equals("")) {
            Picasso.with(viewHolder.itemView.getContext()).load(R.drawable.axioslogo).placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(viewHolder.ivOrderDetailProductimage);
        } else {
            Picasso.with(viewHolder.itemView.getContext()).load(orderHistoryDetailArrayList.get(i).getProduct().getImages().get(0).getImage()).placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(viewHolder.ivOrderDetailProductimage);
        }
        viewHolder.tvOrderDetailProductname.setText(orderHistoryDetailArrayList.get(i).getProduct().getName());
        viewHolder.tvOrderDetailProductprice.setText("Price :  " + viewHolder.itemView.getContext().getResources().getString(R.string.rupee) + " " + orderHistoryDetailArrayList.get(i).getPrice());
        viewHolder.tvOrderDetailProducquantity.setText("Quantity : " + orderHistoryDetailArrayList.get(i).getQty());
           String date1 = orderHistoryDetailArrayList.get(i).getCreatedAt();
        // Keeps the text before the first space, so a "yyyy-MM-dd HH:mm:ss" value becomes its
        // yyyy-MM-dd part.
        String remove_timestamp = date1.split(" ")[0];
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = df.format(Calendar.getInstance().getTime());
        Log.e("date1,date2",  remove_timestamp+ "cure" +date);
        viewHolder.tvOrderDetailProducttype.setText("Order Date : "+remove_timestamp);
        // These fields are overwritten on every bind and set again to the tapped row's ids when its
        // return button is tapped. showdialog reads them when SUBMIT is tapped.
        orderid = orderHistoryDetailArrayList.get(i).getOrderId();
        productid = orderHistoryDetailArrayList.get(i).getProductId();

        viewHolder.tvOrderDetailreturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderid = orderHistoryDetailArrayList.get(i).getOrderId();
                productid = orderHistoryDetailArrayList.get(i).getProductId();
                showdialog();
            }
        });
        try {
            // A null free quantity is shown as "Free Quantity 0".
            if (orderHistoryDetailArrayList.get(i).getFreeQuantity() != null){
                viewHolder.tvOrderDetailFreequantity.setText("Free Quantity " + orderHistoryDetailArrayList.get(i).getFreeQuantity());
            }else {
                viewHolder.tvOrderDetailFreequantity.setText("Free Quantity " + 0);

            }
            if(delivery_status.equals("delivered")) {
                // The button is made visible before the date parsing. If parsing throws
                // ParseException, the row keeps it visible.
                viewHolder.tvOrderDetailreturn.setVisibility(View.VISIBLE);
                String updatedAt = orderHistoryDetailArrayList.get(i).getUpdatedAt();
                String remove_timestamp1 = updatedAt.split(" ")[0];
                DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String date3 = df1.format(Calendar.getInstance().getTime());
                Log.e("date1,date2",  remove_timestamp1+ "cure" +date3);

                // Both strings parse to midnight in the default time zone, so their difference is
                // a whole number of days. For example, an updatedAt three days before today gives
                // elapsedDays 3.
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");

                Date date1a = myFormat.parse(remove_timestamp1);
                Date date2a = myFormat.parse(date3);
                printDifference(date1a, date2a);
                Log.e("daydiff>>", String.valueOf(elapsedDays));
                int returnDays = Integer.parseInt(return_day);
                Log.e("returndate", String.valueOf(returnDays));
                // The boundary is inclusive. With return_day "7", elapsedDays 7 keeps the button
                // visible and 8 hides it.
                if (elapsedDays > returnDays) {
                    viewHolder.tvOrderDetailreturn.setVisibility(View.GONE);
                } else {
                    viewHolder.tvOrderDetailreturn.setVisibility(View.VISIBLE);
                }
            }else {
                // Rows of any status other than exactly "delivered" never offer a return.
                viewHolder.tvOrderDetailreturn.setVisibility(View.GONE);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        
    }

    @Override
    public int getItemCount() {
        return orderHistoryDetailArrayList.size();
    }
    
    /**
     * Fields are package-private so that the generated binding class can assign them.
     */
    public class ViewHoolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivOrderDetailProductimage)
        ImageView ivOrderDetailProductimage;
        @BindView(R.id.tvOrderDetailProductname)
        TextView tvOrderDetailProductname;
        @BindView(R.id.tvOrderDetailProducttype)
        TextView tvOrderDetailProducttype;
        @BindView(R.id.tvOrderDetailProductprice)
        TextView tvOrderDetailProductprice;
        @BindView(R.id.tvOrderDetailProducquantity)
        TextView tvOrderDetailProducquantity;
        @BindView(R.id.llOrderDetail)
        LinearLayout llOrderDetail;
        @BindView(R.id.tvOrderDetailreturn)
        TextView tvOrderDetailreturn;
        @BindView(R.id.tvOrderDetailFreequantity)
        TextView tvOrderDetailFreequantity;

        public ViewHoolder(@NonNull View itemView) {
            super(itemView);
            // Builds the _ViewBinding for this holder, which fills every @BindView field from
            // itemView. The returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * Shows the progress dialog, then sends the return request asynchronously. Both callbacks
     * dismiss the dialog before doing anything else.
     */
    private void returnProduct(int order_id, int product_id, String reason) {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).returnProduct(order_id, product_id, reason).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // Success needs HTTP 200 and a boolean "status" of true in the body. Any other
                // response only dismisses the dialog.
                if (response.code() == 200 && response.body().get("status").getAsBoolean()) {
                    Log.d("beforepayment>", response.body().toString());
                    // Opens OrderHistoryActivity from the last holder's context and toasts the
                    // body's "data" string.
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), OrderHistoryActivity.class));
                    Toast.makeText(holder.itemView.getContext(), response.body().get("data").getAsString(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call,@NonNull Throwable t) {
                progressDialogUtils.dismiss();
                t.printStackTrace();
            }
        });
    }
    
    /**
     * Builds a dialog with a single EditText for the reason. orderid and productid are read only
     * when SUBMIT is tapped, so they hold whatever the last tap or bind set.
     */
    public void showdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
        builder.setTitle("Return Product");
        builder.setMessage("Give Reason");
        final EditText input = new EditText(holder.itemView.getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The margins are plain pixel values, not density-scaled.
        lp.setMargins(15, 0, 15, 0);  //left,top,right,bottom
        input.setLayoutParams(lp);
        builder.setView(input);
        builder.setNeutralButton("SUBMIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String Reason = input.getText().toString();
                // An empty reason shows a toast and sends no request.
                if (!Reason.equals("")) {
                    returnProduct(orderid,productid,Reason);
                }else {
                    Toast.makeText(holder.itemView.getContext(), "Please Give Your Reason", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.show();
    }
    
    /**
     * Stores the whole days from startDate to endDate in elapsedDays by integer division of the
     * millisecond difference by 86,400,000. For example, 3 days and 5 hours gives 3. If startDate
     * is later, the result is negative, since division truncates toward zero.
     */
    public void printDifference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        // Hours, minutes and seconds are taken from the successive remainders but stay local to
        // this method. Only elapsedDays leaves it.
        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        Log.e("diffe", String.valueOf(elapsedDays));
    }
}
