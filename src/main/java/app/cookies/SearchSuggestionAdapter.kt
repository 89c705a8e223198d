/*
 * Shows search suggestions in a RecyclerView and picks one of four layouts for each row from the
 * suggestion's section flag, recent flag and type. getItemViewType decides the view type, and both
 * onCreateViewHolder and onBindViewHolder act on it. Binding either styles the result text around
 * the typed query or, for entity rows, loads an image and a name. Each clickable row stores its
 * position as a view tag and uses the adapter as its click listener. onClick reads that tag back
 * and forwards the click to listener. showRecent changes the main row layout and whether its match
 * is bold.
 */
package app.cookies

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Logger2
import app.analytics.StringUtils
import app.search.SuggestionClickListener
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.zando.android.app.R
import java.util.Locale

/**
 * Adapter for the search view suggestions. Can be configurable to display the
 * user most recent searches.
 */
class SearchSuggestionAdapter(
    var suggestions: List<SearchSuggestion?>?,
    val showRecent: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Click listener for item position.
     */
    var listener: SuggestionClickListener? = null

    /**
     * Gets the suggestion on the specified position.
     *
     * @param position The position of the suggestion to retrieve.
     * @return The suggestion on the specified position.
     */
    fun getSuggestion(position: Int): SearchSuggestion? {
        // Returns null when the list is null. A position outside the list throws
        // IndexOutOfBoundsException instead of returning null.
        return suggestions?.get(position)
    }

    /**
     * View holder used to create the suggestion items.
     */
    class SuggestionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The blank view made for unknown types has none of these ids, so each lookup on it
         * returns null; this is why every use goes through a safe call.
         */
        val titleView = itemView.findViewById<TextView>(R.id.item_text_suggestion)
        val recentIcon = itemView.findViewById<ImageView>(R.id.suggestion_item_img_recent)
        val loadingView = itemView.findViewById<View>(R.id.image_loading_progress)
        val entityImage = itemView.findViewById<ImageView>(R.id.suggestion_entity_img)
        val entityName = itemView.findViewById<TextView>(R.id.suggestion_entity_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val suggView: View
        // Type 1 uses the recent-search layout when showRecent is set. Types 2, 3 and -1 each have
        // a fixed layout.
        return if (viewType == TYPE_MAIN) {
            suggView = LayoutInflater.from(parent.context).inflate(
                if (showRecent) R.layout.recently_searched_list_item  else R.layout.search_suggestion_list_item,
                parent,
                false
            )
            SuggestionViewHolder(suggView)
        } else if (viewType == TYPE_ENTITY) {
            suggView = LayoutInflater.from(parent.context).inflate(
                R.layout.search_suggestion_list_entity,
                parent,
                false
            )
            SuggestionViewHolder(suggView)
        } else if (viewType == TYPE_QUERY) {
            suggView = LayoutInflater.from(parent.context).inflate(
                R.layout.search_query_suggestion_list_item,
                parent,
                false
            )
            SuggestionViewHolder(suggView)
        } else if (viewType == TYPE_SECTION)
        {
            suggView = LayoutInflater.from(parent.context).inflate(
                R.layout.search_suggestion_list_section,
                parent,
                false
            )
            SuggestionViewHolder(suggView)
        }
        else {
            // Any other type, including 0 for a null suggestion or an unmapped raw type, gets an
            // empty placeholder View with no children.
            SuggestionViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val suggHolder = holder as? SuggestionViewHolder
        if (suggHolder != null) {
            val suggestion = suggestions?.get(position)
            // Section rows and unknown types return early, so they get no position tag or click
            // listener and cannot be clicked.
            when (getItemViewType(position)) {
                TYPE_ENTITY -> {
                    suggestion?.let {
                        suggHolder.recentIcon?.visibility =
                            if (suggestion.isRecentQuery) View.VISIBLE else View.GONE

                        // The loader is created lazily under a class lock. It is checked again
                        // inside the lock, so a caller that waited does not replace an instance
                        // that was just made.
                        if (MiroImageLoader.instance == null) {
                            synchronized(MiroImageLoader::class.java) {
                                if (MiroImageLoader.instance == null) {
                                    MiroImageLoader.instance = MiroImageLoader()
                                }
                            }
                        }

                        MiroImageLoader.instance?.apply {
                            MiroImageLoader.ImageLoadRequest(suggestion.imageUrl).apply {
                                bindView(suggHolder.entityImage)
                                // placeholderColor is set on the request class, not on this
                                // request, and it is set before loadWithPlaceholder so this load
                                // uses it.
                                MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.no_image_small
                                loadWithPlaceholder(suggHolder.entityImage, suggHolder.loadingView)
                            }
                        }
                        suggHolder.entityName?.text = suggestion.result
                    }
                }
                TYPE_MAIN -> {
                    val result = suggestion?.result
                    val query = suggestion?.query
                    // startIndex stays -1 when the query is null or empty. A null result with a
                    // non-empty query gives 0.
                    var startIndex = -1
                    if (StringUtils.isNotNullOrEmpty(query)) {
                        // The match ignores case: result "Red Shoes" with query "sho" gives index
                        // 4, so the span covers 4 to 7 ("Sho"). The span is bold in suggestions
                        // and normal weight in recent searches; with no match the result is shown
                        // unstyled.
                        startIndex = result?.lowercase(Locale.getDefault())
                            ?.indexOf(query?.lowercase(Locale.getDefault()) ?: "") ?: 0
                    }
                    if (startIndex != -1) {
                        val spanStr = SpannableString(result)
                        spanStr.setSpan(
                            StyleSpan(if (showRecent) Typeface.NORMAL else Typeface.BOLD),
                            startIndex,
                            startIndex + (query?.length ?: 0),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        suggHolder.titleView?.text = spanStr
                    } else {
                        suggHolder.titleView?.text = result
                    }
                }
                TYPE_QUERY -> {
                    if (suggestion != null) {
                        // This prefix test is case-sensitive, unlike highlightMatch. For result
                        // "shoes for men" and query "shoes", " for men" is passed as the bold part
                        // and "shoes" as the normal part. Otherwise the whole result is passed as
                        // the normal part and the bold part is empty.
                        if (suggestion.result.orEmpty().startsWith(suggestion.query.orEmpty())) {
                            // match found at the start of the result string
                            highlightMatch(
                                suggHolder.titleView,
                                suggestion.result ?: "",
                                suggestion.result.orEmpty().removePrefix(suggestion.query.orEmpty()),
                                suggestion.query.orEmpty()
                            )
                        } else {
                            // match was not found at the start of the result string
                            highlightMatch(
                                suggHolder.titleView,
                                suggestion.result ?: "",
                                "",
                                suggestion.result.orEmpty()
                            )
                        }
                    }
                }
                else -> return
            }

            // This is reset on every bind because recycled rows keep the visibility from their
            // last suggestion. For entity rows it repeats the value set above.
            suggHolder.recentIcon?.visibility =
                if (suggestion?.isRecentQuery == true) View.VISIBLE else View.GONE
            // All rows share one click listener, so it tells them apart by this position tag.
            suggHolder.itemView.setTag(com.my.galtetia.R.id.position, position)
            suggHolder.itemView.setOnClickListener(this)

        } else {
            // Reached only when a holder of another class is passed in. That holder is logged and
            // left unbound.
            Logger2.logCallerStack()
        }
    }

    /**
     * Returns the item at the specified position view type.
     * You can have a recycler view with items with different view types. This
     * method allows you to specify with each one of the items are.
     *
     * @param position The position of the view holder.
     * @return The position view type.
     */
    override fun getItemViewType(position: Int): Int {
        // A null suggestion maps to 0 and a section to TYPE_SECTION. A recent query maps to
        // TYPE_ENTITY when its type is 2 and to TYPE_MAIN otherwise.
        return getSuggestion(position)?.let { suggestion ->
            if (!suggestion.isSection) {
                if (suggestion.isRecentQuery && suggestion.type == 2) {
                    return TYPE_ENTITY
                } else if (suggestion.isRecentQuery) {
                    return TYPE_MAIN
                } else if (getSuggestion(position)?.isSection == true) {
                    return TYPE_SECTION
                }
                // Other rows use their raw type unchanged: 3 becomes TYPE_QUERY, 2 TYPE_ENTITY and
                // 1 TYPE_MAIN. Any other value gets the empty placeholder view.
                return getSuggestion(position)?.type ?: 0
            } else {
                return TYPE_SECTION
            }
        } ?: 0
    }

    override fun getItemCount(): Int {
        return suggestions?.size ?: 0
    }

    /**
     * Called when an item is clicked on the recycler view
     */
    override fun onClick(view: View) {
        listener?.run {
            try {
                // The cast relies on the tag set during binding. An IndexOutOfBoundsException
                // thrown while handling the click is logged instead of crashing the app; other
                // exceptions still propagate.
                onItemClick(this@SearchSuggestionAdapter, view, view.getTag(com.my.galtetia.R.id.position) as Int)
            } catch (e: IndexOutOfBoundsException) {
                Logger2.logException("WARNING: OOB ON ITEM CLICKED", e)
            }
        }
    }

    companion object {
        /**
         * Raw suggestion types are returned as view types unchanged, so these values have to match
         * the data's type codes.
         */
        private const val TYPE_MAIN = 1
        private const val TYPE_ENTITY = 2
        private const val TYPE_QUERY = 3
        private const val TYPE_SECTION = -1
        /**
         * Finds userQueryLower and matchString in result, ignoring case, and styles them in normal
         * weight and bold. If neither is found, the plain text is shown.
         */
        @SuppressLint("DefaultLocale")
        private fun highlightMatch(
            resultView: TextView?, result: String,
            matchString: String,
            userQueryLower: String
        ) {
            val userQueryLength = userQueryLower.length

            val matchUserQueryIdx =
                result.lowercase(Locale.getDefault()).indexOf(userQueryLower.lowercase(Locale.getDefault()))

            var matchCompleteIdx =
                result.lowercase(Locale.getDefault()).indexOf(matchString.lowercase(Locale.getDefault()))
            // When matchString is found at index 0, the search is repeated past the query length
            // so the completion is not matched inside the typed prefix. For example, result "aa",
            // query "a" and matchString "a" give 1 instead of 0.
            if (matchCompleteIdx == 0) {
                matchCompleteIdx = userQueryLength + result.lowercase(Locale.getDefault())
                    .substring(userQueryLength)
                    .indexOf(matchString.lowercase(Locale.getDefault()))
            }

            if (matchUserQueryIdx == -1 && matchCompleteIdx == -1) {
                resultView?.text = result
                return
            }

            val resultStr = SpannableString(result)

            if (matchUserQueryIdx != -1) {
                resultStr.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    matchUserQueryIdx,
                    matchUserQueryIdx + userQueryLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The length check keeps the bold span inside the text. With an empty query the whole
            // result is the matchString, it is found at 0, and all of it becomes bold.
            if (matchCompleteIdx != -1 && resultView?.context != null &&
                matchCompleteIdx + matchString.length <= resultStr.length
            ) {
                resultStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    matchCompleteIdx,
                    matchCompleteIdx + matchString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            resultView?.text = resultStr
        }
    }
}
