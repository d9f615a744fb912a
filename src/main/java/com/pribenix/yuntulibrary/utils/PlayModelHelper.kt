/*
 * Lists the playback modes, each pairing a numeric code with a Chinese label and description.
 */
package com.pribenix.yuntulibrary.utils

enum class PlayModelHelper(val code:Int,val title:String,val msg:String){
    PLAY_ORDER(128,"顺序播放","（按顺序播放当前书，播放完成后停止）"),
    PLAY_CHAPTER(132,"单集循环","（重复播放当前集）"),
    PLAY_BOOK(131,"单书循环","（重复播放当前书）"),
    PLAY_RANDOM_CHAPTER(130,"随机播放集","（播放完当前集，随机播放当前书中其它集）"),
    PLAYER_RANDOM_BOOK(129,"随机播放书","（播放完当前书，随机播放下一本书）")
}
