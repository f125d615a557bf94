// Stand-in for the vendor bot-defence SDK's policy settings (com.evreren.mobile_sdk.main.PXPolicy).
// Holds the values it is given; an empty domain set means every domain.
package com.evreren.mobile_sdk.main;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PXPolicy {
    private PXPolicyUrlRequestInterceptionType urlRequestInterceptionType;
    private final Map<String, Set<String>> domainsByAppId;
    private boolean doctorCheckEnabled;
    private int timeoutSeconds;
    private List<String> allowedHeaders;

    public PXPolicy() {
        this(null, null, false, 7, null);
    }

    public PXPolicy(PXPolicyUrlRequestInterceptionType urlRequestInterceptionType, Map<String, Set<String>> domainsByAppId,
                    boolean doctorCheckEnabled, int timeoutSeconds, List<String> allowedHeaders) {
        this.urlRequestInterceptionType = urlRequestInterceptionType != null ? urlRequestInterceptionType : PXPolicyUrlRequestInterceptionType.NONE;
        this.domainsByAppId = domainsByAppId;
        this.doctorCheckEnabled = doctorCheckEnabled;
        this.timeoutSeconds = timeoutSeconds;
        this.allowedHeaders = allowedHeaders;
    }

    public PXPolicyUrlRequestInterceptionType getUrlRequestInterceptionType() {
        return urlRequestInterceptionType;
    }

    public void setUrlRequestInterceptionType(PXPolicyUrlRequestInterceptionType type) {
        urlRequestInterceptionType = type;
    }

    public boolean getDoctorCheckEnabled() {
        return doctorCheckEnabled;
    }

    public void setDoctorCheckEnabled(boolean enabled) {
        doctorCheckEnabled = enabled;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public Set<String> domains(String appId) {
        Set<String> domains = domainsByAppId != null ? domainsByAppId.get(appId) : null;
        return domains != null ? domains : Collections.emptySet();
    }
}
