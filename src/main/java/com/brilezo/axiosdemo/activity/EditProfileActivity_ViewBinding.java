/*
 * Connects an EditProfileActivity to its layout. The constructor finds each required view under a
 * root view by id, checks its class and stores it in the activity's field. The camera image and
 * the edit-profile button also get click handlers, and both forward to the activity's
 * onViewClicked. unbind reverses all of this by nulling every field and removing both listeners,
 * and it may run only once per binding object. Both the constructor and unbind are marked for the
 * UI thread.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null here means unbind has already run.
   */
  private EditProfileActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach this view, and detach its
   * listener, after the activity's fields are nulled.
   */
  private View fbEditprofileActivityCameraView;

  private View btnEditprofileActivityEditprofileView;

  /**
   * Searches from the window's decor view, so every id below must be somewhere in the content the
   * activity has already set.
   */
  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    // Holds each clickable view between lookup and cast, so the same instance gets both the typed
    // field and the click listener.
    View view;
    // A missing id, or a view that is not of the given class, throws IllegalStateException naming
    // the quoted field. A layout change that drops or retypes one of these views therefore fails
    // at bind time rather than later.
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
    target.ivEditprofileActivityProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_editprofile_activity_profile_image, "field 'ivEditprofileActivityProfileImage'", CircleImageView.class);
    // Looked up as a plain View and cast in a separate step because this view both fills a field
    // and takes a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fb_editprofile_activity_camera, "field 'fbEditprofileActivityCamera' and method 'onViewClicked'");
    target.fbEditprofileActivityCamera = Utils.castView(view, R.id.fb_editprofile_activity_camera, "field 'fbEditprofileActivityCamera'", ImageView.class);
    fbEditprofileActivityCameraView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, so the activity must tell the camera image
        // and the edit-profile button apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.edtEditprofileActivityUsername = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_username, "field 'edtEditprofileActivityUsername'", EditText.class);
    target.edtEditprofileActivityEmail = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_email, "field 'edtEditprofileActivityEmail'", EditText.class);
    target.edtEditprofileActivityMobile = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_mobile, "field 'edtEditprofileActivityMobile'", EditText.class);
    target.btnEditprofileActivityDob = Utils.findRequiredViewAsType(source, R.id.btn_editprofile_activity_dob, "field 'btnEditprofileActivityDob'", Button.class);
    target.rbEditprofileActivityMale = Utils.findRequiredViewAsType(source, R.id.rb_editprofile_activity_male, "field 'rbEditprofileActivityMale'", RadioButton.class);
    target.rbEditprofileActivityFemale = Utils.findRequiredViewAsType(source, R.id.rb_editprofile_activity_female, "field 'rbEditprofileActivityFemale'", RadioButton.class);
    target.rbEditprofileActivityTransgender = Utils.findRequiredViewAsType(source, R.id.rb_editprofile_activity_transgender, "field 'rbEditprofileActivityTransgender'", RadioButton.class);
    target.rgbEditprofileActivityGender = Utils.findRequiredViewAsType(source, R.id.rgb_editprofile_activity_gender, "field 'rgbEditprofileActivityGender'", RadioGroup.class);
    target.llEditprofileActivityGender = Utils.findRequiredViewAsType(source, R.id.ll_editprofile_activity_gender, "field 'llEditprofileActivityGender'", LinearLayout.class);
    target.edtEditprofileActivityDegree = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_degree, "field 'edtEditprofileActivityDegree'", EditText.class);
    target.edtEditprofileActivityOther = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_other, "field 'edtEditprofileActivityOther'", EditText.class);
    target.edtEditprofileActivityRegsterno = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_regsterno, "field 'edtEditprofileActivityRegsterno'", EditText.class);
    target.lleditprofileDoctorFiled = Utils.findRequiredViewAsType(source, R.id.lleditprofileDoctorFiled, "field 'lleditprofileDoctorFiled'", LinearLayout.class);
    target.edtEditprofileActivityShopname = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_shopname, "field 'edtEditprofileActivityShopname'", EditText.class);
    target.edtEditprofileActivityManagername = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_managername, "field 'edtEditprofileActivityManagername'", EditText.class);
    target.edtEditprofileActivityDruglicenceno = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_druglicenceno, "field 'edtEditprofileActivityDruglicenceno'", EditText.class);
    target.edtEditprofileActivityDharano = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_dharano, "field 'edtEditprofileActivityDharano'", EditText.class);
    target.lleditprofileChemistFiled = Utils.findRequiredViewAsType(source, R.id.lleditprofileChemistFiled, "field 'lleditprofileChemistFiled'", LinearLayout.class);
    // The second clickable view, handled by the same onViewClicked as the camera image.
    view = Utils.findRequiredView(source, R.id.btn_editprofile_activity_editprofile, "field 'btnEditprofileActivityEditprofile' and method 'onViewClicked'");
    target.btnEditprofileActivityEditprofile = Utils.castView(view, R.id.btn_editprofile_activity_editprofile, "field 'btnEditprofileActivityEditprofile'", Button.class);
    btnEditprofileActivityEditprofileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnEditprofileActivityAnniversary = Utils.findRequiredViewAsType(source, R.id.btn_editprofile_activity_anniversary, "field 'btnEditprofileActivityAnniversary'", Button.class);
    target.edtEditprofileActivityGst = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_gst, "field 'edtEditprofileActivityGst'", EditText.class);
    target.edtEditprofileActivityPan = Utils.findRequiredViewAsType(source, R.id.edt_editprofile_activity_pan, "field 'edtEditprofileActivityPan'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and cleared on this object before anything else, so a second unbind call
    // fails the null check and throws instead of clearing again.
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity no longer holds these views after
    // unbinding.
    target.toolbarMain = null;
    target.ivEditprofileActivityProfileImage = null;
    target.fbEditprofileActivityCamera = null;
    target.edtEditprofileActivityUsername = null;
    target.edtEditprofileActivityEmail = null;
    target.edtEditprofileActivityMobile = null;
    target.btnEditprofileActivityDob = null;
    target.rbEditprofileActivityMale = null;
    target.rbEditprofileActivityFemale = null;
    target.rbEditprofileActivityTransgender = null;
    target.rgbEditprofileActivityGender = null;
    target.llEditprofileActivityGender = null;
    target.edtEditprofileActivityDegree = null;
    target.edtEditprofileActivityOther = null;
    target.edtEditprofileActivityRegsterno = null;
    target.lleditprofileDoctorFiled = null;
    target.edtEditprofileActivityShopname = null;
    target.edtEditprofileActivityManagername = null;
    target.edtEditprofileActivityDruglicenceno = null;
    target.edtEditprofileActivityDharano = null;
    target.lleditprofileChemistFiled = null;
    target.btnEditprofileActivityEditprofile = null;
    target.btnEditprofileActivityAnniversary = null;
    target.edtEditprofileActivityGst = null;
    target.edtEditprofileActivityPan = null;

    // Removed through the saved views because the activity's fields are already null at this
    // point. The anonymous listeners capture the activity, so leaving them set would keep the
    // views pointing back at it.
    fbEditprofileActivityCameraView.setOnClickListener(null);
    fbEditprofileActivityCameraView = null;
    btnEditprofileActivityEditprofileView.setOnClickListener(null);
    btnEditprofileActivityEditprofileView = null;
  }
}
