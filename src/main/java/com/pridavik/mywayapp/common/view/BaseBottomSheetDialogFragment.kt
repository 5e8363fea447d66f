package com.pridavik.mywayapp.common.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.Window
import com.pridavik.mywayapp.utils.bitmap.resizeImage
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Context.bitmapToFile(bitmap: Bitmap, fileName: String): String {
    val photoFile = getPhotoFile(this, fileName)

    try {
        val outputStream = FileOutputStream(photoFile)
        resizeImage(
            bitmap = bitmap,
            maxWidth = 1920,
            maxHeight = 1920
        )
            .compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // The path is returned even if writing failed, so the file may be empty or partial.
    return photoFile.absolutePath
}

private fun getPhotoFile(ctx: Context, name: String): File {
    val photoStorageDir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val photoFile = File(photoStorageDir, "$name.jpg")
    // A directory with this name is removed so a file can take its place; delete fails if the
    // directory is not empty.
    if (photoFile.isDirectory) photoFile.delete()
    if (!photoFile.exists()) photoFile.createNewFile()
    return photoFile
}

fun Context.showHelp(data: String) {
    startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(data))
    )
}

fun Context.isDarkTheme(): Boolean {
    val currentNightMode =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    // Any other value, such as UI_MODE_NIGHT_UNDEFINED, falls through to light.
    when (currentNightMode) {
        Configuration.UI_MODE_NIGHT_NO -> {
            return false
        } // Night mode is not active, we're using the light theme
        Configuration.UI_MODE_NIGHT_YES -> {
            return true
        } // Night mode is active, we're using dark theme
    }
    return false
}

fun setStatusBarTextColor(window: Window, isLight: Boolean) = window.decorView.run {
    // The light status bar flag draws dark icons; only this bit changes, other visibility flags
    // are kept.
    systemUiVisibility = if (isLight) {
        systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
