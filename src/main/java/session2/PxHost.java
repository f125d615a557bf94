/*
 * A network client and uploader that exposes its shared PxState.
 */
package session2;

import app.fetch.NetworkClient;
import app.fetch.Uploader;

public interface PxHost extends NetworkClient, Uploader {

    PxState getState();
}
