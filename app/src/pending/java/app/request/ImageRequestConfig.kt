/*
 * Holds the settings of an image request as a value. equals compares all fifteen properties, and
 * hashCode folds in the same fifteen in the same order, so equal configs always hash equally.
 */
package app.request

import transform.TransformationList
import sizing.Precision
import sizing.SizeResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace

internal class ImageRequestConfig(
    val context: Context,
    val bitmapConfig: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val sizeResolver: SizeResolver,
    val precision: Precision,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val premultiplied: Boolean,
    val memoryKey: String?,
    val transformations: TransformationList,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any property added to the constructor must also be added here and in hashCode; otherwise
        // configs that differ only in that property would compare equal.
        return other is ImageRequestConfig &&
            context == other.context &&
            bitmapConfig == other.bitmapConfig &&
            colorSpace == other.colorSpace &&
            sizeResolver == other.sizeResolver &&
            precision == other.precision &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            premultiplied == other.premultiplied &&
            memoryKey == other.memoryKey &&
            transformations == other.transformations &&
            tags == other.tags &&
            parameters == other.parameters &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next hash, and Int overflow
        // wraps silently. For example, a result of 2 followed by a hash of 5 gives 31 * 2 + 5 =
        // 67.
        var result = context.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        // A null colorSpace adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + precision.hashCode()
        // On the JVM, Boolean hashes are 1231 for true and 1237 for false.
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultiplied.hashCode()
        result = 31 * result + (memoryKey?.hashCode() ?: 0)
        result = 31 * result + transformations.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
