// Stand-in for the neumorphicview library's NeumorphicCardView (not served here): a plain
// FrameLayout card that the list items and the exit dialog use as a clickable tile.
package com.thelumiereguy.neumorphicview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphicCardView extends FrameLayout {
    public NeumorphicCardView(Context context) {
        super(context);
    }

    public NeumorphicCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
