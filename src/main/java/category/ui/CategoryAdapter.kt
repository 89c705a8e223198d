/*
 * Shows categories as rows: each row's layout is inflated and its views are looked up one by one
 * into a RecyclerLayoutBinding, and a NullPointerException names the first view that is missing.
 * While isLoading is true, rows show shimmer skeletons. Once loading ends, an all-products item
 * shows only a clickable header. Any other item shows its title, an optional see-all link and,
 * when it has children, a nested grid of child categories. Clicks are passed through
 * MultiActionClickListener and CategoryClickListener to the CategoryListener that each view holder
 * carries, and CategoryDiffCallback drives list updates.
 */
package category.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.components.recycler.SpacingItemDecoration
import com.mobile.newFramework.objects.category.Category
import com.zando.android.app.R
import app.databinding.ConstraintRootBinding2
import app.databinding.RecyclerLayoutBinding
import app.databinding.ShimmerBinding
import app.databinding.ShimmerRootBinding2
import app.cart.view.MultiActionClickListener
import app.category.CategoryAdapter as SubCategoryAdapter
import util.LayoutDirectionUtils

/**
 * The listener is given to every view holder and, through the holder, to each nested
 * child-category adapter, so clicks at both levels reach the same CategoryListener.
 */
class CategoryAdapter(val listener: CategoryListener) : ListAdapter<Category, CategoryViewHolder>(CategoryDiffCallback()) {

