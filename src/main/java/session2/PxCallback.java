/*
 * Reports a host's outcome: success, challenge required, or failure.
 */
package session2;

public interface PxCallback {

    void onSuccess(
            PxHost host  
    );

    void onChallengeRequired(
            PxHost host
    );

    void onFailure(
            PxHost host
    );

}
