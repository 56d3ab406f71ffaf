// Stand-in for the soup.neumorphism library's NeumorphCardView (not served here): a plain
// FrameLayout card that the layouts inflate and the screens use as a clickable button.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    public NeumorphCardView(Context context) {
        super(context);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
