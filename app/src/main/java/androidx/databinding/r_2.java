/*
 * Keeps three parallel arrays whose length is fixed at construction. a(index, ids, extraIds,
 * names) fills one slot of each array at the same index.
 */
package androidx.databinding;

public final class r_2 {
    public final String[][] a;
    public final int[][] b;
    public final int[][] c;

    public r_2(int size) {
        this.a = new String[size][];
        this.b = new int[size][];
        this.c = new int[size][];
    }

    public final void a(int index, int[] ids, int[] extraIds, String[] names) {
        this.a[index] = names;
        this.b[index] = ids;
        this.c[index] = extraIds;
    }
}
