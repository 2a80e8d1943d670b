/*
 * Callback helper whose accept and reset do nothing; only getInstance and toString read kind. Kind
 * 5 gives a KeyFactory and any other kind gives a Signature, each from the given provider or from
 * the default lookup when it is null. Kind 0 prints as EmptyConsumer.
 */
package core.functional;

import app.worker.reflect.ObjectResetter;
import crypto.ProviderFactory;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import reactive.ValueConsumer;

public final class SignatureOrKeyFactory implements ValueConsumer, ProviderFactory, ObjectResetter {
    public final int kind;

    public SignatureOrKeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // Preconditions.emptyConsumer is built with kind 0, so it returns a Signature here.
        switch (kind) {
            case 5:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    @Override
    public void reset(Object value) {
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
