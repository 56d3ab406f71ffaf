/*
 * Plain Dialog that shows the loading layout without a title bar, on a transparent window that
 * requests blur behind it; all setup happens in onCreate.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.obverix.sensorbox.R;

//Transparent dialog showing the loading layout
public final class LoadingDialog extends Dialog {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This call must come before setContentView, because window features cannot be requested
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.loading_dialog);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    }
    public LoadingDialog(Context context) {
        super(context);
    }
}
