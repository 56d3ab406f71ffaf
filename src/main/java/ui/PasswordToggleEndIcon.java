/*
 * ImageButton tied to one EditText, whose activated state follows whether the text is shown.
 */
package ui;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageButton;
import android.widget.EditText;

import com.applovin.impl.a.a.ModeClickListener;

/**
 * End icon that shows or hides the text of {@link #textField} (ModeClickListener default branch). It is
 * activated while the text is shown.
 */
public final class PasswordToggleEndIcon extends ImageButton {
    public final EditText textField;

    public PasswordToggleEndIcon(Context context, EditText textField) {
        super(context);
        this.textField = textField;
        setOnClickListener(new ModeClickListener(this, 9));
    }

    public void refreshState() {
        // Any transformation other than password masking, including none at all (null), counts as
        // shown and activates the icon.
        setActivated(!(textField.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
