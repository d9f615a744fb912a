/*
 * Binds special-topic entries into home rows. Each row shows the first book of the entry's list,
 * plus the topic's own name and summary, and recolours itself by adapter position. The holder
 * fills texts and the cover, sets two click targets, and then calls setTextViewBgThem. That method
 * takes a foreground and a background colour resource from ViewUtils for the position and applies
 * them to every text, tint and drawable in the row. The layout must provide all the ids looked up
 * here, and several of its views must have GradientDrawable backgrounds.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.SpecialDetailViewTeacherActivity
import com.pribenix.yuntulibrary.ui.entity.HomeClassSpecialListEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil

class HomeSpecialAdapter : BaseAdapter<HomeClassSpecialListEntity>() {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.home_special_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<HomeClassSpecialListEntity>? {
        return if (v == null) null else ViewHolder(v)
    }

    class ViewHolder(itemView: View) : BaseHolder<HomeClassSpecialListEntity>(itemView) {
        override fun setData(
            list: ArrayList<HomeClassSpecialListEntity>?,
            data1: HomeClassSpecialListEntity?,
            position: Int
        ) {
            // Only element 0 of the topic's list is shown. An empty list throws at get(0), and a
            // missing list or item makes data null, so the assertion on the cover line throws.
            val specialEntityItem = data1!!.specialEntityItem
            val data = specialEntityItem?.list?.get(0)
            val tvBookName = itemView.findViewById<TextView>(R.id.tv_book_name)
            val tvPlayNum = itemView.findViewById<TextView>(R.id.tv_play_num)
            val ivBookAlbum = itemView.findViewById<ImageView>(R.id.iv_book_album)
            val tvAudioAnchor = itemView.findViewById<TextView>(R.id.tv_audio_anchor)
            val tvType = itemView.findViewById<TextView>(R.id.tv_type)
            val tvDescription = itemView.findViewById<TextView>(R.id.tv_description)
            GlideUtil.loadRoundImage(itemView.context, data!!.cover, ivBookAlbum)
            // Anchor names are written into tv_play_num, each followed by a space, for example "A
            // B ". ViewUtils.formatAuthor then formats that joined string.
            tvPlayNum.text = ViewUtils.formatAuthor(StringBuffer().also { stringBuffer ->
                data.anchors?.forEach {
                    stringBuffer.append(it.name).append(" ")
                }
            }.toString())
            tvBookName.text = data.name
            // Author names are joined the same way and go to tv_audio_anchor. A null authors list
            // yields an empty string.
            tvAudioAnchor.text = ViewUtils.formatAuthor(StringBuffer().also { stringBuffer ->
                data.authors?.forEach { stringBuffer.append(it.name).append(" ") }

            }.toString())
            tvType.text = specialEntityItem.name
            tvDescription.text = specialEntityItem.summary
            // Tapping the row opens details for the first book only, by its id.
            itemView.setOnClickListener {
                BookDetailsActivity().getInstance(
                    itemView.context!!,
                    data.id
                )
            }
            // The details button carries the whole topic, serialized into a Bundle under the key
            // "specialEntityItem". It then hands the Bundle and the target class to getInstance on
            // a new SpecialDetailViewTeacherActivity.
            itemView.findViewById<LinearLayout>(R.id.tv_special_details).setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("specialEntityItem", specialEntityItem)
                SpecialDetailViewTeacherActivity().getInstance(
                    itemView.context,
                    bundle,
                    SpecialDetailViewTeacherActivity::class.java
                )
            }
            // Colours are reapplied on every bind, so a recycled row takes the colours for its new
            // position.
            setTextViewBgThem(itemView, position)
            ViewUtils.addResourceCoverTypeIcon(
                data.badge,
                itemView.findViewById(R.id.iv_resource_type_icon)
            )
        }

        /**
         * Uses one colour resource for the text colour, the icon tints and the play button fill. A
         * second resource fills the bottom bar and the root background. Both resources are chosen
         * by position in ViewUtils.
         */
        private fun setTextViewBgThem(itemView: View, position: Int) {
            val backgroundResourceByPosition =
                ViewUtils.setSpecialBackgroundResourceByPosition(position)
            val bgBackgroundResourceByPosition =
                ViewUtils.setSpecialBgBackgroundResourceByPosition(position)
            // This reads the same colour as the masking value below, through the Resources API
            // instead of ContextCompat.
            val tvBookNameTextColor =
                itemView.context.resources.getColor(backgroundResourceByPosition)
            val masking = ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, backgroundResourceByPosition)
            )
            val bg = ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, bgBackgroundResourceByPosition)
            )
            itemView.findViewById<TextView>(R.id.tv_book_name).setTextColor(tvBookNameTextColor)
            val pic = itemView.findViewById<ImageView>(R.id.iv_special_icon)
            itemView.findViewById<TextView>(R.id.tv_play_num).setTextColor(tvBookNameTextColor)
            itemView.findViewById<TextView>(R.id.tv_audio_anchor).setTextColor(tvBookNameTextColor)
            itemView.findViewById<TextView>(R.id.tv_type).setTextColor(tvBookNameTextColor)
            itemView.findViewById<TextView>(R.id.tv_description).setTextColor(tvBookNameTextColor)
            itemView.findViewById<TextView>(R.id.tv_next).setTextColor(tvBookNameTextColor)
            itemView.findViewById<ImageView>(R.id.tv_into).imageTintList = masking
            itemView.findViewById<ImageView>(R.id.iv_audio_anchor).imageTintList = masking
            itemView.findViewById<ImageView>(R.id.iv_audio_play).imageTintList = masking
            // Each of these casts throws ClassCastException if the view's background is not a
            // GradientDrawable, or is null.
            val playDrawable = itemView.findViewById<View>(R.id.iv_play).background.let {
                return@let it as GradientDrawable
            }
            val bottomDrawable = itemView.findViewById<View>(R.id.view_bottom_bg).background.let {
                return@let it as GradientDrawable
            }
            // rootView is the top of the hierarchy that itemView is attached to; while detached it
            // is itemView itself.
            val bgDrawable = itemView.rootView.background.let {
                return@let it as GradientDrawable
            }
            bgDrawable.setColor(bg)
            bottomDrawable.setColor(bg)
            playDrawable.setColor(masking)
            // Visibility comes from a ViewUtils call that takes no position, while the icon below
            // is chosen by position.
            pic.visibility =
                ViewUtils.getSpecialBackgroundResourceByPositionVisible()
            pic.setImageDrawable(
                pic.context.getDrawable(
                    ViewUtils.setSpecialBgBackgroundIconByPosition(position)
                )
            )
        }

        override fun onRelease() {

        }
    }
}
