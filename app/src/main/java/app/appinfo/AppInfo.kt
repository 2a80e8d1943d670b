/*
 * Holds device fields and renders them alongside fixed build values. Equality compares the four
 * constructor properties, and hashCode and toString mix constants with those same properties, so
 * equal records hash alike.
 */
package app.appinfo

data class AppInfo(
    val manufacturer: String,
    val model: String,
    val platformReleaseVersion: String,
    val platformApi: Int,
) {
    /** The SDK's environment: the build's flavour. */
    val sdkEnvironment: String get() = "prod"

    /**
     * Starts from a constant seed, then adds each property and multiplies by 31, with Int overflow
     * wrapping. platformApi is added last, so records differing only by API 33 versus 34 hash
     * exactly 1 apart.
     */
    override fun hashCode(): Int {
        // The seed folds in the hashes of the fixed build values.
        var result = (((7160002.hashCode() - 1484334622) * 31 + 3449687) * 31 - 649159228) * 31
        result = (result + false.hashCode()) * 31
        result = (result + false.hashCode()) * 31
        result = ((true.hashCode() + result) * 31 + 1090594823) * 31
        result = (result + manufacturer.hashCode()) * 31
        result = (result + model.hashCode()) * 31
        result = (result + platformReleaseVersion.hashCode()) * 31
        return platformApi.hashCode() + result
    }

    override fun toString(): String {
        // Only the last four entries vary; the rest are literals.
        return "AppInfo(" +
                "applicationId=com.example.cardapp, " +
                "versionName=7.16.0, " +
                "versionCode=7160002, " +
                "flavour=prod, " +
                "baseUrl=https://backend.example/api/, " +
                "debug=false, " +
                "logs=false, " +
                "reportCrashes=true, " +
                "buildType=release, " +
                "manufacturer=$manufacturer, " +
                "model=$model, " +
                "platformReleaseVersion=$platformReleaseVersion, " +
                "platformApi=$platformApi" +
                ")"
    }
}
