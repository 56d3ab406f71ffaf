/*
 * ImageButton tied to one AutoCompleteTextView, with clicks going through ModeClickListener mode
 * 8.
 */
package ui;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import com.applovin.impl.a.a.ModeClickListener;

/**
 * End icon that opens or closes the drop-down list of {@link #field} (ModeClickListener mode 8).
 */
public final class DropdownEndIcon extends ImageButton {
    public final AutoCompleteTextView field;

    public DropdownEndIcon(Context context, AutoCompleteTextView field) {
        super(context);
        this.field = field;
        setOnClickListener(new ModeClickListener(this, 8));
    }

    public void toggleDropdown() {
        // Reads the live popup state, so clicks alternate between open and closed even if the list
        // was dismissed some other way.
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
