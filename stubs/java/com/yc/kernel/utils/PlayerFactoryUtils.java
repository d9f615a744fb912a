// Stand-in for yc VideoKernel's PlayerFactoryUtils (com.yc.kernel.utils): the factory for a kernel type.
package com.yc.kernel.utils;

import com.yc.kernel.factory.PlayerFactory;

public class PlayerFactoryUtils {
    public static PlayerFactory getPlayer(int type) {
        return new PlayerFactory(type);
    }
}
