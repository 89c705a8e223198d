package calnolor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonTwoTextBinding
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.common.WidgetSection
import com.zando.android.app.jalrotor.R
import calnolor.adapter.CalnoLorClickListener
import calnolor.adapter.CalnoLorViewHolder

/**
 * Holds (section, view type) pairs diffed by WidgetSectionDiffCallback. The pair's SectionViewType
 * picks the row layout.
 */
class CalnoLorAdapter(
    private val listener: CalnoLorListener,
) : ListAdapter<Pair<WidgetSection, SectionViewType>, RecyclerView.ViewHolder>(
    WidgetSectionDiffCallback()
) {

    /**
     * Returns the int of the pair's SectionViewType, for example 0 for EmptyItemViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).second.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only CalnoLorViewHolder rows are bound. Other holders are left as created.
        if (holder is CalnoLorViewHolder) {
            val pair = holder.let {
                getItem(position)
            }

            pair?.run {
                val item = first
                holder.run {
                    binding.secondText.text = item.title
                    binding.firstText.text = item.text
                    binding.actionButton.text = item.cta
                    // The button is hidden when cta is null or empty.
                    binding.actionButton.isVisible = item.cta.isNullOrEmpty().not()
                    binding.actionButton.setOnClickListener(CalnoLorClickListener(holder))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the int from getItemViewType back to a type, so it must stay in step with
        // SectionViewType's numbers.
        val sectionViewType = when (viewType) {
            0 -> SectionViewType.EmptyItemViewType
            1 -> SectionViewType.ContentItemViewType
            2 -> SectionViewType.SkeletonItemViewType
            else -> SectionViewType.UnknownItemViewType
        }
        // Only the empty-state row can be created. Every other type throws, so every submitted
        // item must be EmptyItemViewType.
        if (sectionViewType !is SectionViewType.EmptyItemViewType) {
            throw IllegalArgumentException("Unknown ViewType")
        }
        // Bind each child view by hand and report the first one that is missing
        val view = LayoutInflater.from(parent.context).inflate(R.layout.follow_seller_empty_item, parent, false)
        // missingId follows each check in the order button, image, subtitle, title, so the error
        // names the first one absent.
        var missingId = R.id.btn_follow_seller_empty_state
        val button = ViewBindings.findChildViewById<Button>(view, R.id.btn_follow_seller_empty_state)
        if (button != null) {
            missingId = R.id.iv_follow_seller_empty_state
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_follow_seller_empty_state) != null) {
                missingId = R.id.tv_follow_seller_empty_state_subtitle
                val subtitleView = ViewBindings.findChildViewById<TextView>(view,
                    R.id.tv_follow_seller_empty_state_subtitle)
                if (subtitleView != null) {
                    missingId = R.id.tv_follow_seller_empty_state_title
                    val titleView = ViewBindings.findChildViewById<TextView>(view,
                        R.id.tv_follow_seller_empty_state_title)
                    if (titleView != null) {
                        // The layout root must be a ConstraintLayout or the cast throws.
                        val binding = ButtonTwoTextBinding(view as ConstraintLayout, button, subtitleView, titleView)
                        return CalnoLorViewHolder(binding, listener)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
