/*
 * Renders a product badge either as an image or as styled text inside one inflated layout, and
 * hides itself when neither is available. The constructor reads the image height once from styled
 * attributes. Each bindBadge call then picks a branch and hides the unused child, so a reused view
 * never shows both. The image branch picks a density-specific URL for the shared MiroImageLoader,
 * and the text branch applies the badge's text, optional start icon and colours.
 */
package com.mobile.components.badge

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.badges.Badge
import com.zando.android.app.R
import databinding.BadgeViewBinding
import com.zando.android.app.R.styleable as Styleable

@SuppressLint("UnusedResources", "DiscouragedApi", "Recycle")
class BadgeView(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    val binding: BadgeViewBinding = BadgeViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Index 0 of the styleable array is read as the image height, with 18dp as the fallback
        // when the attribute is absent; the TypedArray is recycled afterwards.
        val a = context.obtainStyledAttributes(set, Styleable.BADGE_VIEW)
        a.getDimensionPixelSize(
            0,
            context.resources.getDimensionPixelSize(R.dimen.dimen_18dp)
        ).apply {
            binding.ivImageBadge.layoutParams.height = this
        }
        a.recycle()
    }

    fun bindBadge(badge: Badge?, @DrawableRes icon: Int) {
        if (badge != null && badge.images != null) {
            binding.tvTextBadge.visibility = GONE
            val images = badge.images
            if (images != null) {
                // Density comes from the system display metrics, not from this view's context. For
                // example, 2.625 fails the 3.0 check and passes 2.0, so the xxhdpi URL is
                // requested.
                val density = Resources.getSystem().displayMetrics.density
                val imageUrl = when {
                    density >= 3.0f -> images.xxxhdpi
                    density >= 2.0f -> images.xxhdpi
                    density >= 1.5 -> images.xhdpi
                    density >= 1.0 -> images.hdpi
                    else -> images.mdpi
                }

                // Lazily create the shared image loader
                if (MiroImageLoader.instance == null) {
                    // Double-checked locking: the second null test inside the lock stops two
                    // threads that both saw null from each creating an instance.
                    synchronized(MiroImageLoader::class.java) {
                        if (MiroImageLoader.instance == null) {
                            MiroImageLoader.instance = MiroImageLoader()
                        }
                    }
                }
                if (MiroImageLoader.instance != null) {
                    val request = MiroImageLoader.ImageLoadRequest(imageUrl)
                    request.bindView(this)
                    request.dailySignature = true
                    request.load(binding.ivImageBadge)
                }
                binding.ivImageBadge.visibility = VISIBLE
                visibility = VISIBLE
            }
        } else {
            if (badge != null && badge.text != null) {
                binding.ivImageBadge.visibility = GONE
                binding.tvTextBadge.text = badge.text
                // An icon of 0 means no start drawable; any other value is resolved as a drawable
                // resource.
                binding.tvTextBadge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (icon != 0) ContextCompat.getDrawable(context, icon) else null,
                    null,
                    null,
                    null,
                )
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
                // without a text colour the theme white is used.
                binding.tvTextBadge.setTextColor(
                    if (badge.textColor != null) {
                        Color.parseColor(badge.textColor)
                    } else {
                        ContextCompat.getColor(
                            context,
                            R.color.pkthemeWhite,
                        )
                    },
                )
                // Setting null clears any earlier tint, so a recycled view does not keep a
                // previous badge's background colour.
                binding.tvTextBadge.backgroundTintList = if (badge.backgroundColor != null) {
                    ColorStateList.valueOf(
                        Color.parseColor(
                            badge.backgroundColor,
                        ),
                    )
                } else {
                    null
                }
                // The start icon takes the same colour as the text, or no tint when the badge has
                // no text colour.
                TextViewCompat.setCompoundDrawableTintList(
                    binding.tvTextBadge,
                    if (badge.textColor != null) {
                        ColorStateList.valueOf(
                            Color.parseColor(
                                badge.textColor,
                            ),
                        )
                    } else {
                        null
                    },
                )
                binding.tvTextBadge.visibility = VISIBLE
                visibility = VISIBLE
            } else {
                // Reached when badge is null or has neither images nor text.
                visibility = GONE
            }
        }
    }
}
