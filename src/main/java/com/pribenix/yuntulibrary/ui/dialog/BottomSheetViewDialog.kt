/*
 * Opens a full-height bottom sheet for choosing a department, with search highlighting. It then
 * loads the chosen department's version list and either switches department or opens a version
 * picker. onShowChooseDept requests departments and shows a loading dialog. The department
 * LiveData fills the shared adapter and hides the loading dialog. A row click stores the
 * department and requests its versions, and the version LiveData decides what to do next. All
 * state lives in this singleton (adapter, view model, keyword, chosen department, click flag), so
 * it carries over between calls and only one sheet should be open at a time.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.databinding.BottomSheetLayoutBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.ChooseDeptEntity
import com.pribenix.yuntulibrary.ui.entity.VersionListItemEntity
import com.pribenix.yuntulibrary.ui.weight.ViewHelp
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.utils.VersionEventHelper
import com.pribenix.yuntulibrary.viewmodel.TabMeViewModel
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import unnamed.VersionAdapter

object BottomSheetViewDialog {

    /**
     * Only one loading dialog is tracked; startLoading closes the previous one before making
     * another.
     */
    private var loadingDialog: Dialog?=null
    /**
     * The same adapter serves every sheet that is shown, so its data is cleared at the start of
     * each onShowChooseDept.
     */
    private val bottomSheetViewAdapter=BottomSheetViewAdapter()
    private val viewModel = TabMeViewModel()
    /**
     * The ViewHolder reads this while binding; when it is empty, no highlighting is done.
     */
    private var keyword=""
    private var chooseDeptEntity: ChooseDeptEntity?=null
    /**
     * Set by a department click and cleared once the version response has been handled. Version
     * emissions that no click caused, such as the last value LiveData hands to a new observer, are
     * therefore ignored.
     */
    private var isItemClick=false

    fun onShowChooseDept(context: Fragment, unit: (ChooseDeptEntity) -> Unit) {
        // Resets the keyword so an earlier search does not highlight rows in this sheet.
        keyword=""
        val dialog=BottomSheetDialog(context.requireContext())
        val binding=BottomSheetLayoutBinding.inflate(LayoutInflater.from(context.requireContext()))
        dialog.setContentView(binding.root)
        binding.rlDept.adapter=bottomSheetViewAdapter
        bottomSheetViewAdapter.setNewData(arrayListOf())

        viewModel.ytysDeptListPath()
        // Marks each department checked when its name equals the stored department name.
        viewModel.deptListLiveData.observe(context) {
            for (item in it) item.isCheck = item.name == AppManger().getDeptName()
            bottomSheetViewAdapter.setNewData(it)
            dismissLoading()
        }
        bottomSheetViewAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                isItemClick=true
                chooseDeptEntity=data as ChooseDeptEntity
                // Disabled while the version request is pending and enabled again once the version
                // list arrives.
                binding.rlDept.isEnabled=false
                chooseDeptEntity?.let { viewModel.ytysVersiondList(it.id,AppManger().getDeptVersionId()) }
            }
        })
        // Clearing old observers first stops repeated calls with the same fragment from stacking
        // handlers on the shared view model.
        viewModel.versionListLiveData.removeObservers(context)
        viewModel.versionListLiveData.observe(context) {list->
            if(isItemClick){
                // Example: if the stored version name is "A" and the new department's list has no
                // item named "A", the version picker opens and the sheet closes. If it does have
                // "A" and the department differs, the department is saved and the app relaunches.
                // If the department is unchanged, nothing happens and the sheet stays open.
                val result = list.filter { it.name==AppManger().getVersionName() }
                binding.rlDept.isEnabled=true
                if(result.isEmpty()){
                    showVersionDialog(context,list)
                    dialog.dismiss()
                }else{
                    if(chooseDeptEntity?.name!=AppManger().getDeptName()){
                        chooseDeptEntity?.let { unit.invoke(it) }
                        chooseDeptEntity?.id?.let { AppManger().deptId = it }
                        chooseDeptEntity?.name?.let { AppManger().setDeptName(it) }
                        dialog.dismiss()
                        // The relaunch runs after 1000 ms on a newly created single-thread
                        // scheduled executor.
                        Executors.newSingleThreadScheduledExecutor().schedule({
                            AppUtils.relaunchApp(true)
                        }, 1000, TimeUnit.MILLISECONDS)
                    }

                }
                isItemClick=false
            }


        }
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch(binding)
            }
            // Returning false lets the default editor-action handling continue after the search.
            return@OnEditorActionListener false
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // s is force-unwrapped. When the field becomes empty, the keyword is cleared and
                // the current rows are rebound, which removes the highlighting.
                if(s!!.length<1){
                    keyword=""
                    bottomSheetViewAdapter.data?.let { bottomSheetViewAdapter.setNewData(it) }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        dialog.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

            // The sheet's internal design_bottom_sheet frame is stretched as well, so the content
            // fills the full-size window.
            val bottomSheetInternal = it.decorView.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                bottomSheetInternal.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheetInternal.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            val behavior=dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_SETTLING
        }
        dialog.show()
        // The loading dialog is shown after the sheet so that it sits above it.
        startLoading(context.requireContext(),context.getString(R.string.loading))
        // Closing the sheet in any way also closes the loading dialog and hides the soft keyboard
        // if it is visible.
        dialog.setOnDismissListener {
            dismissLoading()
            if (KeyboardUtils.isSoftInputVisible(ActivityUtils.getTopActivity())) {
                KeyboardUtils.toggleSoftInput()
            }
        }

    }

    /**
     * With no rows loaded, a short toast is shown and the keyword is left unchanged.
     */
    private fun onSearch(binding: BottomSheetLayoutBinding) {
        if(bottomSheetViewAdapter.data.isNullOrEmpty()){
            ToastKit.showShort("未查询到对应机构")
            return
        }
        keyword=binding.etSearch.text.toString()
        // Rebinding the same list does not filter anything; it only repaints rows so matches of
        // the keyword are highlighted.
        bottomSheetViewAdapter.data?.let { bottomSheetViewAdapter.setNewData(it) }

    }

    /**
     * Does nothing for an empty list. From the sheet it is called only when no item matches the
     * stored version name, so on that path the loop below marks nothing.
     */
    private fun showVersionDialog(context: Fragment, versionList: List<VersionListItemEntity>) {
        if (ObjectUtils.isNotEmpty(versionList)) {
            for (item in versionList) {
                if (item.name == AppManger().getVersionName()) {
                    item.isSelected = true
                }
            }
            val versionAdapter = VersionAdapter()
            val view = LayoutInflater.from(context.requireContext()).inflate(R.layout.version_dialog,null)
            val dialog = Dialog(context.requireContext())
            dialog.setContentView(view)
            if (dialog.window != null) {
                val windowParams = dialog.window!!.attributes
                // Width is the app screen width minus whatever ViewHelp().px2dp returns for 100f.
                windowParams.width = ScreenUtils.getAppScreenWidth() - (ViewHelp().px2dp(100f))  //设置宽度
                windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT  //设置高度
                dialog.window!!.setGravity(Gravity.CENTER); //设置居中
            }
            val rvMemorabiliaPartyHistory =view.findViewById<RecyclerView>(R.id.rv_memorabilia_party_history)
            rvMemorabiliaPartyHistory.adapter = versionAdapter
            // The cast requires the list to be an ArrayList at runtime, otherwise it throws.
            versionAdapter.setNewData(versionList as ArrayList<VersionListItemEntity>)
            versionAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    val item = versionAdapter.getItem(position);
                    // On a true result, the version and the chosen department are saved and a
                    // versionEvent is broadcast. Unlike the sheet path, this neither invokes the
                    // caller's callback nor relaunches the app. The picker closes whatever the
                    // result.
                    VersionEventHelper.onCheckVersion(item!!.enabled,item.expired,true) {
                        if(it){ //版本正常
                            AppManger().setDeptVersionId(item.id)
                            AppManger().setVersionName(item.name, item.enabled, item.expired)
                            RouteUtils.setSelectedItem(item)
                            UiMessageUtils.getInstance().send(Constance.versionEvent);
                            chooseDeptEntity?.id?.let { AppManger().deptId = it }
                            chooseDeptEntity?.name?.let { AppManger().setDeptName(it) }
                        }
                        dialog.dismiss()
                    }

                }
            })
            dialog.show()
        }

    }

    /**
     * Its ViewHolder is a nested class, yet it still reads the singleton's keyword because it is
     * declared inside the object.
     */
    class BottomSheetViewAdapter:BaseAdapter<ChooseDeptEntity>() {
        override fun getHolder(v: View?, viewType: Int): BaseHolder<ChooseDeptEntity>? {
            if(v ==null) return null
            return ViewHolder(v)
        }

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.choose_dept_item
        }

        class ViewHolder(itemView: View) : BaseHolder<ChooseDeptEntity>(itemView) {
            override fun setData(
                list: ArrayList<ChooseDeptEntity>?,
                data: ChooseDeptEntity?,
                position: Int
            ) {
                val tvName=itemView.findViewById<TextView>(R.id.tv_name)
                // The checked row uses the theme colour; the others use font_color.
                tvName.setTextColor(
                   itemView.resources.getColor( if(data!!.isCheck){RouteUtils.getThemColor()}else{R.color.font_color})
                )
                // Only unchecked rows are highlighted, using main_color, so the checked row keeps
                // its theme colour.
                if(!data.isCheck && !TextUtils.isEmpty(keyword)){
                    tvName.text= ViewUtils.matcherSearchText(data.name ,keyword,itemView.resources.getColor(R.color.main_color),false)
                }else{
                    tvName.text=data.name
                }
                val ivChoose =itemView.findViewById<ImageView>(R.id.iv_choose)
                // The check icon shows only on the checked row, and its image comes from the
                // current theme.
                ivChoose.visibility = if (data.isCheck) View.VISIBLE else View.GONE

                if (data.isCheck) {
                    ivChoose.setImageResource(RouteUtils.getThemChooseResource())
                }
            }

            override fun onRelease() {
            }



        }
    }


    private fun startLoading(context: Context,content:String) {
        // The loading dialog is built again on each call, so it is tied to the current context.
        dismissLoading()
        loadingDialog=LoadingDialog.createLoadingDialog(context,content )
        loadingDialog?.show()
    }
    /**
     * Closes the dialog only while it is showing; the reference is kept and is replaced by the
     * next startLoading.
     */
    private fun dismissLoading() {
        if (loadingDialog != null) if (loadingDialog!!.isShowing){
            LoadingDialog.closeDialog(loadingDialog)
        }
    }
}
