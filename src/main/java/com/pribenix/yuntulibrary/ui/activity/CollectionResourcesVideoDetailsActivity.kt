/*
 * Shows the video details of one collection resource and plays its episodes in order. initUI reads
 * a CollectionDetailsEntity from the intent, and initPostApi requests the full details and the
 * VIDEO sequel list. The observers then fill the header, fill the episode grid and play the video
 * entity the view model returns for a chapter. postResource and onPlayStateChanged keep
 * mCurrentVideoPosition and each item's isPlay flag in step, and the lifecycle overrides resume,
 * pause and release the player.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.yc.video.player.OnVideoStateListener
import com.yc.video.ui.view.BasisVideoController
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityCollectionResourcesVideoDetailsBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.adapter.CollectionResourcesVideoAdapter
import com.pribenix.yuntulibrary.ui.entity.AudioEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.entity.CollectionDetailsEntity
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.zzhoujay.richtext.RichText

/**
 * description：资源库 视频
 */
class CollectionResourcesVideoDetailsActivity : BaseActivity<ActivityCollectionResourcesVideoDetailsBinding>(),
    OnItemClickListener, OnVideoStateListener {

    /**
     * The episode grid's adapter; its data list is the one postResource and onPlayStateChanged
     * rewrite isPlay flags on.
     */
    private val collectionResourcesVideoAdapter = CollectionResourcesVideoAdapter()

    private var bookDetailsEntity: CollectionDetailsEntity? = null

    /**
     * Index in the adapter data of the episode being played; taps on this index are ignored.
     */
    private var mCurrentVideoPosition = 0
    private var num = 0
    /**
     * Created in initVideoPlayer; its thumb view receives the cover image each time playback
     * starts.
     */
    private var controller: BasisVideoController? = null


    override fun initUI() {
        bookDetailsEntity =
            intent.getSerializableExtra("CollectionResourcesVideoDetails") as CollectionDetailsEntity?
        if (bookDetailsEntity == null) {
            // With no entity there is nothing to request, so the activity closes before any views
            // are set up.
            finish()
            return
        }
        // Eight episode cells per row.
        binding!!.rvDramaSeries.layoutManager = GridLayoutManager(this, 8)
        binding!!.rvDramaSeries.adapter = collectionResourcesVideoAdapter
        initVideoPlayer()

    }

    override fun initPostApi() {
        // The response arrives through collectionResourceLiveData, which replaces
        // bookDetailsEntity and calls refreshUI.
        bookDetailsEntity?.let { booViewModel.ytysGcResourceImage(it.id) }
        booViewModel.ytysGCSequelList(1, 100, false, "ASC", bookDetailsEntity?.id.toString(), "VIDEO")
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
        collectionResourcesVideoAdapter.setOnItemClickListener(this)
        binding!!.videoPlayer.addOnStateChangeListener(this)
    }

    override fun observeViweModel() {
        // Each new list replaces the grid and starts episode 0; passing true skips the same-index
        // check, which would otherwise block index 0 because mCurrentVideoPosition starts at 0.
        booViewModel.sequelListLiveData.observe(this, { entity ->
            val list: ArrayList<ChapterItemEntity>? = entity.page.list as ArrayList<ChapterItemEntity>?
            if (!list.isNullOrEmpty()) {
                collectionResourcesVideoAdapter.setNewData(list)
                onItemClickView(true, list[0], 0)
            }
        })
        booViewModel.collectionResourceLiveData.observe(this, { entity ->
            bookDetailsEntity = entity
            refreshUI()
        })
        // The video entity for the requested chapter, fetched by ytysGCSequelGetList.
        booViewModel.sequelGetVideoLiveData.observe(this, { entity ->
            playerChapterVideo(entity)
        })
    }

    override fun onResume() {
        super.onResume()
        binding!!.videoPlayer.resume()
    }

    override fun onPause() {
        super.onPause()
        binding!!.videoPlayer.pause()
    }

    override fun onDestroy() {
        // Clears the RichText binding made with this activity in refreshUI.
        RichText.clear(this)
        super.onDestroy()
        binding!!.videoPlayer.release()
    }

    override fun onBackPressed() {
        // The back press closes the activity only when the player does not consume it.
        if (!binding!!.videoPlayer.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun refreshUI() {
        // For example, sequels = 12 shows "共12集".
        num = bookDetailsEntity!!.statistics.sequels
        binding!!.tvVideName.text = bookDetailsEntity?.name
        binding!!.tvVideChapter.text = "共${num}集"
        binding!!.tvVidePlay.text = "${bookDetailsEntity?.statistics?.plays}次播放"
        // A null datetime would print as the text "null" in a string template, so it is shown as
        // empty.
        binding!!.tvVideTime.text =
            if (bookDetailsEntity?.datetime.toString() == "null") "" else "${bookDetailsEntity?.datetime}"
        RichText.from(bookDetailsEntity?.summary)
            .bind(this)
            .showBorder(false)
            .into(binding?.tvVideoDescription)
    }

    /**
     * 播放视频
     */
    private fun playerChapterVideo(audioBean: AudioEntity) {
        if (ObjectUtils.isNotEmpty(audioBean)) {
            // Releases the previous stream before the new URL is set.
            binding!!.videoPlayer.release()
            binding!!.videoPlayer.setUrl(audioBean.source)
            binding!!.videoPlayer.visibility = View.VISIBLE
            bookDetailsEntity?.let { GlideUtil.loadImage(this, it.cover, controller?.thumb) }
            binding!!.videoPlayer.start()
        }
    }

    override fun setTitleView() = binding!!.appTitle.appTitle.id

    override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
        // The item is taken from the adapter by position; the data argument is not used.
        val item = collectionResourcesVideoAdapter.getItem(position)
        if (item != null) {
            onItemClickView(false, item, position)
        }
    }

    /**
     * 视频列表切换
     *
     * @param isView 是否第一次加载
     * @param vodPlayUrls 播放数据
     * @param arrayIndex 播放的下标
     */
    private fun onItemClickView(isView: Boolean, vodPlayUrls: ChapterItemEntity, arrayIndex: Int) {
        if (ObjectUtils.isNotEmpty(vodPlayUrls)) {
            if (isView) {
                postResource(vodPlayUrls, arrayIndex)
            } else {
                // Tapping the episode that is already playing does nothing.
                if (arrayIndex != mCurrentVideoPosition) {
                    postResource(vodPlayUrls, arrayIndex)
                }
            }
        }
    }

    private fun initVideoPlayer() {
        controller = BasisVideoController(this)
        binding!!.videoPlayer.setController(controller)
        binding!!.videoPlayer.setScreenScaleType(0)
    }

    override fun onPlayerStateChanged(playState: Int) {

    }

    override fun onPlayStateChanged(playState: Int) {
        // On state 5 the next episode is chosen. With 3 episodes and index 2 playing, the index
        // becomes 3, which is at least the size 3, so the method returns and playback stops there.
        if (playState == 5 && ObjectUtils.isNotEmpty(collectionResourcesVideoAdapter.data)) {
            mCurrentVideoPosition++
            if (mCurrentVideoPosition >= collectionResourcesVideoAdapter.data!!.size) {
                return
            }
            val itemCount = collectionResourcesVideoAdapter.itemCount
            if (itemCount > 0) {
                // Only the new current index is flagged as playing.
                for (i in 0 until itemCount) {
                    val vodPlayUrls = collectionResourcesVideoAdapter.getItem(i)
                    if (ObjectUtils.isNotEmpty(vodPlayUrls) && vodPlayUrls != null) {
                        vodPlayUrls.isPlay = i == mCurrentVideoPosition
                    }
                }
            }

            val entities = collectionResourcesVideoAdapter.data
            if (entities != null) {
                // Setting the same list again redraws the grid with the new highlight.
                collectionResourcesVideoAdapter.setNewData(entities)
            }
            // The video arrives through sequelGetVideoLiveData, which starts it.
            booViewModel.ytysGCSequelGetList(collectionResourcesVideoAdapter.getItem(mCurrentVideoPosition)!!.id, "VIDEO")
        }
    }

    /**
     * 切换数据
     */
    private fun postResource(vodPlayUrlsEntity: ChapterItemEntity, arrayIndex: Int) {
        // Every flag is cleared first so that only one episode is ever marked as playing.
        val entities = collectionResourcesVideoAdapter.data!!
        for (entity in entities) {
            entity.isPlay = false
        }
        vodPlayUrlsEntity.isPlay = true
        // This index is compared in onItemClick and advanced in onPlayStateChanged.
        mCurrentVideoPosition = arrayIndex
        collectionResourcesVideoAdapter.setNewData(entities)
        booViewModel.ytysGCSequelGetList(vodPlayUrlsEntity.id, "VIDEO")
    }


}
