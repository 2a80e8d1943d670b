/*
 * Holds three optional millisecond timeouts, each checked by the shared validator when it is set,
 * and compares instances by their values.
 */
package app.network.client

class TimeoutConfig {
    /**
     * Null means unset; zero or a negative value is rejected with IllegalArgumentException, so 0
     * throws while 1 is accepted.
     */
    var requestTimeoutMs: Long? = null
        set(value) {
            validateTimeout(value)
            field = value
        }

    var socketTimeoutMs: Long? = null
        set(value) {
            validateTimeout(value)
            field = value
        }

    var connectTimeoutMs: Long? = null
        set(value) {
            validateTimeout(value)
            field = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a TimeoutConfig.
        if (other == null || javaClass != other.javaClass) return false
        other as TimeoutConfig
        if (requestTimeoutMs != other.requestTimeoutMs) return false
        if (socketTimeoutMs != other.socketTimeoutMs) return false
        if (connectTimeoutMs != other.connectTimeoutMs) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields with multiplier 31, counting null as 0, so configs that are
        // equal also hash equally.
        var result = requestTimeoutMs?.hashCode() ?: 0
        result = 31 * result + (socketTimeoutMs?.hashCode() ?: 0)
        result = 31 * result + (connectTimeoutMs?.hashCode() ?: 0)
        return result
    }

    companion object {
        init {
            check("TimeoutConfiguration".isNotEmpty()) { "Name can't be blank" }
        }

        fun validateTimeout(value: Long?) {
            if (value != null) {
                require(value > 0L) {
                    "Only positive timeout values are allowed, for infinite timeout use HttpTimeout.INFINITE_TIMEOUT_MS"
                }
            }
        }
    }
}
