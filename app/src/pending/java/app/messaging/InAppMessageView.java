/*
 * Base whose three Object fields carry one of three unrelated payloads, chosen by the constructor
 * that ran and recorded in kind. Kind 0 holds a name resolver, a type table and source info. Kind
 * 1 holds a Firebase In-App Messaging display config, a layout inflater and a message. Kind 2
 * holds a class and a map of primitive factories keyed by primitive class. The getters that cast
 * these fields work only for their own kind. Static helpers apply hex colours to views, and
 * toString adds getClassId only for kind 0.
 */
package app.messaging;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.google.firebase.inappmessaging.model.InAppMessage;

import app.members.SourceInfo;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.layout.LayoutConfig;

import app.cluster.ClusterAlgorithm;

import app.clicks.ActionListener;
import app.display.DisplayConfig;
import app.display.DisplayLog;
import app.drawables.DrawableTint;
import app.keys.PrimitiveFactory;
import app.names.QualifiedName;
import app.resolution.NameResolver;
import app.tables.TypeTable;

public abstract class InAppMessageView {
    public final Object context;
    public final Object details;
    public final Object payload;
    /**
     * Set once per constructor: 0, 1 or 2. Only toString reads it here.
     */
    public final int kind;

    public InAppMessageView(NameResolver resolver, TypeTable uri, SourceInfo path) {
        this.kind = 0;
        this.payload = resolver;
        this.details = uri;
        this.context = path;
    }

    public InAppMessageView(DisplayConfig config, LayoutInflater inflater, InAppMessage message) {
        this.kind = 1;
        this.details = config;
        this.context = inflater;
        this.payload = message;
    }

    /**
     * Kind 2: payload holds cls, context holds a class and details holds the factory map.
     */
    public InAppMessageView(Class cls, PrimitiveFactory[] factories) {
        this.kind = 2;
        this.payload = cls;
        HashMap primitiveMap = new HashMap();
        for (PrimitiveFactory factory : factories) {
            // A second factory for the same primitive class throws IllegalArgumentException, so
            // each class maps to exactly one factory.
            if (primitiveMap.containsKey(factory.primitiveClass)) {
                throw new IllegalArgumentException(
                        "KeyTypeManager constructed with duplicate factories for primitive "
                                + factory.primitiveClass.getCanonicalName());
            }
            primitiveMap.put(factory.primitiveClass, factory);
        }
        // Example: with factories for A and then B, context is A. With an empty array it is
        // Void.class and the map is empty.
        this.context = factories.length > 0 ? factories[0].primitiveClass : Void.class;
        // The map is built locally and only kept through this unmodifiable wrapper, so
        // getPrimitive sees exactly the factories given here.
        this.details = Collections.unmodifiableMap(primitiveMap);
    }

    /**
     * Does nothing for a null group or a null or empty string. A string that Color.parseColor
     * rejects is logged through DisplayLog, and the background stays as it was.
     */
    public static void applyBackgroundColor(ViewGroup viewGroup, String str) {
        if (viewGroup == null || TextUtils.isEmpty(str)) {
            return;
        }
        try {
            viewGroup.setBackgroundColor(Color.parseColor(str));
        } catch (IllegalArgumentException e) {
            DisplayLog.error("Error parsing background color: " + e.toString() + " color: " + str);
        }
    }

    /**
     * Tints the button's existing background drawable with the button colour and sets it back. A
     * bad button colour is only logged. The text colour is parsed outside the try, so a bad text
     * colour throws IllegalArgumentException after the text has already been set.
     */
    public static void applyButtonColors(Button button, com.google.firebase.inappmessaging.model.Button button2) {
        String hexColor = button2.getText().getHexColor();
        String hexColor2 = button2.getButtonHexColor();
        try {
            Drawable background = button.getBackground();
            DrawableTint.setTint(background, Color.parseColor(hexColor2));
            button.setBackground(background);
        } catch (IllegalArgumentException e) {
            DisplayLog.error("Error parsing background color: " + e.toString());
        }
        button.setText(button2.getText().getText());
        button.setTextColor(Color.parseColor(hexColor));
    }

    public abstract QualifiedName getClassId();

    /**
     * Defaults: view type 1 and no click listener.
     */
    public int getViewType() {
        return 1;
    }

    /**
     * Meant for kind 1 only, where details holds the DisplayConfig. For kind 2, details holds the
     * unmodifiable factory map.
     */
    public DisplayConfig getDetails() {
        return (DisplayConfig) this.details;
    }

    public abstract View createView();

    public View.OnClickListener getClickListener() {
        return null;
    }

    public abstract ImageView getImageView();

    public abstract String getTitle();

    /**
     * Looks the class up in the kind 2 factory map and hands the serialized key to that factory. A
     * class with no factory throws IllegalArgumentException, and anything the factory throws
     * passes through.
     */
    public Object getPrimitive(com.google.crypto.tink.shaded.protobuf.a_2 serializedKey, Class primitiveClass)
            throws GeneralSecurityException {
        PrimitiveFactory primitiveFactory = (PrimitiveFactory) ((Map) this.details).get(primitiveClass);
        if (primitiveFactory != null) {
            return primitiveFactory.create(serializedKey);
        }
        throw new IllegalArgumentException(
                "Requested primitive class " + primitiveClass.getCanonicalName() + " not supported.");
    }

    public abstract ViewGroup getContainer();

    public abstract ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(HashMap map,
            ActionListener listener);

    public abstract ClusterAlgorithm getImageData();

    public abstract LayoutConfig getLayout();

    public abstract com.google.crypto.tink.shaded.protobuf.a_2 parseKey(com.google.crypto.tink.shaded.protobuf.h_2 bytes)
            throws com.google.crypto.tink.shaded.protobuf.B_2;

    public abstract void validateKey(com.google.crypto.tink.shaded.protobuf.a_2 serializedProto) throws GeneralSecurityException;

    @Override
    public String toString() {
        // Kind 0 prints the simple class name, a colon and getClassId. Every other kind falls back
        // to Object.toString.
        switch (this.kind) {
            case 0:
                return getClass().getSimpleName() + ": " + getClassId();
            default:
                return super.toString();
        }
    }
}
