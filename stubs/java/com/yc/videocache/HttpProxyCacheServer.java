// Stand-in for yc VideoCache's HttpProxyCacheServer (com.yc.videocache): the code only creates it
// (BaseApplication.getProxy) and sends no URL through it, so it holds nothing.
package com.yc.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }
}
