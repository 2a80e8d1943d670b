/*
 * Tracks whether new coupons are available and merges per-country coupon counts from the server
 * into a Gson-backed file store. One shared instance comes from getOrCreate and fixes both dates
 * when it is built. getNewAvailableCoupon asks the model for counts since the stored check date,
 * merges them into the cached list and writes the result back, while the settings flags record
 * availability and the last check.
 */
package com.cyralin.app.usecase.coupon

import au.com.gridstone.rxstore.RxStore
import au.com.gridstone.rxstore.ValueStore
import au.com.gridstone.rxstore.converters.GsonConverter
import com.google.gson.reflect.TypeToken
import com.cyralin.app.extensions.applyBackgroundSingle
import com.cyralin.app.extensions.merge
import com.cyralin.app.model.cache.NumberOfCouponsCache
import com.cyralin.app.model.entities.Country
import com.cyralin.app.model.entities.CouponCountryModel
import com.cyralin.app.model.preferences.CouponSettings
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.util.mapping.country.CountryMerger
import com.cyralin.app.util.toServerDateString
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.ArrayList
import java.util.Calendar

class CouponManager private constructor(private val countryModel: CouponCountryModel,
                                        private val settings: CouponSettings,
                                        private val preferences: GeneralPreferenceHelper,
                                        private val numberOfCouponsCache: NumberOfCouponsCache) {
  /**
   * Computed once per instance, and the instance is shared, so a process that runs past midnight
   * keeps the earlier day.
   */
  private val todayDate: String = Calendar.getInstance().time.toServerDateString()
  private val lastCheckedDate: String = settings.lastCheck ?: todayDate
  /**
   * Must stay above cachedCountries, whose initializer reads cache during construction, so the
   * store is opened then rather than on first use.
   */
  private val cacheLazy = lazy { RxStore.value<List<Country>>(numberOfCouponsCache.file, GsonConverter(), object : TypeToken<List<Country?>?>() {}.type) }
  val cache: ValueStore<List<Country>>
    get() = cacheLazy.value
  /**
   * An empty store yields an empty list, so the first merge starts from nothing.
   */
  val cachedCountries: Single<List<Country>> = cache.get().toSingle(ArrayList())

  fun getNewAvailableCoupon(): Single<List<Country>> {
    val single = Single.zip(cachedCountries, countryModel.getNumberOfCoupons(lastCheckedDate),
        BiFunction<List<Country>, List<Country>, List<Country>> { first, second ->
          return@BiFunction first.merge(second, CountryMerger())
        }
    )
        .flatMap { cache.observePut(it) }
    return single.applyBackgroundSingle()
  }
  val isCouponsEnabled: Boolean
    get() = settings.isNewCouponAvailable

    fun disableCoupons() {
      settings.isNewCouponAvailable = false
      // Clearing the store means the next getNewAvailableCoupon merges into an empty list.
      cache.clear()
    }

    fun enableCoupons() {
      settings.isNewCouponAvailable = true
    }

    fun saveTodayDate() {
      settings.lastCheck = todayDate
    }

    fun hasNewCoupons(): Boolean {
      // A null lastCheck never equals todayDate, so a signed-in user who has never checked gets
      // true until saveTodayDate runs.
      return preferences.hasCurrentUser() && !settings.lastCheck.equals(todayDate, ignoreCase = true)
    }

    companion object {
        @JvmStatic
        @Synchronized
        fun getOrCreate(model: CouponCountryModel,
                        preferences: CouponSettings,
                        generalPreferenceHelper: GeneralPreferenceHelper,
                        numberOfCouponsCache: NumberOfCouponsCache): CouponManager {
          // Later calls return the first instance and ignore their arguments.
          if (instance == null) {
            instance = CouponManager(model, preferences, generalPreferenceHelper, numberOfCouponsCache)
          }
          return instance!!
        }

    private var instance: CouponManager? = null
  }
}
