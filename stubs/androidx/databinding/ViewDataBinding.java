// Small replacement for androidx data binding's ViewDataBinding: the served runtime cannot work
// without the classes that the Android Gradle plugin generates. Only inflateInternal is here.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /**
     * Inflates the layout into parent, attached or not as asked; no layout of this program has a
     * generated binding, so the answer is null.
     */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        inflater.inflate(layoutId, parent, attachToParent);
        return null;
    }
}
