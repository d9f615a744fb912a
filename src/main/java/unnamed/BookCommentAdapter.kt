/*
 * Binds CommentEntity rows that show the commenter's avatar and name, the comment text, a like
 * count, a star rating and a like toggle, and it supplies an empty-state image and tip for when
 * there are no comments. Taps on the like icon go to a single listener stored on the adapter,
 * which the ViewHolder can reach because it is an inner class.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.CommentEntity
import com.pribenix.yuntulibrary.utils.GlideUtil

class BookCommentAdapter : BaseAdapter<CommentEntity>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<CommentEntity>? {
        return if (v == null) null else ViewHolder(v)
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.book_comment_mine_item
    }

    override fun setEmptyId(): Int {
        return R.mipmap.ic_book_shelf
    }

    override fun setTip(): String {
        return "该书暂无评论"
    }

    inner class ViewHolder(itemView: View) : BaseHolder<CommentEntity>(itemView) {
        override fun onRelease() {

        }

        override fun setData(list: ArrayList<CommentEntity>?, data: CommentEntity?, position: Int) {
            // The root view is forced visible on every bind, and the section title shows only on
            // the row at position 0.
            itemView.findViewById<LinearLayout>(R.id.rootView).visibility = View.VISIBLE
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            tvName.text = data!!.commentator.nickname
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = itemView.context.getString(R.string.other_comment)
            tvTitle.visibility = if (position == 0) View.VISIBLE else View.GONE
            val ivStar = itemView.findViewById<ImageView>(R.id.iv_star)
            // An empty or null avatar URL falls back to the bundled default avatar resource.
            GlideUtil.loadGlideCircleImage(itemView.context, if (TextUtils.isEmpty(data.commentator.avatar)) R.mipmap.ic_avatar else data.commentator.avatar, itemView.findViewById(R.id.iv_cover))
            itemView.findViewById<TextView>(R.id.tv_comment).text = data.content
            itemView.findViewById<TextView>(R.id.tv_star_num).text = data.likes.toString()
            itemView.findViewById<RatingBar>(R.id.ratingbar).rating = data.score.toFloat()
            ivStar.setImageResource(if (data.liked) R.mipmap.ic_comment_act else R.mipmap.ic_comment_nor)
            // The listener field is read when the tap happens, not at bind time, so a listener set
            // after binding still receives taps, and if none was set the tap does nothing. The
            // liked flag passed on is the value on the entity at tap time.
            ivStar.setOnClickListener { v ->
                onLikeViewOnClick?.onItemClick(data.liked, position, data)
            }
        }
    }

    /**
     * Held per adapter instance; the last setter on that instance wins.
     */
    private var onLikeViewOnClick: OnLikeViewOnClick? = null

    /**
     * 设置点赞点击接口
     */
    fun setOnLikeViewOnClick(onDeletedOnClick: OnLikeViewOnClick) {
        onLikeViewOnClick = onDeletedOnClick
    }

    //点赞
    interface OnLikeViewOnClick {
        fun onItemClick(like: Boolean, position: Int, data: CommentEntity)
    }
}
