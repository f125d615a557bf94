/*
 * Mutable holder for one session's settings and runtime data: app id, policy, delegate, queued
 * events, headers, cookies, parameters, pending account requests, flags and a retry count. All
 * fields are public and unsynchronized, so holders share and change them directly.
 */
package session2;

import com.evreren.mobile_sdk.EvreRenDelegate;
import com.evreren.mobile_sdk.main.PXPolicy;

import java.util.ArrayList;
import java.util.HashMap;

import app.density.AccountInfo;
import app.density.SessionCookies;
import app.pinning.AppEvent;

public final class PxState {
    public String appId = "";

    public PXPolicy policy = new PXPolicy(null, null, false, 7, null);

    public EvreRenDelegate delegate;

    public ArrayList<AppEvent> events = new ArrayList<>();

    public HashMap<String, String> headers = new HashMap<>();

    public HashMap<String, String> cookies = new HashMap<>();

    public ArrayList<AccountInfo> pendingRequests = new ArrayList<>();

    public boolean enabled;

    public boolean ready;

    public SessionCookies session;

    public HashMap<String, String> params = new HashMap<>();

    public int retryCount;

}
