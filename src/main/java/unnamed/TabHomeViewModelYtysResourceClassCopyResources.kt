package unnamed

import com.pribenix.yuntulibrary.ui.entity.HomeClassSpecialListEntity
import kotlin.jvm.internal.Ref

// Requests the resources of the given class; skipped when no class id is known.
internal fun TabHomeViewModel.ytysResourceClassCopyResources(
    classId: Long?,
    pageId: Int,
    pageSize: Ref.IntRef,
    list: ArrayList<HomeClassSpecialListEntity>,
    entity: HomeClassSpecialListEntity
){
    // A null classId skips the request entirely, so nothing is posted for that entity.
    if (classId != null) {
        // The current pageSize value is read at call time and passed by value.
        repository.ytysResourceClass(pageId, pageSize.element, classId)
                .enqueue(TabHomeViewModelYtysResourceClassCopyResourcesCallback(this, list, entity))
    }
}
