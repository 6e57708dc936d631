// Small replacement for androidx data binding's DataBindingUtil: only the default component.
package androidx.databinding;

public class DataBindingUtil {
    /** This program sets no default binding component. */
    public static Object getDefaultComponent() {
        return null;
    }
}
