package com.zenbetec.upup.entry.request;

/**
 * 消息列表: category 0 互动, 1 通知, 2 关注, 3 提醒, 4 评论
 */
public class MessageRequest extends BaseListRequest {

	private static final long serialVersionUID = 7153336351177687082L;

	private int category;

	public void setCategory(int category) {
		this.category = category;
	}
}
