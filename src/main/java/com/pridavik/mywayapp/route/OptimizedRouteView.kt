/*
 * Compound view that renders one RouteUiModel as a title, value, secondary value, icon and
 * background tint. setUiModel stores the model and redraws it. Each redraw reads the whole stored
 * model, so a change needs a new model.
 */
package com.pridavik.mywayapp.route

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridavik.mywayapp.databinding.OptimizedViewRouteBinding
import com.pridavik.mywayapp.utils.asColor
import com.pridavik.mywayapp.utils.asStateList
import com.pridavik.mywayapp.utils.asString

class OptimizedRouteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = OptimizedViewRouteBinding.inflate(LayoutInflater.from(context), this, true)
    private var uiModel: RouteUiModel? = null

    private fun update() {
        // Nothing is drawn until a model has been set, so earlier selection changes do nothing.
        val model = uiModel ?: return
        binding.title.text = model.title.text.asString(context.resources)
        binding.value.text = model.value.text.asString(context.resources)
        binding.secondaryValue.text = model.secondaryValue.text.asString(context.resources)
        binding.icon.setImageResource(model.iconRes)
        binding.mainField.backgroundTintList = model.bgColor.asStateList(context)
        binding.title.setTextColor(model.title.color.asColor(context))
        binding.value.setTextColor(model.value.color.asColor(context))
        // The icon is tinted with the title colour, not a colour of its own.
        binding.icon.setColorFilter(model.title.color.asColor(context))
        binding.secondaryValue.setTextColor(model.secondaryValue.color.asColor(context))
        // When issues is present, it replaces the secondary text and colour set above, so this
        // block must stay last.
        model.issues?.also {
            binding.secondaryValue.text = it.text.asString(context.resources)
            binding.secondaryValue.setTextColor(it.color.asColor(context))
        }

    }

    fun setUiModel(uiModel: RouteUiModel) {
        this.uiModel = uiModel
        update()
    }

    /**
     * Redraws from the stored model; super.setSelected is not called here.
     */
    override fun setSelected(selected: Boolean) {
        update()
    }
}
