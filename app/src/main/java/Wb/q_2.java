/*
 * Declares a mutable name-keyed store with list lookup, name sets, clearing and value replacement.
 */
package Wb;

import java.util.List;
import java.util.Set;

public interface q_2 {

    Set b();

    List c(String name);

    void clear();

    boolean isEmpty();

    Set names();

    void v(String name, Iterable values);
}
