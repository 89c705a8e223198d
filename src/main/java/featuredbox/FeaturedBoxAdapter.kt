package featuredbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.home.base.TeaserData
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import com.zando.android.app.R

/**
 * The products of a static page's featured box, in one horizontal row. A click goes to [listener]
 * with the product's target link, name and the top-sellers origin in the item's tags, which is how
 * the web page screen opens the product.
 */
class FeaturedBoxAdapter(
    private val products: List<TeaserData>,
    private val listener: View.OnClickListener
) : RecyclerView.Adapter<FeaturedBoxAdapter.ProductHolder>() {

    class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.home_teaser_item_image)
        val progress: ProgressBar = view.findViewById(R.id.home_teaser_item_progress)
        val name: TextView = view.findViewById(R.id.name)
        val price: TextView = view.findViewById(R.id.price)
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder =
        ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_teaser_top_sellers_item, parent, false))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = products[position]
        holder.name.text = product.name
        holder.price.setCurrency(if (product.hasDiscount()) product.specialPrice else product.price)
        MiroImageLoader.ImageLoadRequest(product.imageUrl).loadWithPlaceholder(holder.image, holder.progress)
        holder.itemView.setTag(R.id.target_link, product.target ?: "")
        holder.itemView.setTag(R.id.target_title, product.name)
        holder.itemView.setTag(R.id.target_teaser_origin, TeaserGroupType.TOP_SELLERS.ordinal)
        holder.itemView.setOnClickListener(listener)
    }
}
