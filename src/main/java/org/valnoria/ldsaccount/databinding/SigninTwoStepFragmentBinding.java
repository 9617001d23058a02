/*
 * Binds the signin_two_step_fragment layout, exposing ten child views, including the code entry
 * field and the factor options button, as final fields. Either inflate overload creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves every required id in a
 * fixed order and constructs the object only when none is missing; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id. The root must be a
 * LinearLayout because bind casts it.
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

public final class SigninTwoStepFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, kept so getRoot can return it; its type requires the layout root to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are set once by the constructor and are non-null because bind returns only after
   * finding each of them.
   */
  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final MaterialButton factorOptionsButton;

  @NonNull
  public final TextView legalDatesTextView;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputLayout signInEditFieldayout;

  @NonNull
  public final ProgressBar signInProgressBar;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this private constructor, after its null checks, so the arguments are stored
   * as they are.
   */
  private SigninTwoStepFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutLogo,
      @NonNull MaterialButton cancelButton, @NonNull TextInputEditText codeEditText,
      @NonNull MaterialButton factorOptionsButton, @NonNull TextView legalDatesTextView,
      @NonNull Guideline logoGuideline, @NonNull MaterialButton nextButton,
      @NonNull TextInputLayout signInEditFieldayout, @NonNull ProgressBar signInProgressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.cancelButton = cancelButton;
    this.codeEditText = codeEditText;
    this.factorOptionsButton = factorOptionsButton;
    this.legalDatesTextView = legalDatesTextView;
    this.logoGuideline = logoGuideline;
    this.nextButton = nextButton;
    this.signInEditFieldayout = signInEditFieldayout;
    this.signInProgressBar = signInProgressBar;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the bound root, which for inflate is the new layout even when attachToParent added it
   * to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static SigninTwoStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninTwoStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root rather than the parent;
    // the parent only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.signin_two_step_fragment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a view already attached above stays in the parent.
    return bind(root);
  }

  @NonNull
  public static SigninTwoStepFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with codeEditText and factorOptionsButton both
      // missing, the message names codeEditText, because it is checked first.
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

      id = R.id.codeEditText;
      TextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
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

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      // Arguments are positional and several share a type, such as legalDatesTextView and
      // titleTextView; they must follow the constructor's parameter order or a field will point at
      // the wrong view.
      return new SigninTwoStepFragmentBinding((LinearLayout) rootView, aboutLogo, cancelButton,
          codeEditText, factorOptionsButton, legalDatesTextView, logoGuideline, nextButton,
          signInEditFieldayout, signInProgressBar, titleTextView);
    }
    // id still holds the last id tried, which is the missing one, since each lookup sets id before
    // its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
