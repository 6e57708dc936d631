/*
 * Writes and reads nullable dates and enums as single Parcel values, marking null with -1 millis
 * or a null string. Reads must mirror writes in order.
 */
package app.util;

import android.os.Parcel;

import java.util.Date;

public abstract class ParcelUtils {
    public static Date readDate(Parcel source) {
        long date = source.readLong();
        // A Date at exactly -1 ms therefore reads back as null.
        return date != -1 ? new Date(date) : null;
    }

    public static void writeDate(Parcel dest, Date date) {
        dest.writeLong(date != null ? date.getTime() : -1);
    }

    public static <T extends Enum<T>> T readEnum(Parcel source, Class<T> clazz) {
        String name = source.readString();
        if (name != null) {
            return Enum.valueOf(clazz, name);
        }
        return null;
    }

    public static <T extends Enum<T>> void writeEnum(Parcel dest, Enum<T> e) {
        dest.writeString(e != null ? e.name() : null);
    }
}
