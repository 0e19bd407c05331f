/*
 * Robolectric tests of the return screen, reached from an order's detail with the helpers of
 * OrderHistoryActivityTest. On the doctor's delivered order in history row 1, they return whole
 * quantities and single items with a reason. On the order in row 3, past the return window, they
 * check that the item buttons are hidden. They also check that the server's refusal, or a failed
 * call, leaves the screen open with a toast.
 */
package com.brilezo.axiosdemo;

import static com.brilezo.axiosdemo.OrderHistoryActivityTest.dialog;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.drawer;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.reused;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.row;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.start;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brilezo.axiosdemo.activity.OrderHistoryActivity;
import com.brilezo.axiosdemo.activity.ReturnOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 15: returns from an order's detail, inside and outside the return window. */
public class ReturnOrderActivityTest extends BackendTestBase {

    /** The doctor's order at pos of the history, opened in ReturnOrderActivity through its detail. */
    Activity returnScreen(Activity history, int pos) {
        // Two screens are started in turn: the detail from the row, then the return screen from
        // the detail's return button.
        row(history, R.id.rvOrderHistory, pos).findViewById(R.id.llorderhistory).performClick();
        Activity detail = start(history);
        detail.findViewById(R.id.tvReturnOrder).performClick();
        return start(detail);
    }

    @Test
    public void returnQuantitiesOfDeliveredOrder() {
        login("doctor@shop.example", "doctor123");
        // Row 1 is the delivered order with two items.
        Activity r = returnScreen(drawer(R.id.nav_order_history), 1);
        ((EditText) row(r, R.id.rvCartList, 0).findViewById(R.id.edtReturnQTY)).setText("2");
        // The reused row 1 must show an empty quantity, so the 2 typed in row 0 does not travel
        // with the recycled view. Row 0 must still hold it after rebinding, which shows the
        // adapter keeps quantities by position.
        assertEquals("", ((EditText) reused(r, R.id.rvCartList, 1).findViewById(R.id.edtReturnQTY)).getText().toString());
        assertEquals("2", ((EditText) row(r, R.id.rvCartList, 0).findViewById(R.id.edtReturnQTY)).getText().toString());
        // Sending the quantities finishes the screen once the server accepts them.
        click(r, R.id.btnproceedtopay);
        idleUntil(r::isFinishing);
        assertTrue(toast().startsWith("Return request placed for order #"));
        // A fresh history is opened so the new return shows on the order's detail.
        Activity h = drawer(R.id.nav_order_history);
        row(h, R.id.rvOrderHistory, 1).findViewById(R.id.llorderhistory).performClick();
        Activity d = start(h);
        assertTrue(shown(d.findViewById(R.id.cardReturnProduct)));
        // The typed 2 is the quantity the server recorded.
        assertEquals("Paracet 500 -> 2QTY \nTotal", text(d, R.id.tvReturnProductName));
    }

    @Test
    public void itemReturnWithReasonInsideWindow() {
        login("doctor@shop.example", "doctor123");
        Activity r = returnScreen(drawer(R.id.nav_order_history), 1);
        View item = row(r, R.id.rvCartList, 0);
        // Inside the window every item offers its own return.
        assertTrue(shown(row(r, R.id.rvCartList, 1).findViewById(R.id.tvOrderDetailreturn)));
        item.findViewById(R.id.tvOrderDetailreturn).performClick();
        // Neutral with an empty reason is refused on the screen, before any request.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("Please Give Your Reason", toast());
        item.findViewById(R.id.tvOrderDetailreturn).performClick();
        AlertDialog d = dialog();
        ((EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("Damaged strip");
        d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The wait is on the prefix and the full message is checked next, so a wrong product name
        // shows in the failure.
        idleUntil(() -> toast().startsWith("Return request"));
        assertEquals("Return request placed for Paracet 500", toast());
        // Success sends the user back to the order history.
        assertEquals(OrderHistoryActivity.class.getName(), nextStarted(r).getComponent().getClassName());
    }

    @Test
    public void noReturnOutsideWindow() {
        login("doctor@shop.example", "doctor123");
        Activity h = drawer(R.id.nav_order_history);
        row(h, R.id.rvOrderHistory, 3).findViewById(R.id.llorderhistory).performClick();
        // Built straight from the detail's intent, since the detail of this order offers no return
        // button.
        Activity r = Robolectric.buildActivity(ReturnOrderActivity.class, start(h).getIntent()).setup().get();
        // Past the window neither item offers a single return.
        for (int i = 0; i < 2; i++) assertFalse(shown(row(r, R.id.rvCartList, i).findViewById(R.id.tvOrderDetailreturn)));
        ((EditText) row(r, R.id.rvCartList, 0).findViewById(R.id.edtReturnQTY)).setText("1");
        // The quantity return is not blocked on the screen; the server answers with the window
        // message and the screen stays open.
        click(r, R.id.btnproceedtopay);
        idleUntil(() -> "The return window of 7 days is over".equals(toast()));
        assertFalse(r.isFinishing());
        // With a token the server did not issue, the call fails; the screen shows its generic
        // error and still stays open.
        App.getApp().save("token", "expired");
        click(r, R.id.btnproceedtopay);
        idleUntil(() -> "Something went wrong".equals(toast()));
        assertFalse(r.isFinishing());
    }
}
