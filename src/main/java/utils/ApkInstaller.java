/*
 * Builds a content URI for the APK path and starts an ACTION_VIEW intent typed as an Android
 * package archive, which the system installer answers.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands an APK file to the package installer through the app's FileProvider (res/xml/sm_file_paths).
 */
public abstract class ApkInstaller {
    public static void install(Context context, String path) {
        // The authority is the package name plus .fileprovider; getUriForFile throws
        // IllegalArgumentException if no matching provider covers the file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start it; the read grant lets the installer open
        // the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
