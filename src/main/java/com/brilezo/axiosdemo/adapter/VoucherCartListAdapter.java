/*
 * Lists the cart items on the voucher screen, one row each with image, name, type, price and
 * quantity. A delete icon asks for confirmation and passes the row position to the ItemClick
 * owner, which does the removal. A change link opens a quantity dialog, writes the value into the
 * ProductListVoucherAdapter.editModelArrayList entries with the matching product id, and calls
 * ApplyVoucherActivity.changeToCart. Quantity edits therefore go through the shared list, not
 * cartList. Row views are bound with ButterKnife.
 */
package com.brilezo.axiosdemo.adapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.brilezo.axiosdemo.activity.ApplyVoucherActivity;
import com.brilezo.axiosdemo.api.Const;
import com.brilezo.axiosdemo.model.CartItem;
import com.brilezo.axiosdemo.model.orderHistory.ReturnQty;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.util.List;

public class VoucherCartListAdapter extends RecyclerView.Adapter<VoucherCartListAdapter.ViewHoolder> {

    /**
     * Kept as passed in; the caller owns the items and their changes.
     */
    List<CartItem> cartList;
    /**
     * Receives the position of a row once its deletion is confirmed.
     */
    public ItemClick itemClick;
    private ApplyVoucherActivity activity;
    private ViewHoolder holder;

    /**
     * Recreated on every bind with the row's context.
     */
    private ProgressDialogUtils progressDialogUtils;

    public VoucherCartListAdapter(ItemClick itemClick, List<CartItem> cartList, ApplyVoucherActivity activity) {
        this.cartList = cartList;
        this.itemClick = itemClick;
        this.activity = activity;
    }


    @NonNull
    @Override
    public ViewHoolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cartitem_voucher, parent, false);
        holder = new ViewHoolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoolder holder, int position) {
        progressDialogUtils = new ProgressDialogUtils(holder.itemView.getContext());
        // A null or empty image URL falls back to the logo, which also serves as placeholder and
        // error image.
        if (cartList.get(position).getImage() != null && !cartList.get(position).getImage().equals("")) {
            Picasso.with(holder.itemView.getContext()).load(cartList.get(position).getImage()).placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(holder.ivCartitemProductimage);
        } else {
            Picasso.with(holder.itemView.getContext()).load(R.drawable.axioslogo).placeholder(R.drawable.axioslogo).error(R.drawable.axioslogo).into(holder.ivCartitemProductimage);
        }
        holder.tvCartItemProductname.setText(cartList.get(position).getName());
        holder.tvCartItemProducttype.setText(Const.getProductType(cartList.get(position).getType()));
        // The text is the rupee string resource, a space, then the price as given.
        holder.tvCartItemProductprice.setText(holder.itemView.getContext().getResources().getString(R.string.rupee) + " " + cartList.get(position).getPrice());
        // A quantity of 3 shows as "Quantity 3".
        holder.tvCartItemProducquantity.setText("Quantity " + cartList.get(position).getQty());


        // Set again on every bind, replacing the previous listener, so a recycled row acts on its
        // current item.
        holder.ivCArtItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(holder.itemView.getContext())
                        .setMessage("Are you sure you want to remove this product ?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only on Yes; the position is the one this row had when
                                // bound.
                                itemClick.onItemClick(position);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        holder.tvCartItemProducquantityChange.setOnClickListener(view -> {
            // The product id is turned into a string to match entries in showEditQTY.
            showEditQTY(cartList.get(position).getProductId().toString(), cartList.get(position).getName());
        });
    }

    /**
     * Asks for a new quantity for one product and stores it in the shared quantity list, keyed by
     * product id.
     */
    private void showEditQTY(String pid, String name) {

        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(activity);
        alert.setTitle(name);
        alert.setMessage("Update quantity");

        // No input type is set, so any text is accepted and stored unchanged.
        final EditText edittext = new EditText(activity);
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        edittext.setLayoutParams(lp);
        alert.setView(edittext);

        alert.setIcon(R.mipmap.ic_launcher);
        alert.setPositiveButton("Update", (dialog, whichButton) -> {

            String qty = edittext.getText().toString();
            // Every entry with this product id is updated. With no match nothing changes, yet
            // changeToCart is still called.
            for (ReturnQty returnQty : ProductListVoucherAdapter.editModelArrayList) {
                if (returnQty.getProductId().toString().equals(pid)) returnQty.setQty(qty);
            }
            // Same call the product list's quantity field makes after an edit.
            activity.changeToCart();
        });

        alert.setNegativeButton("Cancel",
                (dialog, whichButton) -> {
                    // Closes the dialog and leaves the quantities untouched.
                    dialog.cancel();
                });

        alert.show();
    }


    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * Fields are package-private so the generated binding class can assign them.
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
        @BindView(R.id.tvCartItemProducquantityChange)
        TextView tvCartItemProducquantityChange;
        @BindView(R.id.llCartitem)
        LinearLayout llCartitem;
        @BindView(R.id.ivCArtItemDelete)
        ImageView ivCArtItemDelete;


        public ViewHoolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through VoucherCartListAdapter$ViewHoolder_ViewBinding; a
            // missing view throws here.
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Implemented by the adapter's owner, which removes the item at the given position.
     */
    public interface ItemClick {
        void onItemClick(int position);
    }
}
