package androidx.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a list the default item animator, as the screens that do it inline.
 */
public final class g_2 {
  public static void q(RecyclerView recyclerView) {
    recyclerView.setItemAnimator(new DefaultItemAnimator());
  }
}
