/*
 * Sends note save, detail and list requests through Repository and publishes the results as
 * LiveData for the UI to observe. Each public method starts a coroutine with launchOnIO and
 * enqueues a Retrofit call. A usable body is posted to one of the LiveData fields. Any other
 * response passes its error body to Repository.handlingCheckToken, and transport failures go to
 * handlingExceptions. Each GC method matches its plain twin but calls the GC endpoint and posts to
 * the same LiveData, so an observer cannot tell which variant produced a value.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.http.PostParamUtil
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.NoteDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.NotesListEntity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotesViewModel : BaseViewModel() {
    /**
     * Created on the first request, then reused by every method of this ViewModel.
     */
    private val repository by lazy { Repository() }
    /**
     * Save result flag, shared by both save methods. It is only ever posted true, after a
     * non-empty response body, and never reset here.
     */
    val mutableLiveData = MutableLiveData<Boolean>()

    //笔记详情
    val notesdetailLiveData: MutableLiveData<NoteDetailsEntity> = MutableLiveData<NoteDetailsEntity>()
    //整本笔记
    val notesresourceLiveData: MutableLiveData<ArrayList<NoteDetailsEntity>> = MutableLiveData<ArrayList<NoteDetailsEntity>>()
    //单页笔记
    val notespageLiveData: MutableLiveData<ArrayList<NoteDetailsEntity>> = MutableLiveData<ArrayList<NoteDetailsEntity>>()




    //笔记保存
    fun ytysNotesSave(content:String,resourceId:Long,sequelId:Long){
        // The three note fields are added to the map returned by PostParamUtil, and that map is
        // sent as the request parameters.
        val httpValue = PostParamUtil.getHttpValue()
        httpValue.put("content",content)
        httpValue.put("sequelId",sequelId)
        httpValue.put("resourceId",resourceId)
        // enqueue is itself asynchronous, so the callbacks may run off the main thread; that is
        // why every result uses postValue instead of setValue.
        launchOnIO {
            repository.ytysNotesSave(httpValue).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Retrofit gives a non-null body only for successful HTTP codes. The body is
                    // read once with string(), which consumes the stream, and the text is then
                    // checked for tokens.
                    if (ObjectUtils.isNotEmpty(response.body())){
                        val body = response.body()?.string()
                        if (ObjectUtils.isNotEmpty(body)){
                            Repository.handlingCheckToken(body)
                            // Posted only after the token check. If the body text is empty,
                            // neither the check nor this post happens.
                            mutableLiveData.postValue(true)
                        }
                    }else{
                        // On an unsuccessful code, the error body text goes to the token check and
                        // no LiveData is updated, so observers get no signal of the failure.
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // On a network or conversion failure, no LiveData is posted.
                    handlingExceptions(t)
                }
            })
        }
    }

    //GC笔记保存
    fun ytysGCNotesSave(content:String,resourceId:Long,sequelId:Long){
        val httpValue = PostParamUtil.getHttpValue()
        httpValue.put("content",content)
        httpValue.put("sequelId",sequelId)
        httpValue.put("resourceId",resourceId)
        launchOnIO {
            // Same flow as ytysNotesSave with the same three parameters, only on the GC save
            // endpoint; it also posts to mutableLiveData.
            repository.ytysGCNotesSave(httpValue).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (ObjectUtils.isNotEmpty(response.body())){
                        val body = response.body()?.string()
                        if (ObjectUtils.isNotEmpty(body)){
                            Repository.handlingCheckToken(body)
                            mutableLiveData.postValue(true)
                        }
                    }else{
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }




    //笔记详情
    fun ytysNotesDetail(sequelId:Long){
        launchOnIO {
            // Here the converter has already parsed the body into NoteDetailsEntity, so no manual
            // string reading is needed.
            repository.ytysNotesDetail(sequelId).enqueue(object : Callback<NoteDetailsEntity> {
                override fun onResponse(call: Call<NoteDetailsEntity>, response: Response<NoteDetailsEntity>) {
                    val body = response.body()
                    if (ObjectUtils.isNotEmpty(body)){
                        // The cast is reached only after the emptiness check on the same body, so
                        // a missing body never gets here.
                        notesdetailLiveData.postValue(response.body() as NoteDetailsEntity)
                    }else{
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }
                override fun onFailure(call: Call<NoteDetailsEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    //GC笔记详情
    fun ytysGCNotesDetail(sequelId:Long){
        launchOnIO {
            // Same as ytysNotesDetail, but it uses the GC endpoint and overwrites the same
            // notesdetailLiveData.
            repository.ytysGCNotesDetail(sequelId).enqueue(object : Callback<NoteDetailsEntity> {
                override fun onResponse(call: Call<NoteDetailsEntity>, response: Response<NoteDetailsEntity>) {
                    val body = response.body()
                    if (ObjectUtils.isNotEmpty(body)){
                        notesdetailLiveData.postValue(response.body() as NoteDetailsEntity)
                    }else{
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }
                override fun onFailure(call: Call<NoteDetailsEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }


    //整本笔记列表
    fun ytysNotesResource(pageId: Int){
        launchOnIO {
            // The page size is fixed at 20 and pageId is passed unchanged. For example, pageId 2
            // requests the second batch of up to 20 notes, if the server counts pages from 1.
            repository.ytysNotesResource(pageId,20).enqueue(object : Callback<NotesListEntity> {
                override fun onResponse(call: Call<NotesListEntity>, response: Response<NotesListEntity>) {
                    val body = response.body()
                    if (ObjectUtils.isNotEmpty(body)){
                        // Only the list field is posted, so the rest of NotesListEntity is not
                        // visible to observers. Each page replaces the previous value rather than
                        // appending to it.
                        notesresourceLiveData.postValue((response.body() as NotesListEntity).list)
                    }else{
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }
                override fun onFailure(call: Call<NotesListEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }


    //GC整本笔记列表
    fun ytysGCNotesResource(pageId: Int){
        launchOnIO {
            // GC variant of the whole-book list; it writes to the same notesresourceLiveData, so
            // results from both variants can overwrite each other.
            repository.ytysGCNotesResource(pageId,20).enqueue(object : Callback<NotesListEntity> {
                override fun onResponse(call: Call<NotesListEntity>, response: Response<NotesListEntity>) {
                    val body = response.body()
                    if (ObjectUtils.isNotEmpty(body)){
                        notesresourceLiveData.postValue((response.body() as NotesListEntity).list)
                    }else{
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }
                override fun onFailure(call: Call<NotesListEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }




    //单页笔记列表
    fun ytysNotesPage(pageId: Int,resourceId: Long){
        launchOnIO {
            // Same paging as the whole-book list, narrowed by resourceId, with results going to
            // notespageLiveData.
            repository.ytysNotesPage(pageId,20,resourceId).enqueue(object : Callback<NotesListEntity> {
                override fun onResponse(call: Call<NotesListEntity>, response: Response<NotesListEntity>) {
                    val body = response.body()
                    if (ObjectUtils.isNotEmpty(body)){
                        notespageLiveData.postValue((response.body() as NotesListEntity).list)
                    }else{
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }
                override fun onFailure(call: Call<NotesListEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }


    //GC单页笔记列表
    fun ytysGCNotesPage(pageId: Int,resourceId: Long){
        launchOnIO {
            // GC variant of the single-page list; it shares notespageLiveData with ytysNotesPage.
            repository.ytysGCNotesPage(pageId,20,resourceId).enqueue(object : Callback<NotesListEntity> {
                override fun onResponse(call: Call<NotesListEntity>, response: Response<NotesListEntity>) {
                    val body = response.body()
                    if (ObjectUtils.isNotEmpty(body)){
                        notespageLiveData.postValue((response.body() as NotesListEntity).list)
                    }else{
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }
                override fun onFailure(call: Call<NotesListEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }
}
