// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data-binding runtime (not
// served): the setter the bindings use for android:text.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

  /** Sets the text, unless the view already shows the same plain text (null counts as empty). */
  public static void setText(TextView view, CharSequence text) {
    CharSequence wanted = text == null ? "" : text;
    if (!(wanted instanceof Spanned) && TextUtils.equals(view.getText(), wanted)) {
      return;
    }
    // Spanned text is always set here; the library skips Spanned text equal to the current text.
    view.setText(text);
  }
}
