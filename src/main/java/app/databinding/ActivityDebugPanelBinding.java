/*
 * Holds typed references to the views of the activity_debug_panel layout, whose root is a
 * RelativeLayout of DrabeLio buttons, text views, containers and dividers. inflate builds the
 * layout and hands its root to bind, which searches that root for each required id in a fixed
 * order. Either every view is found and one immutable binding is built, or a NullPointerException
 * names the first id that was missing. After construction the binding keeps no other state, so
 * callers read its public fields and use getRoot() as the content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDebugPanelBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); it is the same object stored in
   * rootContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrabeLioButton debugLogoutButton;

  @NonNull
  public final DrabeLioButton debugToolkitButton;

  @NonNull
  public final RelativeLayout firebaseContainer;

  @NonNull
  public final DrabeLioTextView firebaseTextView;

  @NonNull
  public final DrabeLioTextView firebaseTextViewHeader;

  @NonNull
  public final DrabeLioTextView gitBranchText;

  @NonNull
  public final DrabeLioTextView gitBranchTextHeader;

  @NonNull
  public final DrabeLioTextView gitCommitText;

  @NonNull
  public final RelativeLayout gitInfoContainer;

  /**
   * Not found by id: bind casts the root view itself, so this and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout permissionsContainer;

  @NonNull
  public final DrabeLioTextView permissionsHeader;

  @NonNull
  public final DrabeLioTextView permissionsTextView;

  @NonNull
  public final DrabeLioButton realmFileButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout urlContainer;

  @NonNull
  public final RelativeLayout urlContainer2;

  @NonNull
  public final DrabeLioTextView urlHeader;

  @NonNull
  public final DrabeLioTextView urlHeader2;

  @NonNull
  public final View viewSplit;

  @NonNull
  public final View viewSplit3;

  @NonNull
  public final View viewSplit4;

  @NonNull
  public final View viewSplit5;

  @NonNull
  public final View viewSplit6;

  @NonNull
  public final View viewSplit7;

  /**
   * Private and called from bind alone, and bind calls it after every lookup has succeeded, so
   * none of these fields is ever null.
   */
  private ActivityDebugPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull DrabeLioButton debugLogoutButton, @NonNull DrabeLioButton debugToolkitButton,
      @NonNull RelativeLayout firebaseContainer, @NonNull DrabeLioTextView firebaseTextView,
      @NonNull DrabeLioTextView firebaseTextViewHeader, @NonNull DrabeLioTextView gitBranchText,
      @NonNull DrabeLioTextView gitBranchTextHeader, @NonNull DrabeLioTextView gitCommitText,
      @NonNull RelativeLayout gitInfoContainer, @NonNull RelativeLayout rootContainer,
      @NonNull RelativeLayout permissionsContainer, @NonNull DrabeLioTextView permissionsHeader,
      @NonNull DrabeLioTextView permissionsTextView, @NonNull DrabeLioButton realmFileButton,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout urlContainer,
      @NonNull RelativeLayout urlContainer2, @NonNull DrabeLioTextView urlHeader,
      @NonNull DrabeLioTextView urlHeader2, @NonNull View viewSplit, @NonNull View viewSplit3,
      @NonNull View viewSplit4, @NonNull View viewSplit5, @NonNull View viewSplit6,
      @NonNull View viewSplit7) {
    this.rootView = rootView;
    this.debugLogoutButton = debugLogoutButton;
    this.debugToolkitButton = debugToolkitButton;
    this.firebaseContainer = firebaseContainer;
    this.firebaseTextView = firebaseTextView;
    this.firebaseTextViewHeader = firebaseTextViewHeader;
    this.gitBranchText = gitBranchText;
    this.gitBranchTextHeader = gitBranchTextHeader;
    this.gitCommitText = gitCommitText;
    this.gitInfoContainer = gitInfoContainer;
    this.rootContainer = rootContainer;
    this.permissionsContainer = permissionsContainer;
    this.permissionsHeader = permissionsHeader;
    this.permissionsTextView = permissionsTextView;
    this.realmFileButton = realmFileButton;
    this.scrollView = scrollView;
    this.urlContainer = urlContainer;
    this.urlContainer2 = urlContainer2;
    this.urlHeader = urlHeader;
    this.urlHeader2 = urlHeader2;
    this.viewSplit = viewSplit;
    this.viewSplit3 = viewSplit3;
    this.viewSplit4 = viewSplit4;
    this.viewSplit5 = viewSplit5;
    this.viewSplit6 = viewSplit6;
    this.viewSplit7 = viewSplit7;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attach is false, so
    // the add happens below and only when asked. If attachToParent is true and parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_debug_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in order and keeps the current one in id. If, for example,
   * debugToolkitButton is absent, the break leaves id equal to R.id.debugToolkitButton, the later
   * views are never searched, and the exception names that resource.
   */
  @NonNull
  public static ActivityDebugPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and goes straight to the throw below, so
    // each lookup needs just one null check.
    missingId: {
      id = R.id.debugLogoutButton;
      // The cast assumes the view with this id has the declared type; a different widget type
      // throws ClassCastException here rather than being reported as missing.
      DrabeLioButton debugLogoutButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (debugLogoutButton == null) {
        break missingId;
      }

      id = R.id.debugToolkitButton;
      DrabeLioButton debugToolkitButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (debugToolkitButton == null) {
        break missingId;
      }

      id = R.id.firebaseContainer;
      RelativeLayout firebaseContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (firebaseContainer == null) {
        break missingId;
      }

      id = R.id.firebaseTextView;
      DrabeLioTextView firebaseTextView = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (firebaseTextView == null) {
        break missingId;
      }

      id = R.id.firebaseTextViewHeader;
      DrabeLioTextView firebaseTextViewHeader = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (firebaseTextViewHeader == null) {
        break missingId;
      }

      id = R.id.gitBranchText;
      DrabeLioTextView gitBranchText = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (gitBranchText == null) {
        break missingId;
      }

      id = R.id.gitBranchTextHeader;
      DrabeLioTextView gitBranchTextHeader = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (gitBranchTextHeader == null) {
        break missingId;
      }

      id = R.id.gitCommitText;
      DrabeLioTextView gitCommitText = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (gitCommitText == null) {
        break missingId;
      }

      id = R.id.gitInfoContainer;
      RelativeLayout gitInfoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (gitInfoContainer == null) {
        break missingId;
      }

      // No lookup or null check here: the root is the container, and the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.permissionsContainer;
      RelativeLayout permissionsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (permissionsContainer == null) {
        break missingId;
      }

      id = R.id.permissionsHeader;
      DrabeLioTextView permissionsHeader = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionsHeader == null) {
        break missingId;
      }

      id = R.id.permissionsTextView;
      DrabeLioTextView permissionsTextView = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionsTextView == null) {
        break missingId;
      }

      id = R.id.realmFileButton;
      DrabeLioButton realmFileButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (realmFileButton == null) {
        break missingId;
      }

      // This id constant comes from com.mapbox.maps.R; like every other lookup, findChildViewById
      // matches it by its integer value.
      id = com.mapbox.maps.R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.urlContainer;
      RelativeLayout urlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (urlContainer == null) {
        break missingId;
      }

      id = R.id.urlContainer2;
      RelativeLayout urlContainer2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (urlContainer2 == null) {
        break missingId;
      }

      id = R.id.urlHeader;
      DrabeLioTextView urlHeader = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (urlHeader == null) {
        break missingId;
      }

      id = R.id.urlHeader2;
      DrabeLioTextView urlHeader2 = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (urlHeader2 == null) {
        break missingId;
      }

      id = R.id.viewSplit;
      // The dividers are plain Views, so no cast is needed, but each one is still required.
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      id = R.id.viewSplit3;
      View viewSplit3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit3 == null) {
        break missingId;
      }

      id = R.id.viewSplit4;
      View viewSplit4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit4 == null) {
        break missingId;
      }

      id = R.id.viewSplit5;
      View viewSplit5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit5 == null) {
        break missingId;
      }

      id = R.id.viewSplit6;
      View viewSplit6 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit6 == null) {
        break missingId;
      }

      id = R.id.viewSplit7;
      View viewSplit7 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit7 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups are non-null; rootView is passed both as the
      // root and, through rootContainer, as a field.
      return new ActivityDebugPanelBinding((RelativeLayout) rootView, debugLogoutButton,
          debugToolkitButton, firebaseContainer, firebaseTextView, firebaseTextViewHeader,
          gitBranchText, gitBranchTextHeader, gitCommitText, gitInfoContainer, rootContainer,
          permissionsContainer, permissionsHeader, permissionsTextView, realmFileButton, scrollView,
          urlContainer, urlContainer2, urlHeader, urlHeader2, viewSplit, viewSplit3, viewSplit4,
          viewSplit5, viewSplit6, viewSplit7);
    }
    // Turns the integer id into its full resource name for the message;
    // getResources().getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
