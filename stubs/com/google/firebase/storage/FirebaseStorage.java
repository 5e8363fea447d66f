// Stand-in for Firebase Storage's FirebaseStorage: one bucket kept as files in the folder named by
// the system property mywayapp.storage.dir (default: <java.io.tmpdir>/mywayapp-storage).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    final File root;

    private FirebaseStorage(File root) { this.root = root; }

    public static FirebaseStorage getInstance() {
        String dir = System.getProperty("mywayapp.storage.dir");
        return new FirebaseStorage(dir != null ? new File(dir)
            : new File(System.getProperty("java.io.tmpdir"), "mywayapp-storage"));
    }

    public StorageReference getReference() { return new StorageReference(this, ""); }
}
