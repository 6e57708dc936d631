/*
 * Static helpers that resolve a color state list through Context.getColorStateList, available from
 * API level 23, and a drawable through the appcompat ResourceManagerInternal singleton.
 */
package typeof;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

	public abstract class ResourceCompat {
		private static final ThreadLocal tlsTypedValue = new ThreadLocal();
		private static final Object cacheLock = new Object();
		public static ColorStateList getColorStateList(Context context, int resId) {
			return context.getColorStateList(resId);
		}

		public static Drawable getDrawable(Context context, int resId) {
			return ResourceManagerInternal.get().getDrawable(context, resId);
		}

		private static final WeakHashMap colorStateCache = new WeakHashMap(0);
	}
