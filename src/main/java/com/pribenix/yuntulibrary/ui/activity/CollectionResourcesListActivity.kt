/*
 * Shows a paged list of collection resources, filtered by a class tree that is drawn as stacked
 * horizontal rows of choices. The tree arrives through gcTreeViewLiveData. onAddTreeData flattens
 * it into map, giving each node a level and putting a leading entry at the front of every sibling
 * list. It then groups the nodes by parent id into mapList, builds the root row and requests the
 * first page. Clicking an entry removes every row deeper than that entry, adds a row for its
 * children and asks postApis to reload for the chosen class. classId and pageId decide which
 * request refresh and load-more repeat.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityCollectionResourcesBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClick
import com.pribenix.yuntulibrary.ui.adapter.TreeViewListAdapter
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntityItem
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.Constance
import unnamed.CollectionResourcesAdapter
import unnamed.TabHomeViewModel

class CollectionResourcesListActivity : BaseActivity<ActivityCollectionResourcesBinding>() {

    /**
     * Working value for getChildrenList: the parent whose children get a row, or the root parent
     * id when 0 is passed in.
     */
    private var parentId: Long = 0

    private val viewModel: TabHomeViewModel = TabHomeViewModel()

    private var collectionResourcesAdapter: CollectionResourcesAdapter =
        CollectionResourcesAdapter()
    /**
     * Class used by the last request; -1 makes refresh and load-more call the unfiltered
     * ytysGcResource.
     */
    private var classId: Long = -1
    /**
     * Every tree node in depth-first order as findList visits it, including the leading entries
     * that setFirstData inserts.
     */
    private val map = ArrayList<TreeViewEntityItem>()
    /**
     * The nodes of map grouped by parentId; keys keep the order in which each parent id first
     * appears in map.
     */
    private val mapList =
        LinkedHashMap<Long, ArrayList<TreeViewEntityItem>>()
    /**
     * One adapter per row; index n must match child n of framelayout, because the click handler
     * removes views and adapters by the same index.
     */
    private val listAdapters: ArrayList<TreeViewListAdapter> =
        arrayListOf()

    override fun initPostApi() {

    }

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = Constance.collectionSettingConfig
        binding!!.rvList.adapter = collectionResourcesAdapter
        // The tree result comes back through gcTreeViewLiveData and is handled by onAddTreeData.
        viewModel.ytysGCClassTree()
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            pageId = 1
            // Refresh starts again at page 1 with whichever request matches the current classId.
            if (-1L == classId) {
                viewModel.ytysGcResource(pageId, 20)
            } else {
                viewModel.ytysGcResourceClass(classId, pageId, 20)
            }
            // The spinner is closed as soon as the request is issued, not when the data arrives.
            it.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            pageId += 1
            if (-1L == classId) {
                viewModel.ytysGcResource(pageId, 20)
            } else {
                viewModel.ytysGcResourceClass(classId, pageId, 20)
            }
            it.finishLoadMore()
        }
    }

    override fun observeViweModel() {
        viewModel.ytysGcResourceLiveData.observe(this) {
            binding!!.tvNum.text = "共" + it.total + "个"
            // The first page replaces the list and turns load-more back on; later pages are
            // appended.
            if (pageId == 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(false)
                collectionResourcesAdapter.setNewData(it.list)
            } else {
                collectionResourcesAdapter.addData(it.list)
            }
            // An empty page after the first one means there is nothing more to load.
            if (it.list.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        }
        viewModel.gcTreeViewLiveData.observe(this) {
            onAddTreeData(it)
        }
    }

    private fun onAddTreeData(classTreeBeans: ArrayList<TreeViewEntityItem>) {
        // A new tree discards all rows, adapters and groupings before they are rebuilt.
        pageId = 1
        binding!!.framelayout.removeAllViews()
        map.clear()
        mapList.clear()
        listAdapters.clear()
        findList(null, classTreeBeans)
        splitList()
        getChildrenList(0)
        // After findList, classTreeBeans[0] is the leading entry inserted at root level, so the
        // first load goes through its branch in postApis.
        postApis(classTreeBeans[0])
    }

    private fun splitList() {
        if (ObjectUtils.isNotEmpty(map)) {
            val set = HashSet<Long>()
            for (item in map) {
                set.add(item.parentId)
            }
            //通过父id区分list
            for (item in map) {
                // Only the key equal to item.parentId matches, so each item joins exactly one
                // list; for example, A(parent 0), B(parent A), C(parent 0) gives {0:[A, C],
                // A:[B]}.
                for (i in set) {
                    if (item.parentId == i) {
                        //对于多余的null集合需要特殊处理
                        val list: ArrayList<TreeViewEntityItem> = if (ObjectUtils.isEmpty(mapList[i])) {
                            ArrayList()
                        } else {
                            mapList[i]!!
                        }
                        list.add(item)
                        mapList[i] = list
                    }
                }
            }
        }
    }

    /**
     *  根据父id区分
     * @param id 父id，为 0 时取根分类
     */
    private fun getChildrenList(id: Long) {
        // The inserted leading entries are stopped here by their -1 id, so no row is built beneath
        // them.
        if (-1L == id) return
        try {
            /**
             *  获取传入父id的 子数据
             */
            parentId = id
            /**
             * 由于map集合中参数为未处理的 根分类父id 需特殊处理
             */
            if (parentId == 0L) {
                if (ObjectUtils.isNotEmpty(map)) {
                    // A request for 0 is swapped for the parent id stored on the first root-level
                    // node, which is the key that root nodes are grouped under.
                    parentId = map[0].parentId
                }
            }
            //为父id对应的子分类创建列表
            for ((key, value1) in mapList) {
                var value: ArrayList<TreeViewEntityItem>? = null
                if (key == parentId) {
                    value = value1
                }
                if (value == null) {
                    continue
                }
                initRecyclerview(value)
            }
        } catch (e: Exception) {
        }
    }

    private fun initRecyclerview(value: java.util.ArrayList<TreeViewEntityItem>) {
        try {
            if (ObjectUtils.isEmpty(value)) return
            val recyclerView = RecyclerView(this)
            // Each level of the tree becomes its own horizontally scrolling row inside
            // framelayout.
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            val treeListAdapter = TreeViewListAdapter()
            treeListAdapter.setNewData(value)
            recyclerView.adapter = treeListAdapter
            // The adapter is added in the same order as its view, which keeps listAdapters aligned
            // with the children of framelayout.
            listAdapters.add(treeListAdapter)
            ViewUtils.addView(binding!!.framelayout, recyclerView)
            treeListAdapter.SetOnItemClick(object : OnItemClick {
                override fun onItemClickView(
                    treeListBeans: java.util.ArrayList<TreeViewEntityItem>?,
                    treeListBean: TreeViewEntityItem?,
                    position: Int
                ) {
                    treeListBean?.let {
                        //当前选中与跳转获取节点数据一致时不操作
                        if (it.isSelected) return
                        pageId = 1
                        collectionResourcesAdapter.setNewData(null)
                        treeListBeans!!.let { data ->
                            for (i in data) {
                                i.isSelected = false
                            }
                            //首位追加默认选中全部Item
                            setFirstData(false, it, it.children)
                            //当前选中的item之前的item都是选中状态，之后的item都不属于选中状态。
                            setAllItemSelected(it)

                            // Marked again after setAllItemSelected, which clears this row's level
                            // too.
                            data[position].isSelected = true

                            treeListAdapter.setNewData(data)
                            //删除选中item所在treeList之后的treeList数据
                            var list = arrayListOf<View>()
                            var listAdapter = arrayListOf<TreeViewListAdapter>()
                            val childCount = binding!!.framelayout.childCount
                            if (childCount > 0) {
                                for (n in 0 until childCount) {
                                    //item.level 是从1 开始的
                                    if (n > it.level - 1) {
                                        list.add(binding!!.framelayout.getChildAt(n))
                                        listAdapter.add(listAdapters[n])
                                    }
                                }
                            }

                            for (view in list) {
                                binding!!.framelayout.removeView(view)
                            }
                            listAdapters.removeAll(listAdapter)

                            // Adds the row for the clicked entry's children, if mapList has any.
                            getChildrenList(it.id)
                            postApis(it)
                        }
                    }
                }
            })
            // The first entry of the new row is its leading entry, whose -1 id ends the descent at
            // once.
            getChildrenList(value[0].id)
        } catch (e: Exception) {
        }
    }

    /**
     * 当前选中的item之前的item都是选中状态，之后的item都不属于选中状态。
     */
    private fun setAllItemSelected(treeListBean: TreeViewEntityItem) {
        if (ObjectUtils.isNotEmpty(listAdapters)) {
            for (value in listAdapters) {
                for (item in value.data!!) {
                    val level = treeListBean.level
                    // Entries at the clicked level or deeper are cleared; shallower rows keep
                    // their selection, so the path of ancestors stays marked.
                    if (level <= item.level) {
                        item.isSelected = false
                    }
                }
                value.setNewData(value.data!!)
            }
        }
    }

    /**
     * @param parent current item
     */
    private fun postApis(parent: TreeViewEntityItem?) {
        try {
            //选中最后一个treelist,请求数据
            if (ObjectUtils.isNotEmpty(listAdapters) && parent != null) {
                if ("全部" == parent.name) {
                    classId = parent.id
                    Constance.statisticsEventClassId = classId
                    viewModel.ytysGcResource(pageId, 20)
                } else {
                    // Only an entry with id -1 that is not "全部" (the "name :" leading entry of a
                    // child row) falls through to parentId, so choosing it loads its parent class.
                    classId = if (!(-1L == parent.id && "全部" != parent.name)) {
                        parent.id
                    } else {
                        parent.parentId
                    }
                    Constance.statisticsEventClassId = classId
                    viewModel.ytysGcResourceClass(classId, pageId, 20)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun findList(parent: TreeViewEntityItem?, treeListBeans: ArrayList<TreeViewEntityItem>) {
        if (ObjectUtils.isEmpty(treeListBeans)) return
        // Inserts the leading entry into treeListBeans in place, so the loop below also visits it
        // and adds it to map.
        setFirstData(true, parent, treeListBeans)
        for (item in treeListBeans) {
            map.add(item)
            findList(item, item.children)
        }
    }

    private fun setFirstData(
        isSetLevel: Boolean,
        parent: TreeViewEntityItem?,
        treeListBean: MutableList<TreeViewEntityItem>
    ) {
        if (ObjectUtils.isNotEmpty(treeListBean)) {
            for (item in treeListBean) {
                item.isSelected = false
                if (isSetLevel) {
                    // Roots get level 1 and each child gets its parent's level plus one; for
                    // example root 1, child 2, grandchild 3.
                    item.level = if (parent != null) 1 + parent.level else 1
                }
            }
            val firstItem = treeListBean[0]
            // Level-1 lists get a "全部" entry; deeper lists get an entry named after the parent
            // followed by " :" and built from the parent's id.
            if (1 == firstItem.level) {
                treeListBean.add(
                    0, TreeViewEntityItem(
                        -1,
                        "全部",
                        1,
                        0,
                        true
                    )
                )
            } else {
                treeListBean.add(
                    0,
                    TreeViewEntityItem(
                        -1,
                        parent?.name + " :",
                        firstItem.level,
                        parent?.id!!,
                        false
                    )
                )
            }
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the class id that postApis publishes, once this screen is gone.
        Constance.statisticsEventClassId = null
    }

}
