/*
 * A generic envelope that pairs a count with one payload of type T, a Locations subtype, both held
 * as plain settable fields.
 */
package com.cyralin.app.model.entities;

public class LocationsResponse<T extends Locations> {

    private long count;

    private T items;

    public long getCount() {
        return count;
    }

    public T getItems() {
        return items;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setItems(T items) {
        this.items = items;
    }
}
