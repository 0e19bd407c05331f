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

/**
 * Lists products for a voucher with a quantity field per row. Typed quantities go into the static
 * editModelArrayList, indexed by adapter position, where the activity can read them.
 */
public class ProductListVoucherAdapter extends RecyclerView.Adapter<ProductListVoucherAdapter.ViewHoolder> {
    public static ArrayList<ReturnQty> editModelArrayList = new ArrayList<>();
    Context context;
    ProductListModel productListModel;
    List<ProductListModel> ProductList;
    private ViewHoolder holder;

    public ProductListVoucherAdapter(ApplyVoucherActivity context, ArrayList<ProductListModel> ProductList) {
        this.ProductList = ProductList;
        this.context = context;

        // The list is static and shared by every instance, so clearing it here keeps only this
        // adapter's rows. It gets one entry per product, in ProductList order, so row i maps to
        // entry i.
        editModelArrayList.clear();

        for (int i = 0; i < ProductList.size(); i++) {

            // Each entry starts at quantity "0". The price string is parsed with Integer.valueOf,
            // so a price such as "12.50" throws NumberFormatException and the adapter is not
            // built.
            editModelArrayList.add(new ReturnQty("0", ProductList.get(i).getId(), Integer.valueOf(ProductList.get(i).getPrice())));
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
        // With no images the logo is loaded. When the first image URL is an empty string, nothing
        // is loaded here.
        if (ProductList.get(position).getImages().size() > 0) {
            if (!ProductList.get(position).getImages().get(0).getImage().equals(""))
                Picasso.with(context).load(ProductList.get(position).getImages().get(0).getImage()).placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(holder.ivAdapterProductimage);

        } else {
            Picasso.with(context).load(R.drawable.axioslogo).placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(holder.ivAdapterProductimage);
        }

        holder.tvAdapterProductname.setText(ProductList.get(position).getName());
        holder.tvAdapterProductprice.setText(ProductList.get(position).getPrice());
        holder.tvAdapterProductdetail.setText(Const.getProductType(ProductList.get(position).getType()));

    }


    @Override
    public int getItemCount() {
        return ProductList.size();
    }

    /**
     * Only the displayed list is replaced. editModelArrayList still holds the entries built from
     * the constructor's list.
     */
    public void updateList(List<ProductListModel> ProductList) {
        this.ProductList = ProductList;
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

            // The watcher is attached once per holder and writes the field text into the entry at
            // the holder's current adapter position, then calls changeToCart. The cast requires
            // context to be an ApplyVoucherActivity.
            edtPQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    editModelArrayList.get(getAdapterPosition()).setQty(edtPQuantity.getText().toString());

                    ((ApplyVoucherActivity) context).changeToCart();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
