/*
 * Helper with several roles, some of them chosen by kind. apply returns its input unchanged,
 * getInstance returns a KeyPairGenerator, getLogger returns a no-op logger, and close shuts down
 * an executor. create gives a cached thread pool for kind 6 and a new ArrayList for any other
 * kind, and kind 0 prints as IdentityFunction.
 */
package core.functional;

import android.graphics.Path;
import app.worker.reflect.ObjectFactory;
import crypto.ProviderFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;
import reactive.ValueFunction;
import rpc.RpcUtil;
import rpc.SharedResource;

public final class FunctionalAdapter implements ValueFunction, ILoggerFactory, ProviderFactory, SharedResource, ObjectFactory {
    public final int kind;

    public FunctionalAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a new Path with one straight segment from (x1, y1) to (x2, y2).
     */
    public static Path createLine(float x1, float y1, float x2, float y2) {
        Path line = new Path();
        line.moveTo(x1, y1);
        line.lineTo(x2, y2);
        return line;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public Object create() {
        switch (kind) {
            case 6:
                // Threads are named from the pattern grpc-okhttp-%d, and the thread factory fills
                // in the number.
                return Executors.newCachedThreadPool(RpcUtil.namedThreadFactory("grpc-okhttp-%d"));
            default:
                return new ArrayList<>();
        }
    }

    /**
     * The value must be an ExecutorService. shutdown lets tasks already submitted finish but
     * accepts no new ones.
     */
    @Override
    public void close(Object executorService) {
        ((ExecutorService) executorService).shutdown();
    }

    @Override
    public Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
