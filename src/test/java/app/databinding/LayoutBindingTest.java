/*
 * Checks that LayoutBinding.inflate and LayoutBindingCompat.inflate return the binding produced by
 * ViewDataBinding's inflation and pass attachToParent on to the inflater. A Robolectric shadow
 * takes the place of ViewDataBinding.inflateInternal: it really inflates the layout into the given
 * parent, records the binding it makes and returns it, so the test can compare identity against
 * that record.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.LayoutIds;

/**
 * instrumentedPackages makes Robolectric instrument androidx.databinding, which it does not do by
 * default, so that the shadow can take effect there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LayoutBindingTest.ShadowViewDataBinding.class, instrumentedPackages = "androidx.databinding")
public class LayoutBindingTest {

    /** Inflates as the stand-in does and hands back a binding, as generated binding classes would. */
    @Implements(ViewDataBinding.class)
    public static class ShadowViewDataBinding {
        /**
         * Static and overwritten on every inflation, so each assertSame has to read it right after
         * the inflate it checks.
         */
        static ViewDataBinding made;

        @Implementation
        @SuppressWarnings("unchecked")
        protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                ViewGroup parent, boolean attachToParent, Object bindingComponent) {
            inflater.inflate(layoutId, parent, attachToParent);
            // Chooses the subclass from the layout id: LayoutIds.binding gives a LayoutBinding and
            // any other id gives a LayoutBindingCompat, so the cast in each inflate method
            // succeeds.
            made = layoutId == LayoutIds.binding ? new LayoutBinding() {} : new LayoutBindingCompat() {};
            return (T) made;
        }
    }

    @Test
    public void inflateHandsBackTheBindingAndAttachToParentDecidesWhetherTheLayoutIsAdded() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());

        LayoutBinding binding = LayoutBinding.inflate(inflater, parent, false);
        assertSame(ShadowViewDataBinding.made, binding);
        LayoutBindingCompat compat = LayoutBindingCompat.inflate(inflater, parent, false);
        assertSame(ShadowViewDataBinding.made, compat);
        // With attachToParent false the inflated views are not added, so the parent still has no
        // children.
        assertEquals(0, parent.getChildCount());

        LayoutBinding.inflate(inflater, parent, true);
        LayoutBindingCompat.inflate(inflater, parent, true);
        // Each call with true adds one root view, and both layouts have a FrameLayout as their
        // root.
        assertEquals(2, parent.getChildCount());
        assertEquals(FrameLayout.class, parent.getChildAt(0).getClass());
        assertEquals(FrameLayout.class, parent.getChildAt(1).getClass());
    }
}
