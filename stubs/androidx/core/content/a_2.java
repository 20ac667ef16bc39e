package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for the support library's ContextCompat under its shrunk name. */
public class a_2 {
    public static Drawable h(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int u(Context context, int id) {
        return context.getColor(id);
    }
}
