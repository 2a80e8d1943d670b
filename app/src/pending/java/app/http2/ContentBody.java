/*
 * Base for request or response bodies. Subclasses must supply a content length, which is a boxed
 * Long. Metadata and extra default to null, and the content type defaults to ContentTypes.EMPTY.
 */
package app.http2;

import app.http.ContentType;
import app.http.ContentTypes;
import app.http.ErrorCode;
import app.http.Metadata;

public abstract class ContentBody {

    public abstract Long getContentLength();

    public Metadata getMetadata() {
        return null;
    }

    public ContentType getContentType() {
        return ContentTypes.EMPTY;
    }

    public ErrorCode getExtra() {
        return null;
    }
}
