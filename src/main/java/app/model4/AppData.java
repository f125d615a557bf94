/*
 * Immutable holder of application and build metadata, all set once in the constructor.
 */
package app.model4;

import com.google.firebase.crashlytics.internal.common.x_2;

public class AppData {
    public final String appId;
    public final String buildVersion;
    public final x_2 deliveryMechanism;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;
    public final String installUuid;
    public final String versionName;
    public final String buildId;
    public final int targetSdk;

    /**
     * The parameters are not in field order. The first goes to appId, the fourth to installUuid
     * and the fifth to deliveryMechanism. The eighth goes to buildId and the ninth to targetSdk.
     * Callers must follow this signature rather than the field list.
     */
    public AppData(String rawKey, String buildVersion, String versionName, String rawKey2, x_2 rawValue, String developmentPlatform,
                   String developmentPlatformVersion, String rawKey3, int rawKey4) {
        this.appId = rawKey;
        this.buildVersion = buildVersion;
        this.versionName = versionName;
        this.installUuid = rawKey2;
        this.deliveryMechanism = rawValue;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
        this.buildId = rawKey3;
        this.targetSdk = rawKey4;
    }
}
