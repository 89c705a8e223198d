package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the old checkout's lists: one row per item of [data], each row a data binding that the
 * adapter creates in [createBinding] and fills in [bindItem]. A partial refresh hands its payloads
 * to [bindItem]; a full bind passes none.
 */
abstract class BaseDelegateAdapter<T, B : ViewDataBinding> :
    RecyclerView.Adapter<BaseDelegateAdapter.BindingHolder<B>>() {

    abstract var data: List<T>

    abstract fun createBinding(parent: ViewGroup, viewType: Int): B

    abstract fun bindItem(binding: B, item: T, payloads: List<Any>)

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<B> =
        BindingHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int, payloads: MutableList<Any>) {
        bindItem(holder.binding, data[position], payloads)
        holder.binding.executePendingBindings()
    }

    /** Inflates a row layout as its data binding, not yet attached to this parent. */
    fun ViewGroup.inflate(@LayoutRes layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, false)

    class BindingHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
