package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void attachToParentDecidesWhetherTheLayoutIsAdded() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());

        assertNull(LayoutBinding.inflate(inflater, parent, false));
        assertNull(LayoutBindingCompat.inflate(inflater, parent, false));
        assertEquals(0, parent.getChildCount());

        assertNull(LayoutBinding.inflate(inflater, parent, true));
        assertNull(LayoutBindingCompat.inflate(inflater, parent, true));
        assertEquals(2, parent.getChildCount());
        assertEquals(FrameLayout.class, parent.getChildAt(0).getClass());
        assertEquals(FrameLayout.class, parent.getChildAt(1).getClass());
    }
}
