/*
 * Wraps the view tree of the signin_password_fragment layout and exposes ten of its child views as
 * final fields, so callers reach them without repeating id lookups. Both inflate overloads end in
 * bind, which looks up each required id under the root in a fixed order and builds the object only
 * once all of them are found. A missing view stops the lookups at that id and throws a
 * NullPointerException naming it, so a built instance never holds a null child field. The layout's
 * root must be a LinearLayout, since bind casts it to one.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.ldsaccount.R;

public final class SigninPasswordFragmentBinding implements ViewBinding {
  /**
   * Holds the exact view that bind received, cast to LinearLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to the child view with the matching R.id found by bind. None is null,
   * because the constructor runs only after every lookup has succeeded.
   */
  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton forgotButton;

  @NonNull
  public final TextView legalDatesTextView;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout signInEditFieldayout;

  @NonNull
  public final ProgressBar signInProgressBar;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checks because bind has already rejected nulls.
   */
  private SigninPasswordFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutLogo,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton forgotButton,
      @NonNull TextView legalDatesTextView, @NonNull Guideline logoGuideline,
      @NonNull MaterialButton nextButton, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout signInEditFieldayout, @NonNull ProgressBar signInProgressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.cancelButton = cancelButton;
    this.forgotButton = forgotButton;
    this.legalDatesTextView = legalDatesTextView;
    this.logoGuideline = logoGuideline;
    this.nextButton = nextButton;
    this.passwordEditText = passwordEditText;
    this.signInEditFieldayout = signInEditFieldayout;
    this.signInProgressBar = signInProgressBar;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root given to bind. For the inflate overloads this is the inflated layout itself,
   * not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the inflater does not turn
   * the root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static SigninPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // left off here and done by addView below, so root is the layout itself and not the parent.
    View root = inflater.inflate(R.layout.signin_password_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing a required id is still added to the
    // parent before bind throws.
    return bind(root);
  }

  @NonNull
  public static SigninPasswordFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids are checked in this order, so when several are missing the message names the
      // first. For example, with both cancelButton and nextButton absent it reports cancelButton.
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

      id = R.id.forgotButton;
      MaterialButton forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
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

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.signInEditFieldayout;
      TextInputLayout signInEditFieldayout = ViewBindings.findChildViewById(rootView, id);
      if (signInEditFieldayout == null) {
        break missingId;
      }

      id = R.id.signInProgressBar;
      ProgressBar signInProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signInProgressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new SigninPasswordFragmentBinding((LinearLayout) rootView, aboutLogo, cancelButton,
          forgotButton, legalDatesTextView, logoGuideline, nextButton, passwordEditText,
          signInEditFieldayout, signInProgressBar, titleTextView);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
