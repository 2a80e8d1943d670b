package app.providers;

import converters.Parser;

public abstract class ParserHolder {
    /**
     * One Parser created at class initialization and shared by every reader.
     */
    public static final Parser instance = new Parser();
}
