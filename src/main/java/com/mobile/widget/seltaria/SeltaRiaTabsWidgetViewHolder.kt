/*
 * Renders a tab strip in a RecyclerView row and passes each tab callback value to the listener as
 * a StringCallback. After the tabs are added, it applies off-screen transparency using the start
 * and end side views.
 */
package com.mobile.widget.seltaria

import androidx.recyclerview.widget.RecyclerView
import app.callback.StringCallback
import com.mobile.newFramework.objects.seltaria.SeltaRiaTabs
import app.databinding.SeltaRiaTabsBinding
import seltaria.ui.SeltaRiaView
import seltaria.ui.WidgetView
import seltaria.ui.addSeltaRiaTabs
import seltaria.ui.addOffScreenTransparency

class SeltaRiaTabsWidgetViewHolder(
    val binding: SeltaRiaTabsBinding,
    listener: SeltaRiaView?
) : RecyclerView.ViewHolder(binding.root),
    WidgetView {
    /**
     * Re-exposes the constructor's SeltaRiaView as a StringCallback, so only accept() is ever
     * called on it.
     */
    val listener: StringCallback? = listener

    /**
     * Each bind adds the given tabs again and sets the edge transparency again; with a null
     * listener, tab callbacks are dropped.
     */
    fun onBindTabs(tabs: List<SeltaRiaTabs>) {
        binding.seltaRiaTabs.addSeltaRiaTabs(tabs) {
            listener?.accept(it)
        }
        addOffScreenTransparency(
            binding.vStartSide,
            binding.vEndSide,
            binding.seltaRiaTabs
        )
    }

    override fun hideWidget() {}
}
