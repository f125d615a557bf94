/*
 * Base activity that wires a support Toolbar and a custom title bar into the layout a subclass
 * sets. Each setContentView overload inflates the layout, may apply fullscreen flags, then runs
 * initToolbar, which installs the toolbar as the action bar, sets the up icon, shows the title bar
 * and hides the loader. Subclasses opt in by overriding shouldUseFullscreenLayout and
 * shouldShowNavigation. The up button and the back key both lead to navigateUp, which opens a
 * declared parent and then finishes this activity.
 */
package app.ui3;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import app.account2.StringRes;
import app.ui5.DimensionUtils;
import app.viewmodel.ViewIds;
import app.ui5.HtmlUtils;

public class ToolbarActivity extends AppCompatActivity {

  protected Toolbar toolbar;
  /**
   * True from the end of onResume until the start of onPause.
   */
  private boolean resumed;

  public ToolbarActivity() {}

  private int getIconTint() {
    return ColorRes.iconTint;
  }

  private int getSubtitleColor() {
    return ColorRes.subtitleText;
  }

  private void setFullscreenLayout() {
    if (this.shouldUseFullscreenLayout()) {
      // Lets content draw under the status bar while keeping layout insets steady when system bars
      // show or hide.
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
  }

  public void setHomeButtonEnabled(boolean enabled) {
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(enabled);
      actionBar.setHomeButtonEnabled(enabled);
    }
  }

  public String getNavigationDescription() {
    return this.toolbar != null ? this.toolbar.getNavigationContentDescription().toString() : "";
  }

  public ImageButton getNavigationButton() {
    if (this.toolbar != null) {
      int count = this.toolbar.getChildCount();
      // The navigation button is found by scanning the toolbar's children for the ImageButton
      // whose drawable is the same instance as the navigation icon; null if none matches.
      for(int childIndex = 0; childIndex < count; ++childIndex) {
        View child = this.toolbar.getChildAt(childIndex);
        if (child instanceof ImageButton) {
          ImageButton button = (ImageButton)child;
          Drawable drawable = button.getDrawable();
          if (drawable == this.toolbar.getNavigationIcon()) {
            return button;
          }
        }
      }
    }

    return null;
  }

  protected boolean shouldUseFullscreenLayout() {
    return false;
  }

  protected void navigateUp() {
    // Null when no parent is declared for this activity, in which case it only finishes.
    Intent upIntent = NavUtils.getParentActivityIntent(this);
    if (upIntent != null) {
      // Brings an existing parent instance forward instead of stacking a new one.
      upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      this.startActivity(upIntent);
    }

    DimensionUtils.beforeFinish(this);
    this.finish();
  }

  public void updateNavigationIcon() {
    if (this.shouldShowNavigation()) {
      this.setNavigationIconRes(DrawableRes.navigationIcon);
      this.setNavigationDescription(this.getNavigationDescription());
    }

  }

  public void setLoadingState(boolean isLoading) {
    // Loader and content are shown one at a time, with the hidden one set to GONE; a view missing
    // from the layout is skipped.
    View loader = this.findViewById(ViewIds.loadingView);
    View content = this.findViewById(ViewIds.contentView);
    if (loader != null) {
      loader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    if (content != null) {
      content.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

  }

  public void setNavigationTooltip(String tooltip) {
    // A null button or empty text leaves the button unchanged, because setDescription skips both.
    AccessibilityUtils.setDescription(this.getNavigationButton(), tooltip);
  }

  public void setNavigationDescription(String description) {
    if (this.toolbar != null) {
      this.toolbar.setNavigationContentDescription(description);
    }

  }

  public void setNavigationIconRes(int iconRes) {
    if (this.toolbar != null) {
      this.toolbar.setNavigationIcon(iconRes);
    }

  }

  public void setToolbarTitle(String title) {
    // A null subtitle hides the subtitle text and its icon.
    this.setToolbarTitleAndSubtitle(title, null, this.getIconTint(), this.getSubtitleColor());
  }

  public void setToolbarTitleAndSubtitle(String title, String subtitle, int iconTintResId, int subtitleColorResId) {
    View titleBar = this.findViewById(ViewIds.titleBar);
    // A null title skips the title bar, but super.setTitle below still runs.
    if (titleBar != null && title != null) {
      TextView titleView = titleBar.findViewById(ViewIds.title);
      titleView.setText(title);
      // Below API 28 the title's description becomes the title followed by the localized heading
      // word.
      AccessibilityUtils.setHeading(this, titleView, title);
      TextView subtitleView = titleBar.findViewById(ViewIds.subtitle);
      ImageView subtitleIconView = titleBar.findViewById(ViewIds.subtitleIcon);
      // Subtitle text and icon change together, and only when both views exist.
      if (subtitleView != null && subtitleIconView != null) {
        if (subtitle != null) {
          HtmlUtils.setHtmlText(subtitleView, subtitle);
          subtitleView.setTextColor(ContextCompat.getColor(this, subtitleColorResId));
          subtitleView.setVisibility(View.VISIBLE);
          subtitleIconView.setVisibility(View.VISIBLE);
          subtitleIconView.setColorFilter(ContextCompat.getColor(this, iconTintResId));
        } else {
          subtitleView.setVisibility(View.GONE);
          subtitleIconView.setVisibility(View.GONE);
        }
      }
    }

    super.setTitle(title);
  }

  public void setTitleBarVisibility(int visibility) {
    View titleBar = this.findViewById(ViewIds.titleBar);
    if (titleBar != null) {
      titleBar.setVisibility(visibility);
    }

  }

  protected void initToolbar() {
    this.toolbar = this.findViewById(ViewIds.toolbar);
    if (this.toolbar != null) {
      this.setSupportActionBar(this.toolbar);
      // The title is drawn by the custom title bar views, so the action bar's own title is off.
      this.getSupportActionBar().setDisplayShowTitleEnabled(false);
      this.setHomeButtonEnabled(true);
      this.updateNavigationIcon();
      this.setTitleBarVisibility(View.VISIBLE);
      // Starts in the loaded state: content visible, loader gone.
      this.setLoadingState(false);
    }
  }

  protected boolean shouldShowNavigation() {
    return false;
  }

  /**
   * Back goes to the declared parent through navigateUp instead of the default pop.
   */
  public void onBackPressed() {
    this.navigateUp();
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int itemId = item.getItemId();
    // The home id is the up button that setHomeButtonEnabled turns on; it acts like back.
    if (itemId == android.R.id.home) {
      this.onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  protected void onPause() {
    this.resumed = false;
    super.onPause();
  }

  protected void onResume() {
    super.onResume();
    this.resumed = true;
  }

  /**
   * The toolbar only exists after setContentView, so title and navigation calls made earlier find
   * no views.
   */
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    this.setFullscreenLayout();
    this.initToolbar();
  }

  public void setContentView(View view) {
    super.setContentView(view);
    this.setFullscreenLayout();
    this.initToolbar();
  }
}
