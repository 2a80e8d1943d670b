/*
 * Declares name-keyed lookups that return a list or one string, plus name sets, emptiness and
 * callback iteration.
 */
package Wb;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;

public interface p_2 {

    Set b();

    List c(String name);

    void d(Function2 body);

    boolean e();

    String f(String name);

    boolean isEmpty();

    Set names();
}
