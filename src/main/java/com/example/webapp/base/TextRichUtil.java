/*
 * Turns the first occurrence of each of two phrases into a clickable link that runs its own
 * callback. It also sets the link color and lets the TextView deliver clicks.
 */
package com.example.webapp.base;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class TextRichUtil {

  public interface RichClickListener {
    void onClick();
  }

  public static void setRichText(TextView textView, String text, String first, String second, int color,
      RichClickListener firstListener, RichClickListener secondListener) {
    SpannableString span = new SpannableString(text);
    link(span, first, firstListener);
    link(span, second, secondListener);
    textView.setText(span);
    textView.setLinkTextColor(color);
    // Without LinkMovementMethod the spans still draw, but taps on them never reach onClick.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private static void link(SpannableString span, String phrase, RichClickListener listener) {
    // Only the first match is linked. A phrase absent from the text gives -1, which setSpan
    // rejects with an IndexOutOfBoundsException.
    int start = span.toString().indexOf(phrase);
    span.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        listener.onClick();
      }
    }, start, start + phrase.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
}
