/*
 * Shares routes through Firebase Storage under the "share" folder. store resets a route into a
 * draft copy, serializes it to JSON, uploads it under a random ten-character name and returns that
 * name with the stored object name. downloadFile fetches the bytes for a key and decodes them into
 * a RouteDTO through decodeRoute, which also writes the raw JSON to a private app file. It reports
 * the result through callbacks. Upload errors come back as an empty string, while download errors
 * always end in onFailure.
 */
package com.pridavik.mywayapp.shareRoute

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.models.step.enums.Group
import com.pridavik.mywayapp.models.step.isSupporting
import com.pridavik.mywayapp.utils.GsonUtils
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.decodeFromString
import java.security.SecureRandom
import java.util.UUID
import kotlin.random.asKotlinRandom

class ShareRouteRepo(private val context: Context) {
    private val storage = Firebase.storage
    private val storageRef = storage.reference
    private val baseFolder = "share"
    class DecodeRouteException(message: String) : Exception(message)

    fun downloadFile(
        uniqueKey: String,
        onSuccess: (RouteDTO) -> Unit,
        onFailure: () -> Unit
    ) {
        /**
         * The key is used exactly as given, with no ".json" appended, unlike the path store
         * uploads to.
         */
        val fileName = "$baseFolder/$uniqueKey"
        val fileRef: StorageReference = storageRef.child(fileName)

        /**
         * getBytes fails the task if the object is larger than this limit.
         */
        val maxSizeInBytes: Long = 10 * 1024 * 1024 // 10 MB

        try {
            fileRef.getBytes(maxSizeInBytes)
                .addOnSuccessListener { bytes ->
                    try {
                        val routeDTO = decodeRoute(bytes)
                        // decodeRoute returns a non-null value or throws, so this branch always
                        // calls onSuccess when decoding succeeds.
                        routeDTO?.let {
                            onSuccess(it)
                        }
                    } catch (e: Exception) {
                        onFailure()
                    }
                }
                .addOnFailureListener { exception ->
                    if (exception is StorageException) {
                        val errorCode = exception.errorCode

                    }
                    // Every download failure reaches onFailure, whatever its type.
                    onFailure()
                }
        } catch (e: Exception) {
            // Catches only exceptions thrown while starting the task; asynchronous failures arrive
            // through the failure listener.
            onFailure()
        }
    }

    private fun decodeRoute(byteArray:ByteArray):RouteDTO{
        return try {
            val jsonString = String(byteArray, Charsets.UTF_8)
            println("decodeRoute:  1 $jsonString")
           // Each download overwrites newJson.json in app-private storage, and write errors are
           // only printed.
           saveJsonToFile(jsonString, "newJson.json")

            GsonUtils.json.decodeFromString<RouteDTO>(jsonString);
        } catch (e: Exception) {
             // Wraps any parse error so downloadFile's inner catch turns it into onFailure.
             throw DecodeRouteException(e.message ?: "Unknown error decoding route")
        }
    }

    private fun saveJsonToFile(jsonString: String, fileName: String) {
        try {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fileOutputStream ->
                fileOutputStream.write(jsonString.toByteArray(Charsets.UTF_8))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun randomString(length: Int):String {
        // Has 64 symbols, so a ten-character name has 64^10 = 2^60 possible values.
        val charset = "abcdefghijklmnopqrstuvwxyz_-ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        // The generated name is the share key, so it must not be predictable
        val random = SecureRandom().asKotlinRandom()
        return (1..length)
            .map { charset.random(random) }
            .joinToString("")
    }

    /**
     * Returns the object's name on success, or "" if putBytes or reading the name throws, so
     * callers must check for an empty result.
     */
    private suspend fun upload(routeData: ByteArray, ref: StorageReference): String {
        val metadata = StorageMetadata.Builder()
            .setContentType("application/json")
            .build()
        try {
            ref.putBytes(routeData, metadata).await()
        }catch (e:Exception){
            return ""
        }
        return try{
            ref.name
        }catch (e:Exception){
            ""
        }

    }

    /**
     * Every kept step gets a fresh UUID and loses its attachments and completion states, and
     * supporting steps are dropped after copying.
     */
    suspend fun store(route: Route):Pair<String, String>{
        // Shared steps are reset: finished ones go back to the scheduled group
        val steps = route.steps.map { step ->
            step.copy(
                id = UUID.randomUUID().toString(),
                group = if (step.isFinished) Group.Scheduled else step.group,
                attachments = emptyList(),
                completionStates = emptyList()
            )
        }.filter { !it.isSupporting() }

        // The shared copy is always stored as a draft, whatever state the original route is in.
        val state = RouteState.DRAFT
        val fileName = randomString(length = 10)
        val route = route.deepCopy(
            state = state.definition,
            steps = steps
        )

        val routeDTO = RouteDTO.from(route)
        val data = routeDTO.jsonString().toByteArray()
        val fileRef: StorageReference = storageRef.child("${baseFolder}/$fileName.json")
        val url = upload(routeData = data, fileRef)
        // Example: the name "aB3_x9Kq-z" uploads to "share/aB3_x9Kq-z.json" and returns
        // ("aB3_x9Kq-z", "aB3_x9Kq-z.json"), or ("aB3_x9Kq-z", "") if the upload failed.
        return fileName to url
    }
}
