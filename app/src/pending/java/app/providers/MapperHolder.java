package app.providers;

import converters.Mapper;

public abstract class MapperHolder {
    /**
     * One Mapper created at class initialization and shared by every reader.
     */
    public static final Mapper instance = new Mapper();
}
