/*
 * Wraps the StarrySky player for audiobook playback: starting one track or a list, pausing,
 * resuming, seeking, speed and a sleep timer. A companion object holds the speed shared by every
 * instance and a lazily built singleton, while each instance keeps its own timer Handler and
 * Runnable. The getSonInfo overloads turn an AudioEntity and a BookDetailsEntity into the SongInfo
 * the play methods take, and reapply the shared speed. Seeking and resetting act only while
 * StarrySky reports a current song.
 */
package com.pribenix.yuntulibrary.utils

import android.os.Handler
import com.blankj.utilcode.util.ObjectUtils
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.provider.SongInfo
import com.pribenix.yuntulibrary.ui.entity.AudioEntity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity

class PlayBookUtils {
    /**
     * Timer state for setTiming: both stay null until the first timer is set, and only this
     * instance can cancel what it posted.
     */
    private var handler:Handler?=null
    private var runnable:Runnable?=null
    /**
     * The one shared instance (kept in the companion), so a timer set through it can be replaced or
     * stopped through it later. Building it applies the shared speed.
     */
    fun instance(): PlayBookUtils {
            if (playBookUtils == null) {
                synchronized(PlayBookUtils::class.java) {
                    if (playBookUtils == null) {
                        playBookUtils = PlayBookUtils()
                        StarrySky.with().onDerailleur(false, speed)
                    }
                }
            }
            return playBookUtils!!
        }

