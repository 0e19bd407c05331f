/*
 * Shows a product list. Each row has the first image, the name, the price twice (once plain, once
 * with a rupee sign and struck through) and a type label from Const.getProductType. Tapping a row
 * opens NewProductDetailActivity with that product's id. updateList swaps in a new list and
 * redraws every row.
 */
package com.brilezo.axiosdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.activity.NewProductDetailActivity;
import com.brilezo.axiosdemo.activity.ProductListingActivity;
import com.brilezo.axiosdemo.api.Const;
import com.brilezo.axiosdemo.model.ProductListModel;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHoolder> {

    /**
     * Read by position in every bind. updateList replaces the reference outright.
     */
    List<ProductListModel> ProductList;
    /**
     * The activity passed in. It is used for Picasso loads and for starting the detail screen.
     */
    Context context;
    /**
     * Item of the most recent bind. It is only assigned.
     */
    ProductListModel productListModel;
    private ViewHoolder holder;


    public ProductListAdapter(ProductListingActivity context, ArrayList<ProductListModel> productList) {

        this.ProductList = productList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHoolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.productlist_adapter, parent, false);
        holder = new ViewHoolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHoolder hoolder, final int position) {
        productListModel = ProductList.get(position);

        // With no images, or an empty first image URL, the logo is loaded. Otherwise only the
        // first image's URL is used.
        if (ProductList.get(position).getImages().size() > 0 && !ProductList.get(position).getImages().get(0).getImage().equals("")) {

            {
                if (!ProductList.get(position).getImages().get(0).getImage().equals("")) {
                    Picasso.with(context).load(ProductList.get(position).getImages().get(0).getImage()).
                            placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(hoolder.ivAdapterProductimage);
                }
            }
        } else {
            Picasso.with(context).load(R.drawable.axioslogo).
                    placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(hoolder.ivAdapterProductimage);
        }
        hoolder.tvAdapterProductname.setText(ProductList.get(position).getName());

        hoolder.tvAdapterProductprice.setText(ProductList.get(position).getPrice());
        // Shows the same getPrice value as the line above, but with the rupee symbol.
        hoolder.tvAdapterProductdiscountprice.setText(hoolder.itemView.getContext().getResources().getString(R.string.rupee) + " " + ProductList.get(position).getPrice());
        // OR-ing the flag keeps the view's other paint flags. Every bind sets it, so recycled rows
        // stay struck through as well.
        hoolder.tvAdapterProductdiscountprice.setPaintFlags(hoolder.tvAdapterProductdiscountprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        hoolder.tvAdapterProductdetail.setText(Const.getProductType(ProductList.get(position).getType()));

        hoolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position is captured when it is bound, and that item's id is sent
                // under the "productid" extra.
                context.startActivity(new Intent(context, NewProductDetailActivity.class)
                        .putExtra("productid", ProductList.get(position).getId()));
            }
        });

    }


    @Override
    public int getItemCount() {
        return ProductList.size();
    }


    public class ViewHoolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;

        ImageView ivAdapterProductimage;

        TextView tvAdapterProductname, tvAdapterProductprice, tvAdapterProductdiscountprice, tvAdapterProductdetail;

        /**
         * Looks up views by id without a binding library. findViewById returns null for an id
         * missing from the layout, and setText on that field then throws during bind.
         */
        public ViewHoolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.ll_adapter_product);
            ivAdapterProductimage = itemView.findViewById(R.id.iv_adapter_productimage);
            tvAdapterProductname = itemView.findViewById(R.id.tv_adapter_productname);
            tvAdapterProductprice = itemView.findViewById(R.id.tv_adapter_productprice);
            tvAdapterProductdiscountprice = itemView.findViewById(R.id.tv_adapter_productdiscountprice);
            tvAdapterProductdetail = itemView.findViewById(R.id.tv_adapter_productdetail);

        }
    }

    /**
     * Stores the given list without copying it. notifyDataSetChanged makes RecyclerView re-read
     * the count and rebind all visible rows.
     */
    public void updateList(List<ProductListModel> list) {
        ProductList = list;
        notifyDataSetChanged();
    }


}
