/*
 * Stores num and pid_id exactly as given to its one constructor, with no checks, so either may be
 * null; the setters can replace them later.
 */
package com.pelvavex.tiku.assist.bean;

public class DeleteErrorKnowledgeEvent {

	private String num;
	private String pid_id;

	public DeleteErrorKnowledgeEvent(String num, String pid_id) {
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
