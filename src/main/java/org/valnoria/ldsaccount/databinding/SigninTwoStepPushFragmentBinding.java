/*
 * Binds the signin_two_step_push_fragment layout, exposing twelve child views as final fields,
 * including pushMessageTextView and two numbered steps, each with a number text view and an info
 * text view. The inflate overloads create the tree, optionally add it to a parent and pass it to
 * bind. bind looks up each required id in a fixed order and builds the object only when every view
 * is found. Otherwise it stops at the first missing id and throws a NullPointerException with that
 * id's resource name. The layout's root must be a LinearLayout, because bind casts it to one.
 */
package org.valnoria.ldsaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldsaccount.R;

public final class SigninTwoStepPushFragmentBinding implements ViewBinding {
  /**
   * The exact root view bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned once in the constructor and are never null, since bind only
   * constructs after each lookup returns a view.
   */
  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton factorOptionsButton;

  @NonNull
  public final TextView legalDatesTextView;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final TextView pushMessageTextView;

  @NonNull
  public final ProgressBar signInProgressBar;

  /**
   * The step views come in pairs that share the TextView type: step1InfoTextView with
   * step1NumberTextView, and step2InfoTextView with step2NumberTextView. Because they share a
   * type, only the parameter position tells them apart.
   */
  @NonNull
  public final TextView step1InfoTextView;

  @NonNull
  public final TextView step1NumberTextView;

  @NonNull
  public final TextView step2InfoTextView;

  @NonNull
  public final TextView step2NumberTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, with thirteen parameters, nine of them TextView or ImageView-free TextView siblings
   * of one type; bind is the only caller and has already checked each for null.
   */
  private SigninTwoStepPushFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutLogo, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton factorOptionsButton, @NonNull TextView legalDatesTextView,
      @NonNull Guideline logoGuideline, @NonNull TextView pushMessageTextView,
      @NonNull ProgressBar signInProgressBar, @NonNull TextView step1InfoTextView,
      @NonNull TextView step1NumberTextView, @NonNull TextView step2InfoTextView,
      @NonNull TextView step2NumberTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.cancelButton = cancelButton;
    this.factorOptionsButton = factorOptionsButton;
    this.legalDatesTextView = legalDatesTextView;
    this.logoGuideline = logoGuideline;
    this.pushMessageTextView = pushMessageTextView;
    this.signInProgressBar = signInProgressBar;
    this.step1InfoTextView = step1InfoTextView;
    this.step1NumberTextView = step1NumberTextView;
    this.step2InfoTextView = step2InfoTextView;
    this.step2NumberTextView = step2NumberTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root from bind; after inflate with attachToParent true this is still the layout,
   * now a child of the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no LayoutParams are built from the root's layout_ attributes and
   * nothing is attached.
   */
  @NonNull
  public static SigninTwoStepPushFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninTwoStepPushFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching, if requested,
    // happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.signin_two_step_push_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the inflated view remains in the parent.
    return bind(root);
  }

  @NonNull
  public static SigninTwoStepPushFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order and the first missing one is reported. For example, with
      // step1NumberTextView and step2InfoTextView both absent, the message names
      // step1NumberTextView.
      id = R.id.aboutLogo;
      ImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.factorOptionsButton;
      MaterialButton factorOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (factorOptionsButton == null) {
        break missingId;
      }

      id = R.id.legalDatesTextView;
      TextView legalDatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (legalDatesTextView == null) {
        break missingId;
      }

      id = R.id.logoGuideline;
      Guideline logoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoGuideline == null) {
        break missingId;
      }

      id = R.id.pushMessageTextView;
      TextView pushMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushMessageTextView == null) {
        break missingId;
      }

      id = R.id.signInProgressBar;
      ProgressBar signInProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signInProgressBar == null) {
        break missingId;
      }

      id = R.id.step1InfoTextView;
      TextView step1InfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (step1InfoTextView == null) {
        break missingId;
      }

      id = R.id.step1NumberTextView;
      TextView step1NumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (step1NumberTextView == null) {
        break missingId;
      }

      id = R.id.step2InfoTextView;
      TextView step2InfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (step2InfoTextView == null) {
        break missingId;
      }

      id = R.id.step2NumberTextView;
      TextView step2NumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (step2NumberTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Seven of these arguments are TextViews, so swapping two still compiles but binds the wrong
      // view. They must stay in the constructor's parameter order.
      return new SigninTwoStepPushFragmentBinding((LinearLayout) rootView, aboutLogo, cancelButton,
          factorOptionsButton, legalDatesTextView, logoGuideline, pushMessageTextView,
          signInProgressBar, step1InfoTextView, step1NumberTextView, step2InfoTextView,
          step2NumberTextView, titleTextView);
    }
    // id holds the id of the failed lookup, because every lookup assigns id before testing its
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
