/*
 * Static tables of integer attribute identifiers grouped into named arrays, alongside single int
 * fields. Every field is public, static and non-final, so any code can reassign them, and the
 * arrays' elements can be changed in place.
 */
package styleable;

public abstract class Attrs {
   /**
    * importAttrs holds these same six values in a separate array, so changing an element of one
    * leaves the other as it was.
    */
   public static int[] ifAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static int[] tryAttrs = new int[]{16842960, 16843161};
   public static int[] gotoAttrs = new int[]{16843161, 16843849, 16843850, 16843851};
   public static int[] constAttrs = new int[]{16843173, 16843551, 2130903079};
   public static int breakMode = 1;
   public static int elseMode = 1;
   public static int[] finalAttrs = new int[]{2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271};
   public static int[] superAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903264, 2130903272, 2130903273, 2130903274, 2130903574};
   public static int caseMode = 0;
   public static int inMode = 2;
   public static int catchMode = 2;
   public static int[] throwAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   /**
    * Shares its first value with constAttrs, but the two are separate arrays.
    */
   public static int[] whileAttrs = new int[]{16843173, 16844052};
   public static int classMode = 3;
   public static int typeFlag = 0;
   public static int[] importAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static int[] nativeAttrs = new int[]{16843161};
   public static int keyofMode = 3;
   public static int typeMode = 1;
   public static int forMode = 4;
   public static int newMode = 5;
   public static int thisMode = 0;
}
