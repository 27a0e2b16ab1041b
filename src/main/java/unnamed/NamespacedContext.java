/*
 * Wraps a context so that databases, files and caches resolve inside a named subdirectory of the
 * base locations, and shared preference names carry a prefix. Both database open methods go
 * through getDatabasePath, so every database opened through this context is placed in that
 * subdirectory.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import java.io.File;

class NamespacedContext extends ContextWrapper {

    private final String prefix;
    private final String subdirectory;

    public NamespacedContext(Context base, String prefix, String subdirectory) {
        super(base);
        this.prefix = prefix;
        this.subdirectory = subdirectory;
    }

    @Override
    public File getDatabasePath(String name) {
        // With subdirectory "s", name "a.db" and D as the parent of the base path, the result is
        // D/s/a.db. mkdirs creates D/s so the open calls below can create the file.
        final File dbDir = new File(super.getDatabasePath(name).getParentFile(), subdirectory);
        dbDir.mkdirs();
        return new File(dbDir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(
            String name,
            int mode,
            SQLiteDatabase.CursorFactory factory) {
        // The mode argument is not passed on; only the redirected path and the factory are used.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public SQLiteDatabase openOrCreateDatabase(
            String name,
            int mode,
            SQLiteDatabase.CursorFactory factory,
            DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }

    @Override
    public File getFilesDir() {
        // Unlike getDatabasePath, these directory overrides do not create the subdirectory.
        return new File(super.getFilesDir(), subdirectory);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public File getExternalFilesDir(String type) {
        return new File(super.getExternalFilesDir(type), subdirectory);
    }

    @Override
    public File getCacheDir() {
        return new File(super.getCacheDir(), subdirectory);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public File getExternalCacheDir() {
        return new File(super.getExternalCacheDir(), subdirectory);
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // With prefix "p" and name "settings", this opens the preferences named "p:settings".
        return super.getSharedPreferences(prefix + ":" + name, mode);
    }

}
