/*
 * Shows cart items as RecyclerView rows and hands confirmed removals back to the owner.
 * getItemCount and onBindViewHolder both read the list given to the constructor. Each bind fills a
 * row from the item at that position, loading the product image with Picasso and falling back to
 * the logo drawable. Tapping a row's delete icon opens a confirmation dialog, and only "Yes" calls
 * ItemClick.onItemClick with the row position. The adapter never changes the list itself, so
 * removing the item and refreshing the rows is left to the listener.
 */
package com.brilezo.axiosdemo.adapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.api.Const;
import com.brilezo.axiosdemo.model.CartItem;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.ViewHoolder> {
    private CartListAdapter.ViewHoolder holder;
    /**
     * Stored without copying, so the rows show whatever the caller's list holds once the adapter
     * is notified of changes.
     */
    List<CartItem> cartList;
    /**
     * Told the position of a row whose removal the user confirmed.
     */
    public ItemClick itemClick;
    private ProgressDialogUtils progressDialogUtils;

    public CartListAdapter(ItemClick itemClick, List<CartItem> cartList) {
        this.cartList = cartList;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public CartListAdapter.ViewHoolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against it, while attachToRoot
        // false leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cartitem, parent, false);
        holder = new ViewHoolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CartListAdapter.ViewHoolder holder, int position) {
        progressDialogUtils = new ProgressDialogUtils(holder.itemView.getContext());
        // A null or empty image loads the logo drawable directly, so Picasso is never given an
        // empty path. Any other value is loaded as given, with the logo used as placeholder and
        // error image.
        if (cartList.get(position).getImage() == null || cartList.get(position).getImage().equals("")) {
            Picasso.with(holder.itemView.getContext()).load(R.drawable.axioslogo).placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(holder.ivCartitemProductimage);
        } else {
            Picasso.with(holder.itemView.getContext()).load(cartList.get(position).getImage()).placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(holder.ivCartitemProductimage);
        }
        holder.tvCartItemProductname.setText(cartList.get(position).getName());
        // The raw type value is turned into display text by Const.getProductType.
        holder.tvCartItemProducttype.setText(Const.getProductType(cartList.get(position).getType()));
        // Joins the rupee string resource, a space and the raw price, so a price of 250 shows that
        // symbol followed by " 250".
        holder.tvCartItemProductprice.setText("" + holder.itemView.getContext().getResources().getString(R.string.rupee) + " " + cartList.get(position).getPrice());
        // A quantity of 3 shows as "Quantity 3".
        holder.tvCartItemProducquantity.setText("Quantity " + cartList.get(position).getQty());
        // Each bind sets a new listener, replacing the one left from the item this recycled row
        // showed before.
        holder.ivCArtItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(holder.itemView.getContext())
                        .setMessage("Are you sure you want to remove this product ?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only reports the position; the adapter does not touch cartList
                                // here.
                                itemClick.onItemClick(position);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "No" just closes the dialog and reports nothing.
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor, so they can be used
     * as soon as onCreateViewHolder returns.
     */
    public class ViewHoolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCartitemProductimage)
        ImageView ivCartitemProductimage;
        @BindView(R.id.tvCartItemProductname)
        TextView tvCartItemProductname;
        @BindView(R.id.tvCartItemProducttype)
        TextView tvCartItemProducttype;
        @BindView(R.id.tvCartItemProductprice)
        TextView tvCartItemProductprice;
        @BindView(R.id.tvCartItemProducquantity)
        TextView tvCartItemProducquantity;
        @BindView(R.id.llCartitem)
        LinearLayout llCartitem;
        @BindView(R.id.ivCArtItemDelete)
        ImageView ivCArtItemDelete;

        public ViewHoolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the adapter's owner to act on a delete the user confirmed.
     */
    public interface ItemClick {
        void onItemClick(int position);
    }
}
