/*
 * Builds a domain CardImage by copying the entity's type, url and orientation and adding the index
 * and placeholders the caller supplies.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import org.cyralin.sdk.internal.virtualid.domain.model.CardImage
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdCardDesignPlaceholder

/**
 * The placeholders argument may be null and is stored as given.
 */
internal fun CardImageEntity.toCardImage(index: Int, placeholders: List<VirtualIdCardDesignPlaceholder>?): CardImage =
    CardImage(
        type = type,
        url = url,
        orientation = orientation,
        index = index,
        placeholders = placeholders,
    )
