/*
 * Pushes an error state item onto a retry button, a title, an icon, a message and an outer layout,
 * and sends retry clicks to the model. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits under the lock and clears them. It
 * then updates only the views whose inputs changed. The init block must run before the first
 * rebind, because that rebind installs the click callback it creates.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.ui.binding2.PositionClickListener
import app.ui.state.DataState
import app.util.binding.BindingAdapters
import com.mobile.components.customfontviews.TextView
import com.mobile.error.ErrorStateItem
import com.mobile.utils.compoundviews.LoadingRetryButton

/**
 * Binds an [ErrorStateItem] to the error state views and the retry button.
 */
class ErrorStateRetryBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ErrorStateBinding(
    component,
    root,
    bindings[4] as LoadingRetryButton,
    bindings[3] as TextView,
    bindings[1] as ImageView,
    bindings[2] as TextView
),
    PositionClickListener.ItemClickCallback {

    /**
     * Builds the five-slot view array first and passes it to the private constructor, which casts
     * each slot to its view type.
     */
    constructor(root: View, component: DataBindingComponent?) : this(component, root, bindings(component, root))

    /**
     * Bit 0x1 marks the model, 0x2 the owner, 0x4 the error state and 0x8 a full invalidate;
     * executeBindings adds 0x10 or 0x20 to its local copy only. Starting at -1 sets every bit, but
     * the init block replaces that with 0x8.
     */
    var mDirtyFlags: Long = -1
    val mainLayout: LinearLayout = bindings[0] as LinearLayout

    override fun executeBindings() {
        var errorVerticalOffset: Int? = null
        var actionIcon: Drawable? = null
        var errorIcon: Drawable? = null
        var errorMessage: String? = null
        var hasErrorStateItem: Boolean
        var hasActionText: Boolean
        var actionText: String? = null
        var hasTitle: Boolean
        var hasMessage: Boolean
        var hasIcon: Boolean
        var errorTitle: String? = null
        var dirtyFlagsLocal: Long
        val errorState: ErrorStateItem?
        val showMainLayout: Boolean


        // Takes and clears the flags in one locked step, so a setter that runs during the binding
        // pass marks a new change instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags
            mDirtyFlags  = 0
        }
        val owner = this.owner
        errorState = this.errorState

        // 0xc covers the error state bit and the full-invalidate bit, so the item's texts and
        // drawables are read only after one of those.
        if((dirtyFlagsLocal and 0xcL)!=0L){
            if(errorState != null){
                actionText = errorState.buttonText
                actionIcon = errorState.buttonBackground
                // errorVerticalOffset holds the item's button text colour and is later passed to
                // setTextButtonColor.
                errorVerticalOffset = errorState.buttonTextColor
                errorTitle = errorState.title
                errorIcon = errorState.image
                errorMessage = errorState.details
            }
            hasErrorStateItem = (errorState != null)

            // 0x20 marks a present error state item, 0x10 a missing one
            if((dirtyFlagsLocal and 0xcL)!= 0L){
                dirtyFlagsLocal = if(hasErrorStateItem){
                    dirtyFlagsLocal or 0x20L
                }  else dirtyFlagsLocal or 0x10L

            }
            hasActionText = actionText != null
            hasTitle = errorTitle != null
            hasMessage = errorMessage != null
            hasIcon = errorIcon != null
        }else{
            hasErrorStateItem = false
            hasActionText = false
            hasTitle = false
            hasMessage = false
            hasIcon = false
        }
        var typeDEFAULTERROR = false
        // The 0x20 bit is set only when an item is present, so the type is never read from a null
        // item.
        if((dirtyFlagsLocal and 0x20L) != 0L){
            if(errorState != null){
                typeDEFAULTERROR =  errorState.type === ErrorStateItem.Type.DEFAULT_ERROR
            }
        }
        // For example, a present item whose type is DEFAULT_ERROR gives true and shows mainLayout;
        // any other type, or no item, hides it.
        showMainLayout = (dirtyFlagsLocal and 0xcL) != 0L && hasErrorStateItem && typeDEFAULTERROR
        // Only a full invalidate sets 0x8, so the click listener is installed once and is not
        // reset by later setter calls.
        if ((dirtyFlagsLocal and 8L) != 0L){
            retryButton.setOnClickListener(mCallback1)
        }
        if((dirtyFlagsLocal and 0xcL) != 0L){
            retryButton.setButtonBackground(actionIcon)

            retryButton.setButtonText(actionText)

            retryButton.setTextButtonColor(errorVerticalOffset)
            BindingAdapters.setShowHide(retryButton, hasActionText)
            TextViewBindingAdapter.setText(title,errorTitle)
            BindingAdapters.setShowHide(title, hasTitle)
            ImageViewBindingAdapter.setImageDrawable(icon,errorIcon)
            BindingAdapters.setShowHide(icon,hasIcon)
            TextViewBindingAdapter.setText(message,errorMessage)
            BindingAdapters.setShowHide(message, hasMessage)
            BindingAdapters.setShowHide(mainLayout, showMainLayout)
        }

        // 0xa is the owner bit or the full-invalidate bit.
        if((dirtyFlagsLocal and 0xaL) != 0L){
            // Skipped while owner is null; setting an owner later marks the owner bit again.
            if (owner != null) {
                retryButton.setLifeCycleOwner(owner)
            }

        }


    }

    override fun hasPendingBindings(): Boolean{
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the flags with 0x8 rather than adding to them; every group test in executeBindings
     * includes that bit, so all views are bound again.
     */
    override fun invalidateAll()  {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Ids 10, 37 and 27 select the model, the owner and the error state; any other id leaves the
     * binding unchanged and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 -> {
                setModel(variable as DataState?)
            }

            37 -> {
                setOwner(variable as LifecycleOwner?)
            }

            27 -> {
                setErrorState(variable as ErrorStateItem?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * executeBindings never tests bit 0x1; the model is read only when the retry button is
     * clicked.
     */
    override fun setModel(model: DataState?) {
        this.model = model
        synchronized(this){
            mDirtyFlags = mDirtyFlags or  0x1L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun setErrorState(errorState: ErrorStateItem?) {
        this.errorState = errorState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        requestRebind()

    }
    override fun setOwner(owner: LifecycleOwner?)  {
        this.owner = owner
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(37)
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false;
    }
    companion object{
        /**
         * Five slots with no includes and no view id table, matching indices 0 to 4 used by the
         * constructor.
         */
        fun bindings(component: DataBindingComponent?,root: View) : Array<Any?> =
            mapBindings(component, root, 5,null,null)
    }

   val mCallback1 : PositionClickListener

   /**
    * Clearing the tags and setting the root tag come before invalidateAll, and mCallback1 is
    * created before it so the queued rebind can install it.
    */
   init {
        retryButton.setTag(null)
        title.setTag(null)
        icon.setTag(null)
        message.setTag(null)

       mainLayout.setTag(null)

       setRootTag(root)
       mCallback1 = PositionClickListener(this,1)

       invalidateAll()

   }


    /**
     * Ignores the position and the view; with no model set, the click does nothing.
     */
    override fun onPositionClick(position: Int, view: View) {
        model?.retry()
    }


}
