/*
 * Checks that ParcelUtils writes and reads back a Date, an enum, and null for each through one
 * Parcel, with each value coming back in the order it was written.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.util.Date;
import app.model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelUtilsTest {

    @Test
    public void datesAndEnumsRoundTripIncludingNull() {
        Parcel parcel = Parcel.obtain();
        try {
            // The value has a nonzero millisecond part, so equality shows that full millisecond
            // precision survives the round trip.
            Date date = new Date(1_700_000_000_123L);
            ParcelUtils.writeDate(parcel, date);
            ParcelUtils.writeEnum(parcel, Category.School);
            ParcelUtils.writeDate(parcel, null);
            ParcelUtils.writeEnum(parcel, null);
            // Rewinds so the reads start from the first write; recycle in finally returns the
            // parcel to the pool even when an assertion fails.
            parcel.setDataPosition(0);

            assertEquals(date, ParcelUtils.readDate(parcel));
            assertEquals(Category.School, ParcelUtils.readEnum(parcel, Category.class));
            assertNull(ParcelUtils.readDate(parcel));
            assertNull(ParcelUtils.readEnum(parcel, Category.class));
        } finally {
            parcel.recycle();
        }
    }
}
