/*
 * Creates twelve extension descriptors once at class load and lets callers add all of them to an
 * ExtensionRegistry. DescriptorFactory makes each one from a DEFAULT instance, a number, a
 * FieldType and a class. Two of them use newExtensionWithDefault, which takes one extra argument.
 * registerAll reads the static fields, so class initialisation has finished and none is null when
 * they are added.
 */
package app.proto;

import descriptors.Descriptor;
import descriptors.Enumeration;
import descriptors.EnumType;
import descriptors.Field;
import descriptors.Method;
import descriptors.MessageType;
import descriptors.Options;
import descriptors.ScreenOverlay;
import descriptors.Service;
import descriptors.Syntax;
import descriptors.Target;

import extensions.DescriptorFactory;
import extensions.ExtensionDescriptor;
import extensions.ExtensionRegistry;
import extensions.FieldType;

public abstract class ExtensionDescriptors {
    public static final ExtensionDescriptor detailsExtension;
    public static final ExtensionDescriptor errorExtension;
    public static final ExtensionDescriptor eventExtension;
    public static final ExtensionDescriptor headerExtension;
    public static final ExtensionDescriptor metadataExtension;
    public static final ExtensionDescriptor payloadExtension;
    public static final ExtensionDescriptor requestExtension;
    public static final ExtensionDescriptor responseExtension;
    public static final ExtensionDescriptor retryCountExtension;
    public static final ExtensionDescriptor sessionExtension;
    public static final ExtensionDescriptor statusExtension;
    public static final ExtensionDescriptor timeoutExtension;

    static {
        // The only INT32 descriptor, with 0 as its extra argument and Integer as its class; every
        // other descriptor uses MESSAGE.
        retryCountExtension = DescriptorFactory.newExtensionWithDefault(ScreenOverlay.DEFAULT, 0, null, 151, FieldType.INT32, Integer.class);
        Target target = Target.DEFAULT;
        // options and fieldKind are reused by the calls below, so every descriptor except
        // retryCount and metadata passes Options.DEFAULT and Options.class.
        Options options = Options.DEFAULT;
        int i = 150;
        FieldType fieldKind = FieldType.MESSAGE;
        requestExtension = DescriptorFactory.newExtension(target, options, i, fieldKind, Options.class);
        responseExtension = DescriptorFactory.newExtension(Descriptor.DEFAULT, options, 150, fieldKind, Options.class);
        eventExtension = DescriptorFactory.newExtension(Field.DEFAULT, options, 150, fieldKind, Options.class);
        // The four descriptors on MessageType.DEFAULT take 150, 152, 153 and 151. Every other
        // descriptor numbered 150 has its own DEFAULT instance, so no two share both instance and
        // number.
        MessageType messageType = MessageType.DEFAULT;
        sessionExtension = DescriptorFactory.newExtension(messageType, options, 150, fieldKind, Options.class);
        headerExtension = DescriptorFactory.newExtension(messageType, options, 152, fieldKind, Options.class);
        payloadExtension = DescriptorFactory.newExtension(messageType, options, 153, fieldKind, Options.class);
        // Passes Syntax.DEFAULT twice and uses Syntax as its class instead of Options.
        metadataExtension = DescriptorFactory.newExtensionWithDefault(messageType, Syntax.DEFAULT, Syntax.DEFAULT, 151, fieldKind, Syntax.class);
        statusExtension = DescriptorFactory.newExtension(Method.DEFAULT, options, 150, fieldKind, Options.class);
        timeoutExtension = DescriptorFactory.newExtension(Service.DEFAULT, options, 150, fieldKind, Options.class);
        errorExtension = DescriptorFactory.newExtension(Enumeration.DEFAULT, options, 150, fieldKind, Options.class);
        detailsExtension = DescriptorFactory.newExtension(EnumType.DEFAULT, options, 150, fieldKind, Options.class);
    }

    /**
     * Adds the twelve descriptors in the same order they are created.
     */
    public static void registerAll(ExtensionRegistry extensionRegistry) {
        extensionRegistry.add(retryCountExtension);
        extensionRegistry.add(requestExtension);
        extensionRegistry.add(responseExtension);
        extensionRegistry.add(eventExtension);
        extensionRegistry.add(sessionExtension);
        extensionRegistry.add(headerExtension);
        extensionRegistry.add(payloadExtension);
        extensionRegistry.add(metadataExtension);
        extensionRegistry.add(statusExtension);
        extensionRegistry.add(timeoutExtension);
        extensionRegistry.add(errorExtension);
        extensionRegistry.add(detailsExtension);
    }
}
