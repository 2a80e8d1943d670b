package app.messaging;

import app.names.ClassIdentifier;

public interface ClassResolver {
    /**
     * Maps a class identifier to its class data.
     */
    ClassData resolveClass(ClassIdentifier packageName);
}
