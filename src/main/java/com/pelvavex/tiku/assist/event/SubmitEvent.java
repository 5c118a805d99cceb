/*
 * Event carrying one boolean flag, set at construction and changeable afterwards through
 * setSubmit.
 */
package com.pelvavex.tiku.assist.event;

public class SubmitEvent {
    private boolean isSubmit;

    public SubmitEvent(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }
}
