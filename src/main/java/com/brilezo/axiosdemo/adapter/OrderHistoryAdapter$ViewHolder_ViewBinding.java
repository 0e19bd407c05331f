/*
 * Fills the view fields of an order-history row holder from a row view, looking up each view by
 * resource ID with a required, type-checked lookup, and clears them again on unbind. The
 * constructor must run before unbind, and unbind works only once per instance, because it uses the
 * stored target both as its input and as its "already cleared" marker.
 */
package com.brilezo.axiosdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class OrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private OrderHistoryAdapter.ViewHolder target;

  /**
   * Each lookup must find a view of the given type inside source, or the library call fails with
   * an exception; the quoted text names the field in that message.
   */
  @UiThread
  public OrderHistoryAdapter$ViewHolder_ViewBinding(OrderHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderHistoryProductname = Utils.findRequiredViewAsType(source, R.id.tvOrderHistoryProductname, "field 'tvOrderHistoryProductname'", TextView.class);
    target.tvOrderHistoryorderid = Utils.findRequiredViewAsType(source, R.id.tvOrderHistoryorderid, "field 'tvOrderHistoryorderid'", TextView.class);
    target.tvOrderHistorystatus = Utils.findRequiredViewAsType(source, R.id.tvOrderHistorystatus, "field 'tvOrderHistorystatus'", TextView.class);
    target.tvOrderHistorytotalprice = Utils.findRequiredViewAsType(source, R.id.tvOrderHistorytotalprice, "field 'tvOrderHistorytotalprice'", TextView.class);
    target.tvOrderHistorydeliverystatus = Utils.findRequiredViewAsType(source, R.id.tvOrderHistorydeliverystatus, "field 'tvOrderHistorydeliverystatus'", TextView.class);
    target.llorderhistory = Utils.findRequiredViewAsType(source, R.id.llorderhistory, "field 'llorderhistory'", LinearLayout.class);
    target.llOrderDownload = Utils.findRequiredViewAsType(source, R.id.ll_order_download, "field 'llOrderDownload'", LinearLayout.class);
    target.adapterOrderhistoryTvDownload = Utils.findRequiredViewAsType(source, R.id.adapter_orderhistory_tv_download, "field 'adapterOrderhistoryTvDownload'", TextView.class);
    target.adapterOrderhistoryImgDownload = Utils.findRequiredViewAsType(source, R.id.adapter_orderhistory_img_download, "field 'adapterOrderhistoryImgDownload'", ImageView.class);
    target.tvOrderHistoryDate = Utils.findRequiredViewAsType(source, R.id.tvOrderHistoryDate, "field 'tvOrderHistoryDate'", TextView.class);
    target.tvOrderCancel = Utils.findRequiredViewAsType(source, R.id.tvOrderCancel, "field 'tvOrderCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second call reaches the exception instead of clearing an already-cleared holder.
    OrderHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row views be released even while the holder object
    // itself is still reachable.
    target.tvOrderHistoryProductname = null;
    target.tvOrderHistoryorderid = null;
    target.tvOrderHistorystatus = null;
    target.tvOrderHistorytotalprice = null;
    target.tvOrderHistorydeliverystatus = null;
    target.llorderhistory = null;
    target.llOrderDownload = null;
    target.adapterOrderhistoryTvDownload = null;
    target.adapterOrderhistoryImgDownload = null;
    target.tvOrderHistoryDate = null;
    target.tvOrderCancel = null;
  }
}
