/*
 * Fills each view field of CareerActivity from the layout by id and routes clicks on the two
 * browse buttons and the submit button to onViewClicked. The constructor looks up every view; each
 * required lookup throws, naming the field, if the id is missing or the view has the wrong type.
 * Clicks go through DebouncingOnClickListener, so a rapid second click is dropped. unbind reverses
 * this: it nulls every field, removes the three listeners and allows itself to run only once.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class CareerActivity_ViewBinding implements Unbinder {
  private CareerActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View browseFile1Click;
  private View browseFile2Click;
  private View submitClick;

  @UiThread
  public CareerActivity_ViewBinding(CareerActivity activity) {
    // The decor view is the root of the whole window, so any view in the activity's content can be
    // found from it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CareerActivity_ViewBinding(final CareerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
    target.edtCareerActivityUsername = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_username, "field 'edtCareerActivityUsername'", EditText.class);
    target.edtCareerActivityEmail = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_email, "field 'edtCareerActivityEmail'", EditText.class);
    target.edtCareerActivityMobile = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_mobile, "field 'edtCareerActivityMobile'", EditText.class);
    target.rbCareerActivityMale = Utils.findRequiredViewAsType(source, R.id.rb_career_activity_male, "field 'rbCareerActivityMale'", RadioButton.class);
    target.rbCareerActivityFemale = Utils.findRequiredViewAsType(source, R.id.rb_career_activity_female, "field 'rbCareerActivityFemale'", RadioButton.class);
    target.rbCareerActivityTransgender = Utils.findRequiredViewAsType(source, R.id.rb_career_activity_transgender, "field 'rbCareerActivityTransgender'", RadioButton.class);
    target.rgbCareerActivityGender = Utils.findRequiredViewAsType(source, R.id.rgb_career_activity_gender, "field 'rgbCareerActivityGender'", RadioGroup.class);
    target.llCareerActivityGender = Utils.findRequiredViewAsType(source, R.id.ll_career_activity_gender, "field 'llCareerActivityGender'", LinearLayout.class);
    target.edtCareerActivityCity = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_city, "field 'edtCareerActivityCity'", EditText.class);
    target.edtCareerActivityApplyposition = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_applyposition, "field 'edtCareerActivityApplyposition'", EditText.class);
    target.edtCareerActivityWorkexp = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_workexp, "field 'edtCareerActivityWorkexp'", EditText.class);
    target.edtCareerActivityLastcompnyname = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_lastcompnyname, "field 'edtCareerActivityLastcompnyname'", EditText.class);
    target.edtCareerActivityLastposition = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_lastposition, "field 'edtCareerActivityLastposition'", EditText.class);
    target.edtCareerActivityNoofdr = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_noofdr, "field 'edtCareerActivityNoofdr'", EditText.class);
    target.edtCareerActivityNoofretailer = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_noofretailer, "field 'edtCareerActivityNoofretailer'", EditText.class);
    // The view is found as a plain View first because it is needed both as the listener host and
    // for castView; the text names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_browse_file1, "field 'btnBrowseFile1' and method 'onViewClicked'");
    target.btnBrowseFile1 = Utils.castView(view, R.id.btn_browse_file1, "field 'btnBrowseFile1'", Button.class);
    browseFile1Click = view;
    // Each listener passes the clicked view on, and onViewClicked picks the action from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCareerActivityFile = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_file, "field 'edtCareerActivityFile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_browse_file2, "field 'btnBrowseFile2' and method 'onViewClicked'");
    target.btnBrowseFile2 = Utils.castView(view, R.id.btn_browse_file2, "field 'btnBrowseFile2'", Button.class);
    browseFile2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCareerActivityFile2 = Utils.findRequiredViewAsType(source, R.id.edt_career_activity_file2, "field 'edtCareerActivityFile2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_career_activity_submit, "field 'btnCareerActivitySubmit' and method 'onViewClicked'");
    target.btnCareerActivitySubmit = Utils.castView(view, R.id.btn_career_activity_submit, "field 'btnCareerActivitySubmit'", Button.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMain = null;
    target.edtCareerActivityUsername = null;
    target.edtCareerActivityEmail = null;
    target.edtCareerActivityMobile = null;
    target.rbCareerActivityMale = null;
    target.rbCareerActivityFemale = null;
    target.rbCareerActivityTransgender = null;
    target.rgbCareerActivityGender = null;
    target.llCareerActivityGender = null;
    target.edtCareerActivityCity = null;
    target.edtCareerActivityApplyposition = null;
    target.edtCareerActivityWorkexp = null;
    target.edtCareerActivityLastcompnyname = null;
    target.edtCareerActivityLastposition = null;
    target.edtCareerActivityNoofdr = null;
    target.edtCareerActivityNoofretailer = null;
    target.btnBrowseFile1 = null;
    target.edtCareerActivityFile = null;
    target.btnBrowseFile2 = null;
    target.edtCareerActivityFile2 = null;
    target.btnCareerActivitySubmit = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // holds target.
    browseFile1Click.setOnClickListener(null);
    browseFile1Click = null;
    browseFile2Click.setOnClickListener(null);
    browseFile2Click = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
