/*
 * Names a plain String as the type for translation data.
 */
package org.cyralin.sdk.discount.model

typealias Translations = String
