package unnamed

import com.pribenix.yuntulibrary.ui.entity.HomeClassSpecialListEntity
import kotlin.jvm.internal.Ref

// Requests the thematic list for the given id; skipped when no id is known.
internal fun TabHomeViewModel.ytysResourceClassCopyThematic(
    id: Long?,
    pageId: Int,
    pageSize: Ref.IntRef,
    list: ArrayList<HomeClassSpecialListEntity>,
    entity: HomeClassSpecialListEntity
){
    // Without an id no request is sent, so no callback fires and classLiveCopyData is not updated
    // for this entity.
    if (id != null) {
        // pageSize is read once here; later changes to the IntRef do not affect this request.
        repository.ytysThematicList(pageId, pageSize.element, id).enqueue(TabHomeViewModelYtysResourceClassCopyThematicCallback(this, list, entity))
    }
}
