/*
 * Holds a slot selection as two maps over the same picked slots, one keyed by date and one keyed
 * by time, along with the validation entity. All three are set once in the constructor and
 * returned through getters.
 */
package vip.uptime.b.app.event;

import java.util.HashMap;
import java.util.Map;

import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;

/**
 * The time slots picked in TimetableSelectTimeActivity: by date ("yyyy-MM-dd", then "start-end")
 * and by time ("start-end", then date), with the first and last lesson dates they give.
 */
public class TimeSlotSelectEvent {
    /**
     * Outer key is the date and inner key the time range, so one date's slots can be read
     * together.
     */
    private final Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedDates;
    /**
     * The same slots with the keys swapped: time range outside and date inside.
     */
    private final Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedTimes;
    /**
     * Carries the result that goes with the selection, the first and last lesson dates.
     */
    private final TimetableSelectTimeValidateEntity validateEntity;

    /**
     * The maps are stored as passed, not copied, so a change the sender makes to them later shows
     * through this event.
     */
    public TimeSlotSelectEvent(Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedDates,
                             Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedTimes,
                             TimetableSelectTimeValidateEntity validateEntity) {
        this.selectedDates = selectedDates;
        this.selectedTimes = selectedTimes;
        this.validateEntity = validateEntity;
    }

    public Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> getSelectedDates() {
        return selectedDates;
    }

    public Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> getSelectedTimes() {
        return selectedTimes;
    }

    public TimetableSelectTimeValidateEntity getValidateEntity() {
        return validateEntity;
    }
}
