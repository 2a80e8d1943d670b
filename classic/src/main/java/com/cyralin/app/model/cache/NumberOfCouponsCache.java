/*
 * Disk cache backed by the file number-of-coupons, which FileUtils.getFile resolves from the given
 * context.
 */
package com.cyralin.app.model.cache;

import android.content.Context;

import com.cyralin.app.util.FileUtils;

public class NumberOfCouponsCache extends FileDiskCache {

    public NumberOfCouponsCache(Context context) {
        super(FileUtils.getFile(context, "number-of-coupons"));
    }
}
