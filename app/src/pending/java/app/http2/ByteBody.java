/*
 * ContentBody whose whole content is given as one byte array.
 */
package app.http2;

public abstract class ByteBody extends ContentBody {
    public abstract byte[] getBytes();
}
