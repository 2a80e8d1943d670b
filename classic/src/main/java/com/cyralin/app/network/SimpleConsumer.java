package com.cyralin.app.network;

import io.reactivex.functions.Consumer;

/**
 * Simple class to conform to {@link Consumer} when you do not care about the {@link Consumer#accept} implementation.
 */
public class SimpleConsumer<T> implements Consumer<T> {
    /**
     * Values are discarded; errors still need their own consumer.
     */
    @Override
    public void accept(T t) {

    }
}
