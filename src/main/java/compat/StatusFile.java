/*
 * Wraps a DocumentFile for a folder granted through the system picker and forwards existence,
 * read, type and name queries to it unchanged. fromUri is the only way to build one from a URI: it
 * decides whether the URI names a whole tree or a single document and calls the matching
 * DocumentFile factory. listFiles wraps each child in the same way.
 */
package compat;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

/**
 * A thin view of androidx's DocumentFile (whose constructor is package-private, so it cannot be
 * extended here) for the status folders granted through the system's folder picker: the tree URI
 * itself, or one document under it. {@link #uri} is the document's URI.
 */
public final class StatusFile {
    public final DocumentFile file;
    public final Uri uri;

    private StatusFile(DocumentFile file) {
        this.file = file;
        // The URI is read once here, and getUri returns this stored value afterward without asking
        // the DocumentFile again.
        this.uri = file.getUri();
    }

    /**
     * A tree URI (as stored after the folder pick) gives its top folder, any other URI the single
     * document it names. Null when the URI cannot be read as a document.
     */
    public static StatusFile fromUri(Context context, Uri uri) {
        // A null result from either factory means no wrapper is built, so callers must handle
        // null.
        DocumentFile file = isTreeUri(uri) ? DocumentFile.fromTreeUri(context, uri) : DocumentFile.fromSingleUri(context, uri);
        return file == null ? null : new StatusFile(file);
    }

    private static boolean isTreeUri(Uri uri) {
        // From API 24 the platform's tree test is used; older releases fall back to a check on the
        // path.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            return DocumentsContract.isTreeUri(uri);
        }
        java.util.List<String> segments = uri.getPathSegments();
        // The path segments are checked instead. For example, a path of /tree/abc gives ["tree",
        // "abc"], which counts as a tree; /document/abc does not, and /tree alone fails the size
        // check.
        return segments.size() >= 2 && "tree".equals(segments.get(0));
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean canRead() {
        return file.canRead();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean isFile() {
        return file.isFile();
    }

    public String getName() {
        return file.getName();
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * The documents directly inside this folder; an empty array for a file.
     */
    public StatusFile[] listFiles() {
        DocumentFile[] children = file.listFiles();
        StatusFile[] result = new StatusFile[children.length];
        for (int i = 0; i < children.length; i++) {
            // Each child gets a new wrapper, in the order DocumentFile returned it, with its URI
            // captured at this point.
            result[i] = new StatusFile(children[i]);
        }
        return result;
    }
}
