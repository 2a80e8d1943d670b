/*
 * Abstract holder of a benefit result: a count and a Benefits collection. count is stored as given
 * and never checked against the size of items.
 */
package com.cyralin.app.model.entities;

public abstract class BenefitsResponse<T extends Benefits> {

    private int count;
    private T items;

    public int getCount() {
        return count;
    }

    public T getItems() {
        return items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(T items) {
        this.items = items;
    }
}
