/*
 * Feeds the inbox list with two kinds of messages: order messages with a product card, and simple
 * text messages. The list starts with nine placeholder rows. submitMessages turns each MessageVO
 * into a MessageItem, and the item's view type picks the layout that onCreateViewHolder inflates
 * and binds by hand; onBindViewHolder then fills the holder from the item at that position. The
 * isLoading flag links the two: it decides whether submitted messages replace the rows or are
 * appended, and whether skeletons show. The original text colour and the name's line count are
 * saved as view tags at creation, so binding can restore them after an unread row.
 */
package inbox2

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.CardTextBinding
import app.databinding.ImageLoadingBinding
import app.databinding.ProductHeaderBinding
import app.databinding.ShimmerTextBinding
import app.inbox.model.MessageVO
import app.inbox.model.OrderTypeVO
import app.inbox.model.SimpleTypeVO
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.miro.MiroImageLoader.ImageLoadRequest
import com.zando.android.app.R
import inbox3.InboxCardClickListener
import inbox3.InboxCardViewHolder
import inbox3.InboxMessageViewHolder

/**
 * Every change is published with notifyDataSetChanged, so the whole list rebinds after each
 * submission.
 */
@SuppressLint("NotifyDataSetChanged")
class MessagesAdapter(val listener: InboxEventHandler) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  // Placeholder rows shown until the first messages arrive
  var items: MutableList<MessageItem> = generateSequence {
    // Nine message-less rows stand in for the list until the first non-null submitMessages call
    // replaces them.
    MessageItem.OrderBlockViewHolder()
  }
    .take(9).toMutableList()
  /**
   * Stays true until messages are first submitted. While it is true, the next submission discards
   * the current rows and every bound row shows its skeleton. Nothing here sets it back to true.
   */
  var isLoading = true

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    // The item's own viewType goes to onCreateViewHolder, which knows only 0 (simple) and 1
    // (order) and throws for anything else.
    return items[position].viewType
  }

  /**
   * A null list changes nothing, not even isLoading. The first non-null list replaces the
   * placeholders, and later lists are appended to what is shown. An empty first list leaves the
   * inbox empty with loading over. Messages that are neither OrderTypeVO nor SimpleTypeVO are
   * dropped.
   */
  fun submitMessages(messages: List<MessageVO>?) {
    messages?.run {
      if (isLoading) {
        // A fresh list, so the placeholder rows are dropped instead of staying ahead of the real
        // messages.
        items = mutableListOf()
      }

      messages.forEach {
        when (it) {
          is OrderTypeVO -> {
            items.add(MessageItem.OrderBlockViewHolder(it))
          }

          is SimpleTypeVO -> {
            items.add(MessageItem.SimpleBlockViewHolder(it))
          }
        }
      }

      // Cleared after adding, so only the first submission replaces rows; for example, pages of 10
      // and then 5 messages give 15 rows.
      isLoading = false
      notifyDataSetChanged()
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is InboxCardViewHolder -> {
        val binding = holder.binding
        // The card is selected while loading and unselected otherwise; a row that carries an order
        // message always ends unselected.
        holder.isSelected = isLoading
        binding.skeletonInboxMessage.visibility = if (isLoading) View.VISIBLE else View.GONE
        // getOrNull and the safe cast give null for a missing row or a row of the other kind, and
        // then only the selection and skeleton are set.
        val message = (items.getOrNull(position) as? MessageItem.OrderBlockViewHolder)?.orderTypeVO
        message?.run {
          holder.isSelected = false
          binding.skeletonInboxMessage.visibility = View.GONE
          binding.txtTimeElapsed.text = this.orderDate
          binding.arrowDetails.visibility = View.VISIBLE
          // Only an explicit true counts as unread; null or false takes the plain branch.
          if (this.unread == true) {
            with(SpannableString(this.orderMessage ?: "")) {
              val value = StyleSpan(Typeface.BOLD)
              val startIndex = 0
              // The bold span covers the whole message, from 0 to its length; a null message is
              // shown as empty text.
              this.setSpan(value, startIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              binding.txtMessage.text = this
              // Unread messages get the fixed gray800 colour. The read branch puts back the colour
              // saved in the tag at creation, so a recycled row does not keep gray800.
              binding.txtMessage.setTextColor(
                ContextCompat.getColor(
                  holder.itemView.context,
                  R.color.pkthemeGray800,
                ),
              )
            }
            binding.bubbleText.visibility = View.VISIBLE
            with(SpannableString(this.orderTitle ?: "")) {
              val value = StyleSpan(Typeface.BOLD)
              val startIndex = 0
              this.setSpan(value, startIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

              binding.txtTitle.text = SpannableStringBuilder(this)
            }
          } else {
            // Plain texts. The tag holds the ColorStateList taken from the view when it was
            // inflated, and the colour is left unchanged if the tag is missing.
            binding.txtMessage.text = this.orderMessage
            (binding.txtMessage.getTag(R.id.txt_message) as? ColorStateList)?.let { binding.txtMessage.setTextColor(it) }
            binding.bubbleText.visibility = View.GONE
            binding.txtTitle.text = this.orderTitle
          }
          // With no product name, the whole product detail card is hidden, image included, and no
          // image load is made.
          if (this.name.isNullOrEmpty()) {
            binding.orderTypeDetail.root.visibility = View.GONE
          } else {
            binding.orderTypeDetail.root.visibility = View.VISIBLE
            binding.orderTypeDetail.nameText.text = this.name
            // Without a tag, the badge card is hidden and the name may use two lines; with a tag,
            // the name gets back the maxLines saved at creation.
            if (this.tag.isNullOrEmpty()) {
              binding.orderTypeDetail.tagCard.visibility = View.GONE
              binding.orderTypeDetail.nameText.maxLines = 2
            } else {
              binding.orderTypeDetail.tagCard.visibility = View.VISIBLE
              binding.orderTypeDetail.promotionalBadgeText.text = this.tag
              (binding.orderTypeDetail.nameText.getTag(R.id.name_text) as? Int)?.let { binding.orderTypeDetail.nameText.maxLines = it }
            }

            // Creates the shared image loader on first use, checking again under the class lock so
            // that two threads cannot both create one.
            if (null == MiroImageLoader.instance) {
              synchronized(MiroImageLoader::class.java) {
                if (null == MiroImageLoader.instance) {
                  MiroImageLoader.instance = MiroImageLoader()
                }
              }
            }
            if (MiroImageLoader.instance != null) {
              val request = ImageLoadRequest(this.image)
              request.bindView(holder.itemView)
              // placeholderColor belongs to ImageLoadRequest itself, so the value set here applies
              // to every request, not only this one.
              ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
              val productImage = binding.orderTypeDetail.productImage
              request.loadWithPlaceholder(productImage.imageView, productImage.progressBar)
            }
          }
          // A listener is attached only when a target exists; a recycled card drops the one it had.
          holder.itemView.setOnClickListener(null)
          this.target?.let { target ->
            holder.itemView.setOnClickListener(InboxCardClickListener(holder, target, this))
          }
        }
      }

      is InboxMessageViewHolder -> {
        val binding = holder.binding
        // Unlike cards, simple rows set no selection state, show their skeleton from isLoading
        // alone, and get no click listener from the adapter.
        binding.skeletonInboxMessageSimple.visibility = if (isLoading) View.VISIBLE else View.GONE
        val message = (items.getOrNull(position) as? MessageItem.SimpleBlockViewHolder)?.simpleTypeVO
        message?.run {
          binding.txtTimeElapsed.text = this.simpleDate
          // Same unread rule as for cards: an unread row gets a bold message and title in gray800
          // with the bubble shown; a read row gets plain texts with the saved colour and no
          // bubble.
          if (this.unread == true) {
            with(SpannableString(this.simpleMessage ?: "")) {
              val value = StyleSpan(Typeface.BOLD)
              val startIndex = 0
              this.setSpan(value, startIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              binding.txtMessage.text = this

              binding.txtMessage.setTextColor(
                ContextCompat.getColor(
                  holder.itemView.context,
                  R.color.pkthemeGray800,
                ),
              )
            }
            binding.bubbleText.visibility = View.VISIBLE
            with(SpannableString(this.simpleTitle ?: "")) {
              val value = StyleSpan(Typeface.BOLD)
              val startIndex = 0
              this.setSpan(value, startIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              binding.txtTitle.text = SpannableStringBuilder(this)
            }
          } else {
            binding.txtMessage.text = this.simpleMessage
            (binding.txtMessage.getTag(R.id.txt_message) as? ColorStateList)?.let { binding.txtMessage.setTextColor(it) }
            binding.bubbleText.visibility = View.GONE
            binding.txtTitle.text = this.simpleTitle
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // A throwaway MessageItem of the matching kind is built only so the when below can choose a
    // layout by its class. Any other view type becomes PlaceholderItem and ends in the exception.
    when (viewType) {
      0 -> MessageItem.SimpleBlockViewHolder()
      1 -> MessageItem.OrderBlockViewHolder()
      else -> MessageItem.PlaceholderItem
    }.apply {
      // The return inside apply leaves onCreateViewHolder directly with the built holder.
      return when (this) {
        is MessageItem.SimpleBlockViewHolder -> {
          val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.inbox_message_simple_type_item, parent, false)
          // Each required child is looked up by id, and a missing one throws a
          // NullPointerException that names the resource.
          val bubbleText = ViewBindings.findChildViewById<TextView>(view, R.id.bubble_text)
            ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.bubble_text),
            )
          // The section is required by the layout but not kept in the binding
          if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.simple_section) == null) {
            throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.simple_section),
            )
          }
          val skeletonInboxMessageSimple =
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.skeleton_inbox_message_simple)
              ?: throw NullPointerException(
                "Missing required view with ID: " +
                  view.resources.getResourceName(R.id.skeleton_inbox_message_simple),
              )
          val txtMessage = ViewBindings.findChildViewById<TextView>(view, R.id.txt_message)
            ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.txt_message),
            )
          val txtTimeElapsed = ViewBindings.findChildViewById<TextView>(view, R.id.txt_time_elapsed)
            ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.txt_time_elapsed),
            )
          val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
            ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title),
            )
          // Saves the layout's original text colours under the view's own id, so binding can
          // restore them for a read message after an unread one painted the text gray800.
          txtMessage.setTag(R.id.txt_message, txtMessage.textColors)
          InboxMessageViewHolder(
            ShimmerTextBinding(
              view as ConstraintLayout,
              bubbleText,
              skeletonInboxMessageSimple,
              txtMessage,
              txtTimeElapsed,
              txtTitle,
            ),
            listener,
          )
        }

        is MessageItem.OrderBlockViewHolder -> {
          val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.inbox_message_order_type_item, parent, false)
          val arrowDetails = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.arrow_details)
            ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.arrow_details),
            )
          val bubbleText = ViewBindings.findChildViewById<TextView>(view, R.id.bubble_text)
            ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.bubble_text),
            )
          // order_type_detail is a nested layout; its children are looked up inside it and bound
          // into a CardTextBinding of their own.
          val orderTypeDetailView = ViewBindings.findChildViewById<View>(view, R.id.order_type_detail)
            ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.order_type_detail),
            )
          val nameText = ViewBindings.findChildViewById<TextView>(orderTypeDetailView, R.id.name_text)
            ?: throw NullPointerException(
              "Missing required view with ID: " +
                orderTypeDetailView.resources.getResourceName(R.id.name_text),
            )
          val productImageView = ViewBindings.findChildViewById<View>(orderTypeDetailView, R.id.product_image)
            ?: throw NullPointerException(
              "Missing required view with ID: " +
                orderTypeDetailView.resources.getResourceName(R.id.product_image),
            )
          // The product_image child is bound to ImageLoadingBinding, which gives the image view
          // and progress bar that the image loader fills.
          val productImage = ImageLoadingBinding.bind(productImageView)
          val promotionalBadgeText =
            ViewBindings.findChildViewById<TextView>(orderTypeDetailView, R.id.promotional_badge_text)
              ?: throw NullPointerException(
                "Missing required view with ID: " +
                  orderTypeDetailView.resources.getResourceName(R.id.promotional_badge_text),
              )
          val tagCard = ViewBindings.findChildViewById<CardView>(orderTypeDetailView, R.id.tag_card)
            ?: throw NullPointerException(
              "Missing required view with ID: " +
                orderTypeDetailView.resources.getResourceName(R.id.tag_card),
            )
          val orderTypeDetail = CardTextBinding(
            orderTypeDetailView as ConstraintLayout,
            nameText,
            productImage,
            promotionalBadgeText,
            tagCard,
          )
          val skeletonInboxMessage =
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.skeleton_inbox_message)
              ?: throw NullPointerException(
                "Missing required view with ID: " +
                  view.resources.getResourceName(R.id.skeleton_inbox_message),
              )
          val txtMessage = ViewBindings.findChildViewById<TextView>(view, R.id.txt_message)
            ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.txt_message),
            )
          val txtTimeElapsed = ViewBindings.findChildViewById<TextView>(view, R.id.txt_time_elapsed)
            ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.txt_time_elapsed),
            )
          val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
            ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title),
            )
          txtMessage.setTag(R.id.txt_message, txtMessage.textColors)
          // Saves the layout's maxLines for the name, which is restored when a tag badge is shown;
          // names without a tag are set to 2 lines.
          nameText.setTag(R.id.name_text, nameText.maxLines)
          InboxCardViewHolder(
            ProductHeaderBinding(
              view as ConstraintLayout,
              arrowDetails,
              bubbleText,
              orderTypeDetail,
              skeletonInboxMessage,
              txtMessage,
              txtTimeElapsed,
              txtTitle,
            ),
            listener,
          )
        }

        else -> {
          // Reached for PlaceholderItem, that is, any view type other than 0 or 1.
          throw IllegalArgumentException("Unknown ViewType")
        }
      }
    }
  }
}
