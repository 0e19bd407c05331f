/*
 * Robolectric tests of the order history and order detail screens, run after login against the
 * backend. Each test opens the history through the product listing's drawer and waits for a list's
 * adapter, which the screen sets once its request answers. It then lays rows out, clicks row views
 * and dialog buttons, and polls for the toast or row text the answer should produce. The static
 * helpers are shared with ReturnOrderActivityTest. start builds the screen named by the last
 * started intent, so it must follow the click that started it.
 */
package com.brilezo.axiosdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brilezo.axiosdemo.activity.ProductListingActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 13 and 14: order history, cancel and order detail. */
public class OrderHistoryActivityTest extends BackendTestBase {

    /** Picks a drawer entry on the product listing and starts the screen it asks for. */
    static Activity drawer(int item) {
        // setup() runs the listing to resumed, so its drawer menu exists before an item is
        // performed on it.
        Activity list = Robolectric.buildActivity(ProductListingActivity.class).setup().get();
        ((NavigationView) list.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The drawer item only asks for a screen; start builds it from the intent the listing
        // started.
        return start(list);
    }

    /**
     * Builds the activity class named by the next intent started from from, with that intent, so
     * extras reach the new screen; the intent must name its component.
     */
    static Activity start(Activity from) {
        Intent i = nextStarted(from);
        try {
            return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an AssertionError, not as a checked
            // exception every caller would have to declare.
            throw new AssertionError(e);
        }
    }

    /** Waits for the list's adapter, lays all rows out and returns row pos. */
    static View row(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        idleUntil(() -> rv.getAdapter() != null);
        // 1080 by 20000 pixels, both EXACTLY, is tall enough that every row of these short lists
        // is bound; a position left unbound has no holder, and itemView would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** After a data change, lays the list out one row high at pos: the first row's view is reused there, as scrolling reuses it. */
    static View reused(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        // Precondition: row 0 has already been laid out, for example by row(), or this lookup
        // gives null.
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        // With no stable ids this invalidates every holder, so the next layout binds them afresh
        // instead of leaving old data in place.
        rv.getAdapter().notifyDataSetChanged();
        rv.scrollToPosition(pos);
        // The height of one row: only one holder fits, so the view of row 0 is the one rebound to
        // pos, as scrolling would reuse it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(first.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, first.getHeight());
        // Proves the reuse took place; without it a check on the returned view would say nothing
        // about state left in a recycled row.
        assertSame(first, rv.findViewHolderForAdapterPosition(pos).itemView);
        return first;
    }

    /** Waits for the list's adapter, which the screen sets when its request answers, and counts its rows. */
    static int count(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        idleUntil(() -> rv.getAdapter() != null);
        return rv.getAdapter().getItemCount();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        // The latest dialog any screen showed, cast to the appcompat AlertDialog so its buttons
        // can be fetched by DialogInterface constant.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cancelPlacedOrder() {
        // The doctor account has four orders, newest first, and only row 0 is still "order
        // placed".
        login("doctor@shop.example", "doctor123");
        Activity a = drawer(R.id.nav_order_history);
        assertEquals(4, count(a, R.id.rvOrderHistory));
        View placed = row(a, R.id.rvOrderHistory, 0);
        assertEquals("order placed", text(placed, R.id.tvOrderHistorydeliverystatus));
        // Rows 1 to 3 are in another state, so their cancel view stays hidden.
        for (int i = 1; i < 4; i++) assertFalse(shown(row(a, R.id.rvOrderHistory, i).findViewById(R.id.tvOrderCancel)));
        // The row shows "Order id: <id>"; stripping the prefix gives the id the toast will name.
        String id = text(placed, R.id.tvOrderHistoryorderid).replace("Order id: ", "");
        placed.findViewById(R.id.tvOrderCancel).performClick();
        // The cancel view only asks for confirmation; the request goes out on the positive button.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> ("Order #" + id + " cancelled").equals(toast()));
        // Row 0 is looked up again on each poll because the list is reloaded after the cancel.
        idleUntil(() -> "cancelled".equals(text(row(a, R.id.rvOrderHistory, 0), R.id.tvOrderHistorydeliverystatus)));
        assertFalse(shown(row(a, R.id.rvOrderHistory, 0).findViewById(R.id.tvOrderCancel)));
    }

    @Test
    public void cancelRefusedOnceNotPlaced() {
        login("doctor@shop.example", "doctor123");
        // Both screens load while the order is still placed, so each shows a cancel view on row 0;
        // stale is never refreshed afterwards.
        Activity stale = drawer(R.id.nav_order_history), fresh = drawer(R.id.nav_order_history);
        row(stale, R.id.rvOrderHistory, 0).findViewById(R.id.tvOrderCancel).performClick();
        // The negative button must send nothing, so no toast follows.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(toast());
        row(fresh, R.id.rvOrderHistory, 0).findViewById(R.id.tvOrderCancel).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // fresh cancels the order; any toast means its answer arrived.
        idleUntil(() -> toast() != null);
        // stale still offers cancel, but the server now refuses it because the order is no longer
        // placed.
        row(stale, R.id.rvOrderHistory, 0).findViewById(R.id.tvOrderCancel).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Only an order that is still placed can be cancelled".equals(toast()));
        // With a token the server did not issue, the call is refused and the screen shows its
        // generic error instead of a server message.
        App.getApp().save("token", "expired");
        row(stale, R.id.rvOrderHistory, 0).findViewById(R.id.tvOrderCancel).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Something went wrong".equals(toast()));
    }

    @Test
    public void noOrdersShowsEmptyText() {
        // The pp account has no orders, so the screen shows its empty text in place of the list.
        login("pp@shop.example", "promoter123");
        Activity a = drawer(R.id.nav_order_history);
        idleUntil(() -> shown(a.findViewById(R.id.tvEmptyText)));
        assertEquals("You haven't any Order Placed.", text(a, R.id.tvEmptyText));
        assertFalse(shown(a.findViewById(R.id.rvOrderHistory)));
    }

    @Test
    public void orderDetailShowsAmountsItemsAndRefund() {
        login("doctor@shop.example", "doctor123");
        Activity a = drawer(R.id.nav_order_history);
        // Row 1 is a delivered order; clicking its container starts the detail screen for it.
        row(a, R.id.rvOrderHistory, 1).findViewById(R.id.llorderhistory).performClick();
        Activity d = start(a);
        // These are exact texts in the screen's own formats: one decimal on the MRP, and two
        // spaces and two decimals on the margin.
        assertEquals("₹ 1160.0", text(d, R.id.tvmrp));
        assertEquals("₹  123.20", text(d, R.id.tvmarginDiscount));
        assertEquals("₹ 1116.42", text(d, R.id.tvPyableamount));
        assertEquals(2, count(d, R.id.rvOrderHistoryDetail));
        assertEquals("Paracet 500", text(row(d, R.id.rvOrderHistoryDetail, 0), R.id.tvOrderDetailProductname));
        assertEquals("Quantity : 3", text(row(d, R.id.rvOrderHistoryDetail, 1), R.id.tvOrderDetailProducquantity));
        // A delivered order with no return yet offers the return button and hides the return card.
        assertTrue(shown(d.findViewById(R.id.tvReturnOrder)));
        assertFalse(shown(d.findViewById(R.id.cardReturnProduct)));
        View first = row(d, R.id.rvOrderHistoryDetail, 0);
        assertTrue(shown(first.findViewById(R.id.tvOrderDetailreturn)));
        // The item's return view opens a dialog whose custom panel holds an EditText for the
        // reason; the neutral button sends it.
        first.findViewById(R.id.tvOrderDetailreturn).performClick();
        ((EditText) ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("Damaged strip");
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idleUntil(() -> "Return request placed for Paracet 500".equals(toast()));

        // Row 3 already has a return, so its detail shows the return card and no return button.
        row(a, R.id.rvOrderHistory, 3).findViewById(R.id.llorderhistory).performClick();
        Activity r = start(a);
        assertFalse(shown(r.findViewById(R.id.tvReturnOrder)));
        assertTrue(shown(r.findViewById(R.id.cardReturnProduct)));
        // Each returned product gets a "name -> qtyQTY " line, followed by a closing "Total" line.
        // The amount view pairs each line with its amount, so a single return shows 101.07 twice.
        assertEquals("Coughease Syrup -> 1QTY \nTotal", text(r, R.id.tvReturnProductName));
        assertEquals("₹ 101.07\n₹ 101.07", text(r, R.id.tvReturnProductRefundAmount));
        assertEquals("Refund pending", text(r, R.id.tvReturnProductRefundStatus));
    }

    @Test
    public void voucherOrderShowsItsCode() {
        // The patient's newest order was paid with a voucher.
        login("patient@shop.example", "patient123");
        Activity a = drawer(R.id.nav_order_history);
        row(a, R.id.rvOrderHistory, 0).findViewById(R.id.llorderhistory).performClick();
        Activity d = start(a);
        assertTrue(shown(d.findViewById(R.id.llVoucherCode)));
        assertEquals("VCH-0999", text(d, R.id.tvVoucherCode));
        // A voucher order shows its code in place of the other payment data and offers no return.
        assertFalse(shown(d.findViewById(R.id.llOtherData)));
        assertFalse(shown(d.findViewById(R.id.tvReturnOrder)));
    }
}
