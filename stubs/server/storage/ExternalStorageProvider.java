package storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.List;

/**
 * Stand-in for the device's external storage documents provider (authority com.android.externalstorage.documents),
 * which serves the folders the system folder picker grants: the document "primary:<path>" is the file
 * <external storage>/<path>, as on a device. It answers the DocumentsContract URIs (a document, the children of a
 * document, each under a granted tree or alone) with the document columns, and opens files. A plain ContentProvider:
 * Robolectric hands a DocumentsProvider the pre-O query form, which DocumentsProvider refuses.
 */
public class ExternalStorageProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    static final String ROOT = "primary";

    static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        try {
            String documentId = documentOf(uri);
            File file = fileOf(documentId);
            if (!"children".equals(uri.getLastPathSegment())) {
                addRow(cursor, documentId, file);
                return cursor;
            }
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addRow(cursor, childId(documentId, child.getName()), child);
                }
            }
        } catch (FileNotFoundException e) {
            // As the real provider, a missing document gives no rows (DocumentFile then reports it missing).
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            return typeOf(fileOf(documentOf(uri)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(documentOf(uri));
        if (file.isDirectory()) {
            throw new FileNotFoundException("Directory " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * Creating, renaming or deleting a document goes through call() in the real provider. This
     * stub does not override call(), so none of those operations are served.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update " + uri);
    }

    /**
     * The document a URI names; under a tree it must lie inside the granted tree, else access is refused.
     */
    static String documentOf(Uri uri) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        String documentId;
        if (DocumentsContract.isTreeUri(uri)) {
            String treeId = DocumentsContract.getTreeDocumentId(uri);
            documentId = segments.size() >= 4 ? segments.get(3) : treeId;
            if (!documentId.equals(treeId) && !documentId.startsWith(childId(treeId, ""))) {
                throw new SecurityException("Document " + documentId + " is not a descendant of " + treeId);
            }
        } else if (segments.size() >= 2 && "document".equals(segments.get(0))) {
            documentId = segments.get(1);
        } else {
            // A roots, recent or search URI ends here, so query answers it with an empty cursor
            // rather than the list the real provider gives.
            throw new FileNotFoundException("Unsupported uri " + uri);
        }
        return documentId;
    }

    static String childId(String parentId, String name) {
        return (parentId.endsWith(":") ? parentId : parentId + "/") + name;
    }

    /**
     * The file a document id names; a missing file is reported as the real provider does.
     */
    static File fileOf(String documentId) throws FileNotFoundException {
        // Only the primary root is known; the real provider also serves the home root and any
        // secondary volumes, which fail here as missing.
        if (!documentId.startsWith(ROOT + ":")) {
            throw new FileNotFoundException("No root for " + documentId);
        }
        File file = new File(Environment.getExternalStorageDirectory(), documentId.substring(ROOT.length() + 1));
        if (!file.exists()) {
            throw new FileNotFoundException("Missing file for " + documentId + " at " + file);
        }
        return file;
    }

    static String typeOf(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String known = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        return known != null ? known : "application/octet-stream";
    }

    static void addRow(MatrixCursor cursor, String documentId, File file) {
        // The flags are set whatever the file's write permission, and a directory gets only
        // create. The real provider grants flags only to writable files and also offers delete,
        // rename and move.
        int flags = file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE;
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_MIME_TYPE, typeOf(file))
                .add(Document.COLUMN_DISPLAY_NAME, file.getName()).add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, flags).add(Document.COLUMN_SIZE, file.length());
    }
}
