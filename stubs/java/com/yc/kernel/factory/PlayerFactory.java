// Stand-in for yc VideoKernel's player factory (com.yc.kernel.factory): names the decoder kernel
// type; the stand-in VideoPlayer has no decoder, so nothing reads it.
package com.yc.kernel.factory;

public class PlayerFactory {
    public final int type;

    public PlayerFactory(int type) {
        this.type = type;
    }
}
