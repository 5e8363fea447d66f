package com.pridavik.mywayapp.route.adapter

import android.net.Uri
import android.widget.ImageView
import com.pridavik.mywayapp.models.step.enums.ImageContent

/**
 * fileName wins over image.filename. If both are null, or the receiver is null, nothing is set and
 * the view keeps its previous image.
 */
fun ImageView?.setImageContent(imageContent: ImageContent) {
    val imageUri = if (imageContent.fileName != null) {
        Uri.parse(imageContent.fileName)
    } else {
        imageContent.image?.filename?.let { Uri.parse(it) }
    }

    imageUri?.let { this?.setImageURI(it) }
}
