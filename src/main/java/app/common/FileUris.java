package app.common;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUris {

    /**
     * A content uri through the app's FileProvider (authority: package name + ".fileprovider"), so
     * other apps can read the shared file.
     */
    public static Uri getUriForFile(Context context, File file) {
        // The file must lie under a path configured for this provider, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
