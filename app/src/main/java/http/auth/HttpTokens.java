/*
 * Character-class helpers for parsing HTTP auth headers. isTokenChar and the regexes classify
 * text, while skipSpaces and addSchemeAndAdvance each take and return an index into a header
 * string. The two character sets are filled in the static block, which runs before any static
 * method can be called.
 */
package http.auth;

import kotlin.collections.SetsKt;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Set;

public abstract class HttpTokens {
    public static final Set TOKEN_CHARS;
    public static final Set TOKEN68_CHARS;
    /**
     * Matches letters, digits and - . _ ~ + / followed by optional trailing '=' padding. As a
     * whole match, "abc==" passes but "a=b" does not.
     */
    public static final Regex TOKEN_PATTERN = new Regex("[a-zA-Z0-9\\-._~+/]+=*");
    public static final Regex ESCAPED_PAIR_PATTERN = new Regex("\\\\.");

    /**
     * Each range uses the next character as its exclusive bound: '{' follows 'z', '[' follows 'Z'
     * and ':' follows '9'. Any other character falls back to the 15-entry TOKEN_CHARS set.
     */
    public static final boolean isTokenChar(char c) {
        Character character = Character.valueOf(c);
        if (!('a' <= c && c < '{')) {
            if (!('A' <= c && c < '[')) {
                return ('0' <= c && c < ':') || TOKEN_CHARS.contains(character);
            }
        }

        return true;
    }

    // Adds the scheme when a separator or the end is reached; returns the next index, -1 at the end, or null otherwise
    public static final Integer addSchemeAndAdvance(ArrayList schemes, AuthScheme scheme, int i, String s) {
        // Example with s="Basic, Bearer": i=5 hits ',', so the scheme is added and 6 is returned.
        // At i=13, the length, it is added and -1 is returned. Any other character returns null
        // and adds nothing.
        if (i == s.length() || s.charAt(i) == ',') {
            schemes.add(scheme);
            if (i == s.length()) {
                return Integer.valueOf(-1);
            }

            char separator = s.charAt(i);
            if (separator == ',') {
                return i + 1;
            }

            throw new IllegalStateException("");
        }

        return null;
    }

    /**
     * Skips only ' ', not tabs, and returns i unchanged when i is already at or past the end.
     */
    public static final int skipSpaces(String str, int i) {
        while (i < str.length() && str.charAt(i) == ' ') {
            ++i;
        }

        return i;
    }

    static {
        Character[] characters = new Character[15];
        characters[0] = Character.valueOf('!');
        characters[1] = Character.valueOf('#');
        characters[2] = Character.valueOf('$');
        characters[3] = Character.valueOf('%');
        characters[4] = Character.valueOf('&');
        characters[5] = Character.valueOf('\'');
        characters[6] = Character.valueOf('*');
        characters[7] = Character.valueOf('+');
        characters[8] = Character.valueOf('-');
        characters[9] = Character.valueOf('.');
        characters[10] = Character.valueOf('^');
        characters[11] = Character.valueOf('_');
        characters[12] = Character.valueOf('`');
        characters[13] = Character.valueOf('|');
        characters[14] = Character.valueOf('~');
        TOKEN_CHARS = SetsKt.setOf(characters);

        Character[] token68Characters = new Character[6];
        token68Characters[0] = Character.valueOf('-');
        token68Characters[1] = Character.valueOf('.');
        token68Characters[2] = Character.valueOf('_');
        token68Characters[3] = Character.valueOf('~');
        token68Characters[4] = Character.valueOf('+');
        token68Characters[5] = Character.valueOf('/');
        TOKEN68_CHARS = SetsKt.setOf(token68Characters);
    }
}
