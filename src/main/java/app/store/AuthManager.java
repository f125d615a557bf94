/*
 * Keeps sign-in state for the app as a single instance set up once by initialize. It answers user,
 * token and delivery address requests through the session and the address repository. When it is
 * built, it subscribes to the user observable from the session. Each time a user that had data
 * turns into one without data, it runs logout, which clears the other store managers one after
 * another.
 */
package app.store;

import com.seltatix.DrabeLioCoreSDK.Errors.UserNotAuthenticated;

import app.account.DeliveryAddressRepository;
import app.account.UserSession;
import logging.Logger;
import resource.Resource;
import app.user.UserRepository;
import app.drabelio.model.DeliveryAddress;
import app.drabelio.model.UserProfile;

import java.util.List;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Deprecated
public class AuthManager {
    /**
     * Stays null until initialize runs, so getInstance returns null before then.
     */
    private static AuthManager instance;

    private String userIdentifier = "";
    private String accessToken;
    private UserSession authSource;
    private DeliveryAddressRepository deliveryAddressRepository;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private UserSession pendingUser = null;

    private AuthManager (UserSession authSource, DeliveryAddressRepository deliveryAddressRepository) {
        this.authSource = authSource;
        this.deliveryAddressRepository = deliveryAddressRepository;
        // The subscription starts here, so sign-out detection is active as soon as initialize
        // creates the instance.
        observeAuthState();
    }

    public static void initialize (UserSession authSource, DeliveryAddressRepository deliveryAddressRepository, String userIdentifier) throws Exception {
        // A second call keeps the first instance and ignores all three new arguments, including
        // userIdentifier.
        if (instance != null) {
            Logger.warn("Instance is already initialized");
            return;
        }

        instance = new AuthManager(authSource, deliveryAddressRepository);
        instance.userIdentifier = userIdentifier;
    }

    public static AuthManager getInstance () {
        return instance;
    }

    public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {
        deliveryAddressRepository.removeDeliveryAddress(deliveryAddress);
    }

    public List<DeliveryAddress> getDeliveryAddresses () throws Exception {
        return deliveryAddressRepository.getDeliveryAddresses();
    }

    /**
     * Returns null instead of throwing when nobody is signed in.
     */
    public UserProfile getCurrentUser() {
        if (authSource.isSignedIn()) {
            return authSource.getUserProperties();
        }
        else {
            return null;
        }
    }

    /**
     * Throws UserNotAuthenticated when signed out; otherwise returns whatever setToken stored
     * last, which is null if it was never called.
     */
    public String getToken (String identifier) throws Exception {
        requireAuthentication();

        return accessToken;
    }

    /**
     * Signs the user out of the session; the auth-state observer then runs the cleanup.
     */
    public void signOut() {
        authSource.signOut();
    }

    public boolean isAuthenticated () {
        return authSource.isSignedIn();
    }

    public void setToken(String authToken){
         this.accessToken=authToken;
    }

    private void requireAuthentication () throws Exception {
        if (!isAuthenticated()) throw new UserNotAuthenticated();
    }

    // Observe auth state
    private void onLoggedOut(Boolean newValue){
        if(newValue){
            logout();
        }
    }

    private void observeAuthState(){
        // authSource must also implement UserRepository, or this cast throws ClassCastException
        // while the constructor runs.
        subscriptions.add(((UserRepository)authSource).observeUser()
                .observeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
                .flatMap(new rx.functions.Func1<Resource<UserProfile>, rx.Observable<Boolean>>() {
                    // Holds the last emitted value; it is read and written only on the
                    // single-thread executor chosen above, so emissions are compared in order.
                    private Resource<UserProfile> previous = null;

                    // Emits true only when a user with data turns into one without
                    @Override
                    public rx.Observable<Boolean> call(Resource<UserProfile> value) {
                        Resource<UserProfile> old = previous;
                        previous = value;

                        // The first emission never signs out because old is null; for example,
                        // data then no data emits TRUE, while no data then no data emits nothing.
                        if(old != null && old.hasData() && !previous.hasData()){
                            return rx.Observable.just(Boolean.TRUE);
                        }
                        return rx.Observable.empty();
                    }
                })
                .observeOn(Schedulers.computation())
                .subscribe(newValue -> {
                    // Runs on the computation scheduler, so logout never blocks the executor that
                    // tracks user changes.
                    onLoggedOut(newValue);
                }));

    }

    //region CleanUp methods
    private void logout() {
        // Each step logs its failure and goes on with the next one.
        try { ConfigHolder.refreshAll(); } catch (Exception e) { Logger.error(e); }
        // Each cleanup step reaches its manager through getInstance; a manager that was never
        // initialized makes that step throw, and the throw is only logged.
        try { ItemCountManager.refresh(); } catch (Exception e) { Logger.error(e); }

        try { SyncManager.getInstance().refresh(); } catch (Exception e) { Logger.error(e); }
        try { StoreManager.getInstance().clearCache(); } catch (Exception e) { Logger.error(e); }

        try { AppSession.getInstance().clear(); } catch (Exception e) { Logger.error(e); }

        try { FavoriteOrderService.getInstance().clearAll(); } catch (Exception e) { Logger.error(e); }

          try { Menu2.getInstance().reset(); } catch (Exception e) { Logger.error(e); }

    }
    //endregion
}
