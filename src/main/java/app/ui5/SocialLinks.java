/*
 * Opens Facebook, Instagram or Twitter profile pages, preferring the installed app and falling
 * back to a web URL. Whether the app is present is tested either with PackageManager lookups or by
 * catching ActivityNotFoundException. The chosen intent is started through
 * ActivityUtils.startIntent.
 */
package app.ui5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.ui3.ActivityUtils;

public class SocialLinks {

    private static String buildFacebookUrl(Activity ctx, String pageId, String pageName) {
        PackageManager packageManager = ctx.getPackageManager();
        String facebookUrl = "https://m.facebook.com/" + pageName;
        String facebookUrlScheme = "fb://page/"+pageId;
        String facewebmodalUrl = "fb://facewebmodal/f?href="+facebookUrl;
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return facewebmodalUrl;
            } else { //older versions of fb app
                return facebookUrlScheme;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl; //normal web url
        }
    }

    public static void openFacebook(Activity ctx, String pageId, String pageName){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(buildFacebookUrl(ctx, pageId, pageName)));
        try {
            ActivityUtils.startIntent(ctx, intent);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the chosen app link, this retries with the plain web page.
            intent.setData(Uri.parse("https://m.facebook.com/"+pageName));
            ActivityUtils.startIntent(ctx, intent);
        }
    }

    public static void openInstagram(Activity ctx, String username) {
        String url = "http://instagram.com/_u/"+username;
        String urlOnWeb = "http://instagram.com/"+username;
        Uri uri = Uri.parse(url);
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
        instagramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Limiting the intent to the Instagram package means no activity matches when the app is
        // absent, and the catch then opens the web profile.
        instagramIntent.setPackage("com.instagram.android");
        try
        {
            ActivityUtils.startIntent(ctx, instagramIntent);
        }
        catch (ActivityNotFoundException e)
        {
            ActivityUtils.startIntent(ctx, new Intent(Intent.ACTION_VIEW,Uri.parse(urlOnWeb)));
        }
    }
    public static void openTwitter(Activity ctx, String username) {
        Intent intent;
        String url = "twitter://user?screen_name="+username;
        String urlOnWeb = "https://twitter.com/"+username;
        // Any exception from the package lookup, not only a missing package, selects the web URL.
        try {
            // get the Twitter app if possible
            ctx.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }catch (Exception e) {
            // no Twitter app, revert to browser
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlOnWeb));
        }
        ActivityUtils.startIntent(ctx, intent);
    }

}
