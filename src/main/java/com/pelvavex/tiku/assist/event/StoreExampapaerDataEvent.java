/*
 * Immutable event carrying a single string, fixed at construction and read back through its
 * getter.
 */
package com.pelvavex.tiku.assist.event;

public class StoreExampapaerDataEvent {
    private String dailyPracticeBean;

    public StoreExampapaerDataEvent(String dailyPracticeBean) {
        this.dailyPracticeBean = dailyPracticeBean;
    }

    public String getDailyPracticeBean() {
        return dailyPracticeBean;
    }
}
