/*
 * One class plays several callback roles: error consumer, crypto factory, list resetter and mode
 * source. getInstance alone reads kind: kind 4 gives a Cipher and any other kind gives a Mac.
 * Either comes from the given provider, or from the default lookup when the provider is null.
 */
package core.functional;

import app.flow.ModeSource;
import app.worker.reflect.ObjectResetter;
import crypto.ProviderFactory;
import io.buffer.PooledBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import modes.DefaultMode;
import modes.Mode;
import okio.Buffer;
import plugins.ResultErrorHandler;
import reactive.MissingErrorHandlerException;
import reactive.ValueConsumer;

public final class CipherOrMacFactory implements ValueConsumer, ProviderFactory, ObjectResetter, ModeSource {
    public final int kind;

    public CipherOrMacFactory(int kind) {
        this.kind = kind;
    }

    public static PooledBuffer allocate(int size) {
        // Clamps the size into 4096 to 1048576. A request for 100 gets 4096, one for 2000000 gets
        // 1048576, and a negative size also gets 4096.
        int bufferSize = Math.min(1048576, Math.max(4096, size));
        return new PooledBuffer(new Buffer(), bufferSize);
    }

    @Override
    public void accept(Object value) {
        // The value must be a Throwable. It is wrapped in MissingErrorHandlerException and passed
        // to the global error handler.
        Throwable error = (Throwable) value;
        ResultErrorHandler.onError(new MissingErrorHandlerException(error));
    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (kind) {
            case 4:
                return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
            default:
                return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
        }
    }

    @Override
    public void reset(Object value) {
        ((List) value).clear();
    }

    @Override
    public Mode mode() {
        return DefaultMode.INSTANCE;
    }
}
