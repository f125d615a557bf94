package app.storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class PackageUtils {

    /**
     * Checks whether any of the given packages is installed.
     *
     * @param ctx   the context
     * @param aList a list of package names
     * @return true if any of the package names is installed; false if either parameter is null
     */
    public static boolean isAnyPackageInstalled(Context ctx, List<String> aList) {
        if (ctx == null || aList == null) {
            return false;
        }

        PackageManager pkgMan = ctx.getPackageManager();
        boolean isInstalled   = false;

        // Every name is checked even after a match. One installed package is enough for true.
        for (String packageName : aList) {
            try {
                // Flag 0 requests no extra package data, since only presence matters.
                pkgMan.getPackageInfo(packageName, 0);

                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                // do nothing
            }
        }

        return isInstalled;
    }

    public static boolean canResolveIntent(PackageManager packageManager, Intent intent) {
        List<ResolveInfo> list = packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // Only activities matching with MATCH_DEFAULT_ONLY count. A null list is treated as no
        // match.
        return list != null && list.size() > 0;
    }

}
