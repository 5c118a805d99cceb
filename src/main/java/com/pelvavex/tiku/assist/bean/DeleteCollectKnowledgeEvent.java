/*
 * Same two-String shape, num and pid_id, as the other delete event classes, but kept as its own
 * type; the constructor needs both, and setters can change them later.
 */
package com.pelvavex.tiku.assist.bean;

public class DeleteCollectKnowledgeEvent {

	private String num;
	private String pid_id;

	public DeleteCollectKnowledgeEvent(String num,String pid_id) {
		this.num = num;
		this.pid_id = pid_id;
	}

	public String getPid_id() {
		return pid_id;
	}

	public void setPid_id(String pid_id) {
		this.pid_id = pid_id;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}
}
