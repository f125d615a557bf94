/*
 * Sets up the default Realm configuration and writes a copy of the current database to the app's
 * external cache directory. initialize must run first. It stores the context that configureRealm
 * and exportRealm both read, and it installs the default configuration that exportRealm opens.
 */
package app.database.migration;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import logging.Logger;

public class RealmExporter {
    public static Context appContext;
    public static String cacheKey = "";

    private static int schemaVersion = 59;

    public static void initialize(Context context, String cryptoKey) throws Exception {
        RealmExporter.appContext = context;
        RealmExporter.cacheKey = cryptoKey;
        configureRealm();
    }

    private static void configureRealm() {
        try {
            Realm.init(appContext);
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .schemaVersion(schemaVersion)
                    .migration(new StoreRealmMigration())
                    .build();
            Realm.setDefaultConfiguration(config);
            // Opening and closing an instance here makes any needed migration run now, inside the
            // try, so a migration failure reaches the fallback.
            Realm.getInstance(config).close();
        } catch (Exception ex) {
            Logger.logException(ex);
            // Fall back to a configuration without the migration.
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .schemaVersion(schemaVersion)
                    .deleteRealmIfMigrationNeeded()
                    .build();
            Realm.setDefaultConfiguration(config);
            Realm.getInstance(config).close();
        }
    }

    public File exportRealm() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        File exportRealmFile;
        exportRealmFile = new File(appContext.getExternalCacheDir(), "export.realm");
        // delete existed previous one
        exportRealmFile.delete();

        // copy current realm to export realm file location
        try {
            realm.writeCopyTo(exportRealmFile);
        } finally {
            realm.close();
        }
        return exportRealmFile;

    }
}
