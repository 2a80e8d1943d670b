/*
 * Converts image request data into another representation, chosen by the numeric type fixed at
 * construction. Byte arrays become ByteBuffers, and file or schemeless URIs become Files. HttpUrls
 * become strings, and resource ids or name-based android.resource URIs become id-based
 * android.resource URIs. Any other input is parsed as a URI string. A null result means the input
 * does not fit that conversion. Each branch casts data without checking, so a mismatched type
 * throws ClassCastException.
 */
package mapping

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.request.Options
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

internal class SourceMapper(private val type: Int) {

    fun map(data: Any, request: Options): Any? =
        when (type) {
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> (data as Uri).let { uri ->
                uri.takeUnless { it.scheme == ContentResolver.SCHEME_FILE && it.pathSegments.firstOrNull() == "android_asset" }
                    ?.takeIf { it.scheme == null || it.scheme == ContentResolver.SCHEME_FILE }
                    ?.takeIf { (it.path ?: "").contains('/') && it.pathSegments.firstOrNull() != null }
                    ?.let {
                        // A file URI contributes only its path. A schemeless URI such as
                        // /sdcard/a.png is used as a whole string.
                        if (it.scheme == ContentResolver.SCHEME_FILE) {
                            it.path?.let(::File)
                        } else {
                            File(it.toString())
                        }
                    }
            }
            2 -> (data as HttpUrl).toString()
            3 -> {
                val context = request.context
                val resId = (data as Number).toInt() // Assume data is an int.
                try {
                    // The entry name only confirms that the resource exists. An unknown id yields
                    // null instead of a URI.
                    context.resources.getResourceEntryName(resId)
                } catch (_: Resources.NotFoundException) {
                    null
                }?.let { Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + '/' + resId) }
            }
            4 -> (data as Uri)
                .takeIf { it.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE }
                ?.takeIf {
                    !it.authority.isNullOrBlank() && it.pathSegments.size == 2
                }?.let { uri: Uri ->
                    val authority = uri.authority ?: ""
                    val packageManager = request.context.packageManager
                    val resources: Resources = packageManager.getResourcesForApplication(authority)

                    val resourceType = uri.pathSegments[0]
                    val resourceName = uri.pathSegments[1]

                    val id = resources.getIdentifier(resourceName, resourceType, authority)
                    // getIdentifier returns 0 when nothing matches, so an unknown name throws
                    // IllegalStateException here.
                    check(id != 0) { "Invalid android.resource URI: $uri" }
                    Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + authority + '/' + id)
                }
            else -> Uri.parse(data as String)
        }
}
