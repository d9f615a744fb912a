// Stand-in for zxinglibrary's ZxingConfig (com.yzq.zxinglibrary.bean): the scanner options, sent
// to CaptureActivity in the "zxingConfig" extra. The stand-in scanner has no camera view, so it
// has nothing to apply them to.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    /**
     * Every option starts false or 0 here. The library's ZxingConfig starts its switches, such as
     * beep, shake, bar code decoding and full-screen scan, turned on.
     */
    private boolean playBeep;
    private boolean shake;
    private boolean decodeBarCode;
    private int reactColor;
    private int frameLineColor;
    private int scanLineColor;
    private boolean fullScreenScan;
    private boolean showAlbum;
    private boolean showbottomLayout;

    public boolean isPlayBeep() { return playBeep; }
    public void setPlayBeep(boolean playBeep) { this.playBeep = playBeep; }
    public boolean isShake() { return shake; }
    public void setShake(boolean shake) { this.shake = shake; }
    public boolean isDecodeBarCode() { return decodeBarCode; }
    public void setDecodeBarCode(boolean decodeBarCode) { this.decodeBarCode = decodeBarCode; }
    public int getReactColor() { return reactColor; }
    public void setReactColor(int reactColor) { this.reactColor = reactColor; }
    public int getFrameLineColor() { return frameLineColor; }
    public void setFrameLineColor(int frameLineColor) { this.frameLineColor = frameLineColor; }
    public int getScanLineColor() { return scanLineColor; }
    public void setScanLineColor(int scanLineColor) { this.scanLineColor = scanLineColor; }
    public boolean isFullScreenScan() { return fullScreenScan; }
    public void setFullScreenScan(boolean fullScreenScan) { this.fullScreenScan = fullScreenScan; }
    public boolean isShowAlbum() { return showAlbum; }
    public void setShowAlbum(boolean showAlbum) { this.showAlbum = showAlbum; }
    public boolean isShowbottomLayout() { return showbottomLayout; }
    public void setShowbottomLayout(boolean showbottomLayout) { this.showbottomLayout = showbottomLayout; }
}
