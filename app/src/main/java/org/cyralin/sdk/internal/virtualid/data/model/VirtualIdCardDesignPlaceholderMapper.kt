/*
 * Converts the decoded placeholder entity into the domain placeholder, carrying over eight fields
 * and dropping the others, such as color, font size, rotation and alignment.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdCardDesignPlaceholder

internal fun VirtualIdCardDesignPlaceholderEntity.toVirtualIdCardDesignPlaceholder() = VirtualIdCardDesignPlaceholder(
    name = name,
    type = type,
    value = value,
    width = width,
    height = height,
    offsetX = offsetX,
    offsetY = offsetY,
    shape = shape
)
