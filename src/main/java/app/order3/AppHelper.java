/*
 * Static helpers for screens: phone formatting, window setup, a connectivity check, the
 * order-ahead check, post-login navigation and error dialogs. They hold no state apart from the
 * public creditCardType string. showException feeds showError, which only opens a dialog for a
 * live activity.
 */
package app.order3;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.PhoneNumberUtils;
import android.view.Window;
import android.view.WindowManager;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity;

import java.util.Locale;

import logging.Logger;
import app.ui3.ActivityUtils;
import app.ui5.DialogUtils;
import app.ui5.DimensionUtils;
import app.ui5.ErrorMessages;

public class AppHelper
{
    public static String creditCardType = "creditcard";

    /**
     * Format phone number
     */
    public static String formatPhoneNumber(String s_in)
    {
        String formattedString = "";
        if(s_in != null && !s_in.isEmpty())
            formattedString = PhoneNumberUtils.formatNumber(s_in, Locale.getDefault().getCountry());
        return formattedString;
    }

    /**
     * Sets the soft input mode of the activity window
     */
    public static void setupActivityWindow(Activity activity)
    {
        // Any failure, including a null activity, is logged and swallowed, so callers never see an
        // exception from here.
        try
        {
            Window window = activity.getWindow();
            if (window != null)
            {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                DimensionUtils.adjustWindow(activity);
            }
        } catch (Exception ex)
        {
            Logger.logException(ex);
        }
    }

    /**
     * Check the network availability of the device (without internet available status)
     */
    public static boolean isNetworkAvailable(Context ctx)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which is reported as false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Checks if the given store has order ahead feature support
     */
    public static boolean isOrderAheadSupported(Store currentStore)
    {
        return currentStore != null && currentStore.isSupportsOrderAhead();
    }

    /**
     * Opens the screen that follows the login
     */
    public static void navigateAfterLogin(Context context, Boolean isSocialLogin, Boolean isEmailExist)
    {
        // isSocialLogin is unboxed only when the user is logged in, so a null value throws only in
        // that case. A logged-in user goes to the dashboard or, after social login, to profile
        // completion; anyone else goes to the login screen.
        if (DrabeLioApplication.isLoggedIn() && !isSocialLogin)
        {
            ActivityUtils.launchActivity(context, DashboardActivity.class);
        } else if (DrabeLioApplication.isLoggedIn() && isSocialLogin)
        {
            CompleteProfileActivity.launch(context, isEmailExist, false);
        } else
        {
            ActivityUtils.launchActivity(context, LogInActivity.class);
        }
    }

    /**
     * Show message in dialog
     */
    public static void showError(final Activity activity, final String msg)
    {
        // A null or finishing activity can no longer show a dialog, so the message is only logged.
        if (activity != null && !activity.isFinishing())
        {
            DialogUtils.createMessageDialog(activity, msg);
        } else
        {
            Logger.logMessage("Error, Invalid context");
        }
    }

    public static void showException(final Activity activity, final Throwable exception)
    {
        // The throwable is turned into display text first, then shown through showError's activity
        // checks.
        showError(activity, ErrorMessages.getErrorMessage(activity, exception));
    }
}
