// Stand-in for Firebase Storage KTX: Firebase.storage on the real com.google.firebase.ktx.Firebase.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
