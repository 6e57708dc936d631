/*
 * Helpers that get font bytes into read-only memory-mapped buffers or temporary cache files.
 * mapUri maps content reached through a ContentResolver. mapResource chains createTempFile, then
 * copyResourceToFile (which opens the raw resource and streams it through copyToFile), then
 * mapFile, and deletes the temp file afterward. Failures are mostly reported by a null or false
 * return rather than by an exception.
 */
package app.fonts;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public abstract class FontFileUtil {
   /**
    * Returns null when the resolver gives no descriptor or an IOException occurs; otherwise the
    * mapping covers the whole content, from offset 0 to the channel size.
    */
   public static ByteBuffer mapUri(Context context, CancellationSignal cancellationSignal, Uri uri) {
      ContentResolver contentResolver = context.getContentResolver();

      try (ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", cancellationSignal)) {
         if (parcelFileDescriptor == null) {
            return null;
         }

         try (FileInputStream stream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
            FileChannel fileChannel = stream.getChannel();
            long size = fileChannel.size();
            // The buffer is returned after try-with-resources closes the stream and descriptor; a
            // mapping, once made, does not depend on its channel staying open.
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
         }
      } catch (IOException e) {
         return null;
      }
   }

   /**
    * Ignores null and swallows IOException from close, so it can run in finally blocks on streams
    * that may never have been opened.
    */
   public static void closeQuietly(Closeable stream) {
      if (stream != null) {
         try {
            stream.close();
         } catch (IOException e) {
         }
      }

   }

   public static boolean copyToFile(File file, InputStream is) {
      // Disk writes are allowed on this thread while copying, and the previous StrictMode policy
      // is restored in finally whether the copy succeeds or fails.
      StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
      FileOutputStream fos = null;

      try {
         // false means overwrite: an existing file is truncated, not appended to.
         fos = new FileOutputStream(file, false);
         byte[] buffer = new byte[1024];

         while(true) {
            // read returns -1 at end of stream; any other count, which may be under 1024, is
            // written exactly.
            int readLen = is.read(buffer);
            if (readLen == -1) {
               break;
            }

            fos.write(buffer, 0, readLen);
         }

         return true;
      } catch (IOException e) {
         Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
         return false;
      } finally {
         closeQuietly(fos);
         StrictMode.setThreadPolicy(old);
      }
   }

   /**
    * Names are the process id and thread id plus an index from 0 to 99, e.g. pid 1234 and tid 1240
    * give ".font1234-1240-0" first. createNewFile succeeds only for a name not yet taken, so the
    * first free one is returned. Returns null without a cache directory or when all 100 attempts
    * fail.
    */
   public static File createTempFile(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
         return null;
      }

      String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";

      for(int i = 0; i < 100; ++i) {
         File file = new File(cacheDir, prefix + i);

         try {
            if (file.createNewFile()) {
               return file;
            }
         } catch (IOException e) {
         }
      }

      return null;
   }

   /**
    * Same whole-file read-only mapping as mapUri, but from a plain file; an IOException yields
    * null.
    */
   private static ByteBuffer mapFile(File file) {
      try (FileInputStream stream = new FileInputStream(file)) {
         FileChannel fileChannel = stream.getChannel();
         long size = fileChannel.size();
         return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
      } catch (IOException e) {
         return null;
      }
   }

   public static ByteBuffer mapResource(Context context, Resources resources, int id) {
      File tempFile = createTempFile(context);
      if (tempFile == null) {
         return null;
      }

      try {
         if (!copyResourceToFile(tempFile, resources, id)) {
            return null;
         }
         return mapFile(tempFile);
      } finally {
         // Deletes the temp file on every path after it was created, including after a successful
         // mapping.
         tempFile.delete();
      }
   }

   /**
    * Returns copyToFile's result. closeQuietly in finally also copes with the null left in is if
    * openRawResource throws.
    */
   public static boolean copyResourceToFile(File file, Resources resources, int id) {
      InputStream is = null;

      try {
         is = resources.openRawResource(id);
         return copyToFile(file, is);
      } finally {
         closeQuietly(is);
      }
   }
}
