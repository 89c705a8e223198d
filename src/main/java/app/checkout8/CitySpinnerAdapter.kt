/*
 * Fills the PlaceholderSpinnerAdapter hooks for nullable City items. It inflates one-item dropdown
 * and list layouts through data binding, then writes either a "select" prompt or the city name,
 * depending on which generated binding class the layout produced.
 */
package app.checkout8

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.checkout.ui.PlaceholderSpinnerAdapter
import app.databinding.TextValueBinding
import app.databinding.TitleBinding2 as TitleBinding

import com.mobile.newFramework.objects.checkout.City
import com.zando.android.app.R

class CitySpinnerAdapter : PlaceholderSpinnerAdapter<City?>() {
    /**
     * attachToRoot is false, so the inflater returns the row without adding it to viewGroup.
     */
    override fun createDropDownBinding(viewGroup: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.spinner_dropdown_one_item, viewGroup, false)
    }

    override fun createListItemBinding(viewGroup: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.spinner_list_one_item, viewGroup, false)
    }

    /**
     * The prompt comes from R.string.select. A binding of any class other than these two gets no
     * text.
     */
    override fun bindPlaceholder(viewDataBinding: ViewDataBinding) {
        if (viewDataBinding is TitleBinding) {
            viewDataBinding.setTitle(viewDataBinding.root.context.getString(R.string.select))
        } else if (viewDataBinding is TextValueBinding) {
            viewDataBinding.setText(viewDataBinding.root.context.getString(R.string.select))
        }
    }

    /**
     * A null City at this position gives a null title or text, not an exception.
     */
    override fun bindItemAt(position: Int, viewDataBinding: ViewDataBinding) {
        if (viewDataBinding is TitleBinding) {
            viewDataBinding.setTitle(getItem(position)?.name)
        } else if (viewDataBinding is TextValueBinding) {
            viewDataBinding.setText(getItem(position)?.name)
        }
    }
}
