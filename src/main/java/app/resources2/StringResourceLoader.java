/*
 * Collects the string resources whose R field names contain "define_font_". It finds an R$string
 * class by trying the context's package and then each parent package, and reads that class's
 * public fields. Each matching field name is resolved to its string value through the context's
 * resources. If no R class is found, the result is an empty array.
 */
package app.resources2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class StringResourceLoader {

    // Walks up the package name until an R$string class is found.
    private static Class findResourceClass(String rootPkgName) {
        // For a package a.b.c it tries a.b.c.R$string, then a.b.R$string, then a.R$string. Once no
        // dot remains the name becomes empty, the loop ends and null is returned.
        String pkgName = rootPkgName;
        do {
            try {
                return Class.forName(pkgName + ".R$string");
            } catch (ClassNotFoundException ignored) {
                String newPkgName = "";
                if (pkgName.contains(".")) {
                    newPkgName = pkgName.substring(0, pkgName.lastIndexOf('.'));
                }
                pkgName = newPkgName;
            }
        } while (!TextUtils.isEmpty(pkgName));

        return null;
    }

    private static String getStringResource(Context ctx, String aString) {
        final String packageName = ctx.getPackageName();
        final Resources res = ctx.getResources();
        // The name is resolved against the context's own package, whichever package the R class
        // came from. A zero identifier means no such string and gives an empty string rather than
        // an exception.
        final int resId = res.getIdentifier(aString, "string", packageName);
        if (0 == resId) {
            return "";
        } else {
            return ctx.getString(resId);
        }
    }

    private static String[] collectFontNames(Context ctx, Field[] fields) {
        ArrayList<String> result = new ArrayList();
        for (Field f : fields) {
            if (f.getName().contains("define_font_")) {
                result.add(getStringResource(ctx, f.getName()));
            }
        }
        // Result order follows the order getFields returned, which the reflection API does not
        // guarantee.
        return result.toArray(new String[result.size()]);
    }


    public static String[] getFontStrings(Context ctx) {
        Class R_String = findResourceClass(ctx.getPackageName());
        if (null != R_String) {
            final Field[] declaredFields = R_String.getFields();
            return collectFontNames(ctx, declaredFields);
        }
        return new String[0];
    }
}
