/*
 * Binds the pin_activity layout to typed fields. inflate() builds the view tree from the layout
 * resource and passes its root to bind(). bind() resolves twenty-two child views by ID and stores
 * them, together with the root, in one object whose fields are all final. If the layout lacks any
 * of those IDs, bind() throws instead of returning a partial binding. getRoot() returns the
 * ScrollView at the top of the tree.
 */
package org.valnoria.ldsaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.ldsaccount.R;

/**
 * This class holds a direct reference to your view hierarchy.
 */
public final class PinActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind() casts the passed view to ScrollView, so the layout's root
   * element must be a ScrollView, or bind() fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The delete and enter keys are ImageButtons, while the ten digit keys are plain Buttons, so
   * code that reads button text applies only to the digits.
   */
  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Button eightButton;

  @NonNull
  public final ImageButton enterButton;

  @NonNull
  public final Button fiveButton;

  @NonNull
  public final Button fourButton;

  /**
   * The guidelines and the keypad barrier are ConstraintLayout positioning helpers. bind() still
   * requires them, so removing them from the layout breaks binding.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Barrier keypadBarrier;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final TextView lockTimerTextView;

  @NonNull
  public final Button nineButton;

  @NonNull
  public final Button oneButton;

  /**
   * A descendant found by ID, separate from rootView. The keypad and text views may sit inside it,
   * but bind() finds each one from the root regardless of nesting.
   */
  @NonNull
  public final ConstraintLayout pinConstraintLayout;

  @NonNull
  public final TextView pinHintTextView;

  @NonNull
  public final TextView pinStatusTextView;

  @NonNull
  public final TextView pinTextView;

  @NonNull
  public final Button sevenButton;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final Button sixButton;

  @NonNull
  public final Button threeButton;

  @NonNull
  public final Button twoButton;

  @NonNull
  public final Button zeroButton;

  /**
   * Private, so the only way to get an instance is through bind(), which has already checked that
   * every argument was found.
   */
  private PinActivityBinding(@NonNull ScrollView rootView, @NonNull ImageButton deleteButton,
      @NonNull Button eightButton, @NonNull ImageButton enterButton, @NonNull Button fiveButton,
      @NonNull Button fourButton, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Barrier keypadBarrier,
      @NonNull ImageView lockImageView, @NonNull TextView lockTimerTextView,
      @NonNull Button nineButton, @NonNull Button oneButton,
      @NonNull ConstraintLayout pinConstraintLayout, @NonNull TextView pinHintTextView,
      @NonNull TextView pinStatusTextView, @NonNull TextView pinTextView,
      @NonNull Button sevenButton, @NonNull Button signOutButton, @NonNull Button sixButton,
      @NonNull Button threeButton, @NonNull Button twoButton, @NonNull Button zeroButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.eightButton = eightButton;
    this.enterButton = enterButton;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.keypadBarrier = keypadBarrier;
    this.lockImageView = lockImageView;
    this.lockTimerTextView = lockTimerTextView;
    this.nineButton = nineButton;
    this.oneButton = oneButton;
    this.pinConstraintLayout = pinConstraintLayout;
    this.pinHintTextView = pinHintTextView;
    this.pinStatusTextView = pinStatusTextView;
    this.pinTextView = pinTextView;
    this.sevenButton = sevenButton;
    this.signOutButton = signOutButton;
    this.sixButton = sixButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.zeroButton = zeroButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent LayoutParams and is not attached to
   * anything.
   */
  @NonNull
  public static PinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false and attaches by hand afterwards. With true, inflate would
    // return the parent, and bind() would then search the wrong view and cast it to ScrollView.
    View root = inflater.inflate(R.layout.pin_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, including one inflated elsewhere, and
   * builds a new binding object on each call.
   */
  @NonNull
  public static PinActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was not found,
    // which skips the constructor call and falls through to the error path.
    missingId: {
      id = R.id.deleteButton;
      // findChildViewById returns null when the root is not a ViewGroup. Otherwise it searches the
      // root's children and their descendants, never the root itself.
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.eightButton;
      Button eightButton = ViewBindings.findChildViewById(rootView, id);
      if (eightButton == null) {
        break missingId;
      }

      id = R.id.enterButton;
      ImageButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.fiveButton;
      Button fiveButton = ViewBindings.findChildViewById(rootView, id);
      if (fiveButton == null) {
        break missingId;
      }

      id = R.id.fourButton;
      Button fourButton = ViewBindings.findChildViewById(rootView, id);
      if (fourButton == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.keypadBarrier;
      Barrier keypadBarrier = ViewBindings.findChildViewById(rootView, id);
      if (keypadBarrier == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.lockTimerTextView;
      TextView lockTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockTimerTextView == null) {
        break missingId;
      }

      id = R.id.nineButton;
      Button nineButton = ViewBindings.findChildViewById(rootView, id);
      if (nineButton == null) {
        break missingId;
      }

      id = R.id.oneButton;
      Button oneButton = ViewBindings.findChildViewById(rootView, id);
      if (oneButton == null) {
        break missingId;
      }

      id = R.id.pinConstraintLayout;
      ConstraintLayout pinConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinConstraintLayout == null) {
        break missingId;
      }

      // For example, if pinHintTextView is absent, the search stops right after
      // pinConstraintLayout is found, id stays R.id.pinHintTextView, and the later views are never
      // looked up.
      id = R.id.pinHintTextView;
      TextView pinHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinHintTextView == null) {
        break missingId;
      }

      id = R.id.pinStatusTextView;
      TextView pinStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinStatusTextView == null) {
        break missingId;
      }

      id = R.id.pinTextView;
      TextView pinTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinTextView == null) {
        break missingId;
      }

      id = R.id.sevenButton;
      Button sevenButton = ViewBindings.findChildViewById(rootView, id);
      if (sevenButton == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.sixButton;
      Button sixButton = ViewBindings.findChildViewById(rootView, id);
      if (sixButton == null) {
        break missingId;
      }

      id = R.id.threeButton;
      Button threeButton = ViewBindings.findChildViewById(rootView, id);
      if (threeButton == null) {
        break missingId;
      }

      id = R.id.twoButton;
      Button twoButton = ViewBindings.findChildViewById(rootView, id);
      if (twoButton == null) {
        break missingId;
      }

      id = R.id.zeroButton;
      Button zeroButton = ViewBindings.findChildViewById(rootView, id);
      if (zeroButton == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twenty-two lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view message.
      return new PinActivityBinding((ScrollView) rootView, deleteButton, eightButton, enterButton,
          fiveButton, fourButton, guidelineEnd, guidelineStart, keypadBarrier, lockImageView,
          lockTimerTextView, nineButton, oneButton, pinConstraintLayout, pinHintTextView,
          pinStatusTextView, pinTextView, sevenButton, signOutButton, sixButton, threeButton,
          twoButton, zeroButton);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact ID
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by breaking out of the labeled block, because the success path returns inside
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
