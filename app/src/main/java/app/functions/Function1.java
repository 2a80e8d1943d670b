/*
 * One-argument Kotlin function type fixed to Object input and result.
 */
package app.functions;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object t1);
}
