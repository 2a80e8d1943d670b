/*
 * Caches whether the io.ktor.development system property is set to true.
 */
package Wb;

public abstract class o_2 {
    public static final boolean a;

    static {
        String property = System.getProperty("io.ktor.development");
        a = property != null && Boolean.parseBoolean(property);
    }
}
