package com.mobile.utils.ui

import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import com.zando.android.app.R

/**
 * Data may arrive before the adapter. In that case setListData parks it in the R.id.data tag, and
 * here it is replayed once.
 */
@BindingAdapter("autoUpdatableListAdapter")
fun AutoUpdatableListView.setAutoUpdatableListAdapter(adapterIn: AutoUpdatableListView.Adapter<*, *>) {

    // Unchecked cast so updateData accepts List<Any>. Element types are not verified at runtime.
    val typedAdapter = adapterIn as AutoUpdatableListView.Adapter<Any, ViewDataBinding>

    adapter = typedAdapter

    // Obtain early data
    getTag(R.id.data)?.let { data ->
        typedAdapter.updateData((data as List<Any>))
        // The tag is cleared so the parked data is applied only once.
        setTag(R.id.data, null)

    }
}


/**
 * The adapter data and all child views are cleared first. The diff then sees an empty old list, so
 * every item is inserted fresh.
 */
@BindingAdapter("autoSetNewListData")
fun AutoUpdatableListView.setNewListData(list: ArrayList<*>?) {
    adapter?.also {
        it as AutoUpdatableListView.Adapter<Any, ViewDataBinding>
        it.setData(arrayListOf())
        it.listView?.removeAllViews()

    }

    setListData(list)
}

@BindingAdapter("autoUpdatableListData")
fun AutoUpdatableListView.setListData(list: List<*>?) {
    // Null is treated as an empty list, so every existing child is removed.
    val listNotNull = list ?: ArrayList<Nothing>()
    adapter?.also {
        it as AutoUpdatableListView.Adapter<Any, ViewDataBinding>
        it.updateData(listNotNull as List<Any>)
    } ?: run { setTag(R.id.data, listNotNull) }
}
