/*
 * Interface for anything that supplies an HttpSource through getSource.
 */
package app.sources;

import app.http.HttpSource;

public interface SourceProvider {
    HttpSource getSource();
}
