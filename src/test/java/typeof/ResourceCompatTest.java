/*
 * Checks that ResourceCompat loads a framework drawable and color state lists through the
 * application context. A plain color resource gives a list whose default is white.
 * primary_text_light must give a stateful list whose color for an empty state set differs from its
 * color for the enabled state.
 */
package typeof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceCompatTest {

    @Test
    public void loadsDrawablesAndColorStateLists() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(ResourceCompat.getDrawable(context, android.R.drawable.ic_delete));

        assertEquals(Color.WHITE, ResourceCompat.getColorStateList(context, android.R.color.white).getDefaultColor());
        ColorStateList text = ResourceCompat.getColorStateList(context, android.R.color.primary_text_light);
        assertTrue(text.isStateful());
        // Comparing the empty state set with the enabled one shows the list kept its separate
        // per-state entries rather than one color.
        assertNotEquals(text.getColorForState(new int[0], 0),
                text.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
    }
}
