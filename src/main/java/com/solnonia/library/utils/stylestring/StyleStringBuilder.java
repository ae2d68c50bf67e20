package com.solnonia.library.utils.stylestring;

import android.text.SpannableStringBuilder;

/**
 * Joins plain text and StyleStrings into one styled CharSequence.
 */
public class StyleStringBuilder {
    private SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    /**
     * @param text null is taken as ""
     */
    public void append(String text) {
        mBuilder.append(text == null ? "" : text);
    }

    /**
     * Appends the text with its style as it is now; later changes to styleString do not reach this builder.
     */
    public void append(StyleString styleString) {
        mBuilder.append(styleString.build());
    }

    public CharSequence build() {
        return new SpannableStringBuilder(mBuilder);
    }
}
