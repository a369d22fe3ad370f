// Stand-in for the Tencent video player SDK's VideoInfo (not served by any registry): what to play.
package com.tencent.qcload.playersdk.util;

public class VideoInfo {

    public enum VideoType {
        MP4
    }

    public VideoType type;
    public String url;
}
