/*
 * Binds a list of purchase combos. The first and last positions use item_comboblack and get no
 * data; each position between them is an ItemCombo shown with its name, price, duration, nickname,
 * optional colors and an optional SVG background. Because views are reused, each bind first
 * restores the view's original text color and background, which are cached per view in weak maps
 * the first time the view is seen, and then applies the combo's overrides. Clicks go to an
 * optional OnItemClickListener with the holder's current adapter position.
 */
package com.brinorix.compass.loginandpay.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import com.alrelio.brinorix.baseutil.ActivityResolver
import com.alrelio.brinorix.baseutil.adaptor.MyBaseAdapter
import com.alrelio.brinorix.baseutil.adaptor.MyViewHolder
import com.brinorix.compass.loginandpay.R
import com.brinorix.compass.loginandpay.beans.ItemCombo
import com.brinorix.compass.loginandpay.databinding.ItemComboBinding
import me.jessyan.autosize.utils.AutoSizeUtils
import com.caverock.androidsvg.SVG
import app.dialog.StringUtils
import java.text.DecimalFormat
import java.util.WeakHashMap

class ComboAdapter(
    private val context: Context,
    private val items: List<Any>
) :
    MyBaseAdapter() {

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    private val priceFormat: DecimalFormat = DecimalFormat("0.00")
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Weak keys let discarded views be collected; the first value recorded for a view is kept from
     * then on.
     */
    private val defaultTextColors = WeakHashMap<TextView, ColorStateList>()
    private val defaultBackgrounds = WeakHashMap<View, Drawable?>()

    private fun defaultTextColor(view: TextView): ColorStateList {
        return defaultTextColors.getOrPut(view) { view.textColors }
    }

    private fun defaultBackground(view: View): Drawable? {
        // Uses containsKey instead of getOrPut because getOrPut treats a stored null as missing,
        // which would replace a null original background with a later SVG drawable.
        if (!defaultBackgrounds.containsKey(view)) defaultBackgrounds[view] = view.background
        return defaultBackgrounds[view]
    }
    @Override
    protected override fun getViewType(i: Int): Int {
        // The edge positions use the other layout; with two items both rows use it.
        return if (i == 0 || i == items.size - 1) R.layout.item_comboblack else R.layout.item_combo
    }

    protected override fun getItem(i: Int): Any {
        return items[i]
    }

    @Override
    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        // Edge rows return before the cast, so their items need not be ItemCombo.
        if (i == 0 || i == items.size - 1) {
            return
        }
        try {
            holder.getBinding().setLifecycleOwner(ActivityResolver().toFragmentActivity(context))
        } catch (e: Exception) {
        }

        val combo: ItemCombo = getItem(i) as ItemCombo
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                // Reads the position when the click happens, not the bound index, so it stays
                // correct after items move.
                itemClickListener!!.onItemClick(holder.itemView, holder.getAdapterPosition())
            }
        }
        val binding: ItemComboBinding = holder.getBinding() as ItemComboBinding
        binding.cardName.setText(combo.cardname)
        binding.cardName.setTextColor(defaultTextColor(binding.cardName))
        if (!StringUtils.isEmpty(combo.colors.cardnamecolor)) {
            // parseColor throws IllegalArgumentException for a string it cannot parse.
            val color = Color.parseColor(combo.colors.cardnamecolor)
            binding.cardName.setTextColor(color)
        }

        // For example, 1990 becomes "19.90" and the text "￥19.90", which has a length of 6.
        val price = priceFormat.format(combo.realPrice / 100.0)    // 以分为单位，转换为元
        val spannableString = SpannableString("￥" + price)
        // Because "0.00" always gives two decimals, the last three characters are the point and
        // the decimals. With "￥19.90", range 0 to 1 is the symbol at 55pt, range 1 to 3 is "19" at
        // 92pt, and range 3 to 6 is ".90" at 65pt.
        val length = spannableString.length
        spannableString
            .setSpan(
                AbsoluteSizeSpan(AutoSizeUtils.pt2px(context, 55f)),
                0,
                1,
                0
            )
        spannableString.setSpan(
            AbsoluteSizeSpan(AutoSizeUtils.pt2px(context, 92f)),
            1,
            length - 3,
            0
        )
        spannableString
            .setSpan(
                AbsoluteSizeSpan(AutoSizeUtils.pt2px(context, 65f)),
                length - 3,
                length,
                0
            )
        binding.price.setText(spannableString)
        binding.price.setTextColor(defaultTextColor(binding.price))
        if (!StringUtils.isEmpty(combo.colors.pricecolor)) {
            val color = Color.parseColor(combo.colors.pricecolor)
            binding.price.setTextColor(color)
        }

        // Each month counts as 31 days, so a monthCount of 3 shows "93天".
        binding.days.setText("" + combo.monthCount * 31 + "天")
        binding.days.setTextColor(defaultTextColor(binding.days))
        if (!StringUtils.isEmpty(combo.colors.dayscolor)) {
            val color = Color.parseColor(combo.colors.dayscolor)
            binding.days.setTextColor(color)
        }
        binding.cardNick.setText(combo.cardnick)
        binding.cardNick.setTextColor(defaultTextColor(binding.cardNick))
        if (!StringUtils.isEmpty(combo.colors.cardnickcolor)) {
            val color = Color.parseColor(combo.colors.cardnickcolor)
            binding.cardNick.setTextColor(color)
        }
        val svg = combo.bngsvg
        // The original background is restored first, so a row without an SVG does not keep a
        // previous combo's drawable.
        binding.container.setBackground(defaultBackground(binding.container))
        if (!StringUtils.isEmpty(svg)) {
            // The size placeholders are filled with the pixel size of 310 x 415 pt, the same size
            // the picture is rendered at below.
            var realSvg: String =
                svg.replace("----width----", "" + AutoSizeUtils.pt2px(context, 310f) + "px")
            realSvg =
                realSvg.replace("----height----", "" + AutoSizeUtils.pt2px(context, 415f).toString() + "px")
            // getFromString throws SVGParseException for markup it cannot parse.
            val svgReal: SVG = SVG.getFromString(realSvg)
            val drawable = PictureDrawable(
                svgReal.renderToPicture(
                    AutoSizeUtils.pt2px(context, 310f), AutoSizeUtils.pt2px(
                        context, 415f
                    )
                )
            )
            binding.container.setBackground(drawable)
        }
    }

    override fun getItemCount(): Int {
        return if (null == items) 0 else items.size
    }

    /**
     * Passing null removes the listener, and clicks are then ignored.
     */
    open fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }
}
