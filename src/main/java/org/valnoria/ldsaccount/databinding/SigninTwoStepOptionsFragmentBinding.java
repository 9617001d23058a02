/*
 * Binds the signin_two_step_options_fragment layout and exposes six child views as final fields,
 * among them factorItemsLayout, a LinearLayout container. inflate creates the tree and hands it to
 * bind, which checks each required id in turn and builds the object only when all are present. The
 * first missing id ends the lookups and is reported by name in a NullPointerException.
 */
package org.valnoria.ldsaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldsaccount.R;

public final class SigninTwoStepOptionsFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null once the object exists, since bind constructs it only after
   * every lookup succeeds.
   */
  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout factorItemsLayout;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind is its only caller and has already checked every argument for null.
   */
  private SigninTwoStepOptionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutLogo, @NonNull MaterialButton backButton,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout factorItemsLayout,
      @NonNull Guideline logoGuideline, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.backButton = backButton;
    this.descriptionTextView = descriptionTextView;
    this.factorItemsLayout = factorItemsLayout;
    this.logoGuideline = logoGuideline;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the same root bind received, not any parent the layout was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes yield no LayoutParams until the caller adds
   * the view somewhere.
   */
  @NonNull
  public static SigninTwoStepOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninTwoStepOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent, when given, is used only
    // for LayoutParams.
    View root = inflater.inflate(R.layout.signin_two_step_options_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninTwoStepOptionsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With descriptionTextView and titleTextView both absent, the error names
      // descriptionTextView, the earlier check in this order.
      id = R.id.aboutLogo;
      ImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.factorItemsLayout;
      LinearLayout factorItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (factorItemsLayout == null) {
        break missingId;
      }

      id = R.id.logoGuideline;
      Guideline logoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoGuideline == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Both the root and factorItemsLayout are LinearLayouts, but only the root goes through this
      // cast; a different root type fails here with ClassCastException.
      return new SigninTwoStepOptionsFragmentBinding((LinearLayout) rootView, aboutLogo, backButton,
          descriptionTextView, factorItemsLayout, logoGuideline, titleTextView);
    }
    // Only reached by a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
