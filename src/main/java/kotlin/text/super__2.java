/*
 * Package-private class extending final__2, with only an explicit empty public constructor.
 */
package kotlin.text;

class super__2 extends final__2 {
   public super__2() {
   }
}
