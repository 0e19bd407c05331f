/*
 * Fills every view field of SignupActivity from a root view and connects the camera icon and the
 * signup button to the activity's onViewClicked. unbind later undoes all of it. The binder keeps
 * its own references to the two clickable views, because unbind must still reach them after the
 * activity's fields are nulled. It must be built after the layout is set, since each lookup needs
 * its id in the root view, and it must be unbound only once.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the signup form's views; the camera icon and the signup button forward clicks to
 * onViewClicked.
 */
public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  /**
   * Held apart from target.fbSignupActivityCamera so the click listener can still be removed in
   * unbind after that field is set to null.
   */
  private View fbSignupActivityCameraView;

  /**
   * Held for the same reason as the camera view: unbind clears the signup button's listener
   * through this reference.
   */
  private View btnSignupActivitySignupView;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    // Uses the window's decor view as the search root, which covers all content set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    // Reused for the two views that get both a field and a click handler; each is found as a plain
    // View first.
    View view;
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
    // The untyped lookup is used here because the plain View is needed to attach the listener; it
    // is cast to its field type on the next line.
    view = Utils.findRequiredView(source, R.id.fb_signup_activity_camera, "field 'fbSignupActivityCamera' and method 'onViewClicked'");
    // castView checks that the view really is an ImageView and names the field in the error if it
    // is not.
    target.fbSignupActivityCamera = Utils.castView(view, R.id.fb_signup_activity_camera, "field 'fbSignupActivityCamera'", ImageView.class);
    fbSignupActivityCameraView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClicked can tell the camera icon from the signup
        // button by its id.
        target.onViewClicked(clicked);
      }
    });
    // A missing id or wrong type from here on throws and leaves the activity partly bound, since
    // earlier fields are already set.
    target.ivSignupActivityProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_signup_activity_profile_image, "field 'ivSignupActivityProfileImage'", CircleImageView.class);
    target.edtSignupActivityUsername = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_username, "field 'edtSignupActivityUsername'", EditText.class);
    target.edtSignupActivityEmail = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_email, "field 'edtSignupActivityEmail'", EditText.class);
    target.edtSignupActivityPassword = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_password, "field 'edtSignupActivityPassword'", EditText.class);
    target.edtSignupActivityConfirmpassword = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_confirmpassword, "field 'edtSignupActivityConfirmpassword'", EditText.class);
    target.edtSignupActivityReferralcode = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_referralcode, "field 'edtSignupActivityReferralcode'", EditText.class);
    // The type radio group and each of its three buttons get their own fields, so the activity can
    // read or set the choice either way.
    target.rgbSignupActivityType = Utils.findRequiredViewAsType(source, R.id.rgb_signup_activity_type, "field 'rgbSignupActivityType'", RadioGroup.class);
    target.rbSignupActivityDoctor = Utils.findRequiredViewAsType(source, R.id.rb_signup_activity_doctor, "field 'rbSignupActivityDoctor'", RadioButton.class);
    target.rbSignupActivityChemist = Utils.findRequiredViewAsType(source, R.id.rb_signup_activity_chemist, "field 'rbSignupActivityChemist'", RadioButton.class);
    target.rbSignupActivityPatient = Utils.findRequiredViewAsType(source, R.id.rb_signup_activity_patient, "field 'rbSignupActivityPatient'", RadioButton.class);
    // Gender is bound the same way as type: the group, then its buttons, with transgender further
    // down.
    target.rgbSignupActivityGender = Utils.findRequiredViewAsType(source, R.id.rgb_signup_activity_gender, "field 'rgbSignupActivityGender'", RadioGroup.class);
    target.rbSignupActivityMale = Utils.findRequiredViewAsType(source, R.id.rb_signup_activity_male, "field 'rbSignupActivityMale'", RadioButton.class);
    target.rbSignupActivityFemale = Utils.findRequiredViewAsType(source, R.id.rb_signup_activity_female, "field 'rbSignupActivityFemale'", RadioButton.class);
    target.edtSignupActivityMobile = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_mobile, "field 'edtSignupActivityMobile'", EditText.class);
    target.btnSignupActivityDob = Utils.findRequiredViewAsType(source, R.id.btn_signup_activity_dob, "field 'btnSignupActivityDob'", Button.class);
    target.rbSignupActivityTransgender = Utils.findRequiredViewAsType(source, R.id.rb_signup_activity_transgender, "field 'rbSignupActivityTransgender'", RadioButton.class);
    target.llSignupActivityGender = Utils.findRequiredViewAsType(source, R.id.ll_signup_activity_gender, "field 'llSignupActivityGender'", LinearLayout.class);
    target.llSignupActivityType = Utils.findRequiredViewAsType(source, R.id.ll_signup_activity_type, "field 'llSignupActivityType'", LinearLayout.class);
    // The signup button follows the same pattern as the camera icon: plain lookup, cast, stored
    // reference, debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_signup_activity_signup, "field 'btnSignupActivitySignup' and method 'onViewClicked'");
    target.btnSignupActivitySignup = Utils.castView(view, R.id.btn_signup_activity_signup, "field 'btnSignupActivitySignup'", Button.class);
    btnSignupActivitySignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The doctor and chemist blocks are bound as LinearLayouts, holding their own fields listed
    // below.
    target.llsignupDoctorFiled = Utils.findRequiredViewAsType(source, R.id.llsignupDoctorFiled, "field 'llsignupDoctorFiled'", LinearLayout.class);
    target.llsignupChemistFiled = Utils.findRequiredViewAsType(source, R.id.llsignupChemistFiled, "field 'llsignupChemistFiled'", LinearLayout.class);
    // The state spinner is only bound here; its items and selection handling are set up elsewhere.
    target.spnstatespinner = Utils.findRequiredViewAsType(source, R.id.spnstatespinner, "field 'spnstatespinner'", Spinner.class);
    target.edtSignupActivityDegree = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_degree, "field 'edtSignupActivityDegree'", EditText.class);
    target.edtSignupActivityOther = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_other, "field 'edtSignupActivityOther'", EditText.class);
    target.edtSignupActivityRegsterno = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_regsterno, "field 'edtSignupActivityRegsterno'", EditText.class);
    target.edtSignupActivityShopname = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_shopname, "field 'edtSignupActivityShopname'", EditText.class);
    target.edtSignupActivityManagername = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_managername, "field 'edtSignupActivityManagername'", EditText.class);
    target.edtSignupActivityDruglicenceno = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_druglicenceno, "field 'edtSignupActivityDruglicenceno'", EditText.class);
    target.edtSignupActivityDharano = Utils.findRequiredViewAsType(source, R.id.edt_signup_activity_dharano, "field 'edtSignupActivityDharano'", EditText.class);
    // Address fields: house number, street, landmark, city and pin code.
    target.edtHouseno = Utils.findRequiredViewAsType(source, R.id.edtHouseno, "field 'edtHouseno'", EditText.class);
    target.edtStreet = Utils.findRequiredViewAsType(source, R.id.edtStreet, "field 'edtStreet'", EditText.class);
    target.edtLandmark = Utils.findRequiredViewAsType(source, R.id.edtLandmark, "field 'edtLandmark'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", EditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", EditText.class);
    // The anniversary date, like the date of birth, is a Button rather than a text field.
    target.btnSignupActivityAnnidate = Utils.findRequiredViewAsType(source, R.id.btn_signup_activity_annidate, "field 'btnSignupActivityAnnidate'", Button.class);
    target.edtGSTNO = Utils.findRequiredViewAsType(source, R.id.edtGSTNO, "field 'edtGSTNO'", EditText.class);
    target.edtPANNO = Utils.findRequiredViewAsType(source, R.id.edtPANNO, "field 'edtPANNO'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbind.
    target.toolbarMain = null;
    target.fbSignupActivityCamera = null;
    target.ivSignupActivityProfileImage = null;
    target.edtSignupActivityUsername = null;
    target.edtSignupActivityEmail = null;
    target.edtSignupActivityPassword = null;
    target.edtSignupActivityConfirmpassword = null;
    target.edtSignupActivityReferralcode = null;
    target.rgbSignupActivityType = null;
    target.rbSignupActivityDoctor = null;
    target.rbSignupActivityChemist = null;
    target.rbSignupActivityPatient = null;
    target.rgbSignupActivityGender = null;
    target.rbSignupActivityMale = null;
    target.rbSignupActivityFemale = null;
    target.edtSignupActivityMobile = null;
    target.btnSignupActivityDob = null;
    target.rbSignupActivityTransgender = null;
    target.llSignupActivityGender = null;
    target.llSignupActivityType = null;
    target.btnSignupActivitySignup = null;
    target.llsignupDoctorFiled = null;
    target.llsignupChemistFiled = null;
    target.spnstatespinner = null;
    target.edtSignupActivityDegree = null;
    target.edtSignupActivityOther = null;
    target.edtSignupActivityRegsterno = null;
    target.edtSignupActivityShopname = null;
    target.edtSignupActivityManagername = null;
    target.edtSignupActivityDruglicenceno = null;
    target.edtSignupActivityDharano = null;
    target.edtHouseno = null;
    target.edtStreet = null;
    target.edtLandmark = null;
    target.edtCity = null;
    target.edtPincode = null;
    target.btnSignupActivityAnnidate = null;
    target.edtGSTNO = null;
    target.edtPANNO = null;

    // Removing the listeners detaches the anonymous classes, which keep the activity through the
    // captured target, from the views.
    fbSignupActivityCameraView.setOnClickListener(null);
    fbSignupActivityCameraView = null;
    btnSignupActivitySignupView.setOnClickListener(null);
    btnSignupActivitySignupView = null;
  }
}
