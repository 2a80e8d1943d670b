/*
 * Carries one ResultSource, which is set by the constructor and never reassigned.
 */
package app.holder;

import app.results.ResultSource;

public final class ResultHolder {
public final ResultSource source;

public ResultHolder(ResultSource source) {
        this.source = source;
        }
        }
