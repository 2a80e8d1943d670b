/*
 * An empty public class: no fields, methods or explicit constructors.
 */
package org.cyralin.sdk;

public class SdkPlaceholder {
}
