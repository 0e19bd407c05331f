/*
 * Shows a product list in which each row has a quantity field, and keeps every quantity in the
 * static editModelArrayList. That list holds one ReturnQty per product, in list order, so row
 * position i reads and writes entry i. The constructor and updateList rebuild it with every
 * quantity at "0". Binding a row copies its stored quantity into the field, and each edit writes
 * back to the entry and calls ApplyVoucherActivity.changeToCart. Because the list is static,
 * VoucherCartListAdapter edits the same entries by product id, and building a new adapter wipes
 * the entries of the previous one.
 */
package com.brilezo.axiosdemo.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.activity.ApplyVoucherActivity;
import com.brilezo.axiosdemo.api.Const;
import com.brilezo.axiosdemo.model.ProductListModel;
import com.brilezo.axiosdemo.model.orderHistory.ReturnQty;

import java.util.ArrayList;
import java.util.List;

public class ProductListVoucherAdapter extends RecyclerView.Adapter<ProductListVoucherAdapter.ViewHoolder> {
    /**
     * Shared by every instance and by VoucherCartListAdapter. It must stay the same size and order
     * as ProductList, or the get(position) calls in binding and in the watcher miss or throw.
     */
    public static ArrayList<ReturnQty> editModelArrayList = new ArrayList<>();
    Context context;
    ProductListModel productListModel;
    List<ProductListModel> ProductList;
    /**
     * Overwritten by each onCreateViewHolder; onBindViewHolder works on its own parameter instead.
     */
    private ViewHoolder holder;

    /**
     * The watcher casts context to ApplyVoucherActivity, so the Context field must hold that
     * activity.
     */
    public ProductListVoucherAdapter(ApplyVoucherActivity context, ArrayList<ProductListModel> ProductList) {
        this.ProductList = ProductList;
        this.context = context;

        // Clearing first keeps indices aligned with ProductList when an earlier adapter filled the
        // list.
        editModelArrayList.clear();

        for (int i = 0; i < ProductList.size(); i++) {

            // Each entry starts at quantity "0". A price such as "12.50" is kept whole, as 12.
            editModelArrayList.add(new ReturnQty("0", ProductList.get(i).getId(), Float.valueOf(ProductList.get(i).getPrice()).intValue()));
        }
    }

    @NonNull
    @Override
    public ViewHoolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.productlist_voucher_adapter, parent, false);
        holder = new ViewHoolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoolder holder, int position) {
        productListModel = ProductList.get(position);
        // With no images, or an empty first image URL, the logo is loaded.
        if (ProductList.get(position).getImages().size() > 0 && !ProductList.get(position).getImages().get(0).getImage().equals("")) {
            if (!ProductList.get(position).getImages().get(0).getImage().equals(""))
                Picasso.with(context).load(ProductList.get(position).getImages().get(0).getImage()).placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(holder.ivAdapterProductimage);

        } else {
            Picasso.with(context).load(R.drawable.axioslogo).placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(holder.ivAdapterProductimage);
        }

        holder.tvAdapterProductname.setText(ProductList.get(position).getName());
        // Shows the raw price string, not the whole-number price kept in the entry.
        holder.tvAdapterProductprice.setText(ProductList.get(position).getPrice());
        holder.tvAdapterProductdetail.setText(Const.getProductType(ProductList.get(position).getType()));
        // A recycled row shows this product's own stored quantity; the untouched "0" shows as empty.
        String qty = editModelArrayList.get(position).getQty().equals("0") ? "" : editModelArrayList.get(position).getQty();
        // setText fires the field's TextWatcher, which stores the text and calls changeToCart.
        // Skipping it when the text already matches avoids that round trip on every rebind.
        if (!qty.equals(holder.edtPQuantity.getText().toString())) holder.edtPQuantity.setText(qty);

    }


    @Override
    public int getItemCount() {
        // editModelArrayList is indexed by the same positions, so both lists must have equal
        // length.
        return ProductList.size();
    }

    /**
     * Replaces the displayed list, and editModelArrayList with one "0" entry per new product, as
     * the constructor does.
     */
    public void updateList(List<ProductListModel> ProductList) {
        this.ProductList = ProductList;
        editModelArrayList.clear();
        for (ProductListModel product : ProductList) {
            editModelArrayList.add(new ReturnQty("0", product.getId(), Float.valueOf(product.getPrice()).intValue()));
        }
        // Rebinds every row, so each field shows "" for its reset "0" quantity.
        notifyDataSetChanged();
    }

    public class ViewHoolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView tvAdapterProductname, tvAdapterProductdiscountprice, tvAdapterProductdetail, tvAdapterProductprice;
        ImageView ivAdapterProductimage;
        EditText edtPQuantity;

        public ViewHoolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.ll_adapter_product);
            ivAdapterProductimage = view.findViewById(R.id.iv_adapter_productimage);
            tvAdapterProductname = view.findViewById(R.id.tv_adapter_productname);
            tvAdapterProductprice = view.findViewById(R.id.tv_adapter_productprice);
            tvAdapterProductdiscountprice = view.findViewById(R.id.tv_adapter_productdiscountprice);
            tvAdapterProductdetail = view.findViewById(R.id.tv_adapter_productdetail);
            edtPQuantity = view.findViewById(R.id.edtPQuantity);

            // One watcher per holder, added once at creation, so rebinding never stacks listeners;
            // the row is looked up when the text changes.
            edtPQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The raw text is stored, so "", "3" or non-numeric input all go in as is. The
                    // holder's current adapter position picks the entry, and changeToCart follows
                    // on every keystroke.
                    editModelArrayList.get(getAdapterPosition()).setQty(edtPQuantity.getText().toString());

                    ((ApplyVoucherActivity) context).changeToCart();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Only onTextChanged acts; the other two callbacks are empty.
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
