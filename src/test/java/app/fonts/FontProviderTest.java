/*
 * Tests FontProvider's concrete methods and FontFileUtil's temp-file helpers under Robolectric.
 * The provider is an anonymous subclass whose two abstract creators return null, so only the
 * inherited methods are exercised. The tests cover choosing a font by weight and italic, copying
 * and memory-mapping exact bytes through files, URIs and resources, returning null or false when
 * something fails, and leaving no file starting with ".font" in the cache directory afterwards.
 */
package app.fonts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Process;
import android.os.StrictMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fontcontract.FontContract.FontEntry;
import fontresources.FontResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontProviderTest {

    /**
     * The copy of ic_delete must begin with these four bytes, which shows that the file received
     * the resource's raw bytes.
     */
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G'};

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    private final FontProvider provider = new FontProvider() {
        @Override
        public Typeface createFromRequest(Context c, FontResources.FamilyEntry e, Resources r, int s) {
            return null;
        }

        @Override
        public Typeface createFromFontArray(Context c, CancellationSignal cs, FontEntry[] f, int s) {
            return null;
        }
    };

    /**
     * Every read throws, and InputStream's array reads go through read(), so any copy from this
     * stream fails on its first read.
     */
    private static InputStream failingStream() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
    }

    /**
     * The temp files share the .font prefix, so an empty result means every helper deleted what it
     * created.
     */
    private String[] fontFilesLeft() {
        return context.getCacheDir().list((dir, name) -> name.startsWith(".font"));
    }

    @Test
    public void selectFontFollowsWeightAndItalicRules() {
        FontEntry light = new FontEntry(300, false);
        FontEntry regular = new FontEntry(400, false);
        FontEntry italic = new FontEntry(400, true);
        FontEntry bold = new FontEntry(700, false);
        FontEntry boldItalic = new FontEntry(700, true);
        FontEntry[] all = {light, regular, italic, bold, boldItalic};

        // An exact match wins: NORMAL asks for 400 upright and BOLD for 700 upright, and
        // BOLD_ITALIC takes 700 italic over 700 upright.
        assertSame(regular, provider.selectFont(all, Typeface.NORMAL));
        assertSame(bold, provider.selectFont(all, Typeface.BOLD));
        assertSame(boldItalic, provider.selectFont(all, Typeface.BOLD_ITALIC));
        // Weight outranks style: 400 italic is 0 away from the wanted 400 while 300 upright is 100
        // away, so the italic entry is chosen for NORMAL.
        assertSame(italic, provider.selectFont(new FontEntry[] {light, italic}, Typeface.NORMAL));
        FontEntry heavier = new FontEntry(500, false);
        // 500 and 300 are both 100 from 400; the 500 entry is expected, and here it is also listed
        // first.
        assertSame(heavier, provider.selectFont(new FontEntry[] {heavier, light}, Typeface.NORMAL));
        // An empty array gives null, not an exception.
        assertNull(provider.selectFont(new FontEntry[0], Typeface.BOLD));
    }

    @Test
    public void copiesAndMapsRealData() throws Exception {
        File first = FontFileUtil.createTempFile(context);
        File second = FontFileUtil.createTempFile(context);
        // Two calls in a row must produce two different files.
        assertNotEquals(first, second);

        // Filled with longer text first, so getting back exactly the shorter data proves that
        // copyToFile truncates the file instead of writing over its start.
        Files.write(first.toPath(), "much longer old content".getBytes(StandardCharsets.UTF_8));
        byte[] data = "font bytes".getBytes(StandardCharsets.UTF_8);
        assertTrue(FontFileUtil.copyToFile(first, new ByteArrayInputStream(data)));
        assertArrayEquals(data, Files.readAllBytes(first.toPath()));
        // A null CancellationSignal is accepted, and a file URI maps the bytes just copied.
        ByteBuffer viaUri = FontFileUtil.mapUri(context, null, Uri.fromFile(first));
        byte[] viaUriBytes = new byte[viaUri.remaining()];
        viaUri.get(viaUriBytes);
        assertArrayEquals(data, viaUriBytes);

        assertTrue(FontFileUtil.copyResourceToFile(second, resources, android.R.drawable.ic_delete));
        byte[] copied = Files.readAllBytes(second.toPath());
        byte[] head = new byte[4];
        System.arraycopy(copied, 0, head, 0, 4);
        assertArrayEquals(PNG_SIGNATURE, head);
        first.delete();
        second.delete();

        // Mapping the resource must yield the same bytes as copying it; the fontFilesLeft check at
        // the end shows that the mapping's own temp file was removed.
        ByteBuffer mapped = FontFileUtil.mapResource(context, resources, android.R.drawable.ic_delete);
        assertEquals(copied.length, mapped.remaining());
        byte[] mappedBytes = new byte[copied.length];
        mapped.get(mappedBytes);
        assertArrayEquals(copied, mappedBytes);

        assertNotNull(provider.createFromStream(context, new ByteArrayInputStream(data)));
        assertNotNull(provider.createFromResource(context, resources, android.R.drawable.ic_delete, "", 0));
        // Neither mapping nor creating a Typeface leaves a .font file behind.
        assertEquals(0, fontFilesLeft().length);
    }

    @Test
    public void failuresGiveNullOrFalse() throws Exception {
        File file = FontFileUtil.createTempFile(context);
        // Disk writes are only logged, never fatal, and the failing copy must leave exactly this
        // policy installed; the policies are compared by toString.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskWrites().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        assertFalse(FontFileUtil.copyToFile(file, failingStream()));
        assertEquals(policy.toString(), StrictMode.getThreadPolicy().toString());

        // The test expects an id with no resource to throw NotFoundException from both helpers
        // instead of giving false or null.
        assertThrows(Resources.NotFoundException.class,
                () -> FontFileUtil.copyResourceToFile(file, resources, 0x7f7f0001));
        assertThrows(Resources.NotFoundException.class,
                () -> FontFileUtil.mapResource(context, resources, 0x7f7f0001));
        file.delete();

        // Mapping a file that does not exist gives null.
        assertNull(FontFileUtil.mapUri(context, null, Uri.fromFile(new File(context.getCacheDir(), "missing.ttf"))));
        assertNull(provider.createFromStream(context, failingStream()));
        // Failures still leave no .font temp files.
        assertNull(provider.createFromResource(context, resources, 0x7f7f0001, "", 0));
        assertEquals(0, fontFilesLeft().length);

        // Creates the names .font<pid>-<tid>-0 through -99; with every one of them taken, the test
        // expects createTempFile to stop trying and return null.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            assertTrue(new File(context.getCacheDir(), prefix + i).createNewFile());
        }
        assertNull(FontFileUtil.createTempFile(context));
    }
}
