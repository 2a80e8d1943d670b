package app.providers;

import converters.Converter;

public abstract class ConverterHolder {
    /**
     * One Converter created at class initialization and shared by every reader.
     */
    public static final Converter instance = new Converter();
}
