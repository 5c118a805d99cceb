/*
 * Holds a num and a pid_id, both required by the only constructor since there is no no-argument
 * one; setters can replace either value afterwards.
 */
package com.pelvavex.tiku.assist.bean;

public class DeleteCollectEvent {

	private String num;
	private String pid_id;

	public DeleteCollectEvent(String num,String pid_id) {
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