    /**
     * Starts true. The row count still comes from the submitted list, so the number of skeleton
     * rows equals the list size. Changing this flag does not by itself rebind rows that are
     * already on screen.
     */
    var isLoading = true

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.main_category_child_item, parent, false)
        // Views are bound one by one; the first missing one is reported by its resource name
        var missingId = R.id.cl_category_child_sub_childs_container
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_category_child_sub_childs_container)
        if (contentLayout != null) {
            missingId = R.id.container_main_category_child_all_products
            val headerView = ViewBindings.findChildViewById<View>(view, R.id.container_main_category_child_all_products)
            if (headerView != null) {
                var missingHeaderId = R.id.iv_all_products_arrow
                if (ViewBindings.findChildViewById<AppCompatImageView>(headerView, R.id.iv_all_products_arrow) != null) {
                    missingHeaderId = R.id.tv_all_products_label
                    if (ViewBindings.findChildViewById<TextView>(headerView, R.id.tv_all_products_label) != null) {
                        // The header binding is built only after both of its children are found.
                        // The cast throws ClassCastException if the header root is not a
                        // ConstraintLayout.
                        val header = ConstraintRootBinding2(headerView as ConstraintLayout)
                        missingId = R.id.container_main_category_child_all_products_skeleton
                        val footerView = ViewBindings.findChildViewById<View>(view, R.id.container_main_category_child_all_products_skeleton)
                        if (footerView != null) {
                            val footer = ShimmerRootBinding2(footerView as ShimmerFrameLayout)
                            missingId = R.id.container_main_category_child_item_skeleton
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.container_main_category_child_item_skeleton)
                            if (toolbarView != null) {
                                var missingToolbarId = R.id.separator_skeleton
                                val separatorSkeleton = ViewBindings.findChildViewById<View>(toolbarView, R.id.separator_skeleton)
                                if (separatorSkeleton != null) {
                                    missingToolbarId = R.id.title_skeleton
                                    if (ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.title_skeleton) != null) {
                                        // title_skeleton is only checked for presence. The
                                        // separator skeleton is the view kept in the binding.
                                        val toolbar = ShimmerBinding(toolbarView as ShimmerFrameLayout, separatorSkeleton)
                                        missingId = R.id.rv_category_child_sub_childs
                                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_category_child_sub_childs)
                                        if (recyclerView != null) {
                                            missingId = R.id.separator
                                            val divider = ViewBindings.findChildViewById<View>(view, R.id.separator)
                                            if (divider != null) {
                                                missingId = R.id.tv_category_child_title
                                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_category_child_title)
                                                if (title != null) {
                                                    missingId = R.id.tv_see_all
                                                    val subtitle = ViewBindings.findChildViewById<com.mobile.components.customfontviews.TextView>(view, R.id.tv_see_all)
                                                    if (subtitle != null) {
                                                        val binding = RecyclerLayoutBinding(
                                                            view as FrameLayout, contentLayout, header, footer,
                                                            toolbar, recyclerView, divider, title, subtitle
                                                        )
                                                        return CategoryViewHolder(binding, listener)
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when the grid, separator, title or see-all view
                                        // is missing. At that point missingId holds the id of the
                                        // first one not found.
                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                                    }
                                }
                                // Reached when the separator or title skeleton inside the item
                                // skeleton is missing.
                                throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(missingToolbarId))
                            }
                        }
                        // Reached when either the all-products skeleton or the item skeleton
                        // container is missing.
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                }
                // Reached when the arrow or the label inside the all-products header is missing.
                throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(missingHeaderId))
            }
        }
        // Reached when the content container or the all-products header container is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The holder's bindingAdapterPosition is used both to choose the skeleton and to fetch the
     * item.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // While loading, getItem is not called. Row 0 gets the all-products skeleton through
        // updateVisibility(true, true), and every other row gets the item skeleton through
        // updateVisibility(true, false).
        holder.bindingAdapterPosition.let { adapterPosition ->
            if (isLoading) holder.updateVisibility(true, adapterPosition == 0)
            else getItem(adapterPosition).let { category ->
                holder.updateVisibility(false, category.isAllProducts)

                // An all-products item only wires its header click, with action 4, and returns
                // early. The title, link and grid stay untouched because contentLayout is already
                // hidden.
                if (category.isAllProducts) {
                    holder.binding.header.run {
                        root.setOnClickListener(MultiActionClickListener(4, holder, category))
                    }

                    return@let
                }

                // The grid has 4 columns when the isTablet resource is true and 3 otherwise, and
                // the same value feeds the spacing decoration.
                val spanCount = if (holder.binding.root.context.resources.getBoolean(R.bool.isTablet)) 4 else 3
                holder.binding.title.text = category.label

                holder.binding.subtitle.run {
                    // The link shows only for a non-null, non-empty targetLink, so both null and
                    // "" hide it. The click listener is attached only when the link is visible.
                    visibility = category.targetLink?.takeIf { it.isNotEmpty() }?.let { View.VISIBLE } ?: View.GONE
                    visibility.takeIf { it == View.VISIBLE }?.let {
                        // Kind 0 makes the click call openCategory with the category's targetLink
                        // and mainCategory.
                        setOnClickListener(CategoryClickListener(0, holder, category))
                    }
                }

                // hasChildren is nullable, and null counts the same as false, which hides both the
                // divider and the grid.
                val expanded = category.hasChildren == true
                holder.binding.run {
                    divider.visibility = if (expanded) View.VISIBLE else View.GONE

                    recyclerView.run {
                        visibility = if (expanded) View.VISIBLE else View.GONE

                        if (expanded) {
                            // A new GridLayoutManager is set on every bind of an expanded row.
                            layoutManager = GridLayoutManager(holder.binding.root.context, spanCount)

                            // A recycled row already has its decoration, and this check stops
                            // spacing from stacking up on rebind. Because of that, the decoration
                            // keeps the span count and RTL flag from its first bind.
                            if (itemDecorationCount == 0) {
                                addItemDecoration(SpacingItemDecoration(holder.binding.root.context).apply {
                                    val context = holder.binding.root.context
                                    isRtl = context != null && LayoutDirectionUtils.getLayoutDirection(context) == 1

                                    this.spanCount = spanCount
                                    setSpacingRes(R.dimen.dimen_8dp)
                                })
                            }

                            // A fresh nested adapter is created on each bind and filled with the
                            // category's children. It shares the holder's listener.
                            adapter = SubCategoryAdapter(holder.listener).apply { submitList(category.childCategories) }
                        }
                    }
                }
            }
        }
    }
}
