/*
 * Connects ChackoutDetailActivity's annotated fields to views found by id under a root view and
 * casts each one to its declared type. Five views also get debounced listeners: the billing and
 * shipping address texts, the shipping address card, the proceed-to-pay button and the user-find
 * button. All five listeners call the same onViewClicked(View) with the tapped view. The
 * one-argument constructor searches the window's decor view, so the layout must already be set,
 * and any missing id makes construction throw. unbind clears the target, every field and the five
 * listeners, and throws if called again.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class ChackoutDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind; a null value afterwards signals that the bindings are gone.
   */
  private ChackoutDetailActivity target;

  /**
   * The five clickable views are also held here, apart from the target's fields, so unbind can
   * detach their listeners after nulling those fields.
   */
  private View tvCheckoutBillingAddressView;

  private View tvCheckoutShippingAddressView;

  private View btnProceedToPayView;

  private View btnCheckoutPPUserFindView;

  private View cardCheckoutShippingAddressView;

  @UiThread
  public ChackoutDetailActivity_ViewBinding(ChackoutDetailActivity target) {
    // Uses the whole window as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChackoutDetailActivity_ViewBinding(final ChackoutDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
    // Each clickable view follows the same steps: it is found once, cast for the field, stored for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tvCheckoutBillingAddress, "field 'tvCheckoutBillingAddress' and method 'onViewClicked'");
    target.tvCheckoutBillingAddress = Utils.castView(view, R.id.tvCheckoutBillingAddress, "field 'tvCheckoutBillingAddress'", TextView.class);
    tvCheckoutBillingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the tapped view p0, so the single shared handler receives which of
        // the five views was pressed.
        target.onViewClicked(p0);
      }
    });
    // Both this shipping address text and the shipping card further down send their taps to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.tvCheckoutShippingAddress, "field 'tvCheckoutShippingAddress' and method 'onViewClicked'");
    target.tvCheckoutShippingAddress = Utils.castView(view, R.id.tvCheckoutShippingAddress, "field 'tvCheckoutShippingAddress'", TextView.class);
    tvCheckoutShippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are found and cast in one step and get no listener.
    target.edtCheckoutCreditPoints = Utils.findRequiredViewAsType(source, R.id.edtCheckoutCreditPoints, "field 'edtCheckoutCreditPoints'", EditText.class);
    target.edtCheckoutreferallcode = Utils.findRequiredViewAsType(source, R.id.edtCheckoutreferallcode, "field 'edtCheckoutreferallcode'", EditText.class);
    target.tvmrp = Utils.findRequiredViewAsType(source, R.id.tvmrp, "field 'tvmrp'", TextView.class);
    target.tvmarginDiscount = Utils.findRequiredViewAsType(source, R.id.tvmarginDiscount, "field 'tvmarginDiscount'", TextView.class);
    target.tvgst = Utils.findRequiredViewAsType(source, R.id.tvgst, "field 'tvgst'", TextView.class);
    target.tvcasediscount = Utils.findRequiredViewAsType(source, R.id.tvcasediscount, "field 'tvcasediscount'", TextView.class);
    target.tvbaseprice = Utils.findRequiredViewAsType(source, R.id.tvbaseprice, "field 'tvbaseprice'", TextView.class);
    target.tvtotal = Utils.findRequiredViewAsType(source, R.id.tvtotal, "field 'tvtotal'", TextView.class);
    target.tvuseCreditPoint = Utils.findRequiredViewAsType(source, R.id.tvuseCreditPoint, "field 'tvuseCreditPoint'", TextView.class);
    // The layout id btnproceedtopay differs in case from the holder field btnProceedToPayView.
    // Renaming the id means changing both the lookup and the description strings.
    view = Utils.findRequiredView(source, R.id.btnproceedtopay, "field 'btnproceedtopay' and method 'onViewClicked'");
    target.btnproceedtopay = Utils.castView(view, R.id.btnproceedtopay, "field 'btnproceedtopay'", Button.class);
    btnProceedToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPyableamount = Utils.findRequiredViewAsType(source, R.id.tvPyableamount, "field 'tvPyableamount'", TextView.class);
    target.spncheckoutspinner = Utils.findRequiredViewAsType(source, R.id.spncheckoutspinner, "field 'spncheckoutspinner'", Spinner.class);
    target.llcheckoutspinner = Utils.findRequiredViewAsType(source, R.id.llcheckoutspinner, "field 'llcheckoutspinner'", LinearLayout.class);
    target.tvCheckoutLabels = Utils.findRequiredViewAsType(source, R.id.tvCheckoutLabels, "field 'tvCheckoutLabels'", TextView.class);
    // The layout id ll_casediscount maps to the field llCasediscount. The string argument names
    // the field and appears in the error if the view is missing.
    target.llCasediscount = Utils.findRequiredViewAsType(source, R.id.ll_casediscount, "field 'llCasediscount'", LinearLayout.class);
    target.edtCheckoutPPUserId = Utils.findRequiredViewAsType(source, R.id.edtCheckoutPPUserId, "field 'edtCheckoutPPUserId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCheckoutPPUserFind, "field 'btnCheckoutPPUserFind' and method 'onViewClicked'");
    target.btnCheckoutPPUserFind = Utils.castView(view, R.id.btnCheckoutPPUserFind, "field 'btnCheckoutPPUserFind'", Button.class);
    btnCheckoutPPUserFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckoutPPUserDetail = Utils.findRequiredViewAsType(source, R.id.tvCheckoutPPUserDetail, "field 'tvCheckoutPPUserDetail'", TextView.class);
    target.cardViewPPOtherOrder = Utils.findRequiredViewAsType(source, R.id.cardViewPPOtherOrder, "field 'cardViewPPOtherOrder'", CardView.class);
    target.tvCheckoutPPUserIdLabel = Utils.findRequiredViewAsType(source, R.id.tvCheckoutPPUserIdLabel, "field 'tvCheckoutPPUserIdLabel'", TextView.class);
    target.tvAvailableCreditPoints = Utils.findRequiredViewAsType(source, R.id.tvAvailableCreditPoints, "field 'tvAvailableCreditPoints'", TextView.class);
    target.tvAppliedCreditPoints = Utils.findRequiredViewAsType(source, R.id.tvAppliedCreditPoints, "field 'tvAppliedCreditPoints'", TextView.class);
    target.chbApplyCreditPoint = Utils.findRequiredViewAsType(source, R.id.chbApplyCreditPoint, "field 'chbApplyCreditPoint'", AppCompatCheckBox.class);
    target.cardCreditPoint = Utils.findRequiredViewAsType(source, R.id.cardCreditPoint, "field 'cardCreditPoint'", CardView.class);
    // The card is both bound and given a listener, so a tap anywhere on it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.cardCheckoutShippingAddress, "field 'cardCheckoutShippingAddress' and method 'onViewClicked'");
    target.cardCheckoutShippingAddress = Utils.castView(view, R.id.cardCheckoutShippingAddress, "field 'cardCheckoutShippingAddress'", CardView.class);
    cardCheckoutShippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAppliedCreditPoints = Utils.findRequiredViewAsType(source, R.id.llAppliedCreditPoints, "field 'llAppliedCreditPoints'", LinearLayout.class);
    target.editAppliedCreditPoints = Utils.findRequiredViewAsType(source, R.id.editAppliedCreditPoints, "field 'editAppliedCreditPoints'", EditText.class);
    target.tvApplyVoucher = Utils.findRequiredViewAsType(source, R.id.tvApplyVoucher, "field 'tvApplyVoucher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChackoutDetailActivity target = this.target;
    // A second unbind fails here, before any field or listener is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views, so they must not
    // be used after unbind.
    target.toolbarMain = null;
    target.tvCheckoutBillingAddress = null;
    target.tvCheckoutShippingAddress = null;
    target.edtCheckoutCreditPoints = null;
    target.edtCheckoutreferallcode = null;
    target.tvmrp = null;
    target.tvmarginDiscount = null;
    target.tvgst = null;
    target.tvcasediscount = null;
    target.tvbaseprice = null;
    target.tvtotal = null;
    target.tvuseCreditPoint = null;
    target.btnproceedtopay = null;
    target.tvPyableamount = null;
    target.spncheckoutspinner = null;
    target.llcheckoutspinner = null;
    target.tvCheckoutLabels = null;
    target.llCasediscount = null;
    target.edtCheckoutPPUserId = null;
    target.btnCheckoutPPUserFind = null;
    target.tvCheckoutPPUserDetail = null;
    target.cardViewPPOtherOrder = null;
    target.tvCheckoutPPUserIdLabel = null;
    target.tvAvailableCreditPoints = null;
    target.tvAppliedCreditPoints = null;
    target.chbApplyCreditPoint = null;
    target.cardCreditPoint = null;
    target.cardCheckoutShippingAddress = null;
    target.llAppliedCreditPoints = null;
    target.editAppliedCreditPoints = null;
    target.tvApplyVoucher = null;

    // Listeners are removed through the held views, because the target's fields are already null
    // at this point.
    tvCheckoutBillingAddressView.setOnClickListener(null);
    tvCheckoutBillingAddressView = null;
    tvCheckoutShippingAddressView.setOnClickListener(null);
    tvCheckoutShippingAddressView = null;
    btnProceedToPayView.setOnClickListener(null);
    btnProceedToPayView = null;
    btnCheckoutPPUserFindView.setOnClickListener(null);
    btnCheckoutPPUserFindView = null;
    cardCheckoutShippingAddressView.setOnClickListener(null);
    cardCheckoutShippingAddressView = null;
  }
}
