/*
 * Shows the line items of one order and lets the user request a return for an item. The
 * constructor seeds a static list of return-quantity entries, one per item, each starting at "0".
 * Each row's quantity field writes its text back into the entry at its position, and binding reads
 * that entry back. Binding also fills the image, name, price, quantity, order date and free
 * quantity, and shows the return button only for delivered orders updated no more than return_day
 * days ago. Tapping the button stores the item's ids in shared fields, showdialog asks for a
 * reason, and returnProduct sends it with Retrofit.
 */
package com.brilezo.axiosdemo.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.brilezo.axiosdemo.model.orderHistory.ReturnQty;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistorydetailReturnAdapter extends RecyclerView.Adapter<OrderHistorydetailReturnAdapter.ViewHoolder> {


    /**
     * Items shown in the list. The constructor replaces this initial empty list with the caller's
     * list and uses it directly.
     */
    ArrayList<Detail> orderHistoryDetailArrayList=new ArrayList<>();
    /**
     * Static, so every instance shares one list. Each index matches the item at the same adapter
     * position.
     */
    public static ArrayList<ReturnQty> editModelArrayList = new ArrayList<>();

    /**
     * Last holder made by onCreateViewHolder. Its context is used by showdialog and by the
     * returnProduct callback.
     */
    private ViewHoolder holder;
    /**
     * delivery_status is compared with "delivered". return_day must be an integer string, because
     * parseInt in onBindViewHolder throws NumberFormatException otherwise, and the ParseException
     * handler there does not catch it.
     */
    String delivery_status,return_day;
    private ProgressDialogUtils progressDialogUtils;
    /**
     * Order and product ids of the item whose return button was tapped last. The dialog's submit
     * button passes them to returnProduct.
     */
    int orderid,productid;

    public OrderHistorydetailReturnAdapter(ArrayList<Detail> orderHistoryDetailArrayList, String delivery_status, String return_day) {
        this.orderHistoryDetailArrayList = orderHistoryDetailArrayList;
        this.delivery_status = delivery_status;
        this.return_day=return_day;
        // Cleared first because the static list may still hold entries from an earlier adapter.
        // After the loop its size equals the item count; for example, 3 items give 3 entries, each
        // with qty "0".
        editModelArrayList.clear();
        for (int i = 0; i < this.orderHistoryDetailArrayList.size(); i++) {
            editModelArrayList.add(new ReturnQty("0",this.orderHistoryDetailArrayList.get(i).getProductId(),this.orderHistoryDetailArrayList.get(i).getId()));
        }
    }

    @NonNull
    @Override
    public ViewHoolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_orderhistory_detail_return,parent,false);
        holder=new ViewHoolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoolder hoolder, final int position) {
        // Rebuilt on every bind from the row's context. returnProduct shows and dismisses
        // whichever instance was built last.
        progressDialogUtils = new ProgressDialogUtils(hoolder.itemView.getContext());

        // Only the first image is used, and an empty URL loads the logo instead. getImages must
        // hold at least one element here, or get(0) throws.
        if(!orderHistoryDetailArrayList.get(position).getProduct().getImages().get(0).getImage().equals("")){
            Picasso.with(hoolder.itemView.getContext()).load(orderHistoryDetailArrayList.get(position).getProduct().getImages().get(0).getImage()).
                    placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(hoolder.ivOrderDetailProductimage);}

        else {
            Picasso.with(hoolder.itemView.getContext()).load(R.drawable.axioslogo).
                    placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(hoolder.ivOrderDetailProductimage);
        }

        hoolder.tvOrderDetailProductname.setText(orderHistoryDetailArrayList.get(position).getProduct().getName());
        hoolder.tvOrderDetailProductprice.setText("Price :  " + hoolder.itemView.getContext().getResources().getString(R.string.rupee)+" "+ orderHistoryDetailArrayList.get(position).getPrice());
        hoolder.tvOrderDetailProducquantity.setText("Quantity : "+ orderHistoryDetailArrayList.get(position).getQty());
        String date1=orderHistoryDetailArrayList.get(position).getCreatedAt();
        // Keeps only the text before the first space. A value shaped like "yyyy-MM-dd HH:mm:ss"
        // yields just its "yyyy-MM-dd" part.
        String[] data=date1.split(" ");

        // Today's date, which is only logged here.
        String date2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Log.e("date1,date2",data[0]+"cure"+date2);

        hoolder.tvOrderDetailProducttype.setText("Order Date : "+data[0]);
        // A recycled row shows this item's own stored quantity; the untouched "0" shows as empty.
        String qty = editModelArrayList.get(position).getQty().equals("0") ? "" : editModelArrayList.get(position).getQty();
        // Calling setText fires the holder's TextWatcher, which writes back into
        // editModelArrayList. It is skipped when the text already matches, so binding does not
        // rewrite the entry needlessly.
        if (!qty.equals(hoolder.edtReturnQTY.getText().toString())) hoolder.edtReturnQTY.setText(qty);

        // Set during bind, these values end up belonging to the last row bound. The click listener
        // sets them again from its own position so the dialog submits the tapped row's ids.
        orderid= orderHistoryDetailArrayList.get(position).getOrderId();
        productid=orderHistoryDetailArrayList.get(position).getProductId();

        hoolder.tvOrderDetailreturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderid = orderHistoryDetailArrayList.get(position).getOrderId();
                productid = orderHistoryDetailArrayList.get(position).getProductId();
                showdialog();
            }
        });

        try {
            // A null free quantity is shown as "0".
            if( orderHistoryDetailArrayList.get(position).getFreeQuantity()!=null){
                hoolder.tvOrderDetailFreequantity.setText("Free Quantity "+orderHistoryDetailArrayList.get(position).getFreeQuantity());
            }
            else {
                hoolder.tvOrderDetailFreequantity.setText("Free Quantity "+"0");
            }

            // Any other status, including another letter case, hides the return button.
            // delivery_status must not be null here.
            if (delivery_status.equals("delivered")) {

                hoolder.tvOrderDetailreturn.setVisibility(View.VISIBLE);

                // updatedAt is split the same way as createdAt, and its date part is the start of
                // the return window.
                String Date1=orderHistoryDetailArrayList.get(position).getUpdatedAt();
                String[] data1=Date1.split(" ");

                String Date2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                Log.e("date1,date2",data1[0]+"cure"+Date2);
                // Both strings are parsed with the same day-only pattern, so each becomes the
                // start of its day.
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");

                Date date11 = myFormat.parse(data1[0]);

                Date date22= myFormat.parse(Date2);

                // printDifference writes its result to the elapsedDays field. That is why it must
                // run before elapsedDays is read on the next lines.
                printDifference(date11,date22);

                Log.e("daydiff>>", String.valueOf(elapsedDays));

                int returnDays=  Integer.parseInt(return_day);
                Log.e("returndate", String.valueOf(returnDays));



                // The button stays visible through the last allowed day. With return_day "7", 7
                // elapsed days keep it visible and 8 days hide it.
                if(elapsedDays > returnDays) {
                    hoolder.tvOrderDetailreturn.setVisibility(View.GONE);
                }

                else {
                    hoolder.tvOrderDetailreturn.setVisibility(View.VISIBLE);
                }


            }
            else {
                hoolder.tvOrderDetailreturn.setVisibility(View.GONE);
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
     * Row holder whose views are bound by ButterKnife. It keeps editModelArrayList in step with
     * what is typed in edtReturnQTY.
     */
    public class ViewHoolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.edtReturnQTY)
        EditText edtReturnQTY;
        public ViewHoolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            edtReturnQTY.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each change stores the field's whole current text at this holder's adapter
                    // position. Clearing the field stores "" rather than "0".
                    editModelArrayList.get(getAdapterPosition()).setQty(edtReturnQTY.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


        }
    }


    /**
     * Shows the progress dialog, then posts the order id, product id and reason asynchronously.
     * Both callbacks dismiss the progress dialog.
     */
    private void returnProduct(int orderid, int productid, String reason){

        progressDialogUtils.showProgressDialog();

        Call<JsonObject> call = ApiService.createService(ApiService.ApiCall.class)
                .returnProduct(orderid,productid,reason);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // Only HTTP 200 with a true "status" field leads to navigation and the toast. Any
                // other code or a false status just ends with the progress dialog closed. The
                // toast text is the "data" field read as a string.
                if(response.code()==200) {
                    if(response.body().get("status").getAsBoolean()){
                        Log.d("beforepayment>",response.body().toString());
                        holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(),OrderHistoryActivity.class));
                        Toast.makeText(holder.itemView.getContext(),response.body().get("data").getAsString(),Toast.LENGTH_SHORT).show();

                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialogUtils.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds a dialog holding a single text field with one SUBMIT button. An empty reason shows a
     * toast instead of calling returnProduct. The ids passed are those in the fields at the moment
     * SUBMIT is pressed.
     */
    public void showdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
        builder.setTitle("Return Product");
        builder.setMessage("Give Reason");

        final EditText input = new EditText(holder.itemView.getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are given in pixels, not dp.
        lp.setMargins(15, 0, 15, 0);
        input.setLayoutParams(lp);
        builder.setView(input);
        builder.setNeutralButton("SUBMIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String reason=input.getText().toString();
                if(!reason.equals("")) {
                    returnProduct(orderid,productid,reason);
                }else {

                    Toast.makeText(holder.itemView.getContext(),"Please Give Your Reason",Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.show();
    }

    /**
     * Whole days from the most recent printDifference call. onBindViewHolder reads it immediately
     * after that call.
     */
    long elapsedDays;
    /**
     * Takes end minus start in milliseconds and splits it into days, hours, minutes and seconds,
     * but only the day count is kept, in elapsedDays. For example, 277,200,000 ms is 3 days and 5
     * hours, which gives elapsedDays 3.
     */
    public void printDifference(Date startDate, Date endDate) {

        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
         // Long division truncates toward zero. A start 1.5 days after the end gives -1, not -2.
         elapsedDays = different / ( daysInMilli);
        different = different % (daysInMilli);

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        Log.e("diffe", String.valueOf(elapsedDays));


    }
}
