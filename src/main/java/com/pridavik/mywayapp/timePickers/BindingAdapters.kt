/*
 * Data binding adapters that let layouts set picker limits, colours, visibility, text and
 * listeners on views from XML attributes. Several connect views to MutableStateFlow values:
 * NumberPicker and EditText edits are written into a flow, a clicked view flips a Boolean flow,
 * and text and checkbox colours follow a Boolean flow's current value. The TimePicker adapters
 * turn the minute column into interval steps and pass time changes on as Long values.
 */
package com.pridavik.mywayapp.timePickers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.pridavik.mywayapp.R

import kotlinx.coroutines.flow.MutableStateFlow

import unnamed.ViewExt

@BindingAdapter("maxValue")
fun NumberPicker.setMaxValue(maxValue: Long) {
    this.maxValue = maxValue.toInt()
}

@BindingAdapter("wrapSelectorWheel")
fun NumberPicker.setWrapSelectorWheel(wrap: Boolean) {
    this.wrapSelectorWheel = wrap
}

@BindingAdapter("app:onValueChanged")
fun NumberPicker.setOnValueChangedListener(flow: MutableStateFlow<Long>?) {
    // A null flow leaves the picker untouched. Otherwise each user change is stored as a Long, and
    // the picker starts at the flow's value at bind time.
    if (flow != null) {
        this.setOnValueChangedListener { picker, oldVal, newVal ->
            flow.value = newVal.toLong()
        }
        this.value = flow.value.toInt()
    }

}

@BindingAdapter("app:value")
fun NumberPicker.setValue(value: Long) {
    this.value = value.toInt()
}

@BindingAdapter("app:tintColor")
fun ImageView.setTintColor(@ColorRes colorRes: Int) {
    this.setColorFilter(ContextCompat.getColor(this.context, colorRes))
}

@BindingAdapter("app:textColor")
fun TextView.setTextColor(@ColorRes colorRes: Int) {
    this.setTextColor(ContextCompat.getColor(this.context, colorRes))
}

@BindingAdapter("app:isVisible")
fun View.setVisibility(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("app:text")
fun TextView.setText(text: String?) {
    this.text = text
}

@BindingAdapter("app:hint")
fun TextView.setHint(hint: String?) {
    this.hint = hint
}

@BindingAdapter("app:onValueChanged")
fun EditText.setOnValueChangedListener(stateFlow: MutableStateFlow<String?>?) {
    stateFlow?.let { state ->
        findViewTreeLifecycleOwner()?.let { owner ->
            owner.lifecycleScope.launchWhenStarted {
                // Flow values reach the field only while the owner is started.
                state.collect {
                    // Skipping equal values keeps the cursor where it is and stops the text
                    // watcher from writing the same string straight back.
                    if (text?.toString() != it) {
                        this@setOnValueChangedListener.setText(it)
                        // Moves the cursor to the end of the new text, or to 0 for a null value.
                        this@setOnValueChangedListener.setSelection(it?.length ?: 0)
                    }
                }
            }
        } ?: run {
            // When no lifecycle owner is found, nothing pushes flow values into the field.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    state.value = s?.toString()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each edit, whether typed or set from the flow, stores the field's current text in
            // the flow.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                state.value = s?.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

}

@BindingAdapter("is24HourView")
fun TimePicker.setIs24HourView(is24HourView: Boolean) {
    setIs24HourView(is24HourView)
}

@BindingAdapter("minuteInterval")
fun TimePicker.setMinuteInterval(interval: Int) {
    // Get the "minute" NumberPicker inside TimePicker
    val minuteNumberPickerId = context.resources.getIdentifier("minute", "id", "android")
    val minuteNumberPicker = findViewById<NumberPicker>(minuteNumberPickerId)

    // The `?.` skips all of this when no view with the framework id "minute" is found.
    minuteNumberPicker?.apply {
        minValue = 0
        // The picker holds indexes, not minutes. With interval 15, maxValue is 3 and the labels
        // are 00, 15, 30, 45, so index 2 shows 30.
        maxValue = (60 / interval) - 1
        val newList = mutableListOf<String>()
        (0 until 60 step interval).forEach {
            newList.add(String.format("%02d", it))
        }
        displayedValues = newList.toTypedArray()
    }
}

@BindingAdapter("onTimeChanged")
fun TimePicker.setOnTimeChangedListener(onTimeChanged: ((hourOfDay: Long, minute: Long) -> Unit)?) {
    // A null callback leaves any existing listener in place. Hour and minute are widened to Long.
    onTimeChanged?.let<(Long, Long) -> Unit, Unit> {
        setOnTimeChangedListener { _, hour, minute ->
            it(hour.toLong(), minute.toLong())
        }
    }
}

@BindingAdapter("app:toggle")
fun View.setToggle(state: MutableStateFlow<Boolean>) {
    // Each click flips the flow's Boolean.
    setOnClickListener {
        state.value = !state.value
    }
}

/**
 * The colour is picked from the flow's value when the binding runs: mainColor for true,
 * thirdTextColor for false.
 */
@BindingAdapter("app:textStateColor")
fun TextView.setTextStateColor(state: MutableStateFlow<Boolean>) = ViewExt.applyColor(
    this,
    if (state.value) R.color.mainColor else R.color.thirdTextColor
)

@BindingAdapter("app:checkBoxStateColor")
fun CheckBox.setCheckBoxStateColor(state: MutableStateFlow<Boolean>) {
    // The checked state and the tint follow the same value at bind time.
    this.isChecked = state.value
    ViewExt.applyAsTintList(this, if (state.value) R.color.mainColor else R.color.thirdTextColor)
}

@BindingAdapter("materialButtonIcon")
fun MaterialButton.setMaterialButtonIcon(@DrawableRes iconRes: Int?) {
    // A null resource id leaves the current icon unchanged.
    iconRes?.let {
        setIconResource(it)
    }
}

@BindingAdapter("textColorInt")
fun Button.setTextColor(@ColorInt color: Int) {
    setTextColor(color)
}
