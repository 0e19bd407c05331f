/*
 * Robolectric checkout tests, run as the seeded doctor with a product in the cart. One opens the
 * address list from checkout, adds an address through the add screen and returns the new row to
 * checkout. The other opens the voucher screen, edits the cart there and places the order with a
 * voucher code. Screens that checkout starts for a result are built by hand from the captured
 * intent, and the test waits on adapter counts because the lists fill from network replies.
 */
package com.brilezo.axiosdemo;

import static com.brilezo.axiosdemo.CartActivityTest.*;
import static com.brilezo.axiosdemo.AccountScreensTest.cell;
import static com.brilezo.axiosdemo.ChackoutDetailActivityTest.*;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.reused;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.row;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brilezo.axiosdemo.activity.AddAddressActivity;
import com.brilezo.axiosdemo.activity.ApplyVoucherActivity;
import com.brilezo.axiosdemo.activity.ProductListingActivity;
import com.brilezo.axiosdemo.activity.SelectAddress;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11 and 12: picking and adding a shipping address, and paying by voucher, both from checkout. */
public class AddressAndVoucherTest extends BackendTestBase {

    static int count(Activity a, int id) {
        RecyclerView.Adapter<?> ad = rows(a, id).getAdapter();
        // Returns -1 while no adapter is set, so waits on a count keep polling until the list has
        // been bound.
        return ad == null ? -1 : ad.getItemCount();
    }

    @Test
    public void addNewAddressThenPickIt() throws Exception {
        login("doctor@shop.example", "doctor123");
        add(1, 2, null);
        Activity co = openCheckout();
        ShadowActivity.IntentForResult r = openAddresses(co, 0);
        ActivityController<SelectAddress> c = Robolectric.buildActivity(SelectAddress.class, r.intent).setup();
        Activity sel = c.get();
        // Two saved addresses are expected before the new one is added.
        idleUntil(() -> count(sel, R.id.rvSelectAddress) == 2);
        click(sel, R.id.btnAddnewAddress);
        Intent i = nextStarted(sel);
        assertEquals(AddAddressActivity.class.getName(), i.getComponent().getClassName());
        Activity add = Robolectric.buildActivity(AddAddressActivity.class, i).setup().get();

        click(add, R.id.btnSaveAddress);
        assertEquals("Address cannot be blank!", error(add, R.id.edtAddressLine1));
        // Street address is still blank but has no error: the save reports only the first failing
        // field.
        assertNull(error(add, R.id.edtStreetAddress));
        type(add, R.id.edtAddressLine1, "7, Hill Clinic");
        type(add, R.id.edtStreetAddress, "FC Road");
        type(add, R.id.edtCity, "Pune");
        click(add, R.id.btnSaveAddress);
        assertEquals("State cannot be blank!", error(add, R.id.edtState));
        // Pin code is blank here yet unflagged, because the state check fails first; the pin error
        // appears on the next click.
        assertNull(error(add, R.id.edtPinCode));
        type(add, R.id.edtState, "Maharashtra");
        click(add, R.id.btnSaveAddress);
        assertEquals("Pin code cannot be blank!", error(add, R.id.edtPinCode));
        type(add, R.id.edtPinCode, "411004");
        click(add, R.id.btnSaveAddress);
        idleUntil(add::isFinishing);

        // Pausing and resuming the address list makes it reload, so the count rises from 2 to 3
        // with the new address.
        c.pause().resume();
        idleUntil(() -> count(sel, R.id.rvSelectAddress) == 3);
        pickAddress(co, r, sel, 2);
        // The shipping text joins the parts with no separators except "-" before the pin code.
        assertEquals("7, Hill ClinicFC RoadPuneMaharashtra-411004", text(co, R.id.tvCheckoutShippingAddress));
    }

    @Test
    public void payByVoucher() throws Exception {
        login("doctor@shop.example", "doctor123");
        add(1, 2, null);
        Activity co = openCheckout();
        click(co, R.id.tvApplyVoucher);
        Intent i = nextStarted(co);
        assertEquals(ApplyVoucherActivity.class.getName(), i.getComponent().getClassName());
        Activity v = Robolectric.buildActivity(ApplyVoucherActivity.class, i).setup().get();
        // Two products and one cart line, the item added before checkout, must be loaded before
        // editing.
        idleUntil(() -> count(v, R.id.rvVoucherProducts) == 2 && count(v, R.id.rvVoucherCart) == 1);

        RecyclerView products = rows(v, R.id.rvVoucherProducts);
        TextView name = products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_adapter_productname);
        assertEquals("Nasoclear Spray", name.getText().toString());
        ((EditText) products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edtPQuantity)).setText("3");
        // Entering a quantity of 3 for the first product adds it as a second cart line.
        idleUntil(() -> count(v, R.id.rvVoucherCart) == 2);
        // The second product's quantity must stay empty after the first is set, so row views must
        // not carry another row's text.
        assertEquals("", ((EditText) reused(v, R.id.rvVoucherProducts, 1).findViewById(R.id.edtPQuantity)).getText().toString());
        assertEquals("3", ((EditText) row(v, R.id.rvVoucherProducts, 0).findViewById(R.id.edtPQuantity)).getText().toString());

        rows(v, R.id.rvVoucherCart).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCArtItemDelete).performClick();
        confirm(true);
        // Deleting cart row 0 and confirming leaves one line, and that line is Nasoclear Spray.
        idleUntil(() -> count(v, R.id.rvVoucherCart) == 1);
        TextView line = rows(v, R.id.rvVoucherCart).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCartItemProductname);
        assertEquals("Nasoclear Spray", line.getText().toString());
        row(v, R.id.rvVoucherCart, 0).findViewById(R.id.tvCartItemProducquantityChange).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("4");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Quantity 4".equals(cell(v, R.id.rvVoucherCart, 0, R.id.tvCartItemProducquantity)));
        // The cart fetched from the backend must hold quantity 4, not just the row's label.
        assertEquals(4, cart().getAsJsonArray("cart").get(0).getAsJsonObject().get("qty").getAsInt());

        click(v, R.id.btnApplyVoucher);
        assertEquals("Voucher code cannot be blank!", error(v, R.id.edtVoucherCode));
        type(v, R.id.edtVoucherCode, "VCH-9999");
        click(v, R.id.btnApplyVoucher);
        // An unknown code is rejected by toast, while a blank code is caught before any request as
        // a field error.
        idleUntil(() -> "The voucher code is not valid".equals(toast()));
        type(v, R.id.edtVoucherCode, "VCH-1001");
        click(v, R.id.btnApplyVoucher);
        idleUntil(v::isFinishing);
        assertTrue(toast().endsWith("placed with voucher VCH-1001"));
        assertEquals(ProductListingActivity.class.getName(), nextStarted(v).getComponent().getClassName());
        JsonObject o = lastOrder();
        // The placed order must record the voucher code as its payment response, hold one line of
        // quantity 4, and leave the cart empty.
        assertEquals("VCH-1001", o.get("payment_response").getAsString());
        assertEquals(4, o.getAsJsonArray("details").get(0).getAsJsonObject().get("qty").getAsInt());
        assertEquals(1, o.getAsJsonArray("details").size());
        assertEquals(0, cart().getAsJsonArray("cart").size());
    }
}
