package com.pridavik.mywayapp.route.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils.concat
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.pridavik.mywayapp.databinding.ActiveRouteAddBinding
import com.pridavik.mywayapp.databinding.ActiveRouteFooterBinding
import com.pridavik.mywayapp.databinding.ActiveRouteHeaderBinding
import com.pridavik.mywayapp.databinding.CompletedButtonUiBinding
import com.pridavik.mywayapp.databinding.CompletedRouteUiBinding
import com.pridavik.mywayapp.databinding.HeaderLayoutBinding
import com.pridavik.mywayapp.databinding.RouteAddressItemBinding
import com.pridavik.mywayapp.databinding.RouteSettingItemRecyclerBinding
import com.pridavik.mywayapp.databinding.SupportingItemBinding
import com.pridavik.mywayapp.models.StepTask
import com.pridavik.mywayapp.models.TimeWindow
import com.pridavik.mywayapp.models.step.HeaderItem
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlin.math.abs

class CurrentRouteAdapter(context: Context, val routeViewModel: RouteViewModel) :
    ListAdapter<ViewRouteModel, ViewHolder>(RouteDiffUtil()) {

    private val VIEW_TYPE_HOME_BUTTON = 0
    private val HEADER = -1
    private val VIEW_TYPE_ADD_STOP_INFO = 1
    private val VIEW_TYPE_SCHEDULED_STOP = 2
    private val VIEW_TYPE_FINISH_BUTTON = 3
    private val VIEW_TYPE_SKIPPED_STOP = 5
    private val VIEW_TYPE_FINISHED_STOP = 6
    private val INTERMEDIATE_STEP = 7
    private val VIEW_TYPE_SUPPORT_INFO = 8
    private val COMPLETED_FIELD = 9
    private val COMPLETED_BUTTON = 10
    private val SETTING_FIELD = 11
    private val systemTimeZone = ZoneId.systemDefault()

    private var hasCompletedStop = false
    private var hasEta = false
    private var hasProofOfDelivery = false
    private var isEditing = false

    private val formatter = DefaultDatesFormatter(context)

    /**
     * Kept alongside the submitted list so that focus and editing changes can search and mutate
     * the same model objects.
     */
    private var data : List<ViewRouteModel> = arrayListOf()
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list :List<ViewRouteModel>, hasCompletedStop: Boolean, hasEta: Boolean) {
        this.hasCompletedStop = hasCompletedStop
        this.hasEta = hasEta
        data = list
        // The flags above change how unchanged items bind, which the diff cannot detect, so every
        // row is rebound after hasProofOfDelivery is read.
        submitList(list)
        hasProofOfDelivery = HawkManager.getProofOfDelivery()
        notifyDataSetChanged()
    }

    fun focusOnStep(step: Step) {
        val model = data.find { (it.modelType as? Step)?.id == step.id }

        model?.let {
            // Focus is changed in place on shared objects, so no diff would see it. Exactly one
            // step ends up focused. An unknown step leaves the current focus as it is.
            data.forEach { model ->  model.isFocused = false }
            model.isFocused = true
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setIsEditing(isEditing: Boolean) {
        this.isEditing = isEditing

        // Assumes each stop type sits in one contiguous run. Any rows between the first and last
        // match are rebound too. For example, scheduled stops at 3..7 give
        // notifyItemRangeChanged(3, 5).
        for (type in listOf(VIEW_TYPE_SCHEDULED_STOP, VIEW_TYPE_FINISHED_STOP, VIEW_TYPE_SKIPPED_STOP)) {
            val fistIndex = data.indexOfFirst { it.type == type }
            val lastIndex = data.indexOfLast { it.type == type }
            if (fistIndex >= 0) {
                notifyItemRangeChanged(fistIndex, lastIndex - fistIndex + 1)
            }
        }
    }

    fun getModel(position : Int) : ViewRouteModel{
        return getItem(position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Finished, scheduled and skipped stops share one layout but use different holders.
        // Unknown types fall back to the home row.
        return if (viewType == VIEW_TYPE_FINISHED_STOP) {
            FinishViewHolder(RouteAddressItemBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_HOME_BUTTON) {
            HomeViewHolder(ActiveRouteHeaderBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_ADD_STOP_INFO) {
            AddItemViewHolder(ActiveRouteAddBinding.inflate(inflater, parent, false))
        } else if(viewType == VIEW_TYPE_FINISH_BUTTON ){
            FooterViewHolder(ActiveRouteFooterBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_SCHEDULED_STOP) {
            ScheduledViewHolder(RouteAddressItemBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_SKIPPED_STOP) {
            SkipViewHolder(RouteAddressItemBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_SUPPORT_INFO) {
            SupportingViewHolder(SupportingItemBinding.inflate(inflater, parent, false))
        } else if (viewType ==  HEADER) {
            HeaderViewHolder(HeaderLayoutBinding.inflate(inflater, parent, false))
        } else if (viewType == COMPLETED_BUTTON) {
            CompletedButtonViewHolder(CompletedButtonUiBinding.inflate(inflater, parent, false))
        } else if (viewType == COMPLETED_FIELD) {
            CompletedFieldViewHolder(CompletedRouteUiBinding.inflate(inflater, parent, false))
        } else if (viewType == SETTING_FIELD){
            SettingViewHolder(RouteSettingItemRecyclerBinding.inflate(inflater, parent, false))
        } else {
            HomeViewHolder(ActiveRouteHeaderBinding.inflate(inflater, parent, false))
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Each model's type must be one of the constants above, or it renders as the home row.
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = getItem(position)

        if (holder is FinishViewHolder)
            holder.bind(item)
        else if(holder is HomeViewHolder){
            holder.bind(item)
        } else if(holder is ScheduledViewHolder) {
            holder.bind(item)
        }else if(holder is FooterViewHolder){
            holder.bind(item)
        }else if(holder is SupportingViewHolder){
            holder.bind(item)
        }else if(holder is SkipViewHolder){
            holder.bind(item)
        }else if(holder is HeaderViewHolder){
            holder.bind(item)
        }else if(holder is AddItemViewHolder){
            holder.bind(item)
        } else if(holder is CompletedButtonViewHolder){
        holder.bind(item)
        }else if(holder is CompletedFieldViewHolder){
            holder.bind(item)
        } else if(holder is SettingViewHolder){
            holder.bind(item)
        }


    }

    inner class HeaderViewHolder(private val binding: HeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(model: ViewRouteModel) {
            // A non-header model leaves a recycled view showing its previous text.
            val item = model.modelType as? HeaderItem ?: return
            binding.root.setText(item.header)
        }

    }

    /**
     * Returns earliest minus latest, so it is negative when earliest comes first: 9:30 and 11:00
     * give 570 - 660 = -90. A missing hour or minute counts as 0.
     */
    private fun getTimeDifferenceInMinutes(earliestTime: TimeWindow, latestTime: TimeWindow): Int {
        val earliestTimeInMinutes = (earliestTime.hour ?: 0) * 60 + (earliestTime.minute ?: 0)
        val latestTimeInMinutes = (latestTime.hour ?: 0) * 60  + (latestTime.minute ?: 0)
        return earliestTimeInMinutes - latestTimeInMinutes
    }

    private fun getEta(item: Step, startedAt: Date, task: StepTask): CharSequence {

        // Steps with no ETA render as empty text rather than a time.
        val eta = item.eta ?: return ""
        // The day offset uses the device zone, while the displayed time below uses the stop's
        // placemark zone when it has one.
        val days = getDifferenceAsDate(eta, startedAt)
        val style = SpannableString(formatter.convertDateToHHmmWithTimeZone(
            eta,
            task.placemark.timeZone?.name
        ))

        // Small superscript day offset when the time falls on a later day than the route start
        val plus = SpannableString("+${abs(days)}")
        plus.setSpan(RelativeSizeSpan(0.7f), 0, plus.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        plus.setSpan(SuperscriptSpan(), 0, plus.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return when(days) {
            0 -> {
                concat(style)
            }
            else -> {
                concat(style, plus)
            }
        }
    }

    private fun getCompletedTime(item: Step, startedAt: Date, task: StepTask): CharSequence {

        // completedAt must be set before this is called; the !! throws otherwise.
        val days = abs(getDifferenceAsDate(item.completedAt!!, startedAt))
        val style = SpannableString(item.completedAt?.let { formatter.convertDateToHHmmWithTimeZone(it, task.placemark.timeZone?.name) })

        val plus = SpannableString("+${abs(days)}")
        plus.setSpan(RelativeSizeSpan(0.7f), 0, plus.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        plus.setSpan(SuperscriptSpan(), 0, plus.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return when(days) {
            0 -> {
                concat(style)
            }
            else -> {
                concat(style, plus)
            }
        }

    }

    /**
     * Counts calendar-day boundaries in the device's zone, not elapsed 24-hour periods, and is
     * positive when date1 falls on a later day than date2. For example, date1 at 00:30 on the 12th
     * and date2 at 23:50 on the 11th gives 1, although only 40 minutes apart.
     */
    fun getDifferenceAsDate(date1: Date, date2: Date): Int {
        val localDate1 = date1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val localDate2 = date2.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

        return ChronoUnit.DAYS.between(localDate2, localDate1).toInt()
    }

}
