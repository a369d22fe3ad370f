/*
 * Two file kinds, RecordImage and RecordVideoCover, used with Qiniu.
 */
package com.zenbetec.upup.entry;

public enum QiniuFileType{
	RecordImage,
	RecordVideoCover
}
