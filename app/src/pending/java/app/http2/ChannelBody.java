/*
 * ContentBody whose content is read from a Ktor ByteReadChannel.
 */
package app.http2;

import io.ktor.utils.io.ByteReadChannel;

public abstract class ChannelBody extends ContentBody {
    public abstract ByteReadChannel getChannel();
}
