/*
 * Provides one iterator class with three modes, chosen by the constructor and stored in c. Mode 0
 * passes each element of source.c through source.d and supports remove. Mode 1 passes each element
 * of sequence.a through sequence.b. Mode 2 returns each View, and for a ViewGroup with elements it
 * switches d to a Gc.q_2 built over that group, saving the previous iterator in the list held in
 * e. Modes 1 and 2 reject remove.
 */
package Wb;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class l_2 implements Iterator, KMappedMarker {
    /**
     * Mode selector: 0 and 1 are explicit, and any other value (2 here) takes the default
     * branches.
     */
    public final int c;
    public final Object e;
    /**
     * Current underlying iterator. In mode 2 it is replaced whenever the walk switches iterators.
     */
    public Iterator d;

    @Override
    public final boolean hasNext() {
        // Every mode delegates to d. In mode 2 that is whichever iterator next last left in place.
        switch (c) {
            case 0:
                return d.hasNext();
            case 1:
                return d.hasNext();
            default:
                return d.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (c) {
            case 0:
                return ((m_2) e).d.invoke(d.next());
            case 1:
                return ((he.o_2) e).b.invoke(d.next());
            default:
                // Depth-first walk: descend into view groups, then resume the parent iterators.
                Object item = d.next();
                View view = (View) item;
                Iterator it = null;
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (viewGroup != null) {
                    it = new Gc.q_2(8, viewGroup);
                }
                ArrayList arrayList = (ArrayList) e;
                // Only a group whose iterator has elements causes a switch, so the current
                // iterator is stored in arrayList and resumed later instead of being lost.
                if (it != null && it.hasNext()) {
                    arrayList.add(d);
                    d = it;
                } else {
                    // This loops while the current iterator is exhausted and arrayList still has
                    // entries, replacing d on each pass so that hasNext does not end the walk
                    // early.
                    while (!d.hasNext() && !arrayList.isEmpty()) {
                        d = (Iterator) Hc.p_2.L0(arrayList);
                        Hc.v_2.r0(arrayList);
                    }
                }
                return item;
        }
    }

    @Override
    public final void remove() {
        switch (c) {
            case 0:
                d.remove();
                return;
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Mode 0 takes the iterator over source.c at construction, so later reads use that iterator.
     */
    public l_2(m_2 source) {
        this.c = 0;
        this.e = source;
        this.d = source.c.iterator();

    }

    /**
     * Mode 2 starts with an empty list in e and with d set to the given iterator.
     */
    public l_2(Gc.q_2 children) {
        this.c = 2;
        this.e = new ArrayList<>();
        this.d = children;
    }

    /**
     * Mode 1 reads from sequence.a and maps each element through sequence.b in next.
     */
    public l_2(he.o_2 sequence) {
        this.c = 1;
        this.e = sequence;
        this.d = sequence.a.iterator();

    }
}
