/*
 * Base class for turning font sources into Typeface objects. selectFont picks the entry closest to
 * a requested style: it adapts FontContract.FontEntry to the private FontScorer interface and
 * hands both to pickBest. createFromResource and createFromStream both write the font bytes to a
 * temp file through FontFileUtil, load it with Typeface.createFromFile, and delete the file in
 * finally. Subclasses supply the request-based and array-based factories.
 */
package app.fonts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import fontcontract.FontContract;
import fontresources.FontResources;

abstract class FontProvider {
   private ConcurrentHashMap cache = new ConcurrentHashMap();

   // Weight distance counts double, a mismatched italic style adds one
   private static Object pickBest(Object[] fonts, int style, FontScorer scorer) {
      // Bold gives a target weight of 700 rather than 400.
      int target = (style & Typeface.BOLD) == 0 ? 400 : 700;
      boolean targetItalic = (style & Typeface.ITALIC) != 0;
      Object best = null;
      int minDistance = Integer.MAX_VALUE;

      for (Object current : fonts) {
         // E.g. style BOLD|ITALIC targets 700 italic. A 600 italic entry scores 100*2 = 200, and a
         // 700 upright entry scores 0+1 = 1. So weight dominates, and italic only decides between
         // equally distant weights.
         int distance = Math.abs(scorer.score(current) - target) * 2;
         if (scorer.isItalic(current) != targetItalic) {
            ++distance;
         }

         // The strict comparison keeps the earliest of equally close entries; an empty array
         // leaves best null.
         if (best == null || minDistance > distance) {
            best = current;
            minDistance = distance;
         }
      }

      return best;
   }

   /**
    * Adapts each entry's weight and italic flag to FontScorer so pickBest can stay untyped;
    * returns null for an empty array.
    */
   protected FontContract.FontEntry selectFont(FontContract.FontEntry[] fonts, int style) {
      FontScorer scorer = new FontScorer() {
         public int weightOf(FontContract.FontEntry font) {
            return font.getWeight();
         }

         public boolean isItalicFont(FontContract.FontEntry font) {
            return font.isItalic();
         }

         @Override
         public int score(Object font) {
            return this.weightOf((FontContract.FontEntry)font);
         }

         @Override
         public boolean isItalic(Object font) {
            return this.isItalicFont((FontContract.FontEntry)font);
         }
      };
      return (FontContract.FontEntry) pickBest(fonts, style, scorer);
   }

   public abstract Typeface createFromRequest(Context context, FontResources.FamilyEntry entry, Resources resources, int style);

   public abstract Typeface createFromFontArray(Context context, CancellationSignal cancellationSignal, FontContract.FontEntry[] fonts, int style);

   /**
    * Returns null if no temp file can be made, if copying the raw resource fails, or if
    * createFromFile throws a RuntimeException.
    */
   public Typeface createFromResource(Context context, Resources resources, int id, String path, int textStyle) {
      File tmpFile = FontFileUtil.createTempFile(context);
      if (tmpFile == null) {
         return null;
      }
      try {
         if (!FontFileUtil.copyResourceToFile(tmpFile, resources, id)) {
            return null;
         }
         return Typeface.createFromFile(tmpFile.getPath());
      } catch (RuntimeException e) {
         return null;
      } finally {
         // Removes the temp copy on every path after creation, including after a successful load.
         tmpFile.delete();
      }
   }

   /**
    * Same flow as createFromResource, but copies from a caller-provided stream, which is read to
    * its end and left open here.
    */
   protected Typeface createFromStream(Context context, InputStream stream) {
      File tmpFile = FontFileUtil.createTempFile(context);
      if (tmpFile == null) {
         return null;
      }
      try {
         if (!FontFileUtil.copyToFile(tmpFile, stream)) {
            return null;
         }
         return Typeface.createFromFile(tmpFile.getPath());
      } catch (RuntimeException e) {
         return null;
      } finally {
         tmpFile.delete();
      }
   }

   /**
    * Lets pickBest rank entries of any type: score supplies the weight and isItalic the style.
    */
   private interface FontScorer {
      int score(Object font);

      boolean isItalic(Object font);
   }
}
