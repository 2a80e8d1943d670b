/*
 * Base for named HTTP auth schemes. The constructor rejects any name the token regex does not
 * match in full: "Bearer" passes, while "Bear er" throws ParseException. toString returns the
 * subclass's getAuthScheme().
 */
package http.auth;

import io.ktor.http.parsing.ParseException;

public abstract class AuthScheme {
    public final String authScheme;

    public AuthScheme(String authScheme) {
        this.authScheme = authScheme;
        if (!HttpTokens.TOKEN_PATTERN.matches(authScheme)) {
            throw new ParseException("Invalid authScheme value: it should be token, but instead it is ".concat(authScheme), null);
        }

    }

    public abstract String getAuthScheme();

    @Override
    public final String toString() {
        return getAuthScheme();
    }

}
