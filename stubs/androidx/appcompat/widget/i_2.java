// Small replacement for a shrunk appcompat class (androidx.appcompat.widget.i_2) that no served
// package holds: it loads a drawable from the context.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class i_2 {
    private static final i_2 instance = new i_2();

    public static i_2 try__3() {
        return instance;
    }

    public Drawable else__3(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
