/*
 * Binds an error-state row: setters store a loading state, a lifecycle owner and an error item, OR
 * bits 0x1, 0x2 and 0x4 into dirtyFlags and request a rebind, with 0x8 as full invalidation.
 * executeBindings copies the item's title, message, icon and action into the views and gives a
 * false visibility flag to each part whose value is null. onPositionClick sends a retry-button
 * click to the bound state.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.ui.state.LoadingState
import app.ui.binding2.PositionClickListener
import app.util.binding.BindingAdapters
import com.mobile.components.customfontviews.TextView
import com.mobile.utils.compoundviews.LoadingRetryButton
import com.mobile.utils.errorstate.ErrorStateBindItem

/**
 * All five mapped slots are bound views: slot 0, the root container, is kept here, and slots 1 to
 * 4 go to the parent.
 */
class ErrorStateItemBinding private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : ErrorRetryBinding(
        component,
        root,
        bindings[4] as LoadingRetryButton,
        bindings[3] as TextView,
        bindings[1] as ImageView,
        bindings[2] as TextView
), PositionClickListener.ItemClickCallback {

    /**
     * No id table is passed, so only the five bound views in slots 0 to 4 are mapped.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null))

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val container: LinearLayout

    @JvmField
    val retryListener: PositionClickListener = PositionClickListener(this, 1)

    init {
        retryButton.setTag(null)

        messageText.setTag(null)

        iconImage.setTag(null)

        titleText.setTag(null)

        container = bindings[0] as LinearLayout

        container.setTag(null)

        setRootTag(root)
        invalidateAll()
    }

    /**
     * viewId is ignored and state is read at click time, so a null state makes the click do
     * nothing; bit 0x1 drives no view update.
     */
    override fun onPositionClick(viewId: Int, v: View) {
        state?.retry()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x8 is needed, since each mask tested in executeBindings (0x8, 0xa, 0xc)
            // includes it.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Returns false for ids other than 10, 37 and 27, so an unknown variable is reported as not
     * set.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (10 == variableId) {
            setState(value as LoadingState?)
        } else if (37 == variableId) {
            setBoundLifecycleOwner(value as LifecycleOwner?)
        } else if (27 == variableId) {
            setErrorItem(value as ErrorStateBindItem?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setState(state: LoadingState?) {
        this.state = state
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setBoundLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.boundLifecycleOwner = lifecycleOwner
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setErrorItem(errorItem: ErrorStateBindItem?) {
        this.errorItem = errorItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets a setter that races with binding
            // keep its bit for the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val lifecycleowner = boundLifecycleOwner
        val item = errorItem
        var buttontext: String? = null
        var buttonIcon: Drawable? = null
        // ErrorStateBindItem carries no text colour, so the button keeps its own.
        val buttonTextColor: Int? = null
        var description: String? = null
        var iconDrawable: Drawable? = null
        var title: String? = null
        var hasItem = false
        var isButtonVisible = false
        var isDescriptionVisible = false
        var isIconVisible = false
        var isTitleVisible = false
        // 0xc means the item changed or a full invalidation; a null item leaves every text, icon
        // and button value null, so each visibility flag is false.
        if ((dirtyFlags and 0xcL) != 0L) {
            if (item != null) {
                buttontext = item.actionText
                buttonIcon = item.actionIcon
                description = item.message
                iconDrawable = item.icon
                title = item.title
            }
            // Bits 0x20 and 0x10 are added only to the local copy; the field was already zeroed,
            // so they never carry into a later pass.
            hasItem = item != null
            // remember whether the error type has to be checked
            dirtyFlags = if (hasItem) dirtyFlags or 0x20L else dirtyFlags or 0x10L

            isButtonVisible = buttontext != null
            isTitleVisible = title != null
            isDescriptionVisible = description != null
            isIconVisible = iconDrawable != null
        }

        // item.type is read only when 0x20 was set, and that needs a non-null item.
        val usingDefaultError = (dirtyFlags and 0x20L) != 0L && item != null &&
                item.type == ErrorStateBindItem.Type.DEFAULT_ERROR

        // The root container gets a true visibility flag only for a non-null DEFAULT_ERROR item;
        // any other type passes false even though its texts are still set.
        val defaultErrorType = (dirtyFlags and 0xcL) != 0L && hasItem && usingDefaultError

        if ((dirtyFlags and 0x8L) != 0L) {
            // The retry listener never changes after construction, so it is attached only on a
            // full invalidation.
            retryButton.setOnClickListener(retryListener)
        }

        if ((dirtyFlags and 0xcL) != 0L) {
            retryButton.setButtonBackground(buttonIcon)
            retryButton.setButtonText(buttontext)
            retryButton.setTextButtonColor(buttonTextColor)
            BindingAdapters.setShowHide(retryButton, isButtonVisible)
            TextViewBindingAdapter.setText(messageText, description)
            BindingAdapters.setShowHide(messageText, isDescriptionVisible)
            ImageViewBindingAdapter.setImageDrawable(iconImage, iconDrawable)
            BindingAdapters.setShowHide(iconImage, isIconVisible)
            TextViewBindingAdapter.setText(titleText, title)
            BindingAdapters.setShowHide(titleText, isTitleVisible)
            BindingAdapters.setShowHide(container, defaultErrorType)
        }

        if ((dirtyFlags and 0xaL) != 0L) {
            // 0xa covers an owner change or a full invalidation; a null owner is skipped, so the
            // button keeps the owner it was last given.
            lifecycleowner?.let { retryButton.setLifeCycleOwner(it) }
        }

    }
}
