/*
 * Maps each step colour choice to Android colour resources: a main colour, a background colour and
 * a polyline background colour, each picked by an exhaustive when over the entries. The enum is
 * serializable. A stored resource id can be turned back into an entry through a lookup map built
 * once from every entry's colorResId. toStateList and getColor resolve resources against a
 * Context, so they need one that is live for the current theme and configuration.
 */
package com.pridavik.mywayapp.models.step.enums

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.pridavik.mywayapp.R
import kotlinx.serialization.Serializable

@Serializable
enum class Tint(var colorResId: Int)
{
	Blue(R.color.mainColor),
	Red(R.color.colorRed),
	Orange(R.color.colorOrange),
	Green(R.color.colorGreen),
	Purple(R.color.colorPurple),
	Teal(R.color.colorLightBlue),
	Indigo(R.color.colorBlue),
	Yellow(R.color.colorYellow),
	Pink(R.color.colorPink),
	Brown(R.color.colorBrown);

	/**
	 * Resolves through getOriginalColor rather than colorResId, and wraps the single colour in a
	 * ColorStateList that applies to every state.
	 */
	fun toStateList(context: Context): ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, getOriginalColor(this)))

	fun getColor(context: Context): Int = ContextCompat.getColor(context, colorResId)

	companion object
	{
		// Built once when the companion is first loaded; if two entries shared a resource id,
		// associateBy would keep the later entry.
		private val map = values().associateBy(Tint::colorResId)
		// An id that no entry holds falls back to Blue instead of throwing.
		fun fromColorResId(colorResId: Int): Tint = map[colorResId] ?: Blue

		@ColorRes
		fun getOriginalColor(tint: Tint): Int = when (tint)
		{
			Blue -> R.color.mainColor
			Red -> R.color.colorRed
			Orange -> R.color.colorOrange
			Green -> R.color.colorGreen
			Purple -> R.color.colorPurple
			Teal -> R.color.colorLightBlue
			Indigo -> R.color.colorBlue
			Yellow -> R.color.colorYellow
			Pink -> R.color.colorPink
			Brown -> R.color.colorBrown
		}

		@ColorRes
		fun getBackgroundColor(tint: Tint): Int = when (tint)
		{
			Blue ->  R.color.colorMainBackground
			Red -> R.color.colorRedBackground
			Orange -> R.color.colorOrangeBackground2
			Green -> R.color.colorGreenBackground
			Purple -> R.color.colorPurpleBackground
			Teal -> R.color.colorLightBlueBackground
			Indigo -> R.color.colorBlueBackground
			Yellow -> R.color.colorYellowBackground
			Pink -> R.color.colorPinkBackground
			Brown -> R.color.colorBrownBackground
		}

		@ColorRes
		fun getBackgroundLineColor(tint: Tint): Int = when (tint)
		{
			Blue ->  R.color.colorMainPolylineBackground
			Red -> R.color.colorRedPolylineBackground
			Orange -> R.color.colorOrangePolylineBackground2
			Green -> R.color.colorGreenPolylineBackground
			Purple -> R.color.colorPurplePolylineBackground
			Teal -> R.color.colorLightPolylineBlueBackground
			Indigo -> R.color.colorBluePolylineBackground
			Yellow -> R.color.colorYellowPolylineBackground
			Pink -> R.color.colorPinkPolylineBackground
			Brown -> R.color.colorBrownPolylineBackground
		}
	}
}
