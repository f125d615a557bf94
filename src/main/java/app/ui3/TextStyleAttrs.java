package app.ui3;

import com.redrobin.appstore.R;

/** Styleable attributes read by the app's text and image views (font name, underline, image ratio). */
public final class TextStyleAttrs {
  public static final int[] fontNameStyleable = R.styleable.DrabeLioFont;
  public static final int fontNameIndex = R.styleable.DrabeLioFont_fontName;
  public static final int[] underlineStyleable = R.styleable.DrabeLioUnderline;
  public static final int underlineIndex = R.styleable.DrabeLioUnderline_underlined;
  public static final int[] DrabeLioImageView = R.styleable.DrabeLioImageView;
  public static final int DrabeLioImageView_ratio = R.styleable.DrabeLioImageView_ratio;

  private TextStyleAttrs() {}
}
