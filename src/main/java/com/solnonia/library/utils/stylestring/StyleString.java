package com.solnonia.library.utils.stylestring;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * A piece of text with its own colour and size, for StyleStringBuilder.
 */
public class StyleString {
    private String mText;
    private Integer mForegroundColor;
    private int mFontSizePX = 0;

    /**
     * @param text null is taken as ""
     */
    public StyleString(String text) {
        mText = text == null ? "" : text;
    }

    public void setForegroundColor(int foregroundColor) {
        mForegroundColor = foregroundColor;
    }

    public void setFontSizePX(int fontSizePX) {
        mFontSizePX = fontSizePX;
    }

    CharSequence build() {
        SpannableString spannable = new SpannableString(mText);
        if (mForegroundColor != null) {
            spannable.setSpan(new ForegroundColorSpan(mForegroundColor), 0, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mFontSizePX > 0) {
            spannable.setSpan(new AbsoluteSizeSpan(mFontSizePX), 0, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
