/*
 * Supplies a fresh Repository on each invocation, so callers never share an instance.
 */
package unnamed

import com.pribenix.yuntulibrary.api.Repository

/**
 * 自定义Repository创建工厂，每次都创建一个新的实例
 */
internal object RepositoryFactory : () -> Repository {
    override fun invoke(): Repository {
        return Repository()
    }
}
