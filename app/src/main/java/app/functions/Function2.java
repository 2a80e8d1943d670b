/*
 * Two-argument Kotlin function type with all arguments and the result typed Object.
 */
package app.functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object t1, Object t2);
}
