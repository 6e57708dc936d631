/*
 * Checks that each Category's resource id resolves to its own string: three categories are checked
 * for exact text, then every value must give a non-empty name not seen before, 26 in all.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void eachCategoryResolvesToItsOwnName() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("School", context.getString(Category.School.getResId()));
        assertEquals("Not selected", context.getString(Category.NotSelected.getResId()));
        assertEquals("Etc.", context.getString(Category.Etc.getResId()));
        Set<String> names = new HashSet<>();
        for (Category category : Category.values()) {
            String name = context.getString(category.getResId());
            assertFalse(category.name(), name.isEmpty());
            // Set.add returns false for a repeat, so two categories sharing a string fail with the
            // later category's name as the message.
            assertTrue(category.name(), names.add(name));
        }
        assertEquals(26, names.size());
    }
}
