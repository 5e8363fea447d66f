/*
 * Marker type letting any parcelable value serve as attachment content.
 */
package com.pridavik.mywayapp.models.step.enums

import android.os.Parcelable

interface AttachmentContent:Parcelable
