// Stand-in for an obfuscated Google Mobile Ads event holder in androidx.lifecycle.
package androidx.lifecycle;
public final class p_2 {
   public final int a; public final Object b;
   public p_2(int a, Object b) { this.a = a; this.b = b; }
}