    // 播放单曲，如果当前操作的歌曲正在播放，则什么都不处理
    fun playMusicByInfo(songInfo: SongInfo) {
        if (!StarrySky.with().isCurrMusicIsPlayingMusic(songInfo.songId)) {
            // The song is recorded as the last played through AppManger before playback starts,
            // and only when it is not already playing.
            AppManger().setLastPlayEntity(songInfo)
            StarrySky.with().playMusicByInfo(songInfo)
        }
    }
     // 暂停播放
    fun pauseMusic() {
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().pauseMusic()
        }
    }
    
    //重新播放
     fun rePlayMusic(){
        if (StarrySky.with().nowPlayingSongInfo != null) {
            // Resumes only a loaded song that is paused; with nothing loaded, or with the song
            // already playing, this does nothing.
            if (!isPlaying()){
            StarrySky.with().playMusic()
              }
        }


    }
    //判断是否在播放
    fun isPlaying():Boolean{
        return StarrySky.with().isPlaying()
    }
    //播放多首
    fun  playMusic(songInfo:List<SongInfo>,position:Int){
        if (ObjectUtils.isEmpty(songInfo)){

            return
        }
        // An out-of-range position is ignored silently: with three songs, position 3 or -1 starts
        // nothing.
        if (position >= 0 && position < songInfo.size)
        {
            if (!StarrySky.with().isCurrMusicIsPlayingMusic(songInfo[position].songId)) {
                StarrySky.with().playMusic(songInfo,position)
            }
        }
    }
   //设置播放速度
   fun setSpeed(speeds:Float){
       speed=speeds
       StarrySky.with().onDerailleur(false, speed)
   }

   // 对象转化
    fun getSonInfo(audioEntity:AudioEntity,bookDetailsEntity: BookDetailsEntity,isCollection:Boolean):SongInfo?{
        try {
        if (ObjectUtils.isEmpty(audioEntity)){
            return null
        }
        if ( ObjectUtils.isEmpty(bookDetailsEntity)){
            return null
        }
        val songInfo= SongInfo()
        songInfo.songId=audioEntity.id.toString()
        songInfo.songName=bookDetailsEntity.name
        songInfo.songCover= bookDetailsEntity.cover
        songInfo.artist=  audioEntity.name
        // Duration is taken in seconds and stored in milliseconds: 90 becomes 90000.
        songInfo.duration=audioEntity.duration*1000
        songInfo.songUrl=audioEntity.source
        // The catch turns a null statistics below into a null result.
        songInfo.trackNumber=audioEntity.id.toString().toLong()
        songInfo.albumId= bookDetailsEntity.id.toString()
        songInfo.albumCover= bookDetailsEntity.cover
        songInfo.albumSongCount= bookDetailsEntity.statistics!!.sequels
        songInfo.bookId= bookDetailsEntity.id
        songInfo.isCollection=isCollection
        StarrySky.with().onDerailleur(false, speed)
        return songInfo
        }catch (e:Exception){
            return null
        }
    }
    /**
     * Same mapping as above, but the book comes from AppManger.bookDetailsEntity and null is
     * returned when none is set.
     */
    fun getSonInfo(audioEntity:AudioEntity,isCollection:Boolean):SongInfo?{
        try {
        if (ObjectUtils.isEmpty(audioEntity)){
            return null
        }
        val bookDetailsEntity = AppManger.bookDetailsEntity
        if ( ObjectUtils.isEmpty(bookDetailsEntity)){
            return null
        }
        val songInfo= SongInfo()
        songInfo.songId=audioEntity.id.toString()
        songInfo.songName=bookDetailsEntity!!.name
        songInfo.songCover= bookDetailsEntity.cover
        songInfo.artist=  audioEntity.name
        songInfo.duration=audioEntity.duration*1000
        songInfo.songUrl=audioEntity.source
        // A non-numeric id makes toLong throw, and the catch then turns that into a null result.
        songInfo.trackNumber=audioEntity.id.toString().toLong()
        songInfo.albumId= bookDetailsEntity.id.toString()
        songInfo.albumCover= bookDetailsEntity.cover
        songInfo.albumSongCount= bookDetailsEntity.statistics!!.sequels
        songInfo.bookId= bookDetailsEntity.id
        songInfo.isCollection=isCollection
        StarrySky.with().onDerailleur(false, speed)
        return songInfo
        }catch (e:Exception){
            return null
        }
    }

    // 定时
    fun setTiming(time:Int){
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
        // A Handler built without a Looper argument posts to the calling thread's Looper, so this
        // must be called from a thread that has one.
        handler = Handler()
        runnable = Runnable {
            if (StarrySky.with() != null) {
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().stopMusic()
                }
                Constance.PLAYERTIMER = ""
            }else{
                if (handler != null && runnable != null) {
                    handler!!.removeCallbacks(runnable!!)
                }
            }
        }
        // Minutes to milliseconds: 30 gives 1,800,000. The product is computed as an Int, so a
        // time above 35791 wraps before it is widened to Long.
        handler!!.postDelayed(runnable!!, (time * 60 * 1000).toLong())

    }

    /**
     * Cancels the pending timer but leaves Constance.PLAYERTIMER untouched; a later setTiming
     * replaces handler and runnable anyway.
     */
    fun setStopTimer(){
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
    }

    // 跳转
    fun setProgress(value:Long){
        try {

            if (StarrySky.with().nowPlayingSongInfo != null) {
                // Relative seek with value in seconds: at 10000 ms, a value of 15 targets 25000
                // ms, and a negative value seeks back. A paused song is then resumed.
                StarrySky.with().seekTo(StarrySky.with().getPlayingPosition() + value * 1000)
                if (!StarrySky.with().isPlaying()) {
                    PlayBookUtils().instance().rePlayMusic()
                }
            }
        }catch (E:Exception){

        }

    }

    /**
     * Absolute seek: value goes to seekTo unchanged, with no seconds conversion and no resume, and
     * any exception is dropped.
     */
    fun setProgressValue(value:Long){
        try {

            if (StarrySky.with().nowPlayingSongInfo != null) {
                StarrySky.with().seekTo(value)

            }
        }catch (E:Exception){

        }

    }

    // 重置
    fun reSetPlayer(){
        if (StarrySky.with().nowPlayingSongInfo != null) {
            // Speed returns to 1 and the pending timer is cancelled only when a song is loaded;
            // with none, nothing is reset.
            speed = 1f
            setSpeed(1f)

            if (handler != null && runnable != null) {
                handler!!.removeCallbacks(runnable!!)
            }
            close()
        }
    }
    //关闭在播放
    fun close(){
        // Only a playing song is stopped; a paused one stays loaded.
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().stopMusic()
        }
    }


    companion object{
        /**
         * Shared playback rate, default 1x, reapplied to StarrySky whenever the singleton is
         * created or a SongInfo is built.
         */
        var speed=1F
        private var playBookUtils: PlayBookUtils? = null
    }
}
