/*
 * ImageButton tied to one EditText, with its click handling delegated to a ModeClickListener built
 * with mode 7.
 */
package ui;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageButton;

import com.applovin.impl.a.a.ModeClickListener;

/**
 * End icon that clears {@link #editText} when clicked (ModeClickListener mode 7). It is shown only while the
 * field holds text; whoever changes the text calls {@link #refreshState()}.
 */
public final class ClearTextEndIcon extends ImageButton {
    public final EditText editText;

    public ClearTextEndIcon(Context context, EditText editText) {
        super(context);
        this.editText = editText;
        setOnClickListener(new ModeClickListener(this, 7));
    }

    public void refreshState() {
        // INVISIBLE keeps the button's space in the layout, so the field does not shift when text
        // appears.
        setVisibility(editText.length() > 0 ? VISIBLE : INVISIBLE);
    }
}
