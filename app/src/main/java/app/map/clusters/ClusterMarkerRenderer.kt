/*
 * Renders clustered and single map locations as Google Maps marker bitmaps. Groups of two or more
 * are drawn from an inflated layout through one IconGenerator, labelled with the bucket text and
 * cached per bucket. Single locations are drawn through a second IconGenerator whose content is an
 * ImageView sized 46 by 58 dp. The drawable for the item's category and selection state is put
 * into that view, rendered, and cached in one of two maps. No cache is ever cleared, so each
 * bucket, and each category and selection pair, is drawn at most once per renderer.
 */
package app.map.clusters

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import cz.mitalor.app.R
import cz.mitalor.core.ui.domain.model.Category
import cz.mitalor.feature.map.domain.model.MapLocation
import kotlin.math.roundToInt

class ClusterMarkerRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MapLocation>
) : DefaultClusterRenderer<MapLocation>(context, map, clusterManager) {

    private val clusterIconGenerator = IconGenerator(context)
    /**
     * Keyed by bucket rather than exact size, so clusters that fall in the same bucket share one
     * bitmap.
     */
    private val clusterIconCache = SparseArray<BitmapDescriptor>()
    private val singleIconGenerator = IconGenerator(context)
    /**
     * Holds unselected icons; the map below holds selected ones, so there are at most two bitmaps
     * per category.
     */
    private val categoryIconCache = mutableMapOf<Category, BitmapDescriptor>()
    private val selectedCategoryIconCache = mutableMapOf<Category, BitmapDescriptor>()
    /**
     * The view inside singleIconGenerator; getIconForLocation changes its drawable before each
     * render.
     */
    private val iconImageView: ImageView

    init {
        // Density converts the dp sizes below to pixels, e.g. 46 dp at density 2.0 becomes 92 px.
        val scale = context.resources.displayMetrics.density
        // A transparent background replaces the generator's default background so only the content
        // view appears in the bitmap.
        val transparent = ColorDrawable(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )

        val clusterIconLayout = LayoutInflater.from(context)
            .inflate(R.layout.cluster_clusters_layout, null)
        clusterIconGenerator.setContentView(clusterIconLayout)
        clusterIconGenerator.setBackground(transparent)

        val clusterIconContainer = ImageView(context)
        val clusterIconWidth = (46 * scale).roundToInt()
        // Rounded to whole pixels, e.g. 58 dp at density 1.5 gives 87 px.
        val clusterIconHeight = (58 * scale).roundToInt()
        clusterIconContainer.layoutParams =
            ViewGroup.LayoutParams(
                clusterIconWidth,
                clusterIconHeight
            )
        singleIconGenerator.setContentView(clusterIconContainer)
        singleIconGenerator.setBackground(transparent)
        // The same ImageView instance is kept so a later setImageResource changes what
        // singleIconGenerator draws.
        iconImageView = clusterIconContainer
    }

    override fun getDescriptorForCluster(cluster: Cluster<MapLocation>): BitmapDescriptor {
        // DefaultClusterRenderer groups sizes into buckets, e.g. clusters of 12 and 15 both map to
        // bucket 10, while sizes below the first bucket stay as they are.
        val clusterSize = getBucket(cluster)
        // Cluster icons are cached per bucket
        return clusterIconCache.get(clusterSize) ?: run {
            val text = getClusterText(clusterSize)
            BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(text))
                .also { clusterIconCache.put(clusterSize, it) }
        }
    }

    override fun onBeforeClusterItemRendered(item: MapLocation, markerOptions: MarkerOptions) {
        // Sets the icon before the marker is first added to the map.
        markerOptions.icon(getIconForLocation(item))
    }

    override fun onClusterItemUpdated(item: MapLocation, marker: Marker) {
        // Runs for an existing marker whose item changed, so a toggled selection swaps the icon
        // for the cached one of the new state.
        marker.setIcon(getIconForLocation(item))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<MapLocation>): Boolean {
        // Any group of two or more is drawn as a cluster, and a lone location as its own marker.
        return cluster.size > 1
    }

    private fun getIconForLocation(
        item: MapLocation
    ): BitmapDescriptor {
        val isSelected = item.isSelected
        val unselectedCache = categoryIconCache
        val selectedCache = selectedCategoryIconCache
        // Selection state chooses the cache, so a selected and an unselected marker of one
        // category never share a bitmap.
        var descriptor = if (isSelected) {
            selectedCache[item.category]
        } else {
            unselectedCache[item.category]
        }

        if (descriptor == null) {
            // The when is exhaustive over Category, so a new enum value needs its own branch here
            // before the code compiles.
            val resource = when (item.category) {
                Category.ACCOMMODATION -> {
                    if (isSelected) {
                        R.drawable.ic_marker_accommodation_selected
                    } else {
                        R.drawable.ic_marker_accommodation
                    }
                }
                Category.FOOD_AND_DRINK -> {
                    if (isSelected) {
                        R.drawable.ic_marker_food_and_drinc_selected
                    } else {
                        R.drawable.ic_marker_food_and_drinc
                    }
                }
                Category.CULTURE -> {
                    if (isSelected) {
                        R.drawable.ic_marker_culture_selected
                    } else {
                        R.drawable.ic_marker_culture
                    }
                }
                Category.ENTERTAINMENT -> {
                    if (isSelected) {
                        R.drawable.ic_marker_entertainment_selected
                    } else {
                        R.drawable.ic_marker_entertainment
                    }
                }
                Category.SERVICES -> {
                    if (isSelected) {
                        R.drawable.ic_marker_services_selected
                    } else {
                        R.drawable.ic_marker_services
                    }
                }
                Category.SHOPPING -> {
                    if (isSelected) {
                        R.drawable.ic_marker_shopping_selected
                    } else {
                        R.drawable.ic_marker_shopping
                    }
                }
                Category.SPORTS -> {
                    if (isSelected) {
                        R.drawable.ic_marker_sports_selected
                    } else {
                        R.drawable.ic_marker_sports
                    }
                }
                Category.STUDY -> {
                    if (isSelected) {
                        R.drawable.ic_marker_study_selected
                    } else {
                        R.drawable.ic_marker_study
                    }
                }
                Category.TRAVEL -> {
                    if (isSelected) {
                        R.drawable.ic_marker_travel_selected
                    } else {
                        R.drawable.ic_marker_travel
                    }
                }
                Category.OTHERS -> {
                    if (isSelected) {
                        R.drawable.ic_marker_others_selected
                    } else {
                        R.drawable.ic_marker_others
                    }
                }
            }
            // Must come before makeIcon, because the generator renders whatever image the shared
            // view holds at that moment.
            iconImageView.setImageResource(resource)
            descriptor = BitmapDescriptorFactory.fromBitmap(singleIconGenerator.makeIcon())
            // Stores into the same cache the lookup used, keyed by the item's category.
            if (isSelected) {
                selectedCache[item.category] = descriptor
            } else {
                unselectedCache[item.category] = descriptor
            }
        }
        // The descriptor is non-null here, either from a cache or freshly drawn.
        return descriptor
    }
}
