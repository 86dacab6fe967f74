/*
 * Weekly timetable holding one list of ClassInfo per weekday, Monday to Sunday, each with a plain
 * getter and setter.
 */
package grow.star.com.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表  item
 */
public class ClassSchedule {
    /**
     * Each day starts as an empty list, so a new schedule, or one parsed from JSON that lacks a
     * day's key, returns an empty list rather than null; an explicit JSON null or a setter can
     * still store null.
     */
    private List<ClassInfo> monday = new ArrayList<>();
    private List<ClassInfo> tuesday = new ArrayList<>();
    private List<ClassInfo> wednesday = new ArrayList<>();
    private List<ClassInfo> thursday = new ArrayList<>();
    private List<ClassInfo> friday = new ArrayList<>();
    private List<ClassInfo> saturday = new ArrayList<>();
    private List<ClassInfo> sunday = new ArrayList<>();

    /**
     * Returns the stored list itself, so changes made by the caller alter this schedule.
     */
    public List<ClassInfo> getMonday() {
        return monday;
    }

    /**
     * Stores the given list by reference, replacing the default empty list.
     */
    public void setMonday(List<ClassInfo> monday) {
        this.monday = monday;
    }

    public List<ClassInfo> getTuesday() {
        return tuesday;
    }

    public void setTuesday(List<ClassInfo> tuesday) {
        this.tuesday = tuesday;
    }

    public List<ClassInfo> getWednesday() {
        return wednesday;
    }

    public void setWednesday(List<ClassInfo> wednesday) {
        this.wednesday = wednesday;
    }

    public List<ClassInfo> getThursday() {
        return thursday;
    }

    public void setThursday(List<ClassInfo> thursday) {
        this.thursday = thursday;
    }

    public List<ClassInfo> getFriday() {
        return friday;
    }

    public void setFriday(List<ClassInfo> friday) {
        this.friday = friday;
    }

    public List<ClassInfo> getSaturday() {
        return saturday;
    }

    public void setSaturday(List<ClassInfo> saturday) {
        this.saturday = saturday;
    }

    public List<ClassInfo> getSunday() {
        return sunday;
    }

    public void setSunday(List<ClassInfo> sunday) {
        this.sunday = sunday;
    }
}
