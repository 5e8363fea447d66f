// Stand-in for Firebase Storage's StorageReference: an object path in the bucket folder; the
// object's bytes are the file at that path.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    // Slashes are collapsed; "." and ".." segments are dropped so a path stays inside the bucket.
    public StorageReference child(String pathString) {
        // An empty path string gives this same path here, whereas Firebase throws
        // IllegalArgumentException for it.
        StringBuilder b = new StringBuilder(path);
        for (String s : pathString.split("/")) {
            if (s.isEmpty() || s.equals(".") || s.equals("..")) continue;
            if (b.length() > 0) b.append('/');
            b.append(s);
        }
        return new StorageReference(storage, b.toString());
    }

    public String getName() { return path.substring(path.lastIndexOf('/') + 1); }

    private File file() { return new File(storage.root, path); }

    public Task<StorageMetadata> putBytes(byte[] bytes, StorageMetadata metadata) {
        // The write ends before this returns and the task is already complete, unlike Firebase,
        // whose putBytes uploads in the background and returns an UploadTask.
        try {
            if (path.isEmpty()) throw new IOException("cannot upload to the bucket root");
            File f = file();
            Files.createDirectories(f.getParentFile().toPath());
            File tmp = new File(f.getParentFile(), f.getName() + ".part");
            Files.write(tmp.toPath(), bytes);
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(metadata);
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.toString(), e));
        }
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File f = file();
        if (path.isEmpty() || !f.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                "Object does not exist at location.", null));
        }
        if (f.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN,
                "the maximum allowed buffer size was exceeded.", new IndexOutOfBoundsException()));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.toString(), e));
        }
    }

    @Override
    public String toString() { return "gs://local/" + path; }
}
