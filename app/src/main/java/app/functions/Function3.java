/*
 * Three-argument Kotlin function type with every argument and result typed Object.
 */
package app.functions;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object invoke(Object t1, Object t2, Object t3);
}
